package com.google.firebase.f;

/**
 * Stand-in for FirebaseRemoteConfigInfo: the settings in use.
 */
public class e {
    private final f settings;

    e(f settings) {
        this.settings = settings;
    }

    public f getConfigSettings() {
        return settings;
    }
}
