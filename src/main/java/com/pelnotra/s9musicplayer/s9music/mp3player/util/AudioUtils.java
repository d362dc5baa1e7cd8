/*
 * Small static helpers that ask the platform about connectivity and audio effects, and pass album
 * art lookups on to CursorSongReader; none of them keep state between calls.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.util;

import android.content.Context;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Virtualizer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.pelnotra.s9musicplayer.s9music.mp3player.data.CursorSongReader;

/**
 * Network, album art and audio effect checks.
 */
public class AudioUtils {

    public static boolean isNetworkAvailable(Context context) {
        // A missing ConnectivityManager and no active network both count as offline; only a
        // network reported as connected returns true.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static Uri getAlbumArtUri(long albumId) {
        return CursorSongReader.albumArtUri(albumId);
    }

    /**
     * True when the device lists an equalizer among its audio effects.
     */
    public static boolean isEqualizerSupported() {
        // A null result from the effect query means no equalizer; otherwise each descriptor's type
        // UUID is compared with the equalizer type.
        AudioEffect.Descriptor[] effects = AudioEffect.queryEffects();
        if (effects == null) return false;
        for (AudioEffect.Descriptor effect : effects) {
            if (AudioEffect.EFFECT_TYPE_EQUALIZER.equals(effect.type)) return true;
        }
        return false;
    }

    public static boolean isStrengthSupported(Virtualizer virtualizer) {
        // The virtualizer must be non-null, and the answer comes from that effect instance alone.
        return virtualizer.getStrengthSupported();
    }
}
