package org.app.mydukan.utils;

public class Utils {

    /** The preference key of the login token, the same one every presenter reads. */
    public static final String AUTH = "loginToken";
    /** Page sizes of the followers and following lists. */
    public static final int FOLLOWERS_HASTAG_SIZE = 20;
    public static final int FOLLOWING_HASTAG_SIZE = 20;

    public static boolean isStringNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
