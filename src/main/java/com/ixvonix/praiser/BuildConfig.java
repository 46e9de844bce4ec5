package com.ixvonix.praiser;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
