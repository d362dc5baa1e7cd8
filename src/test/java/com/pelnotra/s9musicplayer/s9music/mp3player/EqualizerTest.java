/*
 * Drives the equalizer screen of the playing view: the on/off switch, presets, band drags on the
 * chart, the bass and virtualizer knobs and the volume bar. Results are read back from the
 * service's effects and the AudioManager. One test uses an equalizer whose every parameter query
 * fails; there the service has no Equalizer, yet the screen still works with a single Custom
 * preset.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CustomView_Croller;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import lecho.lib.hellocharts.view.LineChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class EqualizerTest extends AppTest {
    /** A phone whose equalizer effect cannot be used: every query of it fails. */
    @Implements(Equalizer.class)
    public static class UnusableEqualizer extends ShadowEqualizer {
        @Override
        protected int native_getParameter(int paramSize, byte[] param, int valueSize, byte[] value) {
            // With every parameter read returning an error, the effect cannot be used, and the
            // test expects the service's equalizer to be null.
            return AudioEffect.ERROR_INVALID_OPERATION;
        }
    }

    @Test
    public void switchPresetsBandsKnobsAndVolumeBarSetTheSoundAndTheSwitchIsRemembered() {
        openEqualizer();
        CompoundButton active = view(R.id.sw_frm_equalizer__sw_active);
        assertEquals("Off", label());
        press(active);
        assertEquals("On", label());
        // Turning the switch on enables all three effects together.
        assertTrue(service().getEqualizer().getEnabled());
        assertTrue(service().getBassBoost().getEnabled());
        assertTrue(service().getVirtualizer().getEnabled());

        tapText("Jazz");
        // Band levels are in millibels, and Jazz sets these five.
        assertLevels(400, 200, -200, 200, 500);
        LineChartView chart = view(R.id.chart_frm_equalizer__chart_equalizer);
        touch(chart, chart.getWidth() / 2f, chart.getHeight() / 2f, -60);
        // Dragging the middle band up by 60 px raises it by 60 × 2400 / chart height; on a 600 px
        // chart that is +240, taking -200 to 40.
        assertLevels(400, 200, (int) (-200 + 60 * 2400f / chart.getHeight()), 200, 500);

        CustomView_Croller bass = view(R.id.croller_frm_equalizer__bass);
        // A touch at the top centre of a knob sets its strength to 500.
        touch(bass, bass.getWidth() / 2f, 0, 0);
        assertEquals(500, service().getBassBoost().getRoundedStrength());
        CustomView_Croller virtualizer = view(R.id.croller_frm_equalizer__chess);
        touch(virtualizer, virtualizer.getWidth() / 2f, 0, 0);
        assertEquals(500, service().getVirtualizer().getRoundedStrength());

        SeekBar volume = view(R.id.seek_frm_equalizer__volume);
        touch(volume, volume.getWidth() * 0.6f, volume.getHeight() / 2f, 0);
        assertTrue(volume.getProgress() > 0);
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        // The bar's progress is applied directly as the music stream volume.
        assertEquals(volume.getProgress(), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        main.onBackPressed();
        tap(R.id.img_frm_playing__equalizer);
        // Leaving the screen and reopening it keeps the switch on.
        assertTrue(((CompoundButton) view(R.id.sw_frm_equalizer__sw_active)).isChecked());
        assertEquals("On", label());
    }

    @Test
    public void whileOffPresetsAndKnobsChangeNothingAndABandStopsAt900() {
        openEqualizer();
        CompoundButton active = view(R.id.sw_frm_equalizer__sw_active);
        press(active);
        tapText("Jazz");
        int strength = service().getBassBoost().getRoundedStrength();
        press(active);
        // While the switch is off, the preset and knob below must leave the Jazz levels and the
        // earlier bass strength unchanged.
        assertFalse(service().getEqualizer().getEnabled());
        tapText("Rock");
        CustomView_Croller bass = view(R.id.croller_frm_equalizer__bass);
        touch(bass, bass.getWidth() / 2f, 0, 0);
        assertEquals(strength, service().getBassBoost().getRoundedStrength());
        assertLevels(400, 200, -200, 200, 500);

        press(active);
        LineChartView chart = view(R.id.chart_frm_equalizer__chart_equalizer);
        touch(chart, 0, chart.getHeight() / 2f, -chart.getHeight());
        // Dragging band 0 up by the full chart height would add 2400, taking 400 to 2800, but the
        // level is clamped at 900.
        assertLevels(900, 200, -200, 200, 500);
    }

    @Test
    @Config(shadows = UnusableEqualizer.class)
    public void withoutAnEqualizerOnlyCustomIsOfferedAndTheBandsStillMove() {
        openEqualizer();
        assertNull(service().getEqualizer());
        // Only the Custom preset is offered, and it is shown once.
        assertEquals(1, texts("Custom").size());
        press(view(R.id.sw_frm_equalizer__sw_active));
        LineChartView chart = view(R.id.chart_frm_equalizer__chart_equalizer);
        touch(chart, chart.getWidth() / 2f, chart.getHeight() / 2f, -60);
        // Even after a band drag with no working equalizer behind it, the screen still reports On.
        assertEquals("On", label());
    }

    private void openEqualizer() {
        tapText("Ink Rain");
        tap(R.id.lnl_activity_main__bottom);
        tap(R.id.img_frm_playing__equalizer);
    }

    private String label() {
        return ((TextView) view(R.id.tv_frm_equalizer__active_on_off)).getText().toString();
    }

    private void assertLevels(int... levels) {
        // getBandLevel takes a short band index, which is why the loop variable is a short.
        for (short band = 0; band < levels.length; band++) {
            assertEquals(levels[band], service().getEqualizer().getBandLevel(band));
        }
    }

    /** A tap on a view that handles its own clicks (the switch). */
    private void press(View view) {
        // The click goes to the view itself rather than an ancestor because the switch handles its
        // own clicks; the 600 ms wait clears the click throttle first.
        wait(600);
        view.performClick();
        wait(500);
    }

    /** A finger down at (x, y), moved by dy, then lifted. */
    private void touch(View view, float x, float y, float dy) {
        long time = SystemClock.uptimeMillis();
        // All events share one timestamp, a MOVE is sent only when dy is non-zero, and the UP
        // lands at the final point.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dy != 0) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y + dy, 0));
        wait(500);
    }
}
