package com.pelnotra.s9musicplayer.s9music.mp3player.cus_view;

import android.view.View;
import android.view.ViewGroup;

class FixedViewInfo {
    /**
     * The view to add to GridView header/footer.
     */
    public View view;
    public ViewGroup container;
    public Object data;
    public boolean selectable;
}
