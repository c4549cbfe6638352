/*
 * Answers a request by sleeping delay milliseconds, 3000 by default, then marking the same
 * TransObj with a return code and handing it back.
 */
package edu.jallanex.addressbook1.applet;

public class Communicator {
  public int delay = 3000;

public Communicator() {
	super();
}
/**
 * An interrupt during the sleep still returns the object, marked with an error code instead of
 * throwing.
 */
protected TransObj send(TransObj tObj) {
  try {
    Thread.sleep(delay);
    tObj.setReturncode("Communicator.send OK");
    return tObj;
  }
  catch (InterruptedException e) {
    tObj.setReturncode("Communicator.send error");
    return tObj;
  }
}
}
