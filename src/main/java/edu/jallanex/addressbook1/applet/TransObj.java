/*
 * Adds an operation name to an entry so one object can travel to the Communicator and back.
 */
package edu.jallanex.addressbook1.applet;

public class TransObj
  extends EntryObj {
  private String method; // for Add, Delete, Search, Update

public TransObj() {
  super();
}
/**
 * Copies all four EntryObj fields, return code included; method stays null until setMethod is
 * called.
 */
protected TransObj(EntryObj eObj) {
  setName(eObj.getName());
  setAddress(eObj.getAddress());
  setComment(eObj.getComment());
  setReturncode(eObj.getReturncode());
}
public String getMethod() {
  return method;
}
public void setMethod(String newMethod) {
	method = newMethod;
}
}
