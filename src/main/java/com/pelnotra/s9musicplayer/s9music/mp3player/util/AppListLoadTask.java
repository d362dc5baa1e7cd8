/*
 * Parses the app list from its first string argument on a worker thread. Back on the main thread,
 * it passes AdManager.appList to the listener if one is registered.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.util;

import android.os.AsyncTask;

/**
 * Reads the remote app list into AdManager.appList and hands it to the listener.
 */
final class AppListLoadTask extends AsyncTask<String, Void, Void> {
    @Override
    protected Void doInBackground(String... values) {
        AdManager.parseAppList(values[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (AdManager.adListener != null) AdManager.adListener.onAppListLoaded(AdManager.appList);
    }
}
