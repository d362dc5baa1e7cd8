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

    public int compareByDate(Enity_FolderMusicStruct enity_folderMusicStruct, Enity_FolderMusicStruct enity_folderMusicStruct2) {
        return enity_folderMusicStruct2.getDate_added().compareTo(enity_folderMusicStruct.getDate_added());
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareByDate((Enity_FolderMusicStruct) obj, (Enity_FolderMusicStruct) obj2);
    }
}
