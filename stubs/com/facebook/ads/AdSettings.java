package com.facebook.ads;

/**
 * Stand-in for Audience Network's AdSettings: test devices change nothing here.
 */
public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
