/*
 * Stand-in for the Facebook SDK, which can't be had here: the error a sign-in dialog reports.
 */
package com.facebook.android;

public class DialogError extends Throwable {
    public DialogError(String message) {
        super(message);
    }
}
