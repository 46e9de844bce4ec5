/*
 * Stand-in for the Facebook SDK, which can't be had here: the error Facebook reports.
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {
    public FacebookError(String message) {
        super(message);
    }
}
