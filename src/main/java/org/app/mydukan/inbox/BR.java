package org.app.mydukan.inbox;

/**
 * Field ids for the inbox bindings. No layout declares variables, so only _all exists.
 */
public class BR {
  public static final int _all = 0;
}
