package com.pelnotra.s9musicplayer.s9music.mp3player.cus_view;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;

class AttrStyleables {
    /**
     * Indices: 0 icon drawable, 1 big text, 2 small text shown, 3 small text.
     */
    static final int[] recent_customer_type1 = R.styleable.recent_customer_type1;
}
