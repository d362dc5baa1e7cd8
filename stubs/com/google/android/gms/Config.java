package com.google.android.gms;

/**
 * Stand-in for the ad SDK's constants class (not Play services): the debug flag and plain
 * placeholder ids, network types and key.
 */
public class Config {
    public static boolean DEBUG = false;

    public static void cc() {
    }

    /**
     * The start-up placement.
     */
    public static String pra() {
        return "pra";
    }

    public static String kk() {
        return "placeholder-key";
    }

    public static String aa() {
        return "aa";
    }

    public static String ff() {
        return "ff";
    }

    public static String ffid() {
        return "ff-test-unit";
    }

    public static String aainterstitial() {
        return "aa-test-interstitial";
    }
}
