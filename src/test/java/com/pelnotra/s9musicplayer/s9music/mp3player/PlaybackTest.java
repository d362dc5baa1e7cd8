package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PlaybackTest extends AppTest {

    @Test
    public void miniPlayerAndNowPlayingButtonsPlayPauseSkip() {
        tap(texts("Ink Rain").get(1));
        assertEquals("Ink Rain", playing());
        assertButtons(1);
        tap(R.id.iv_activity_main__play_pause_song);
        assertNull(playing());
        assertButtons(0);
        tap(R.id.iv_activity_main__play_pause_song);
        assertEquals("Ink Rain", playing());
        assertButtons(1);
        tap(R.id.iv_activity_main__next_song);
        assertEquals("Last Train", playing());
        tap(R.id.iv_activity_main__back_song);
        assertEquals("Ink Rain", playing());

        tap(R.id.lnl_activity_main__bottom);
        tap(R.id.iv_play_song__play_pause);
        assertNull(playing());
        assertButtons(0);
        tap(R.id.iv_play_song__play_pause);
        assertEquals("Ink Rain", playing());
        assertButtons(1);
        tap(R.id.iv_play_song__next);
        assertEquals("Last Train", playing());
        tap(R.id.iv_play_song__previous);
        assertEquals("Ink Rain", playing());
    }

    @Test
    public void aSongsEndPlaysTheNextOneOrRepeats() {
        tap(texts("Quiet Room").get(0));
        assertEquals("Quiet Room", playing());
        wait(12500);
        assertEquals("Salt Wind", playing());

        tap(R.id.lnl_activity_main__bottom);
        tap(R.id.iv_play_song__repeat);
        tap(R.id.iv_play_song__repeat);
        assertEquals(2, ((ImageView) view(R.id.iv_play_song__repeat)).getDrawable().getLevel());
        tap(R.id.iv_play_song__previous);
        wait(12500);
        assertEquals("Quiet Room", playing());

        tap(R.id.iv_play_song__repeat);
        tap(R.id.iv_play_song__repeat);
        tap(R.id.iv_play_song__next);
        tap(R.id.iv_play_song__next);
        assertEquals("Signal Fire", playing());
        dragToEnd();
        assertEquals("Folded Sky", playing());
    }

    @Test
    public void focusLossPausesGainResumesDuckingHalvesVolumeUnpluggingPauses() {
        tap(texts("Ink Rain").get(1));
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        settle();
        assertNull(playing());
        assertButtons(0);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        settle();
        assertEquals("Ink Rain", playing());
        assertButtons(1);

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.5f, shadowOf(service().mediaPlayer).getLeftVolume(), 0);
        assertEquals("Ink Rain", playing());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, shadowOf(service().mediaPlayer).getLeftVolume(), 0);

        main.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        settle();
        assertNull(playing());
        assertButtons(0);
    }

    private void assertButtons(int level) {
        assertEquals(level, ((ImageView) view(R.id.iv_activity_main__play_pause_song)).getDrawable().getLevel());
        assertEquals(level, ((ImageView) view(R.id.iv_play_song__play_pause)).getDrawable().getLevel());
    }

    private void dragToEnd() {
        SeekBar bar = view(R.id.iv_play_song__seekbar);
        float x = bar.getWidth() - bar.getPaddingRight() - 1;
        long t = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 5, 0));
        wait(2000);
    }
}
