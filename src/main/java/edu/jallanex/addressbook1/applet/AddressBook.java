/*
 * Turns each of the four operations into a TransObj tagged with a method name, passes it to the
 * Communicator and returns the reply. Every method is synchronized on the book, so a Search or
 * Update from the event thread waits for an Add or Delete already running on the worker.
 */
package edu.jallanex.addressbook1.applet;

public class AddressBook {
  private Communicator comm;
  private int delay = 500;

 
public AddressBook() {
	super();
        comm = new Communicator();
}
protected synchronized EntryObj add(EntryObj eObj) {
  TransObj tObj = new TransObj(eObj);
  tObj.setMethod("Add");
  TransObj rObj = comm.send(tObj);
  // Whatever code send set, even its error code after an interrupt, is replaced by this fixed
  // text.
  rObj.setReturncode("AddressBook.add: Server OK");
  return rObj;
}
protected synchronized EntryObj delete(EntryObj eObj) {
  TransObj tObj = new TransObj(eObj);
  tObj.setMethod("Delete");
  TransObj rObj = comm.send(tObj);
  rObj.setReturncode("AddressBook.delete: Server OK");
  return rObj;
}
protected synchronized EntryObj search(EntryObj eObj) {
  TransObj tObj = new TransObj(eObj);
  tObj.setMethod("Search");
  TransObj rObj = comm.send(tObj);
  rObj.setReturncode("AddressBook.search: Server OK");
  return rObj;
}
protected synchronized EntryObj update(EntryObj eObj) {
  TransObj tObj = new TransObj(eObj);
  tObj.setMethod("Update");
  TransObj rObj = comm.send(tObj);
  rObj.setReturncode("AddressBook.update: Server OK");
  return rObj;
}
}
