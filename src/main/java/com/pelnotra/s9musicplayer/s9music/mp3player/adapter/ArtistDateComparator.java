/*
 * Orders artists newest first by their date added, for the Collections.sort call in
 * ArtistsAdapter. compare casts both objects to Enity_ArtistMusicStruct, so any other type raises
 * a ClassCastException.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_ArtistMusicStruct;

import java.util.Comparator;

class ArtistDateComparator implements Comparator {
    final ArtistsAdapter adapter;

    ArtistDateComparator(ArtistsAdapter artistsAdapter) {
        this.adapter = artistsAdapter;
    }

    // Newest first
    public int compareByDate(Enity_ArtistMusicStruct artist1, Enity_ArtistMusicStruct artist2) {
        // If either date is null, the pair is reported as equal (0) and the dates are not
        // compared.
        if (artist2.getDate_added() == null || artist1.getDate_added() == null) {
            return 0;
        }
        return artist2.getDate_added().compareTo(artist1.getDate_added());
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareByDate((Enity_ArtistMusicStruct) object1, (Enity_ArtistMusicStruct) object2);
    }
}
