/*
 * Drives the address-book applet end to end through its AWT form. Setup starts the applet, finds
 * the frame it opened, gathers its fields and buttons, and waits until the new worker thread
 * blocks. The Add and Delete tests poll the status field because the worker answers later. The
 * Search and Update tests expect the answer as soon as the press returns. The last tests close the
 * window and check that the worker ends, then call the error and no-button branches directly.
 */
package edu.jallanex.addressbook1.applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.TextComponent;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Starts the applet as ABAppletMain does and works its form as a user does. Needs a display.
 */
public class ABAppletTest {
  private ABApplet applet;
  private Frame frame;
  private List<TextComponent> fields = new ArrayList<>(); // Name, Address, Comment, Status
  private List<Button> buttons = new ArrayList<>();
  private Thread worker;

@Before
public void openForm() throws Exception {
  // Records the frames that were open before start, so the frame the applet opens is found as the
  // difference.
  Set<Frame> before = new HashSet<>(Arrays.asList(Frame.getFrames()));
  // Takes a snapshot of the live threads, so the worker can be told apart as a thread that appears
  // only after start.
  Set<Thread> threadsBefore = Thread.getAllStackTraces().keySet();
  applet = new ABApplet();
  applet.init();
  applet.start();
  for (Frame f : Frame.getFrames()) {
    if (!before.contains(f)) {
      // If several new frames appear, the last one the loop finds is kept.
      frame = f;
    }
  }
  collect(frame);
  // A press before the worker waits would be missed, so wait as a user waits for the form.
  for (Thread t : Thread.getAllStackTraces().keySet()) {
    // A new thread with the default "Thread-" name prefix is taken as the worker.
    if (!threadsBefore.contains(t) && t.getName().startsWith("Thread-")) {
      worker = t;
      long end = System.currentTimeMillis() + 10000;
      // Polls every 10 ms for up to 10 seconds, and on timeout setup goes on without failing.
      while (t.getState() != Thread.State.WAITING && System.currentTimeMillis() < end) {
        Thread.sleep(10);
      }
    }
  }
}

@After
public void closeForm() {
  frame.dispose();
}

/**
 * Walks the component tree depth first, so fields and buttons are collected in layout order, and
 * the fixed indexes 0 to 3 used elsewhere rest on that order.
 */
private void collect(Container c) {
  for (Component child : c.getComponents()) {
    if (child instanceof TextComponent) {
      fields.add((TextComponent) child);
    }
    else if (child instanceof Button) {
      buttons.add((Button) child);
    }
    else if (child instanceof Container) {
      collect((Container) child);
    }
  }
}

private void type(java.lang.String name, java.lang.String address, java.lang.String comment) {
  fields.get(0).setText(name);
  fields.get(1).setText(address);
  fields.get(2).setText(comment);
}

private void press(java.lang.String label) {
  for (Button b : buttons) {
    if (b.getLabel().equals(label)) {
      // Component.dispatchEvent handles the event on the calling thread, so the applet's listener
      // has already run when press returns.
      b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label));
      return;
    }
  }
  // An unknown label fails the test instead of silently doing nothing.
  throw new AssertionError("no button " + label);
}

private java.lang.String awaitStatus(java.lang.String expected) throws InterruptedException {
  long end = System.currentTimeMillis() + 10000;
  // Polls every 50 ms for up to 10 seconds, which is at most about 200 checks.
  while (!fields.get(3).getText().equals(expected) && System.currentTimeMillis() < end) {
    Thread.sleep(50);
  }
  // Returns whatever the status holds, so on timeout the assertion failure shows the last text
  // seen.
  return fields.get(3).getText();
}

private void assertFieldsAsTyped() {
  assertEquals("Ann Smith", fields.get(0).getText());
  assertEquals("1 Main St", fields.get(1).getText());
  assertEquals("friend", fields.get(2).getText());
}

@Test
public void addAnswersThroughTheWorker() throws Exception {
  type("Ann Smith", "1 Main St", "friend");
  press("Add");
  assertEquals("AddressBook.add: Server OK", awaitStatus("AddressBook.add: Server OK"));
  assertFieldsAsTyped();
}

@Test
public void deleteAnswersThroughTheWorker() throws Exception {
  type("Ann Smith", "1 Main St", "friend");
  press("Delete");
  assertEquals("AddressBook.delete: Server OK", awaitStatus("AddressBook.delete: Server OK"));
  assertFieldsAsTyped();
}

@Test
public void searchAnswersBeforeThePressReturns() {
  type("Ann Smith", "1 Main St", "friend");
  press("Search");
  // There is no wait here, because the status must already be set by the time press returns.
  assertEquals("AddressBook.search: Server OK", fields.get(3).getText());
  assertFieldsAsTyped();
}

@Test
public void updateAnswersBeforeThePressReturns() {
  type("Ann Smith", "1 Main St", "friend");
  press("Update");
  assertEquals("AddressBook.update: Server OK", fields.get(3).getText());
  assertFieldsAsTyped();
}

@Test
public void closingTheFormDisposesItAndEndsTheWorker() throws Exception {
  // The close event is dispatched synchronously, so the frame must already be hidden and disposed
  // on the next lines.
  frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
  assertFalse(frame.isShowing());
  assertFalse(frame.isDisplayable());
  // Gives the worker up to 5 seconds to finish after the close.
  worker.join(5000);
  assertFalse(worker.isAlive());
}

// Error paths and branches the jobs rest on.

@Test
public void sendOnAnInterruptedThreadMarksAnError() {
  // Sets this thread's interrupt flag before send runs, which leads send into its error reply.
  Thread.currentThread().interrupt();
  TransObj reply = new Communicator().send(new TransObj(new EntryObj()));
  assertEquals("Communicator.send error", reply.getReturncode());
}

@Test
public void actionFromAnotherComponentIsNoButton() {
  // The event's source is the Name text field rather than a button, so the applet takes its
  // no-button branch.
  applet.actionPerformed(new ActionEvent(fields.get(0), ActionEvent.ACTION_PERFORMED, ""));
  assertEquals("No Button Detected", fields.get(3).getText());
}
}
