/*
 * Discards the App.init request result, ignoring both the code and the body.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.util;

import a.a.RequestListener;

final class EmptyRequestListener implements RequestListener {
    @Override
    public void onFinish(int responseCode, String response) {
    }
}
