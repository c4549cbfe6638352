/*
 * Runs the applet without a host by building one ABApplet and calling init before start, in the
 * order a host uses.
 */
package edu.jallanex.addressbook1.applet;

/**
 * Stands in for the applet host (a browser's Java plug-in or appletviewer), which JDK 17 lacks:
 * it does the host's part and no more, creating the applet and calling init() and then start().
 */
public class ABAppletMain {

public static void main(java.lang.String[] args) {
  ABApplet applet = new ABApplet();
  applet.init();
  applet.start();
}
}
