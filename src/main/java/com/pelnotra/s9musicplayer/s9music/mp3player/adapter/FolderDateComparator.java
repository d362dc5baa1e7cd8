/*
 * Comparator for Enity_FolderMusicStruct values; the raw compare casts both arguments and hands
 * them to compareByDate.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_FolderMusicStruct;

import java.util.Comparator;

/**
 * Sorts folders newest first. The second argument's date is compared with the first's, which
 * reverses the natural order. A null date throws, and so does any element that is not a folder.
 */
class FolderDateComparator implements Comparator {
    final FolderListAdapter adapter;


    FolderDateComparator(FolderListAdapter folderListAdapter) {
        this.adapter = folderListAdapter;
    }

    public int compareByDate(Enity_FolderMusicStruct folder1, Enity_FolderMusicStruct folder2) {
        // Whatever order the date type's compareTo defines is reversed: if folder1's date comes
        // first, the result is positive and folder2 sorts ahead.
        return folder2.getDate_added().compareTo(folder1.getDate_added());
    }

    @Override
    public int compare(Object folder1, Object folder2) {
        return compareByDate((Enity_FolderMusicStruct) folder1, (Enity_FolderMusicStruct) folder2);
    }
}
