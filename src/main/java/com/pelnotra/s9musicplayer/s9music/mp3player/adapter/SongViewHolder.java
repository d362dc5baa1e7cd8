/*
 * Holds the views of one song row, looked up once by id when the holder is created. The
 * constructor also sets the row's VU meter color, five blocks, spacing and speed, and leaves the
 * meter stopped, so binding only has to show, resume or stop it. It attaches one
 * SongCheckedChangeListener for the holder's lifetime, so a checkbox change is written to
 * whichever song the holder currently shows.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoLight;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;
import com.pelnotra.s9musicplayer.s9music.mp3player.sup.vumeter.Sup_VuMeterView;

public class SongViewHolder extends RecyclerView.ViewHolder {
    LinearLayout itemLayout,adContainer;
    public CusotmView_TextViewLatoRegular nameText;
    public CusotmView_TextViewLatoLight artistText;
    ImageView albumArt;
    CheckBox checkBox;

    Sup_VuMeterView vuMeter;
    final TracksAdapter adapter;
    public SongViewHolder(TracksAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        itemLayout = view.findViewById(R.id.lnl_item_song__parent);
        adContainer = view.findViewById(R.id.banner_container_itemtrack);
        nameText = view.findViewById(R.id.txv_item_song__name);
        artistText = view.findViewById(R.id.txv_item_song__artist);
        albumArt = view.findViewById(R.id.iv_item_song__avata_song);
        checkBox = view.findViewById(R.id.cb_tem_song);
        vuMeter = view.findViewById(R.id.avloadingIndicatorView);
        // Resources come from adapter.context, so the adapter's context must already be set when
        // holders are created.
        vuMeter.setColor(adapter.context.getResources().getColor(R.color.blue_33aaff));
        vuMeter.setBlockNumber(5);
        vuMeter.setBlockSpacing(adapter.context.getResources().getDimension(R.dimen._2sdp));
        vuMeter.setSpeed(3);
        vuMeter.stop(true);
        checkBox.setOnCheckedChangeListener(new SongCheckedChangeListener(this, adapter));

    }
}
