/*
 * Pairs an event string with an optional playlist. The one-argument constructor sets only the
 * event and leaves the playlist null, so callers of getPlayListStruct must handle null.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.enity;

public class EvenChangeTab {
    public EvenChangeTab(Enity_Playlist playListStruct, String event) {
        this.playListStruct = playListStruct;
        this.event=event;
    }

    private Enity_Playlist playListStruct;
    private String event;

    public EvenChangeTab(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public Enity_Playlist getPlayListStruct() {
        return playListStruct;
    }

    public void setPlayListStruct(Enity_Playlist playListStruct) {
        this.playListStruct = playListStruct;
    }
}
