/*
 * Holds one song row's title, artist, checkbox, album art and level meter, each found once by id.
 * The meter and the checkbox listener are set up at construction, so binding only fills in values.
 * The constructor reads the SongsAdapter's context for the meter's color and spacing, so that
 * context must already be set when the first holder is made.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoLight;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;
import com.pelnotra.s9musicplayer.s9music.mp3player.sup.vumeter.Sup_VuMeterView;

/**
 * Holder for layout_tracks_item. The meter's shape and speed are set once here; binding only
 * changes its color, visibility and animation state.
 */
public class SelectableSongViewHolder extends RecyclerView.ViewHolder {
    final SongsAdapter adapter;

    public CusotmView_TextViewLatoRegular titleText;
    public CusotmView_TextViewLatoLight artistText;
    CheckBox checkBox;
    ImageView albumArt;
    Sup_VuMeterView vuMeter;

    public SelectableSongViewHolder(SongsAdapter songsAdapter, View view) {
        super(view);
        this.adapter = songsAdapter;
        this.titleText = view.findViewById(R.id.txv_item_song__name);
        this.artistText = view.findViewById(R.id.txv_item_song__artist);
        this.albumArt = view.findViewById(R.id.iv_item_song__avata_song);
        // The checkbox may be absent from the layout. The null check further down attaches the
        // listener only when it was found.
        this.checkBox = view.findViewById(R.id.cb_tem_song);
        // vuMeter is used below with no null check, so a layout without this id makes the
        // constructor throw NullPointerException.
        this.vuMeter = view.findViewById(R.id.avloadingIndicatorView);
        // This base color is overridden with blue_68c3ff when the row is the current song.
        this.vuMeter.setColor(songsAdapter.context.getResources().getColor(R.color.blue_33aaff));
        // Five bars, separated by the _2sdp dimension; getDimension returns that value in pixels.
        this.vuMeter.setBlockNumber(5);
        this.vuMeter.setBlockSpacing(songsAdapter.context.getResources().getDimension(R.dimen._2sdp));
        this.vuMeter.setSpeed(3);
        // Starts paused; onBindViewHolder resumes it only for the current song while playing.
        this.vuMeter.pause(false);
        // Attached once per holder. The listener reads the holder's adapter position at event
        // time, so it follows recycling.
        if (this.checkBox != null) {
            this.checkBox.setOnCheckedChangeListener(new SongCheckListener(this, songsAdapter));
        }
    }
}
