package com.ixvonix.praiser;

import org.junit.Test;

/** The app's start: launches it as the launcher would and prints the screen it ends on. */
public class Start extends Screens {
    @Test
    public void start() throws Exception {
        System.out.println(describe(launch()));
    }
}
