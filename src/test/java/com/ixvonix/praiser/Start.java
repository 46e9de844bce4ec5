package com.ixvonix.praiser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: launches it as the launcher would and prints the screen it ends on. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Screens.reset();
        System.out.println(Screens.describe(new Screens().launch()));
    }
}
