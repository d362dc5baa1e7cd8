/*
 * Reads and writes ints in the package's default preferences file.
 */
package c.a.a;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for a SharedPreferences helper library: ints by key in the app's default preferences.
 */
public class a_2 {
    private final SharedPreferences preferences;

    private a_2(Context context) {
        // The file of PreferenceManager.getDefaultSharedPreferences
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    public int a(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void b(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
