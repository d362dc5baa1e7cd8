/*
 * Holds one equalizer choice: an int icon id, a name, an active flag, a select flag and an int
 * array of values. The constructor and setValue store the caller's array reference without copying
 * it, so later changes to that array show through getValue.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.enity;

public class EqualizerSelect {
    private int img_icon;
    private String name;
    private boolean active;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    private boolean select;

    public EqualizerSelect(int img_icon, String name, boolean active, boolean select, int[] value) {
        this.img_icon = img_icon;
        this.name = name;
        this.active = active;
        this.select = select;
        this.value=value;
    }


    public int getImg_icon() {
        return img_icon;
    }

    public int[] getValue() {
        return value;
    }

    public void setValue(int[] value) {
        this.value = value;
    }

    private int[]value;

    /**
     * Leaves every field at its Java default: the name and the array are null, the icon is 0 and
     * both flags are false.
     */
    public EqualizerSelect() {
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setImg_icon(int img_icon) {
        this.img_icon = img_icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
