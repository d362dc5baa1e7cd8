/*
 * Plain holder for a snapshot of the equalizer: the enabled flag, per-band positions, preset
 * index, name, and bass and virtualizer strengths. Every field has a setter, but only the name can
 * be read back through a method.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.enity;

/**
 * The service's current effect settings: preset, band levels and strengths.
 */
public class EqualizerModel {
    private boolean equalizerEnabled;
    private int[] seekbarpos;
    /**
     * -1 for custom band levels, else the device preset index.
     */
    private int presetPos;
    private String nameEqualizerModel;
    private short bassStrength;
    private short virtualizerStrength;

    public void setEqualizerEnabled(boolean equalizerEnabled) {
        this.equalizerEnabled = equalizerEnabled;
    }

    /**
     * The caller's array reference is kept, not copied, so later writes to that array also change
     * this model.
     */
    public void setSeekbarpos(int[] seekbarpos) {
        this.seekbarpos = seekbarpos;
    }

    public void setPresetPos(int presetPos) {
        this.presetPos = presetPos;
    }

    public String getNameEqualizerModel() {
        return nameEqualizerModel;
    }

    public void setNameEqualizerModel(String nameEqualizerModel) {
        this.nameEqualizerModel = nameEqualizerModel;
    }

    public void setBassStrength(short bassStrength) {
        this.bassStrength = bassStrength;
    }

    public void setVirtualizerStrength(short virtualizerStrength) {
        this.virtualizerStrength = virtualizerStrength;
    }
}
