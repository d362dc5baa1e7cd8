package com.facebook.ads;

/**
 * Stand-in for Audience Network's AdError.
 */
public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
