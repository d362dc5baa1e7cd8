/*
 * The background step is empty; it exists only so that onPostExecute dismisses the dialog on the
 * main thread after execute is called.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.util;

import android.os.AsyncTask;

/**
 * Closes AdManager's spinner once an ad event has been handled.
 */
final class ProgressDismissTask extends AsyncTask<Void, Void, Void> {
    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        try {
            if (AdManager.progressDialog != null && AdManager.progressDialog.isShowing()) {
                AdManager.progressDialog.dismiss();
            }
        } catch (Exception e) {
            // A failure while dismissing, such as a dialog whose window is already gone, is
            // printed and otherwise ignored.
            e.printStackTrace();
        }
    }
}
