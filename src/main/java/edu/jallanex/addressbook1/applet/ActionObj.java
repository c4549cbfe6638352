/*
 * Holds the last requested action and its entry for the applet's worker; every accessor locks this
 * object, which callers already hold, and Java monitors are re-entrant.
 */
package edu.jallanex.addressbook1.applet;

public class ActionObj {
  private String lastAction; // add or delete
  private EntryObj lastEntry;

protected synchronized java.lang.String getLastAction() {
  return lastAction;
}
protected synchronized EntryObj getLastEntry() {
  return lastEntry;
}
protected synchronized void setLastAction(java.lang.String newLastAction) {
	lastAction = newLastAction;
}
protected synchronized void setLastEntry(EntryObj newLastEntry) {
	lastEntry = newLastEntry;
}
}
