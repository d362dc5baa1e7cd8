package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (FirebaseRemoteConfig), with no network: it serves the
 * defaults read from the XML resource handed to setDefaults, and a fetch succeeds with no new values
 * unless a test served some (serveForTest).
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> served = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings configSettings) {
        settings = configSettings;
    }

    /**
     * Reads a &lt;defaultsMap&gt; of &lt;entry&gt;&lt;key/&gt;&lt;value/&gt;&lt;/entry&gt; items.
     */
    public void setDefaults(int xmlRes) {
        // Also drops values activated earlier, where Firebase keeps activated values over new
        // defaults.
        values.clear();
        try {
            // No Context is handed in, so the app's own is taken
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            XmlResourceParser parser = app.getResources().getXml(xmlRes);
            String key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
                    value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null && value != null) values.put(key, value);
                    key = value = null;
                }
            }
            parser.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        // Succeeds at once and ignores cacheExpirationSeconds; no request is made.
        return new Task<>(true);
    }

    /**
     * Activates the fetched values: those a test served, if any.
     */
    public boolean activateFetched() {
        // Needs no fetch first, and returns true on every call while anything is served; Firebase
        // returns false once the fetched config is already active.
        synchronized (served) {
            values.putAll(served);
            return !served.isEmpty();
        }
    }

    /**
     * For tests only (the app never calls it): from now on a fetch brings this value for the key;
     * a null key clears every served value.
     */
    public static void serveForTest(String key, String value) {
        synchronized (served) {
            if (key == null) served.clear();
            else served.put(key, value);
        }
    }

    public boolean getBoolean(String key) {
        String value = values.get(key);
        return value != null && value.matches("(?i)1|true|t|yes|y|on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(values.get(key).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public String getString(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }
}
