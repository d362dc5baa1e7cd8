/*
 * Callbacks for a five-star rating, one per star count.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.callbacks;

public interface RatingListener {
    void onOneStar();
    void onTwoStars();
    void onThreeStars();
    void onFourStars();
    void onFiveStars();
}
