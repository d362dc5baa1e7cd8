package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CustomView_Croller;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import lecho.lib.hellocharts.view.LineChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The phone's audio effects: Robolectric's equalizer lists no presets, and it has no bass boost or
 * virtualizer of its own (reading their strength fails), so this phone adds two presets and
 * settable strengths.
 */
@Config(shadows = {EqualizerTest.PhoneEqualizer.class, EqualizerTest.PhoneBassBoost.class, EqualizerTest.PhoneVirtualizer.class})
public class EqualizerTest extends AppTest {

    private static ByteBuffer bytes(int size, int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
        for (int value : values) {
            if (size == 2) {
                buffer.putShort((short) value);
            } else {
                buffer.putInt(value);
            }
        }
        buffer.rewind();
        return buffer;
    }

    private static int param(ByteBuffer param) {
        return param.duplicate().order(ByteOrder.nativeOrder()).getInt(0);
    }

    /** The phone's equalizer has two presets; choosing one sets the five band levels. */
    @Implements(Equalizer.class)
    public static class PhoneEqualizer extends ShadowEqualizer {
        static final String[] NAMES = {"Rock", "Jazz"};
        static final int[][] LEVELS = {{500, 300, -100, 300, 500}, {400, 200, -200, 200, 500}};

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
            if (param(param) == Equalizer.PARAM_GET_NUM_OF_PRESETS) {
                return Optional.of(bytes(2, NAMES.length));
            } else if (param(param) == Equalizer.PARAM_GET_PRESET_NAME) {
                int preset = param.duplicate().order(ByteOrder.nativeOrder()).getInt(4);
                return Optional.of(ByteBuffer.wrap((NAMES[preset] + "\0").getBytes(StandardCharsets.ISO_8859_1)));
            }
            return super.getDefaultParameter(param);
        }

        @Override
        @Implementation
        protected int native_setParameter(int paramSize, byte[] param, int valueSize, byte[] value) {
            int status = super.native_setParameter(paramSize, param, valueSize, value);
            if (param(ByteBuffer.wrap(param)) == Equalizer.PARAM_CURRENT_PRESET) {
                int preset = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0);
                for (int band = 0; band < 5; band++) {
                    super.native_setParameter(8, bytes(8, Equalizer.PARAM_BAND_LEVEL, band).array(), 2,
                            bytes(2, LEVELS[preset][band]).array());
                }
            }
            return status;
        }
    }

    /** Bass boost and virtualizer whose strength the phone lets the app set. */
    @Implements(BassBoost.class)
    public static class PhoneBassBoost extends ShadowAudioEffect {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
            return Optional.of(param(param) == BassBoost.PARAM_STRENGTH_SUPPORTED ? bytes(4, 1) : bytes(2, 0));
        }
    }

    @Implements(Virtualizer.class)
    public static class PhoneVirtualizer extends PhoneBassBoost {
    }

    @Test
    public void switchPresetsBandsKnobsAndVolumeBarSetTheSoundAndTheSwitchIsRemembered() {
        openEqualizer();
        CompoundButton active = view(R.id.sw_frm_equalizer__sw_active);
        assertEquals("Off", label());
        press(active);
        assertEquals("On", label());
        assertTrue(service().getEqualizer().getEnabled());
        assertTrue(service().getBassBoost().getEnabled());
        assertTrue(service().getVirtualizer().getEnabled());

        tapText("Jazz");
        assertLevels(400, 200, -200, 200, 500);
        LineChartView chart = view(R.id.chart_frm_equalizer__chart_equalizer);
        touch(chart, chart.getWidth() / 2f, chart.getHeight() / 2f, -60);
        assertLevels(400, 200, (int) (-200 + 60 * 2400f / chart.getHeight()), 200, 500);

        CustomView_Croller bass = view(R.id.croller_frm_equalizer__bass);
        touch(bass, bass.getWidth() / 2f, 0, 0);
        assertEquals(500, service().getBassBoost().getRoundedStrength());
        CustomView_Croller virtualizer = view(R.id.croller_frm_equalizer__chess);
        touch(virtualizer, virtualizer.getWidth() / 2f, 0, 0);
        assertEquals(500, service().getVirtualizer().getRoundedStrength());

        SeekBar volume = view(R.id.seek_frm_equalizer__volume);
        touch(volume, volume.getWidth() * 0.6f, volume.getHeight() / 2f, 0);
        assertTrue(volume.getProgress() > 0);
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(volume.getProgress(), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        main.onBackPressed();
        tap(R.id.img_frm_playing__equalizer);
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
        assertFalse(service().getEqualizer().getEnabled());
        tapText("Rock");
        CustomView_Croller bass = view(R.id.croller_frm_equalizer__bass);
        touch(bass, bass.getWidth() / 2f, 0, 0);
        assertEquals(strength, service().getBassBoost().getRoundedStrength());
        assertLevels(400, 200, -200, 200, 500);

        press(active);
        LineChartView chart = view(R.id.chart_frm_equalizer__chart_equalizer);
        touch(chart, 0, chart.getHeight() / 2f, -chart.getHeight());
        assertLevels(900, 200, -200, 200, 500);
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
        for (short band = 0; band < levels.length; band++) {
            assertEquals(levels[band], service().getEqualizer().getBandLevel(band));
        }
    }

    /** A tap on a view that handles its own clicks (the switch). */
    private void press(View view) {
        wait(600);
        view.performClick();
        wait(500);
    }

    /** A finger down at (x, y), moved by dy, then lifted. */
    private void touch(View view, float x, float y, float dy) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dy != 0) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y + dy, 0));
        wait(500);
    }
}
