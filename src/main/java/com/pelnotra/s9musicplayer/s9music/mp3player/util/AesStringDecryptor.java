/*
 * Returns its text argument unchanged; the key argument is never read.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.util;

public class AesStringDecryptor {

    /**
     * Hidden strings stay hidden here: the text comes back as it is given, undecoded.
     */
    public static String decrypt(String text, String key) {
        return text;
    }
}
