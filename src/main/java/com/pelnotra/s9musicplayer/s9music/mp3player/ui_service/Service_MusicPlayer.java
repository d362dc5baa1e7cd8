/*
 * Runs music playback as a media browser service that owns a single MediaPlayer, a
 * MediaSessionCompat, and equalizer, bass boost and virtualizer effects tied to the player's audio
 * session. A caller hands over a list through setPlaylist, and play() then toggles between
 * startPlayback and pausePlayback. Each toggle updates the session's playback state, the listeners
 * and the album art, whose loads report to listener objects that hold this service. The integer
 * playState gates the MediaPlayer calls: a playing or paused player is stopped and reset to state
 * 4 before another song's data source is set. onCreate must run first, because it creates the
 * player, the session, the effects and the recorders the other methods use, and it publishes the
 * static instance that getInstance returns until onDestroy.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat.Action;
import android.support.v4.app.NotificationCompat.Builder;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.media.MediaBrowserCompat.MediaItem;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.AlbumArtTask;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapTask;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.ListenerRegistry;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.SongListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.constants.PlayerSettings;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.EqualizerModel;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.EqualizerSelect;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_provider.MostPlayedProvider;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_provider.RecentSongsRecorder;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AudioUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import java.util.Locale;

public class Service_MusicPlayer
        extends MediaBrowserServiceCompat
        implements OnCompletionListener, OnErrorListener, OnInfoListener, MediaPlayer.OnPreparedListener {

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null whenever the service
     * is not alive.
     */
    private static Service_MusicPlayer instance = null;
    MediaSessionCompat mediaSession;
    /**
     * A private copy made by setPlaylist; most methods read playlist.get(currentIndex), so they
     * depend on currentIndex staying inside its bounds.
     */
    ArrayList<Enity_SongsMusicStruct> playlist;
    // 1 idle, 2 playing, 3 paused, 4 stopped
    int playState = 1;
    /**
     * Zero-based position in playlist; setPlaylist, playNext and playPrevious move it, and the
     * next load in startPlayback plays the song it points to.
     */
    int currentIndex = 0;
    long lastButtonPressTime = 0;
    public MediaPlayer mediaPlayer;
    /**
     * Art for the session metadata; ArtworkLoadCallback fills it, and updateMetadata loads a
     * bundled drawable while it is still null.
     */
    Bitmap albumArt = null;
    boolean ducked = false;
    boolean pausedByFocusLoss = false;
    boolean pendingPlay;
    /**
     * play() reports true to this listener after a successful start and false after a pause.
     */
    PlayStateListener playbackStateListener;
    private NotificationManager notificationManager;
    /**
     * Obtained in onCreate; both recorders receive the song id each time startPlayback loads and
     * starts a song, but not when it resumes one.
     */
    private MostPlayedProvider playCountRecorder;
    private RecentSongsRecorder recentSongsRecorder;
    private Enity_SongsMusicStruct currentSong;
    /**
     * Written only by requestAudioFocus, and only for a granted or failed answer.
     */
    private boolean hasAudioFocus;
    /**
     * Created in requestAudioFocus during onCreate; tryAudioFocus requests focus again with the
     * same object, and onDestroy abandons it.
     */
    private AudioFocusListener audioFocusListener;
    private Equalizer equalizer;
    private Virtualizer virtualizer;
    private BassBoost bassBoost;
    private EqualizerModel equalizerModel;
    private boolean playbackRequested;
    /**
     * Registered for AUDIO_BECOMING_NOISY in onCreate and unregistered in onDestroy; the two calls
     * must stay paired, or unregisterReceiver throws.
     */
    private BroadcastReceiver noisyReceiver = new PauseReceiver(this);
    /**
     * Channel settings used by both notification methods on API 26 and above; a channel is created
     * under channelId whenever none exists under checkChannelId.
     */
    String channelId = "samsung_id";
    String channelName = "SamSung Music";
    String checkChannelId = "my_package_channel_1";
    /**
     * Receives transport controls once initMediaSession installs it on the session.
     */
    private MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCallback(this);

    public static Service_MusicPlayer getInstance() {
        return instance;
    }

    /**
     * Returns true only for AUDIOFOCUS_REQUEST_GRANTED; a missing AudioManager leaves result at 0,
     * which counts as not granted.
     */
    public boolean tryAudioFocus() {
        int result = 0;
        AudioManager audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            result = audioManager.requestAudioFocus(this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * Builds the playing-state notification from the current song and posts it with
     * startForeground under id 100010111. showPausedNotification uses the same id, so each call
     * replaces the previous notification.
     */
    void showPlayingNotification(Bitmap bitmap) {
        Builder builder = NotificationFactory.buildNotification(this, this.playlist.get(this.currentIndex), bitmap);
        if (builder != null) {
            if (this.notificationManager == null) {
                this.notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            }

            boolean styled;
            // On Huawei devices the notification gets no MediaStyle and no Previous action, so it
            // carries three actions: Pause, Next and Close. Elsewhere it carries four, and compact
            // indices 0 to 3 select Previous, Pause, Next and Close in the order they are added.
            if (Build.MANUFACTURER.toLowerCase(Locale.getDefault()).contains("huawei")) {
                styled = false;
            } else {
                builder.setStyle((new android.support.v4.media.app.NotificationCompat.MediaStyle()).setShowActionsInCompactView(0, 1, 2, 3).setMediaSession(this.mediaSession.getSessionToken()));
                builder.addAction(new Action(R.drawable.ico_back_song_1, "Previous", MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)));
                styled = true;
            }

            // Both branches add the same Pause and Next actions, so the two layouts differ only in
            // the style and the Previous action.
            if (styled) {
                builder.addAction(new Action(R.drawable.ico_pause_button, "Pause", MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY_PAUSE)));
                builder.addAction(new Action(R.drawable.image_next_song_1, "Next", MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)));
            } else {
                builder.addAction(new Action(R.drawable.ico_pause_button, "Pause", MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY_PAUSE)));
                builder.addAction(new Action(R.drawable.image_next_song_1, "Next", MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)));
            }

            // Close sends ACTION_STOP, the same event the factory attaches as the delete intent.
            builder.addAction(new Action(R.drawable.icon__delete, "Close", MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_STOP)));
            builder.setSmallIcon(R.drawable.ico_mini_ico_noti);
            // The notification is ongoing and not auto-cancelled, so a swipe or a tap does not
            // clear it.
            builder.setAutoCancel(false);
            builder.setOngoing(true);
            if (VERSION.SDK_INT >= 26) {
                if (this.notificationManager.getNotificationChannel(this.checkChannelId) == null) {
                    NotificationChannel channel = new NotificationChannel(this.channelId, this.channelName, NotificationManager.IMPORTANCE_HIGH);
                    channel.setLightColor(Color.GREEN);
                    channel.enableVibration(true);
                    this.notificationManager.createNotificationChannel(channel);
                }
            }

            // A failure to enter the foreground is only printed, and the method returns normally.
            try {
                this.startForeground(100010111, builder.build());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Paused-state twin of showPlayingNotification. It differs only in the Play icon and in
     * compact indices 3, 1, 2, which show Close, Play and Next in that order on the styled layout.
     */
    void showPausedNotification(Bitmap bitmap) {
        Builder mBuilder = NotificationFactory.buildNotification(this, this.playlist.get(this.currentIndex), bitmap);

        if (mBuilder != null) {
            if (this.notificationManager == null) {
                this.notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            }

            boolean styled = false;
            if (!Build.MANUFACTURER.toLowerCase(Locale.getDefault()).contains("huawei")) {
                mBuilder.setStyle((new android.support.v4.media.app.NotificationCompat.MediaStyle())
                        .setShowActionsInCompactView(3, 1, 2)
                        .setMediaSession(mediaSession.getSessionToken()));

                mBuilder.addAction(new Action(R.drawable.ico_back_song_1, "Previous",MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)));
                styled = true;
            }

            if (styled) {
                mBuilder.addAction(new Action(R.drawable.ico_play_button, "Play", MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY_PAUSE)));
                mBuilder.addAction(new Action(R.drawable.image_next_song_1, "Next",
                        MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)));
            } else {
                mBuilder.addAction(new Action(R.drawable.ico_play_button, "Play", MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY_PAUSE)));
                mBuilder.addAction(new Action(R.drawable.image_next_song_1, "Next",
                        MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)));
            }

            mBuilder.addAction(new Action(R.drawable.icon__delete, "Close", MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_STOP)));
            mBuilder.setSmallIcon(R.drawable.ico_mini_ico_noti);
            mBuilder.setAutoCancel(false);
            mBuilder.setOngoing(true);

            if (VERSION.SDK_INT >= 26) {
                if (notificationManager.getNotificationChannel(checkChannelId) == null) {
                    NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                    channel.setLightColor(Color.GREEN);
                    channel.enableVibration(true);
                    notificationManager.createNotificationChannel(channel);
                }
            }
            try {
                startForeground(100010111, mBuilder.build());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Publishes the state to the session with action mask 514 while playing and 516 otherwise. It
     * passes position -1, PlaybackStateCompat's unknown position, and speed 0.
     */
    final void updatePlaybackState(int state) {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        long actions;
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            actions = 514;
        } else {
            actions = 516;
        }

        builder.setActions(actions);
        builder.setState(state, -1, 0);
        this.mediaSession.setPlaybackState(builder.build());
    }

    /**
     * Creates the focus listener and requests full focus for music; any answer other than granted
     * or failed leaves hasAudioFocus as it was.
     */
    private void requestAudioFocus() {
        AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        this.audioFocusListener = new AudioFocusListener(this);
        switch (audioManager.requestAudioFocus(this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)) {
            case AudioManager.AUDIOFOCUS_REQUEST_FAILED:
                this.hasAudioFocus = false;
                break;
            case AudioManager.AUDIOFOCUS_REQUEST_GRANTED:
                this.hasAudioFocus = true;
                break;
            default:
                break;
        }
    }

    /**
     * Releases each effect that exists and nulls its field, so the getters return null and the
     * effect setters skip it afterwards.
     */
    private void releaseEffects() {
        if (this.equalizer != null) {
            this.equalizer.release();
            this.equalizer = null;
        }

        if (this.virtualizer != null) {
            this.virtualizer.release();
            this.virtualizer = null;
        }

        if (this.bassBoost != null) {
            this.bassBoost.release();
            this.bassBoost = null;
        }

    }

    /**
     * The player reports preparation and completion to these helper objects, each built around
     * this service.
     */
    private void setPlayerListeners() {
        this.mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        this.mediaPlayer.setOnCompletionListener(new CompletionListener(this));
    }

    /**
     * AUDIO_BECOMING_NOISY is broadcast when output is about to move to the device speaker, for
     * example when headphones are unplugged.
     */
    private void registerNoisyReceiver() {
        IntentFilter filter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
        this.registerReceiver(this.noisyReceiver, filter);
    }

    /**
     * Must run before initAudioEffects and setPlayerListeners, which use this player; the partial
     * wake lock keeps the CPU running during playback with the screen off.
     */
    final void createMediaPlayer() {
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setWakeMode(this.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.mediaPlayer.setVolume(1.0F, 1.0F);
    }

    /**
     * Loads a 150x150 thumbnail for the current song: the album art through AlbumArtTask when the
     * album id is non-empty, otherwise the bundled ico_item_song drawable. play() calls it after a
     * start.
     */
    final void loadThumbnail() {
        // An index outside the list or a null entry skips the load silently.
        if (this.playlist != null && this.playlist.size() > this.currentIndex && this.playlist.get(this.currentIndex) != null) {
            if (this.playlist.get(this.currentIndex).getIdAbum() != null && !this.playlist.get(this.currentIndex).getIdAbum().equals("")) {
                (new AlbumArtTask(this, this.playlist.get(this.currentIndex).getIdAbum(), 150, 150, new DefaultArtListener(this))).execute();
            } else {
                Resources resources = this.getResources();
                (new ResourceBitmapTask(resources, R.drawable.ico_item_song, 150, 150, new ServiceArtListener(this))).execute();
            }

        }
    }

    /**
     * Makes the same choice as loadThumbnail, but hands the result to the AlbumArtDefaultListener
     * or AlbumArtListener objects; play() and playNext call it after a pause or stop.
     */
    final void refreshThumbnail() {
        if (this.playlist != null && this.playlist.size() > this.currentIndex && this.playlist.get(this.currentIndex) != null) {
            if (this.playlist.get(this.currentIndex).getIdAbum() != null && !this.playlist.get(this.currentIndex).getIdAbum().equals("")) {
                (new AlbumArtTask(this, this.playlist.get(this.currentIndex).getIdAbum(), 150, 150, new AlbumArtDefaultListener(this))).execute();
            } else {
                Resources resources = this.getResources();
                (new ResourceBitmapTask(resources, R.drawable.ico_item_song, 150, 150, new AlbumArtListener(this))).execute();
            }

        }
    }

    /**
     * Media buttons arrive at MediaButtonReceiver, which passes them back through onStartCommand
     * to mediaSessionCallback.
     */
    private void initMediaSession() {
        ComponentName receiverName = new ComponentName(this.getApplicationContext(), MediaButtonReceiver.class);
        this.mediaSession = new MediaSessionCompat(this.getApplicationContext(), "Tag", receiverName, null);
        this.mediaSession.setCallback(this.mediaSessionCallback);
        // These flags route media buttons and transport controls to the callback.
        this.mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
        intent.setClass(this, MediaButtonReceiver.class);
        PendingIntent broadcast = PendingIntent.getBroadcast(this, 0, intent, 0);
        this.mediaSession.setMediaButtonReceiver(broadcast);
        // Publishing the token lets MediaBrowser clients reach this session;
        // MediaBrowserServiceCompat accepts a token only once.
        this.setSessionToken(this.mediaSession.getSessionToken());
    }

    /**
     * Publishes the title, the artist, the 1-based track number and the track count for the
     * current song: index 2 in a 5-song list gives TRACK_NUMBER 3 and NUM_TRACKS 5.
     */
    final void updateMetadata() {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        // Without stored art, the metadata is published here without a bitmap, and a 300x300
        // background_app load starts whose listener holds this same builder.
        if (this.albumArt == null) {
            Resources resources = this.getResources();
            (new ResourceBitmapTask(resources, R.drawable.background_app, 300, 300, new MetadataArtListener(this, builder))).execute();
        } else {
            builder.putBitmap("android.media.metadata.DISPLAY_ICON", this.albumArt);
            builder.putBitmap("android.media.metadata.ALBUM_ART", this.albumArt);
            builder.putBitmap("android.media.metadata.ART", this.albumArt);
        }

        builder.putString("android.media.metadata.TITLE", this.playlist.get(this.currentIndex).getNameSong());
        builder.putString("android.media.metadata.ARTIST", this.playlist.get(this.currentIndex).getNameArtist());
        if (this.playlist != null) {
            builder.putLong("android.media.metadata.TRACK_NUMBER", this.currentIndex + 1);
            builder.putLong("android.media.metadata.NUM_TRACKS", this.playlist.size());
        }

        this.mediaSession.setMetadata(builder.build());
    }

    /**
     * Maps a level to a bass strength of level times 25: level 40 gives 1000, the top of
     * BassBoost's 0 to 1000 range, and level 10 gives 250. Nothing happens unless the effect
     * exists and is enabled.
     */
    public void setBassStrength(int level) {
        if (this.bassBoost != null) {
            if (this.bassBoost.getEnabled()) {
                short strength = (short)((int)(level * 25.0F));

                try {
                    // The model is updated before the effect, so if setStrength throws, the model
                    // still holds the new strength.
                    this.equalizerModel.setBassStrength(strength);
                    this.bassBoost.setStrength(strength);
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                } catch (UnsupportedOperationException ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    /**
     * presetPos -1 applies select's own values to bands 0 to 4, which needs at least five bands
     * and five values; any other position loads that built-in preset. In both cases the model
     * records select's values, name and position. Nothing happens unless the equalizer exists and
     * is enabled.
     */
    public void applyEqualizerPreset(EqualizerSelect select, int presetPos) {
        if (this.equalizer != null) {
            if (this.equalizer.getEnabled()) {
                if (presetPos == -1) {
                    for (int band = 0; band < 5; ++band) {
                        this.equalizer.setBandLevel((short) band, (short) select.getValue()[band]);
                        this.equalizerModel.setSeekbarpos(select.getValue());
                    }
                } else {
                    this.equalizer.usePreset((short) presetPos);
                    for (int band = 0; band < 5; ++band) {
                        this.equalizerModel.setSeekbarpos(select.getValue());
                    }
                }
                this.equalizerModel.setNameEqualizerModel(select.getName());
                this.equalizerModel.setPresetPos(presetPos);
            }
        }
    }

    /**
     * Replaces the queue and starts it at startIndex. A current song is stopped and reset first,
     * so a new data source can be set; a null or empty list stops playback but keeps the old queue
     * and index.
     */
    public void setPlaylist(ArrayList<Enity_SongsMusicStruct> musicStructs, int startIndex) {
        if (playState == 2 || playState == 3) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            playState = 4;
        }

        if (musicStructs != null && musicStructs.size() > 0) {
            // startIndex must lie inside the list; otherwise playlist.get throws
            // IndexOutOfBoundsException after the index has already been stored.
            this.currentIndex = startIndex;
            // Copying the list keeps the caller's later changes out of the queue.
            this.playlist = new ArrayList<>();
            this.playlist.addAll(musicStructs);
            this.currentSong = this.playlist.get(this.currentIndex);
            // State 4 makes play() call startPlayback, which loads the new song instead of
            // resuming.
            playState = 4;
            play();
        }
    }

    /**
     * Attaches the three effects to the player's audio session at priority 0, so createMediaPlayer
     * must have run first. Each effect has its own try block, so an effect that fails to build is
     * left null without stopping the others.
     */
    public void initAudioEffects(boolean enabled) {
        if (AudioUtils.isEqualizerSupported()) {
            try {
                this.equalizer = new Equalizer(0, this.mediaPlayer.getAudioSessionId());
                this.equalizer.setEnabled(enabled);
            } catch (RuntimeException ex) {
                this.equalizer = null;
                ex.printStackTrace();
            }

            try {
                this.bassBoost = new BassBoost(0, this.mediaPlayer.getAudioSessionId());
                android.media.audiofx.BassBoost.Settings properties = this.bassBoost.getProperties();
                // The settings are rebuilt from the string form of the current properties, so only
                // the strength changes, to 25.
                android.media.audiofx.BassBoost.Settings settings = new android.media.audiofx.BassBoost.Settings(properties.toString());
                settings.strength = 25;
                this.bassBoost.setProperties(settings);
                this.bassBoost.setEnabled(enabled);
            } catch (RuntimeException ex) {
                this.bassBoost = null;
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                this.virtualizer = new Virtualizer(0, this.mediaPlayer.getAudioSessionId());
                // The virtualizer is enabled only when it supports strength changes; otherwise its
                // enabled state is not set here.
                if (AudioUtils.isStrengthSupported(this.virtualizer)) {
                    this.virtualizer.setEnabled(enabled);
                }
            } catch (RuntimeException ex) {
                this.virtualizer = null;
                ex.printStackTrace();
            }

            // The model exists only when effects are supported; getEqualizerModel returns null
            // otherwise.
            this.equalizerModel = new EqualizerModel();
        } else {
            this.equalizer = null;
        }

    }

    public ArrayList<Enity_SongsMusicStruct> getPlaylist() {
        return this.playlist;
    }

    /**
     * Uses the same scaling as setBassStrength, level times 25, but a disabled virtualizer is
     * switched on first instead of being skipped.
     */
    public void setVirtualizerStrength(int level) {
        if (this.virtualizer != null) {
            if (AudioUtils.isStrengthSupported(this.virtualizer)) {
                if (!this.virtualizer.getEnabled()) {
                    this.virtualizer.setEnabled(true);
                }

                short strength = (short)((int)(level * 25.0F));

                try {
                    this.equalizerModel.setVirtualizerStrength(strength);
                    this.virtualizer.setStrength(strength);
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                } catch (UnsupportedOperationException ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    /**
     * Switches every effect that exists, the virtualizer only when it supports strength, as
     * initAudioEffects does.
     */
    public void setEffectsEnabled(boolean enabled) {
        if (this.equalizer != null) {
            this.equalizer.setEnabled(enabled);
        }

        if (this.bassBoost != null) {
            this.bassBoost.setEnabled(enabled);
        }

        if (this.virtualizer != null && AudioUtils.isStrengthSupported(this.virtualizer)) {
            this.virtualizer.setEnabled(enabled);
        }

        if (this.equalizerModel != null) {
            this.equalizerModel.setEqualizerEnabled(enabled);
        }

    }

    public void skipPrevious() {
        this.playPrevious();
    }

    // Toggles between playing and paused for the current song.
    public void play() {
        // Nothing happens without a non-empty queue. From state 2 this pauses; from any other
        // state, startPlayback either resumes a paused song or loads the current one.
        if (this.playlist != null && this.playlist.size() > 0) {
            if (this.isPlaying()) {
                // The pause branch publishes STATE_PAUSED, refreshes the thumbnail and reports
                // false to the listener.
                this.pausePlayback();
                this.updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
                this.refreshThumbnail();
                this.playbackRequested = false;
                if (this.playbackStateListener != null) {
                    this.playbackStateListener.onStateChanged(false);
                }
            } else {
                this.playbackRequested = true;
                this.startPlayback();
                // A song that failed to start is not reported as playing.
                if (!this.isPlaying()) {
                    return;
                }
                this.updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
                // An active session receives media button events.
                this.mediaSession.setActive(true);
                this.loadThumbnail();
                if (this.playbackStateListener != null) {
                    this.playbackStateListener.onStateChanged(true);
                }

                // The 300x300 art load is chosen by the album URI but fetched by album id;
                // ArtworkLoadCallback stores the result or loads a bundled drawable.
                if (this.playlist.get(this.currentIndex).getUriAvataAlbum() != null && !this.playlist.get(this.currentIndex).getUriAvataAlbum().equals("")) {
                    (new AlbumArtTask(this, this.playlist.get(this.currentIndex).getIdAbum(), 300, 300, new ArtworkLoadCallback(this))).execute();
                } else {
                    Resources resources = this.getResources();
                    (new ResourceBitmapTask(resources, R.drawable.background_app, 300, 300, new PlayerArtListener(this))).execute();
                }
            }
        }

    }

    public void skipNext() {
        this.playNext();
    }

    public EqualizerModel getEqualizerModel() {
        return this.equalizerModel;
    }

    public Equalizer getEqualizer() {
        return this.equalizer;
    }

    public Virtualizer getVirtualizer() {
        return this.virtualizer;
    }

    public BassBoost getBassBoost() {
        return this.bassBoost;
    }

    public Enity_SongsMusicStruct getCurrentSong() {
        return this.currentSong;
    }

    /**
     * Acts on playState: state 2 or an unknown value returns at once, state 3 resumes the paused
     * player, and states 1 and 4 load, prepare and start the current song. playbackActive is set
     * before any of these checks.
     */
    public void startPlayback() {
        try {
            PlayerSettings.playbackActive = true;

            switch(this.playState) {
                case 1:
                case 4:
                    break;
                case 2:
                default:
                    return;
                case 3:
                    // Resuming notifies onSongResumed only; it neither records the song nor
                    // dispatches a song start.
                    this.mediaPlayer.start();
                    this.playState = 2;
                    for (SongListener listener : ListenerRegistry.getListeners()) {
                        listener.onSongResumed(this.playlist.get(this.currentIndex));
                    }

                    return;
            }

            try {
                if (this.currentIndex >= 0) {
                    if (this.playlist != null && this.playlist.size() > 0 && this.playlist.get(this.currentIndex) != null) {
                        if (this.playlist.get(this.currentIndex).getSongpath() != null) {
                            this.mediaPlayer.setDataSource(this.playlist.get(this.currentIndex).getSongpath());
                        }

                        this.currentSong = this.playlist.get(this.currentIndex);
                    }

                    // prepare() is synchronous, so this call blocks until the file is ready, and
                    // onPrepared has no work to do.
                    this.mediaPlayer.prepare();
                    this.mediaPlayer.start();
                    this.playState = 2;
                    // Both recorders get the song id each time a song is loaded and started.
                    this.recentSongsRecorder.addSong(this.currentSong.getIdSong());
                    this.playCountRecorder.addSong(this.currentSong.getIdSong());
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                // A song that cannot be read or prepared does not start, and the reset makes the
                // player take the next data source.
                this.mediaPlayer.reset();
                return;
            }

            // Listeners hear of the start only when no IOException stopped it.
            ListenerRegistry.dispatchSongStarted(this.playlist.get(this.currentIndex));
        }catch (Exception e) {
            // Any other exception is printed, and playState keeps whatever value it had when the
            // exception was thrown.
            e.printStackTrace();
        }
    }

    /**
     * Only state 2 counts as playing; paused, stopped and idle all return false.
     */
    public boolean isPlaying() {
        return this.playState == 2;
    }

    /**
     * Pauses only from state 2 and then tells every registered listener; in any other state it
     * does nothing.
     */
    public void pausePlayback() {
        if (this.playState == 2) {
            this.mediaPlayer.pause();
            this.playState = 3;
            for (SongListener listener : ListenerRegistry.getListeners()) {
                listener.onSongPaused(this.playlist.get(this.currentIndex));
            }
        }

    }

    /**
     * Listeners hear onSongStopped whenever the current entry exists, even if nothing was playing;
     * the player is stopped and reset only from state 2 or 3.
     */
    public void stopPlayback() {
        if (this.playlist != null && this.playlist.size() > 0 && this.playlist.get(this.currentIndex) != null) {
            for (SongListener listener : ListenerRegistry.getListeners()) {
                listener.onSongStopped(this.playlist.get(this.currentIndex));
            }
        }

        if (this.playState == 2 || this.playState == 3) {
            this.mediaPlayer.stop();
            this.mediaPlayer.reset();
            this.playState = 4;
        }

    }

    /**
     * Advances the queue. While playing, the last song wraps to index 0 when
     * PlayerSettings.repeatAll is set and otherwise stops playback; when not playing, the last
     * song always wraps to 0. With 5 songs at index 4, playing with repeatAll off stops, while
     * paused it restarts at index 0.
     */
    public void playNext() {
        if (this.isPlaying()) {
            if (this.playlist != null && this.playlist.size() > 0) {
                if (this.playState == 2 || this.playState == 3) {
                    this.mediaPlayer.stop();
                    this.mediaPlayer.reset();
                    this.playState = 4;
                }

                if (this.currentIndex >= this.playlist.size() - 1) {
                    if (!PlayerSettings.repeatAll) {
                        this.refreshThumbnail();
                        // The player is already in state 4 here, so stopPlayback only notifies
                        // listeners.
                        this.stopPlayback();
                        return;
                    }

                    this.currentIndex = 0;
                } else {
                    ++this.currentIndex;
                }

                this.play();
                return;
            }
        } else if (this.playlist != null && this.playlist.size() > 0) {
            // A paused player is stopped and reset so that play() loads the next song instead of
            // resuming the old one.
            if (this.playState == 3) {
                this.mediaPlayer.stop();
                this.mediaPlayer.reset();
                this.playState = 4;
            }

            if (this.currentIndex >= this.playlist.size() - 1) {
                this.currentIndex = 0;
            } else {
                ++this.currentIndex;
            }

            this.play();
            return;
        }

        // Reached only when the queue is null or empty.
        this.refreshThumbnail();
    }

    /**
     * Delegates to MediaBrowserServiceCompat, which answers MediaBrowser connections.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    /**
     * Frees the player's native resources; neither the field nor playState is changed here.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }

    }

    /**
     * The setup order matters: the player must exist before its listeners and effects attach to
     * it, the session before any playback state is published, and the recorders before
     * startPlayback records a song.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        this.createMediaPlayer();
        this.initMediaSession();
        this.registerNoisyReceiver();
        this.setPlayerListeners();
        this.requestAudioFocus();
        this.initAudioEffects(AppSettings.isEqualizerEnabled(this));
        this.playCountRecorder = MostPlayedProvider.getInstance(this);
        this.recentSongsRecorder = RecentSongsRecorder.getInstance(this);

    }

    /**
     * Clears the static instance, abandons focus, releases and nulls the player, unregisters the
     * noisy receiver, frees the effects and the session, then cancels notification id 1.
     */
    @Override
    public void onDestroy() {
        instance = null;
        AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this.audioFocusListener);
        }

        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }

        this.unregisterReceiver(this.noisyReceiver);
        this.releaseEffects();
        this.mediaSession.release();
        NotificationManagerCompat.from(this).cancel(1);
        super.onDestroy();
    }

    /**
     * Returning false reports any error as unhandled to a player this service is registered with.
     */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        return false;
    }

    @Override
    @Nullable
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Only this app's own package gets a browse root; any other caller receives null, which
        // MediaBrowserServiceCompat treats as a refused connection.
        return TextUtils.equals(clientPackageName, this.getPackageName()) ? new BrowserRoot(this.getString(R.string.app_name), null) : null;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        return false;
    }

    /**
     * No media items are browsable; every request is answered with a null result.
     */
    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaItem>> result) {
        result.sendResult(null);
    }

    @Override
    public void onPrepared(MediaPlayer player) {
    }

    /**
     * MediaButtonReceiver starts the service with MEDIA_BUTTON intents; handleIntent passes their
     * key events to the session callback and ignores other intents.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MediaButtonReceiver.handleIntent(this.mediaSession, intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Steps back one song, plays it, then reports onSongChanged with the new song; at index 0
     * nothing happens, because the queue does not wrap backwards. For example, at index 3 it stops
     * the current song and starts index 2.
     */
    public void playPrevious() {
        if (this.currentIndex > 0) {
            if (this.playState == 2 || this.playState == 3) {
                this.mediaPlayer.stop();
                this.mediaPlayer.reset();
                this.playState = 4;
            }

            --this.currentIndex;
            this.play();
            for (SongListener listener : ListenerRegistry.getListeners()) {
                listener.onSongChanged(this.playlist.get(this.currentIndex));
            }
        }

    }
}
