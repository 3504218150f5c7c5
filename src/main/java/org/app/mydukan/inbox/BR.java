// Hand-written stand-in for the BR class that data binding generates for the inbox package.
package org.app.mydukan.inbox;

/**
 * Field ids for the inbox bindings. No layout declares variables, so only _all exists.
 */
public class BR {
  public static final int _all = 0;
}
