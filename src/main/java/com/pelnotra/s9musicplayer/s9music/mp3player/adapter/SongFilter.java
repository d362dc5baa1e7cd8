/*
 * Filters SongsAdapter.allSongs by a query, keeping songs whose title, or failing that whose
 * artist, contains the query with case and accents ignored. performFiltering builds a new list,
 * and publishResults makes it the adapter's displayedSongs and redraws. allSongs is left untouched
 * and stays the full source for later queries.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.widget.Filter;


import java.util.ArrayList;

class SongFilter extends Filter {
    final SongsAdapter adapter;

    SongFilter(SongsAdapter songsAdapter) {
        this.adapter = songsAdapter;
    }

    @Override
    protected Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults filterResults = new Filter.FilterResults();
        ArrayList arrayList = new ArrayList();
        // A null query gives an empty result, while an empty string matches every song because
        // every string contains "".
        if (!(charSequence == null || charSequence.toString() == null)) {
            CharSequence lowerCase = charSequence.toString().toLowerCase();
            for (int i = 0; i < this.adapter.allSongs.size(); i++) {
                String nameSong = this.adapter.allSongs.get(i).getNameSong();
                // The title is tested first, so a song matching on both title and artist is added
                // only once.
                if (this.adapter.containsIgnoreAccent(nameSong, lowerCase.toString())) {
                    arrayList.add(this.adapter.allSongs.get(i));
                } else {
                    String nameArtist = this.adapter.allSongs.get(i).getNameArtist();
                    if (this.adapter.containsIgnoreAccent(nameArtist, lowerCase.toString())) {
                        arrayList.add(this.adapter.allSongs.get(i));
                    }
                }
            }
        }
        filterResults.count = arrayList.size();
        filterResults.values = arrayList;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        this.adapter.displayedSongs = (ArrayList) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
