/*
 * Application subclass that enables multidex as soon as the base context is attached.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class MyAplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        // Runs first so MultiDex.install has the base context to work with.
        super.attachBaseContext(base);
        // multidex support
        MultiDex.install(this);

    }
}
