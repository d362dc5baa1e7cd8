package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class FavoriteClickListener implements View.OnClickListener {
    final FavoritesAdapter adapter;
    final int position;

    FavoriteClickListener(FavoritesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
