/*
 * Checks what the players show while Lighthouse plays: the mini player's title, art and progress
 * bar, the now-playing panel's labels, seek bar, queue overlay and volume button, and the blurred
 * background made from the album art. VolumePanel shadows AudioManager and counts only requests
 * that show the music volume panel without changing it. posted counts the progressUpdater
 * callbacks waiting in the main looper's queue, so the tests can check that pausing, resuming and
 * seeking leave exactly one update pending.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelnotra.s9musicplayer.s9music.mp3player.sup.View_PlaylistPlaying;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@Config(shadows = PlayerTest.VolumePanel.class)
public class PlayerTest extends AppTest {
    @Implements(AudioManager.class)
    public static class VolumePanel extends ShadowAudioManager {
        /**
         * Static, so tests read it without the shadow instance; it is never reset, so tests
         * compare its value before and after.
         */
        static int shown;

        @Implementation
        protected void adjustStreamVolume(int stream, int direction, int flags) {
            // Only a request that changes nothing and shows the panel is counted, and every call
            // still reaches the default shadow.
            if (stream == AudioManager.STREAM_MUSIC && direction == AudioManager.ADJUST_SAME && flags == AudioManager.FLAG_SHOW_UI) {
                shown++;
            }
            super.adjustStreamVolume(stream, direction, flags);
        }
    }

    @Test
    public void miniPlayerShowsTheSongItsProgressAndOpensTheNowPlayingPanel() {
        playLighthouse();
        assertEquals("Lighthouse", ((TextView) view(R.id.tv_activity_main__name_song)).getText().toString());
        assertEquals("Ana Reyes", ((TextView) view(R.id.tv_activity_main__name_artist)).getText().toString());
        assertBlueHarbor(colour(((ImageView) view(R.id.imv_activity_main__bgk_song)).getDrawable()));
        SeekBar progress = view(R.id.seek_activity_main__progress);
        // The maximum is the song's length in milliseconds; 243000 ms is the 4:03 shown on the
        // now-playing panel.
        assertEquals(243000, progress.getMax());
        int before = progress.getProgress();
        wait(2000);
        assertMoved(before, progress.getProgress());
        // Exactly one update is queued while playing; a second would mean one was posted while
        // another was still pending.
        assertEquals(1, posted(main));

        tap(R.id.iv_activity_main__play_pause_song);
        before = progress.getProgress();
        wait(2000);
        // While paused, the bar must not move.
        assertEquals(before, progress.getProgress());
        tap(R.id.iv_activity_main__play_pause_song);
        before = progress.getProgress();
        wait(2000);
        assertMoved(before, progress.getProgress());
        assertEquals(1, posted(main));

        tap(R.id.lnl_activity_main__bottom);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, ((SlidingUpPanelLayout) view(R.id.sliding_layout)).getPanelState());
    }

    @Test
    public void nowPlayingShowsTheSongSeeksShowsTheQueueAndTheVolume() {
        playLighthouse();
        tap(R.id.lnl_activity_main__bottom);
        assertEquals("Lighthouse", ((TextView) view(R.id.tv_play_song__name)).getText().toString());
        assertEquals("Ana Reyes", ((TextView) view(R.id.tv_play_song__artist)).getText().toString());
        assertBlueHarbor(colour(((ImageView) view(R.id.iv_play_song__header)).getDrawable()));
        // 243000 ms makes 4 minutes (243000 / 60000) and 3 seconds (243 % 60), formatted like time
        // below.
        assertEquals("4:03", ((TextView) view(R.id.tv_play_song__2)).getText().toString());
        wait(2000);
        assertElapsed();
        Fragment nowPlaying = main.getSupportFragmentManager().findFragmentByTag("FRG_PLAY_SONG");
        assertEquals(1, posted(nowPlaying));

        SeekBar bar = view(R.id.iv_play_song__seekbar);
        long t = SystemClock.uptimeMillis();
        touch(bar, t, MotionEvent.ACTION_DOWN, bar.getPaddingLeft());
        touch(bar, t, MotionEvent.ACTION_MOVE, bar.getWidth() / 2);
        int dragged = bar.getProgress();
        // Held down and moved to the middle, the bar follows the finger past 100000 of its 243000.
        assertTrue(dragged > 100000);
        wait(2000);
        // While the finger is down, 2 s of playback must not pull the bar away from the dragged
        // point.
        assertEquals(dragged, bar.getProgress());
        touch(bar, t, MotionEvent.ACTION_UP, bar.getWidth() / 2);
        wait(1500);
        // Lifting the finger seeks the player, and 1.5 s later the position must be between 1 and
        // 3 s past the dragged point.
        assertMoved(dragged, service().mediaPlayer.getCurrentPosition());
        assertElapsed();
        assertEquals(1, posted(nowPlaying));

        tap(R.id.img_frm_playing__playlist);
        View_PlaylistPlaying queue = View_PlaylistPlaying.getInstance();
        assertTrue(queue.isShown());
        tap(texts("Neon Rail").get(0));
        assertEquals("Neon Rail", playing());
        t = SystemClock.uptimeMillis();
        // A leftward drag of 100 px, from 250 to 150, dismisses the overlay, and the wait lets it
        // finish closing.
        touch(queue, t, MotionEvent.ACTION_DOWN, 250);
        touch(queue, t, MotionEvent.ACTION_MOVE, 150);
        touch(queue, t, MotionEvent.ACTION_UP, 150);
        wait(1000);
        assertFalse(queue.isShown());

        int shown = VolumePanel.shown;
        tap(R.id.img_frm_playing__change_volume);
        // The volume button asks AudioManager to show the panel without changing the volume,
        // raising the count by one.
        assertEquals(shown + 1, VolumePanel.shown);
    }

    @Test
    public void thePlayingSongsArtBlurredIsTheBackground() {
        playLighthouse();
        Bitmap background = main.getBackgroundBitmap();
        // A third of the 300 x 300 album art.
        assertEquals(100, background.getWidth());
        assertEquals(100, background.getHeight());
        // Sampled at the centre, the blurred background keeps the art's Blue Harbor colour.
        assertBlueHarbor(background.getPixel(background.getWidth() / 2, background.getHeight() / 2));
        ImageView shown = (ImageView) view(R.id.img_main_activity__background_01);
        // The bitmap may be in either of two background views, and the check uses whichever holds
        // it.
        if (((BitmapDrawable) shown.getDrawable()).getBitmap() != background) {
            shown = view(R.id.img_main_activity__background_02);
        }
        assertEquals(background, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        tap(R.id.iv_activity_main__back_song);
        assertNotSame(background, main.getBackgroundBitmap());
        // Going back to Ink Rain builds a new bitmap, and its corner is less blue than Blue
        // Harbor's 0x8C.
        assertTrue(Color.blue(main.getBackgroundBitmap().getPixel(10, 10)) < 0x70);
    }

    private void playLighthouse() {
        // Ink Rain, Last Train and Lighthouse follow each other by title, so two nexts reach
        // Lighthouse.
        tap(texts("Ink Rain").get(1));
        tap(R.id.iv_activity_main__next_song);
        tap(R.id.iv_activity_main__next_song);
        assertEquals("Lighthouse", playing());
    }

    private static void assertMoved(int from, int to) {
        // The move must be more than 1 s and less than 3 s, around the 2 s waited.
        assertTrue(from + " -> " + to, to > from + 1000 && to < from + 3000);
    }

    /** The elapsed label shows the position of the last update, at most a second ago. */
    private void assertElapsed() {
        String shown = ((TextView) view(R.id.tv_play_song__1)).getText().toString();
        int at = service().mediaPlayer.getCurrentPosition();
        // The label may lag the player by up to a second, so either formatted time passes: at
        // 61500 ms, 1:01 or 1:00.
        assertTrue(shown + " at " + at, shown.equals(time(at)) || shown.equals(time(at - 1000)));
    }

    private static String time(int millis) {
        // Minutes are unpadded and seconds take two digits, so 125000 gives 2:05.
        return String.format("%d:%02d", millis / 60000, millis / 1000 % 60);
    }

    private static void assertBlueHarbor(int colour) {
        // Each channel must be within 7 of the expected value, which leaves room for scaling and
        // blurring.
        assertTrue(Integer.toHexString(colour), Math.abs(Color.red(colour) - 0x1E) < 8
                && Math.abs(Color.green(colour) - 0x5A) < 8 && Math.abs(Color.blue(colour) - 0x8C) < 8);
    }

    private static int colour(Drawable drawable) {
        // The art drawable is layered, and the bitmap of its first layer is sampled at its centre.
        Bitmap bitmap = ((BitmapDrawable) ((LayerDrawable) drawable).getDrawable(0)).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void touch(View view, long down, int action, float x) {
        // Every event in one gesture shares the same down time, and each event is stamped with the
        // current time.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, 10, 0));
    }

    /** How many progress updates the owner (the activity or the now-playing fragment) has pending. */
    private static int posted(Object owner) {
        try {
            // Reads private fields by reflection: the owner's progressUpdater, the queue's head
            // message and each message's next link. Any missing field becomes an AssertionError.
            Field updater = owner.getClass().getDeclaredField("progressUpdater");
            updater.setAccessible(true);
            Field head = MessageQueue.class.getDeclaredField("mMessages");
            head.setAccessible(true);
            Field next = Message.class.getDeclaredField("next");
            next.setAccessible(true);
            int count = 0;
            for (Message m = (Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
                // Counts only messages whose callback is that same Runnable object.
                if (m.getCallback() == updater.get(owner)) {
                    count++;
                }
            }
            return count;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
