package com.google.firebase.f;

/**
 * Stand-in for FirebaseRemoteConfigSettings.Builder: a(boolean) developer mode, a() build.
 */
public class g {
    private boolean developerMode;

    public g a(boolean enabled) {
        developerMode = enabled;
        return this;
    }

    public f a() {
        return new f(developerMode);
    }
}
