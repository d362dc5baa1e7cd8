/*
 * Exercises playback through the UI: the mini player and now-playing buttons, a song's end under
 * the repeat modes, audio focus changes and the noisy-audio broadcast, a file that cannot be read,
 * and a service start that comes after the app's wait. Button state is read as drawable levels, 1
 * while playing and 0 while paused, on both players at once by assertButtons. The song playing
 * comes from playing(), which is null when nothing plays.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import device.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlaybackTest extends AppTest {

    @Test
    public void miniPlayerAndNowPlayingButtonsPlayPauseSkip() {
        // Ink Rain shows both on a header tile and in the list, and index 1 takes the second of
        // these in layout order.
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
        // Last Train follows Ink Rain in title order.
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
        // Waiting 12.5 s runs past the end of the short Quiet Room, and the next song, Salt Wind,
        // starts.
        wait(12500);
        assertEquals("Salt Wind", playing());

        tap(R.id.lnl_activity_main__bottom);
        tap(R.id.iv_play_song__repeat);
        tap(R.id.iv_play_song__repeat);
        // Two taps on repeat reach drawable level 2, and in that mode the check below shows a
        // finished song starting again.
        assertEquals(2, ((ImageView) view(R.id.iv_play_song__repeat)).getDrawable().getLevel());
        // Previous goes back to Quiet Room, so the same 12.5 s wait ends the same short song.
        tap(R.id.iv_play_song__previous);
        wait(12500);
        assertEquals("Quiet Room", playing());

        tap(R.id.iv_play_song__repeat);
        tap(R.id.iv_play_song__repeat);
        tap(R.id.iv_play_song__next);
        tap(R.id.iv_play_song__next);
        // Two more taps change the mode again, and two skips from Quiet Room reach Signal Fire,
        // the last song by title.
        assertEquals("Signal Fire", playing());
        dragToEnd();
        // Dragging to the end of Signal Fire wraps round to the first song, Folded Sky.
        assertEquals("Folded Sky", playing());
    }

    @Test
    public void focusLossPausesGainResumesDuckingHalvesVolumeUnpluggingPauses() {
        tap(texts("Ink Rain").get(1));
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        // Takes the listener the app passed with its last focus request, so the test can send
        // focus changes as the system would.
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
        // A duckable loss halves the volume but keeps the song playing, and the next gain restores
        // full volume.
        assertEquals(0.5f, shadowOf(service().mediaPlayer).getLeftVolume(), 0);
        assertEquals("Ink Rain", playing());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, shadowOf(service().mediaPlayer).getLeftVolume(), 0);

        // The broadcast sent when headphones are unplugged pauses playback, as a focus loss does.
        main.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        settle();
        assertNull(playing());
        assertButtons(0);
    }

    @Test
    public void anUnreadableSongIsNotShownAsPlayingAndTheNextTapPlays() {
        // Setting this path as the data source now throws, as it would for a file that cannot be
        // read.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/storage/emulated/0/Download/ink_rain.mp3"),
                new IOException("unreadable"));
        tap(texts("Ink Rain").get(1));
        assertNull(playing());
        // The mini player's title must not switch to the song that failed.
        assertNotEquals("Ink Rain", ((TextView) view(R.id.tv_activity_main__name_song)).getText().toString());
        assertButtons(0);
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification is posted for a song that never started.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // A later tap on a readable song plays normally, so the failure left the player usable.
        tap(texts("Folded Sky").get(1));
        assertEquals("Folded Sky", playing());
        assertButtons(1);
    }

    @Test
    public void aTapWhoseServiceStartsLaterThanTheAppWaitsIsDroppedWithoutACrash() {
        // The search screen's song list is a second way into playback that must also survive a
        // late service start.
        tap(R.id.img_frg_main__img_search);
        View search = main.getSupportFragmentManager().findFragmentByTag("FRG_AllSONG").getView();
        tapWithLateStart(in(search, "Folded Sky", R.id.txv_item_song__name));
        assertNull(playing());
        main.onBackPressed();
        wait(500);

        tap(texts("Ink Rain").get(1));
        tap(R.id.lnl_activity_main__bottom);
        // The service is stopped first, so the play button's tap has to start it again.
        Device.stop(Service_MusicPlayer.class);
        tapWithLateStart(view(R.id.iv_play_song__play_pause));
        assertNull(playing());
    }

    /** Taps a view while the phone holds the service the tap starts until the app's 200 ms wait is over. */
    private void tapWithLateStart(View view) {
        click(view);
        // The start intent the click queued is taken from the shadow, and asserting it is non-null
        // proves the tap did ask for the service.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(start);
        wait(500);
        // The service is started only after the 500 ms wait, past the app's 200 ms, and the last
        // wait lets whatever it does run before the test checks.
        main.startService(start);
        wait(500);
    }

    private void assertButtons(int level) {
        // Both players' play/pause icons must show the same level.
        assertEquals(level, ((ImageView) view(R.id.iv_activity_main__play_pause_song)).getDrawable().getLevel());
        assertEquals(level, ((ImageView) view(R.id.iv_play_song__play_pause)).getDrawable().getLevel());
    }

    private void dragToEnd() {
        SeekBar bar = view(R.id.iv_play_song__seekbar);
        // x is the last pixel of the track inside the right padding, so the drop lands at the
        // bar's maximum.
        float x = bar.getWidth() - bar.getPaddingRight() - 1;
        long t = android.os.SystemClock.uptimeMillis();
        // Down at the left edge, then move and up at the end, 50 ms apart, make one drag; the 2 s
        // wait lets the seek and the song change that follows take place.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 5, 0));
        wait(2000);
    }
}
