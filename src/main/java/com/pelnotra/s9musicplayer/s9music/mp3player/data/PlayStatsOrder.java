package com.pelnotra.s9musicplayer.s9music.mp3player.data;

/**
 * Two constants naming an ordering for play statistics; no behavior.
 */
public enum PlayStatsOrder {
    MostPlayed,
    RecentlyPlayed
}
