/*
 * Holds a name, address, comment and return code, passed between the form and the address book.
 * The return code starts as "200" until it is set.
 */
package edu.jallanex.addressbook1.applet;

public class EntryObj {
  private String name;
  private String address;
  private String comment;
  private String returncode = "200";

public EntryObj() {
	super();
}
public java.lang.String getAddress() {
    return address;
}
public java.lang.String getComment() {
    return comment;
}
public java.lang.String getName() {
    return name;
}
public java.lang.String getReturncode() {
    return returncode;
}
public void setAddress(java.lang.String newAddress) {
	address = newAddress;
}
public void setComment(java.lang.String newComment) {
	comment = newComment;
}
public void setName(java.lang.String newName) {
	name = newName;
}
public void setReturncode(java.lang.String newReturncode) {
    returncode = newReturncode;
}
}
