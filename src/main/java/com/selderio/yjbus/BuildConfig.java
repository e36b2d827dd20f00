package com.selderio.yjbus;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
