// Hand-written stand-in for the BR class that data binding generates for the app.
package org.app.mydukan;

/**
 * Field ids for the app's bindings. No layout declares variables, so only _all exists.
 */
public class BR {
  public static final int _all = 0;
}
