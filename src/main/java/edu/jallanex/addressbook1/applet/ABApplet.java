/*
 * Shows an address entry form in its own window and sends each entry to an AddressBook. Search and
 * Update run on the AWT event thread and block until the book answers. Add and Delete are handed
 * through the shared ActionObj to a worker thread started in init(), which waits on that object
 * and shows the result. init() must run before any button is pressed, since it creates the form,
 * the book and the ActionObj, and destroy() ends the worker.
 */
package edu.jallanex.addressbook1.applet;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class ABApplet
  extends Applet
  implements ActionListener, WindowListener, Runnable {
  private Frame outerBox;
  private Thread threadMyFrame;

  private Panel dataPanel;
  private Panel buttonPanel;

  private String name;
  private String address;
  private String comment;
  private String status;

  private TextField fieldName;
  private TextField fieldAddress;
  private TextArea fieldComment;
  private TextField fieldStatus;
  
  private Label labelName;
  private Label labelAddress;
  private Label labelComment;
  private Label labelStatus;
  

  private Button buttonAdd;
  private Button buttonDelete;
  private Button buttonUpdate;
  private Button buttonSearch;
  private Button buttonQuit;

  private AddressBook addressBook;
  private Thread threadProcessAction;
  private int delay = 500;
  /**
   * Hand-off point between the event thread and the worker: it holds the pending action and entry,
   * and its monitor guards both as well as the wait/notify signal.
   */
  private ActionObj actionObj;

/**
 * The entry is read from the form now, so later edits do not change what gets added. The worker
 * holds this lock while it processes a request, so a press during a running Add or Delete blocks
 * here until the worker waits again.
 */
public void actionAdd() {
  synchronized (actionObj) {
    actionObj.setLastAction("add");
    actionObj.setLastEntry(
      getDisplayData());
    System.out.println("\n\nbefore notify: add");
    actionObj.notify();
    System.out.println("after notify");
  };
};

/**
 * Same hand-off as actionAdd; the worker matches this exact lowercase "delete".
 */
public void actionDelete() {
  synchronized (actionObj) {
    actionObj.setLastAction("delete");
    actionObj.setLastEntry(
      getDisplayData());
    System.out.println("\n\nbefore notify:delete");
    actionObj.notify();
    System.out.println("after notify");
  }
};

/**
 * Dispatches by comparing the event source with the button references; only the four buttons built
 * in buildUI register this listener.
 */
public void actionPerformed(ActionEvent e) {
  Object s = e.getSource();

  if (s == buttonAdd) {
    actionAdd();
  }
  else if (s == buttonDelete) {
    actionDelete();
  }
  else if (s == buttonSearch) {
    actionSearch();
  }
  else if (s == buttonUpdate) {
    actionUpdate();
  }
  else {
    fieldStatus.setText("No Button Detected");
  }
}

/**
 * Runs on the event thread, so the form stays unresponsive for the Communicator delay of 3000 ms
 * before the answer replaces all four fields.
 */
public void actionSearch() {
  EntryObj eObj = getDisplayData();
  EntryObj eObjReturned = addressBook.search(eObj);
  setDisplayData(eObjReturned);
};

public void actionUpdate() {
  EntryObj eObj = getDisplayData();
  EntryObj eObjReturned = addressBook.update(eObj);
  setDisplayData(eObjReturned);
};

  private void buildUI() {

  outerBox = new Frame();
  outerBox.addWindowListener(this);
  
  dataPanel = new Panel();
  buttonPanel = new Panel();

  fieldName = new TextField();
  fieldAddress = new TextField();
  fieldComment = new TextArea(4,40);
  fieldStatus = new TextField();

  labelName = new Label("Name:",Label.RIGHT);
  labelAddress = new Label("Address:",Label.RIGHT);
  labelComment = new Label("Comment:",Label.RIGHT);
  labelStatus = new Label("Status:",Label.RIGHT);

  // With no layout manager the bounds below place everything: labels at x 10 and 60 wide, fields
  // at x 80 and 160 wide, rows 30 high; the comment area spans y 70 to 170, so the status row
  // starts at 200.
  dataPanel.setLayout(null);
    
  dataPanel.add(labelName);
  dataPanel.add(labelAddress);
  dataPanel.add(labelComment);
  dataPanel.add(labelStatus);
  dataPanel.add(fieldName);
  dataPanel.add(fieldAddress);
  dataPanel.add(fieldComment);
  dataPanel.add(fieldStatus);

  labelName.setBounds(10,10,60,30);
  labelAddress.setBounds(10,40,60,30);
  labelComment.setBounds(10,70,60,30);
  labelStatus.setBounds(10,200,60,30);
  fieldName.setBounds(80,10,160,30);
  fieldAddress.setBounds(80,40,160,30);
  fieldComment.setBounds(80,70,160,100);
  fieldStatus.setBounds(80,200,160,30);
  
  buttonAdd = new Button("Add");
  buttonDelete = new java.awt.Button ("Delete");
  buttonSearch = new java.awt.Button ("Search");
  buttonUpdate = new java.awt.Button ("Update");

  buttonAdd.addActionListener(this);
  buttonDelete.addActionListener(this);
  buttonSearch.addActionListener(this);
  buttonUpdate.addActionListener(this);

  buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
  buttonPanel.add(buttonAdd);
  buttonPanel.add(buttonDelete);
  buttonPanel.add(buttonSearch);
  buttonPanel.add(buttonUpdate);
  
  outerBox.add(dataPanel,BorderLayout.CENTER);
  outerBox.add(buttonPanel,BorderLayout.SOUTH);
   outerBox.setSize(400,350);
  outerBox.setVisible(true); 

}
/**
 * Closes the form and ends the worker. Holding actionObj waits for a pending Add or Delete to
 * finish, so the interrupt finds the worker in wait and no request is cut short.
 */
public void destroy() {
  outerBox.dispose();
  synchronized (actionObj) {
    if (threadProcessAction != null) {
      threadProcessAction.interrupt();
      threadProcessAction = null;
    }
  }
}
public String getAppletInfo() {
	return "ABApplet\n\nInsert the type's description here.\nCreation date: (1/15/2002 2:13:19 PM)\n@author: devuser\n";
}
/**
 * Builds a fresh EntryObj from the form and replaces its return code with "New EntryObj", so the
 * default "200" never leaves this method.
 */
private EntryObj getDisplayData() {
  EntryObj eObj = new EntryObj();
  eObj.setName(fieldName.getText());
  eObj.setAddress(fieldAddress.getText());
  eObj.setComment(fieldComment.getText());
  eObj.setReturncode("New EntryObj");
  return eObj;
}
/**
 * The form, book and ActionObj must exist before the worker starts, since run() locks actionObj at
 * once.
 */
public void init() {
  super.init();
  buildUI();
  addressBook = new AddressBook();
  actionObj = new ActionObj();
  threadProcessAction = new Thread(this);
  threadProcessAction.start();
}
public void paint(Graphics g) {
  super.paint(g);
}
/**
 * The outer loop is re-checked only after an interrupt breaks the inner for loop. Each request is
 * handled while the actionObj lock is held, so the Communicator delay keeps other hand-offs
 * waiting.
 */
public synchronized void run() {
  // an interrupt only ends the current wait; the worker keeps serving actions until destroy()
  // clears threadProcessAction
  while (threadProcessAction == Thread.currentThread()) {
    try {
      for (;;) {
        synchronized (actionObj) {
          
          System.out.println("before wait");
          actionObj.wait();
          System.out.println("after wait");

          // Only "add" and "delete" are acted on; any other non-null action just goes back to
          // waiting.
          if (actionObj.getLastAction().equals("add")) {
            if (actionObj.getLastEntry() != null) {
              setDisplayData(
                addressBook.add(
                actionObj.getLastEntry()));
            };
          };

          if (actionObj.getLastAction().equals("delete")) {
            if (actionObj.getLastEntry() != null) {
              setDisplayData(
                addressBook.delete(
                  actionObj.getLastEntry()));
            };
          };

        }
      }
    }
    catch (InterruptedException ex) {}    
  }
}
/**
 * Writes an entry into the form, with the return code going to the status field; both the event
 * thread and the worker call it.
 */
private void setDisplayData(EntryObj eObj) {
  fieldName.setText(eObj.getName());
  fieldAddress.setText(eObj.getAddress());
  fieldComment.setText(eObj.getComment());
  fieldStatus.setText(eObj.getReturncode());
}

public void windowActivated(WindowEvent e) {
}
public void windowClosed(WindowEvent e) {
}
public void windowClosing(WindowEvent e) {
  // The form cannot be opened again, so its worker is released with it.
  outerBox.setVisible(false);
  outerBox.dispose();
  destroy();
}
public void windowDeactivated(WindowEvent e) {
}
public void windowDeiconified(WindowEvent e) {
}
public void windowIconified(WindowEvent e) {
}
public void windowOpened(WindowEvent e) {
}
}
