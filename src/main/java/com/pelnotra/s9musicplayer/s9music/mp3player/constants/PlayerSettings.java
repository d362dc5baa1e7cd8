/*
 * Public static fields with no accessors or locking, so every class in the process reads and
 * writes one shared copy. The flags start false until some class sets them.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.constants;

/**
 * Player state shared between the activity, its fragments and the service.
 */
public class PlayerSettings {
    /**
     * Tag of the fragment on top: FRG_CONTENT, FRG_DETAIL_ITEM, FRG_EQUALIZER, FRG_AllSONG or
     * Favourite.
     */
    public static String currentFragmentTag = "FRG_CONTENT";
    public static boolean activityAlive;
    public static boolean playbackActive;
    public static boolean repeatAll;
    public static boolean repeatOne;
    public static boolean shuffle;
    public static boolean prepared;
}
