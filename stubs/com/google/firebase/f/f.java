package com.google.firebase.f;

/**
 * Stand-in for FirebaseRemoteConfigSettings: a() is isDeveloperModeEnabled.
 */
public class f {
    private final boolean developerMode;

    f(boolean developerMode) {
        this.developerMode = developerMode;
    }

    public boolean a() {
        return developerMode;
    }
}
