/*
 * Drives the now-playing screen: it inflates the player layout, binds its controls, and copies the
 * state of the playback service singleton into the song title, artist, header image, play/pause,
 * shuffle and repeat icons, seek bar and time labels. It registers with the listener registry in
 * onAttach and unregisters in onDestroy, so the song lifecycle callbacks update the views in
 * between. Each click passes a click throttle first. Playback buttons then call the running
 * service, or, when no service exists, replay from the fragment's own playlist copy, or hand the
 * request to the host listener. The header slot shows either album art or an ad view, depending on
 * the adsRemoved flag, and updateProgress schedules a progress runnable one second ahead on the
 * handler.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.Config;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.animation.AnimationLoader;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.AlbumArtTask;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.ListenerRegistry;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.SongListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.constants.PlayerSettings;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoLight;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;
import com.pelnotra.s9musicplayer.s9music.mp3player.sup.View_PlaylistPlaying;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.PlayStateListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AesStringDecryptor;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("FieldCanBeLocal")
public class PlayingFragment extends Fragment implements View.OnClickListener, SongListener, PlayStateListener {

    /**
     * Takes the sliding panel directly. The lint suppression is needed because a fragment that the
     * system recreates is built through the empty constructor, and then slidingPanel stays null.
     */
    @SuppressLint("ValidFragment")
    public PlayingFragment(SlidingUpPanelLayout slidingPanel) {
        this.slidingPanel = slidingPanel;
    }

    /**
     * Set from getActivity() in onCreate, so it is null before onCreate runs.
     */
    Context context;
    ImageView backButton;
    RelativeLayout playlistContainer;
    private RelativeLayout playlistRoot;
    /**
     * Host callback for requests the fragment cannot serve itself. Every use checks it for null,
     * and it also gates the album art tasks in the song callbacks.
     */
    PlayerHostListener playerControls;
    SeekBar seekBar;
    LinearLayout bannerContainer;
    private View rootView;
    View_PlaylistPlaying playlistView;
    ImageView albumArtView;
    View adView;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment.
     */
    Handler handler = new Handler();

    NativeAd nativeAd;
    NativeExpressAdView bannerAdView;

    /**
     * Playback position in milliseconds, formatted by updateElapsedTime and used as the seek bar
     * progress.
     */
    double currentPosition = 0;

    private SlidingUpPanelLayout slidingPanel;
    private ObjectAnimator rotateAnimator;
    /**
     * Local copy of the queue. It starts empty in onCreate and is replaced by the service's list
     * in onSongStarted. It is the fallback source for play, next and previous when no service
     * instance exists.
     */
    private ArrayList<Enity_SongsMusicStruct> playlist;
    private ImageView favoriteButton, playPauseButton, randomButton, repeatButton, settingButton;
    private CusotmView_TextViewLatoRegular artistView, songNameView;
    private CusotmView_TextViewLatoLight elapsedTimeView, durationView;
    private Enity_SongsMusicStruct currentSong;
    private AnimationSet slideInLeftAnim, slideOutRightAnim;
    AnimationSet slideInRightAnim, slideOutLeftAnim;
    /**
     * Drawable level of the favorite button: 1 when the current song's id is found in
     * MainActivity's playlist, otherwise 0.
     */
    private int favoriteLevel = 0;
    private AdRequest adRequest;
    /**
     * Track length in milliseconds, taken from the media player or from the song entity.
     */
    private double duration = 0;
    private String adPlacementId = "";

    public PlayingFragment() {
        // Use empty constructor
    }

    boolean seeking = false;

    @SuppressLint("DefaultLocale")
    final void updateElapsedTime() {
        // The local is named duration but holds the current position. Seconds within the minute
        // are the total seconds minus whole minutes times 60. For example, 125000 ms gives 125 s
        // and 2 min, so 125 - 120 = 5 and the text reads "2:05".
        long duration = (long) currentPosition;
        int secondsNum = (int) TimeUnit.MILLISECONDS.toSeconds(duration) - (int) TimeUnit.MINUTES
                .toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration));

        // The format has no width field, so the leading zero for single-digit seconds is added by
        // this branch.
        if (secondsNum < 10) {
            elapsedTimeView.setText(String.format("%d:0%d", TimeUnit.MILLISECONDS.toMinutes(duration),
                    secondsNum));
        } else
            elapsedTimeView.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(duration),
                    secondsNum));
    }

    /**
     * Hands a queue and start index to the service. If the service singleton does not exist yet,
     * it starts the service and tries once more after 200 ms. If the instance is still null then,
     * the call has no effect.
     */
    public void playSongs(final ArrayList<Enity_SongsMusicStruct> songList, final int startIndex) {
        if (Service_MusicPlayer.getInstance() != null)
            Service_MusicPlayer.getInstance().setPlaylist(songList, startIndex);
        else {
            try {
                Intent intent = new Intent(context, Service_MusicPlayer.class);
                context.startService(intent);
                // A fresh Handler bound to the calling thread's looper, used only to delay the
                // second attempt.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Service_MusicPlayer.getInstance() != null)
                            Service_MusicPlayer.getInstance().setPlaylist(songList, startIndex);
                    }
                }, 200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the UI to the start of the current song, using the duration stored on the song entity
     * rather than the media player. With no song, both the max and the label become 0:00.
     */
    public void resetProgress() {
        if (currentSong != null) {
            duration = currentSong.getDurationSong();
        } else {
            duration = 0;
        }
        currentPosition = 0;
        // The max is set before the progress so that progress 0 is applied against the new range.
        seekBar.setMax((int) duration);
        updateElapsedTime();
        seekBar.setProgress(0);
        updateDurationText();
    }

    /**
     * Reads the live duration and position from the service's media player. It does nothing when
     * no service instance exists.
     */
    public void updateProgress() {
        if (Service_MusicPlayer.getInstance() != null) {
            duration = Service_MusicPlayer.getInstance().mediaPlayer.getDuration();
            currentPosition = Service_MusicPlayer.getInstance().mediaPlayer.getCurrentPosition();
            seekBar.setMax((int) duration);
            updateElapsedTime();
            seekBar.setProgress((int) (currentPosition));
            // Removing before posting keeps at most one pending progressUpdater, however often
            // this method is called.
            handler.removeCallbacks(progressUpdater);
            handler.postDelayed(progressUpdater, 1000);
            updateDurationText();
        }
    }

    /**
     * Scans MainActivity's playlist linearly, comparing song ids with equals. It returns 1 on any
     * match and 0 when the song is null, the activity or its list is missing, or no id matches.
     * The loop does not break, and later entries cannot reset a match.
     */
    public int getFavoriteLevel(Enity_SongsMusicStruct song) {
        int favoriteLevel = 0;
        if (song != null) {
            if (MainActivity.getInstance() != null && MainActivity.getInstance().getPlaylist() != null) {
                for (int i = 0; i < MainActivity.getInstance().getPlaylist().size(); i++) {
                    if (MainActivity.getInstance().getPlaylist().get(i) != null) {
                        if (song.getIdSong().equals(MainActivity.getInstance().getPlaylist().get(i).getIdSong()))
                            favoriteLevel = 1;
                    }

                }
            }
        }


        return favoriteLevel;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and removed in onDestroy, so callbacks can arrive before the view exists
        // and after onDestroyView.
        ListenerRegistry.addListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        playlist = new ArrayList<>();
        // The animations load through getActivity(), so this must run while the fragment is
        // attached.
        initAnimations();
    }

    /**
     * NoClassDefFoundError is caught separately because it is an Error and would not be caught by
     * the Exception clause.
     */
    final void initBannerAd() {
        try {
            createBanner();
            bannerAdView.setAdListener(new AdMobListener(this));
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a banner-sized express ad view and starts loading it at once. initBannerAd attaches
     * the listener only after this returns, while the load is already in progress.
     */
    private void createBanner() {
        String adUnitId = AesStringDecryptor.decrypt("",
                "");
        Log.e("TAG", "" + adUnitId);
        bannerAdView = new NativeExpressAdView(context);
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId(adUnitId);
        // Create an ad request.
        adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        bannerAdView.loadAd(adRequest);
    }

    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;
    String stopTimeText;

    public void setPlayerControls(PlayerHostListener playerControls) {
        this.playerControls = playerControls;
    }

    long timestamp;

    /**
     * One shared instance, so the removeCallbacks calls in updateProgress, onSongResumed and
     * onDestroy match what was posted.
     */
    Runnable progressUpdater = new ProgressUpdater(this);

    /**
     * Each loaded resource is cast to AnimationSet, so every referenced animation resource must be
     * a set or the cast throws. Only slideOutLeftAnim gets an end listener, so only the hide
     * transition runs code when it finishes.
     */
    private void initAnimations() {
        slideInLeftAnim = (AnimationSet) AnimationLoader.loadAnimation(getActivity(),
                R.anim.anim_in_from_left);
        slideOutRightAnim = (AnimationSet) AnimationLoader.loadAnimation(getActivity(),
                R.anim.anim_out_to_right_style1);
        slideInRightAnim = (AnimationSet) AnimationLoader.loadAnimation(getActivity(),
                R.anim.anim_in_from_right_style1);
        slideOutLeftAnim = (AnimationSet) AnimationLoader.loadAnimation(getActivity(),
                R.anim.anim_out_to_left);
        slideOutLeftAnim.setAnimationListener(new AnimationEndListener(this));

        adPlacementId = AesStringDecryptor.decrypt("",
                "");
    }

    /**
     * Same minutes-and-seconds split as updateElapsedTime, applied to the track length. For
     * example, 61000 ms gives "1:01".
     */
    private void updateDurationText() {
        long duration = (long) this.duration;
        int secondsNum = (int) TimeUnit.MILLISECONDS.toSeconds(duration) - (int) TimeUnit.MINUTES
                .toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration));
        if (secondsNum < 10) {
            durationView.setText(String.format("%d:0%d", TimeUnit.MILLISECONDS.toMinutes(duration),
                    secondsNum));
        } else
            durationView.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(duration),
                    secondsNum));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_playing_layout, container, false);
        // bindViews must run before refreshPlayerState, which writes to the views bound here.
        bindViews();
        refreshPlayerState();
        Config.cc();

        return rootView;
    }

    private void bindViews() {
        playlistRoot = rootView.findViewById(R.id.rll_frm_playing__root_playlist);
        playlistContainer = rootView.findViewById(R.id.lnl_frm_playing__root_playlist);

        favoriteButton = rootView.findViewById(R.id.img_frm_playing__add_favorite);
        ImageView equalizerButton = rootView.findViewById(R.id.img_frm_playing__equalizer);
        ImageView changeVolumeButton = rootView.findViewById(R.id.img_frm_playing__change_volume);
        ImageView playlistButton = rootView.findViewById(R.id.img_frm_playing__playlist);
        randomButton = rootView.findViewById(R.id.iv_play_song__random);
        repeatButton = rootView.findViewById(R.id.iv_play_song__repeat);
        playPauseButton = rootView.findViewById(R.id.iv_play_song__play_pause);
        ImageView previousButton = rootView.findViewById(R.id.iv_play_song__previous);
        ImageView nextButton = rootView.findViewById(R.id.iv_play_song__next);
        albumArtView = rootView.findViewById(R.id.iv_play_song__header);
        bannerContainer = rootView.findViewById(R.id.banner_container);
        backButton = rootView.findViewById(R.id.img_frm_playing__img_back_playlist);
        settingButton = rootView.findViewById(R.id.img_frm_playing__img_setting);
        // The back arrow stays hidden until the playlist overlay is shown from the playlist
        // button.
        backButton.setVisibility(View.GONE);

        RelativeLayout playSongLayout = rootView.findViewById(R.id.main__play_song);

        repeatButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        randomButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        playSongLayout.setOnClickListener(this);
        changeVolumeButton.setOnClickListener(this);
        playlistButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        equalizerButton.setOnClickListener(this);

        // On first creation this is 0. refreshPlayerState sets the real level right after.
        favoriteButton.setImageLevel(favoriteLevel);
        artistView = rootView.findViewById(R.id.tv_play_song__artist);
        songNameView = rootView.findViewById(R.id.tv_play_song__name);

        // A marquee only scrolls while the TextView is selected, hence setSelected(true) on the
        // next line.
        songNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        songNameView.setSelected(true);
        elapsedTimeView = rootView.findViewById(R.id.tv_play_song__1);
        durationView = rootView.findViewById(R.id.tv_play_song__2);
        seekBar = rootView.findViewById(R.id.iv_play_song__seekbar);
        // Equal start and end padding from the _5sdp dimension, with no vertical padding.
        seekBar.setPadding((int)context.getResources().getDimension(R.dimen._5sdp), 0, (int)context.getResources().getDimension(R.dimen._5sdp), 0);

        seekBar.setOnClickListener(new SeekBarClickListener(this));
        seekBar.setOnSeekBarChangeListener(new SongSeekBarListener(this));


        // The playlist view is obtained through getOrCreate for the playlistRoot container, and
        // its callback routes back to this fragment.
        playlistView = View_PlaylistPlaying.getOrCreate(context, playlistRoot);
        playlistView.setCallback(new PlayerViewShowCallback(this));
    }

    /**
     * When ads are allowed and no ad view exists yet, the first call creates and loads the native
     * ad. Later calls skip this because nativeAd is no longer null. Once an ad view exists and the
     * ad is loaded, it is moved into bannerContainer in place of the art. When ads are removed,
     * the container is cleared and the default header drawable is shown.
     */
    void updateAdView(boolean adsRemoved) {
        if (!adsRemoved) {
            if (adView == null) {
                if (nativeAd == null) {
                    nativeAd = new NativeAd(context, adPlacementId);
                    nativeAd.setAdListener(new AdViewListener(this));
                    try {
                        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (nativeAd.isAdLoaded()) {
                    // A view that still has a parent cannot be added to another ViewGroup, so it
                    // is detached first.
                    if (adView != null && adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    if (adView != null && adView.getParent() == null) {
                        bannerContainer.removeAllViews();
                        bannerContainer.setVisibility(View.VISIBLE);
                        albumArtView.setVisibility(View.GONE);
                        bannerContainer.addView(adView);
                    }
                }
            }
        } else {
            bannerContainer.removeAllViews();
            bannerContainer.setVisibility(View.GONE);
            albumArtView.setVisibility(View.VISIBLE);
            // Skips the Glide load while the activity is finishing, because Glide refuses to start
            // loads for a destroyed activity.
            if (!getActivity().isFinishing()) {
                Glide.with(getActivity())
                        .load(R.drawable.ico__header_album)
                        .thumbnail(0.5f)
                        .into(albumArtView);
            }
        }
    }

    /**
     * Pulls the current song and flags from the service and PlayerSettings into the views. Without
     * a service instance it changes nothing.
     */
    private void refreshPlayerState() {

        if (Service_MusicPlayer.getInstance() != null) {
            currentSong = Service_MusicPlayer.getInstance().getCurrentSong();
            favoriteLevel = getFavoriteLevel(currentSong);
            favoriteButton.setImageLevel(favoriteLevel);
            if (currentSong != null) {
                songNameView.setText(currentSong.getNameSong());
                artistView.setText(currentSong.getNameArtist());
                if (!getActivity().isFinishing()) {
                    Glide.with(getActivity()).load(currentSong.getUriAvataAlbum())
                            .listener(new ArtOrBannerLoadListener(this))
                            .thumbnail(0.5f)
                            .placeholder(R.drawable.ico__header_album)
                            .into(albumArtView);
                }
            } else {
                // With no current song the text is blanked, and the header falls back to the ad
                // view if one exists, otherwise to the default drawable.
                songNameView.setText("");
                artistView.setText("");
                if (adsRemoved) {
                    bannerContainer.setVisibility(View.GONE);
                    albumArtView.setVisibility(View.VISIBLE);
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity())
                                .load(R.drawable.ico__header_album)
                                .thumbnail(0.5f)
                                .into(albumArtView);
                    }
                } else {
                    if (adView != null && adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    if (adView != null && adView.getParent() == null) {
                        bannerContainer.removeAllViews();
                        bannerContainer.setVisibility(View.VISIBLE);
                        albumArtView.setVisibility(View.GONE);
                        bannerContainer.addView(adView);
                    } else {
                        bannerContainer.setVisibility(View.GONE);

                        albumArtView.setVisibility(View.VISIBLE);
                        if (!getActivity().isFinishing()) {

                            Glide.with(getActivity())
                                    .load(R.drawable.ico__header_album)
                                    .thumbnail(0.5f)
                                    .into(albumArtView);
                        }
                    }
                }
            }

            // Only the playing state is set here. A paused service leaves the play/pause level as
            // the layout defines it.
            if (Service_MusicPlayer.getInstance().isPlaying()) {
                playPauseButton.setImageLevel(1);
            }

            // PlayerSettings.playbackActive chooses between the live media player position and a
            // reset to zero.
            if (PlayerSettings.playbackActive) {
                updateProgress();
            } else {
                resetProgress();
            }

            if (PlayerSettings.shuffle) {
                randomButton.setImageLevel(1);
            } else {
                randomButton.setImageLevel(0);
            }

            // The repeat flags are normalized so that at most one is true, and repeatOne wins if
            // both were set. Icon levels are 0 for none, 1 for repeat all and 2 for repeat one.
            if (PlayerSettings.repeatOne) {
                repeatButton.setImageLevel(2);
                PlayerSettings.repeatAll = false;
            } else if (PlayerSettings.repeatAll) {
                repeatButton.setImageLevel(1);
                PlayerSettings.repeatOne = false;
            } else {
                PlayerSettings.repeatAll = false;
                PlayerSettings.repeatOne = false;
                repeatButton.setImageLevel(0);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks the throttle rejects are dropped entirely.
        if (ClickThrottle.isClickAllowed()) {
            switch (v.getId()) {
                case R.id.iv_play_song__play_pause:
                    if (Service_MusicPlayer.getInstance() != null) {
                        // Playback starts only after audio focus is granted. If it is refused, the
                        // click does nothing.
                        if (!Service_MusicPlayer.getInstance().tryAudioFocus()) return;
                        Service_MusicPlayer.getInstance().play();
                    } else if (currentSong != null && playlist != null && playlist.size() > 0) {
                        for (int i = 0; i < playlist.size(); i++) {
                            if (currentSong.getIdSong().equals(playlist.get(i).getIdSong())) {
                                playSongs(playlist, i);
                                break;
                            }
                        }
                    } else if (playerControls != null) {
                        playerControls.onPlaybackRequested();
                    }
                    break;
                case R.id.iv_play_song__random:
                    // Toggles the global shuffle flag and keeps the icon level in step: 1 is on, 0
                    // is off.
                    if (PlayerSettings.shuffle) {
                        randomButton.setImageLevel(0);
                        PlayerSettings.shuffle = false;
                    } else {
                        randomButton.setImageLevel(1);
                        PlayerSettings.shuffle = true;
                    }
                    break;
                case R.id.img_frm_playing__img_back_playlist:
                    backButton.setVisibility(View.GONE);
                    playlistView.clearAnimation();
                    playlistContainer.clearAnimation();
                    // Reverses the opening transition: the playlist slides out to the left while
                    // the player controls slide back in from the right.
                    playlistView.startAnimation(slideOutLeftAnim);
                    playlistContainer.startAnimation(slideInRightAnim);
                    break;
                case R.id.img_frm_playing__img_setting:
                    // The sleep timer dialog is shown only when a fragment manager is available,
                    // with an empty tag. Its callback gets both the fragment and the dialog.
                    FragmentManager fm = getFragmentManager();
                    SleepTimerDialog sleepTimerDialog = new SleepTimerDialog();
                    sleepTimerDialog.setTimerListener(new SleepTimerCallback(this, sleepTimerDialog));
                    if (fm != null) {
                        sleepTimerDialog.show(fm, "");
                    }
                    break;
                case R.id.iv_play_song__next:
                    if (Service_MusicPlayer.getInstance() != null) {
                        Service_MusicPlayer.getInstance().skipNext();
                    } else if (currentSong != null && playlist != null && playlist.size() > 0) {
                        // Next in fallback mode wraps around. With a size of 3 and the current
                        // song at index 2, it plays index 0.
                        for (int i = 0; i < playlist.size(); i++) {
                            if (currentSong.getIdSong().equals(playlist.get(i).getIdSong())) {
                                if (i < playlist.size() - 1) {
                                    playSongs(playlist, i + 1);
                                    break;
                                } else {
                                    playSongs(playlist, 0);
                                    break;
                                }
                            }
                        }
                    } else if (playerControls != null) {
                        playerControls.onPlaybackRequested();
                    }
                    break;
                case R.id.iv_play_song__previous:
                    if (Service_MusicPlayer.getInstance() != null) {
                        Service_MusicPlayer.getInstance().skipPrevious();
                    } else if (currentSong != null && playlist != null && playlist.size() > 0) {
                        for (int i = 0; i < playlist.size(); i++) {
                            if (currentSong.getIdSong().equals(playlist.get(i).getIdSong())) {
                                // Previous in fallback mode wraps the other way. Index 0 goes to
                                // size - 1, so with a size of 3 it plays index 2. Both ternary
                                // branches pass the same list.
                                playSongs(i > 0 ? playlist : playlist, i > 0 ? i - 1 : playlist.size() - 1);
                                break;
                            }
                        }
                    } else if (playerControls != null) {
                        playerControls.onPlaybackRequested();
                    }
                    break;
                case R.id.iv_play_song__repeat:
                    // Each press cycles none to all to one and back to none, with icon levels 0, 1
                    // and 2.
                    if (PlayerSettings.repeatAll) {
                        repeatButton.setImageLevel(2);
                        PlayerSettings.repeatAll = false;
                        PlayerSettings.repeatOne = true;
                    } else if (PlayerSettings.repeatOne) {
                        repeatButton.setImageLevel(0);
                        PlayerSettings.repeatOne = false;
                        PlayerSettings.repeatAll = false;

                    } else if (!PlayerSettings.repeatOne && !PlayerSettings.repeatAll) {
                        PlayerSettings.repeatAll = true;
                        repeatButton.setImageLevel(1);
                    }
                    break;

                case R.id.img_frm_playing__add_favorite:
                    // The toggle uses the cached level without re-querying MainActivity.
                    // currentSong is passed as it is, even when null.
                    if (favoriteLevel == 0) {
                        if (MainActivity.getInstance() != null)
                            MainActivity.getInstance().addToFavourites(currentSong);
                        favoriteLevel = 1;
                        favoriteButton.setImageLevel(favoriteLevel);
                    } else {
                        if (MainActivity.getInstance() != null)
                            MainActivity.getInstance().removeFromFavourites(currentSong);
                        favoriteLevel = 0;
                        favoriteButton.setImageLevel(favoriteLevel);
                    }
                    break;
                case R.id.img_frm_playing__equalizer:
                    if (playerControls != null) {
                        playerControls.onEqualizerRequested();
                    }
                    break;
                case R.id.img_frm_playing__change_volume:
                    // Direction 0 with FLAG_SHOW_UI brings up the system volume panel for the
                    // music stream without changing the volume.
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager != null) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                                0, AudioManager.FLAG_SHOW_UI);
                    }
                    break;
                case R.id.img_frm_playing__playlist:
                    // When the service has a queue, that queue is shown and a touch listener is
                    // attached. Otherwise an empty list is shown with no touch listener.
                    if (playlistView != null && Service_MusicPlayer.getInstance() != null && Service_MusicPlayer.getInstance().getPlaylist() != null) {
                        playlistView.show(Service_MusicPlayer.getInstance().getPlaylist(), "", playlistRoot);
                        playlistView.setTouchListener(new PlayerPanelCallback(this));
                    } else playlistView.show(new ArrayList<Enity_SongsMusicStruct>(), "", playlistRoot);
                    backButton.setVisibility(View.VISIBLE);
                    playlistView.setVisibility(View.VISIBLE);
                    playlistView.clearAnimation();
                    playlistContainer.clearAnimation();
                    // The playlist slides in from the left while the player controls slide out to
                    // the right, the reverse of the back button.
                    playlistView.startAnimation(slideInLeftAnim);
                    playlistContainer.startAnimation(slideOutRightAnim);
                    break;
            }
        }
    }

    @Override
    public void onSongChanged(Enity_SongsMusicStruct song) {
        if (playlistView != null)
            playlistView.onSongChanged(song);
        currentSong = song;
        if (playerControls != null && playlist.size() > 0 && isAdded()) {
            try {
                new AlbumArtTask(context, currentSong.getIdAbum(), 300, 300, new FallbackArtCallback(this)).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        favoriteLevel = getFavoriteLevel(currentSong);
        favoriteButton.setImageLevel(favoriteLevel);
    }

    @Override
    public void onSongStarted(Enity_SongsMusicStruct song) {
        // The service's queue is copied first, so the playlist.size() check at the end of this
        // method sees the current list.
        if (Service_MusicPlayer.getInstance() != null && Service_MusicPlayer.getInstance().getPlaylist() != null)
            playlist = Service_MusicPlayer.getInstance().getPlaylist();

        currentSong = song;
        if (playlistView != null)
            playlistView.onSongStarted(song);
        playPauseButton.setImageLevel(1);
        songNameView.setText(currentSong.getNameSong());
        artistView.setText(currentSong.getNameArtist());
        // A starting song always brings the album art back in place of the banner. The Glide
        // listener decides what happens after the image loads.
        bannerContainer.setVisibility(View.GONE);
        albumArtView.setVisibility(View.VISIBLE);
        if (!getActivity().isFinishing()) {
            Glide.with(getActivity()).load(currentSong.getUriAvataAlbum())
                    .placeholder(R.drawable.ico__header_album)
                    .listener(new AdReloadArtListener(this))
                    .thumbnail(0.5f)
                    .into(albumArtView);
        }

        // Reads the live duration and position and restarts the one-second progress timer.
        updateProgress();

        updateElapsedTime();
        playPauseButton.setImageLevel(1);

        // The favorite state is recomputed for the new song, because it depends on whether its id
        // is in MainActivity's playlist.
        favoriteLevel = getFavoriteLevel(currentSong);
        favoriteButton.setImageLevel(favoriteLevel);


        if (playerControls != null && playlist.size() > 0 && isAdded()) {
            try {
                new AlbumArtTask(context, currentSong.getIdAbum(), 300, 300, new BitmapLoadCallback(this)).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSongResumed(Enity_SongsMusicStruct song) {
        if (playlistView != null)
            playlistView.onSongResumed(song);
        playPauseButton.setImageLevel(1);
        currentSong = song;
        favoriteLevel = getFavoriteLevel(currentSong);
        favoriteButton.setImageLevel(favoriteLevel);
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(progressUpdater, 1000);
    }

    @Override
    public void onSongPaused(Enity_SongsMusicStruct song) {
        if (playlistView != null)
            playlistView.onSongPaused(song);
        playPauseButton.setImageLevel(0);
    }

    @Override
    public void onSongStopped(Enity_SongsMusicStruct song) {
        if (playlistView != null)
            playlistView.onSongStopped(song);
        playPauseButton.setImageLevel(0);
    }

    @Override
    public void onSongCompleted(Enity_SongsMusicStruct song) {
        if (playlistView != null)
            playlistView.onSongCompleted(song);
        currentSong = song;
        favoriteLevel = getFavoriteLevel(currentSong);
        favoriteButton.setImageLevel(favoriteLevel);
        if (playerControls != null && playlist.size() > 0 && isAdded()) {
            try {
                new AlbumArtTask(context, currentSong.getIdAbum(), 300, 300, new DefaultArtCallback(this)).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStateChanged(boolean state) {
        // Nothing creates the rotate animator, so there is nothing to start or pause.
        if (rotateAnimator == null) {
            return;
        }
        // Animator.pause exists only from API 19. Below that, a false state leaves the animator
        // running.
        if (state) {
            rotateAnimator.start();
        } else if (Build.VERSION.SDK_INT >= 19) {
            rotateAnimator.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(progressUpdater);
        ListenerRegistry.removeListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Read by refreshPlayerState to choose between the ad view and the default art when no song is
     * loaded.
     */
    boolean adsRemoved = false;

    /**
     * Stores the flag, clears and hides the banner, then reloads the current song's art. The
     * reload happens only when the context, song and art view are all present. The Glide listener
     * receives the same flag.
     */
    public void setAlbumArtMode(boolean adsRemoved) {
        this.adsRemoved = adsRemoved;
        bannerContainer.removeAllViews();
        bannerContainer.setVisibility(View.GONE);
        if (context != null && currentSong != null && albumArtView != null && bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);
            albumArtView.setVisibility(View.VISIBLE);
            if (!getActivity().isFinishing()) {
                Glide.with(getActivity()).load(currentSong.getUriAvataAlbum())
                        .placeholder(R.drawable.ico__header_album)
                        .listener(new AdImageLoadListener(this, adsRemoved))
                        .thumbnail(0.5f)
                        .into(albumArtView);
            }
        }
    }

    /**
     * Runs the same hide transition as the back button, for callers outside this fragment.
     */
    public void hidePlaylist() {
        backButton.setVisibility(View.GONE);
        playlistView.clearAnimation();
        playlistContainer.clearAnimation();
        playlistView.startAnimation(slideOutLeftAnim);
        playlistContainer.startAnimation(slideInRightAnim);
    }
}
