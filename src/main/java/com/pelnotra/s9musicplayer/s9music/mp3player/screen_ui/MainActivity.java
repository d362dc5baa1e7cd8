/*
 * Runs the app's main screen. It hosts a home content fragment, a sliding panel, and overlay
 * screens (all songs, favourites, equalizer) that are added over the content. The sliding panel's
 * collapsed bar is a mini player and its expanded area holds the playing fragment.
 * PlayerSettings.currentFragmentTag records which screen is in front, and onBackPressed and
 * collapsePlayerPanel branch on it. Song callbacks update the mini player's titles, art,
 * play/pause level and seek bar; a Handler keeps reposting progressUpdater for the seek bar. From
 * API 23 on, fragment setup waits for storage permission, while remote-config and billing
 * callbacks set ad state and when the rate dialog appears.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdSettings;
import com.google.android.gms.Config;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.animation.AnimationLoader;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.AlbumArtTask;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapTask;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.AlbumListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.ListenerRegistry;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.SongEventsListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.TabAttachListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.constants.PlayerSettings;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.PlaylistSongLoader;
import com.pelnotra.s9musicplayer.s9music.mp3player.detail.ActionListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.detail.AllSongsFragment;
import com.pelnotra.s9musicplayer.s9music.mp3player.detail.DetailFragment;
import com.pelnotra.s9musicplayer.s9music.mp3player.detail.EqualizerFragment;
import com.pelnotra.s9musicplayer.s9music.mp3player.detail.FavoriteTabFragment;
import com.pelnotra.s9musicplayer.s9music.mp3player.detail.HomeFragment;
import com.pelnotra.s9musicplayer.s9music.mp3player.detail.PlayingFragment;
import com.pelnotra.s9musicplayer.s9music.mp3player.detail.SongPickListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.detail.DetailOpenListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.dialog.CreatePlaylistDialog;
import com.pelnotra.s9musicplayer.s9music.mp3player.dialog.LoadingDialog;
import com.pelnotra.s9musicplayer.s9music.mp3player.dialog.RateAppDialog;
import com.pelnotra.s9musicplayer.s9music.mp3player.playlist.PlaylistMembers;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoLight;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.sup.View_PlaylistPlaying;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AdManager;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AesStringDecryptor;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AudioUtils;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

/**
 * Implements click handling plus every listener interface listed, so callbacks from the panel,
 * fragments, dialogs and playback all act on the same fields below; keep that in mind when
 * changing any one of them.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, com.anjlab.android.iab.v3.f, DetailOpenListener,
        ActionListener, SongPickListener, SongEventsListener,
        AlbumListener, TabAttachListener {

    /**
     * Set true in onStart and false in onStop; b() starts AdManager only while it is true.
     */
    public static boolean inForeground;
    /**
     * Assigned near the end of onCreate and cleared in onDestroy, so getInstance returns null
     * during the initFragments call that onCreate makes below API 23, and after destruction.
     */
    private static MainActivity instance;
    //layout define
    TextView tvTop;
    private CusotmView_TextViewLatoRegular tvNameSong;
    private CusotmView_TextViewLatoLight tvNameArtist;
    private ImageView imgAlbumArt;
    private ImageView btnPlayPause;
    SeekBar seekProgress;
    HomeFragment contentFragment;
    PlayingFragment playSongFragment;
    SlidingUpPanelLayout slidingLayout;
    RelativeLayout miniContent;
    RelativeLayout bigContent;
    ImageView bgImage1;
    ImageView bgImage2;
    /**
     * Returned by getBackgroundBitmap; like bgImage1, bgImage2 and nextBackground it has package
     * visibility, so other classes in this package can read and set it.
     */
    Bitmap background;
    /**
     * Songs of the favourites playlist; addToFavourites checks for duplicates against it and
     * removeFromFavourites reloads it after a removal.
     */
    ArrayList<Enity_SongsMusicStruct> playlist = new ArrayList<>();
    /**
     * Set by onDetailOpened and cleared by collapsePlayerPanel; leaving the equalizer,
     * onBackPressed picks the tag to return to from whether this is null.
     */
    public DetailFragment detailFragment = null;
    AnimationSet fadeInAnimation;
    AnimationSet fadeOutAnimation;
    int nextBackground = 1;
    /**
     * Created along with the activity on the main thread, so the runnables it posts run there and
     * may touch views.
     */
    Handler handler = new Handler();
    FirebaseRemoteConfig remoteConfig;
    private BillingProcessor billingProcessor;
    private AllSongsFragment allSongFragment;
    private EqualizerFragment equalizerFragment = null;
    private LoadingDialog loadingDialog;
    private boolean enableNoAds = false;
    /**
     * Starts at 5, is overwritten in onCreate with the stored value, and applyAdsConfig may
     * replace it with the remote number.
     */
    private long showNoAdsCount = 5;
    /**
     * Posted by startProgressUpdates and removed in onDestroy.
     */
    private Runnable progressUpdater = new ProgressUpdater(this);
    /**
     * The last song reported by onSongStarted, onSongChanged or onSongCompleted; when the service
     * has no playlist, the play/pause click selects this song instead.
     */
    private Enity_SongsMusicStruct currentSong;
    /**
     * Set by updateMiniPlayer during setupViews and passed to PlayingFragment as the "SONG_BEFORE"
     * argument.
     */
    private Enity_SongsMusicStruct displayedSong;
    /**
     * The value of the stored back-rate counter at which the rate dialog opens; -1 turns it off.
     * With 3, the counter goes 0→1→2→3 over four checks, and the next check shows the dialog.
     */
    long rateDialogCount = 3;
    /**
     * Read only by onResume; while it stays 0 nothing happens there.
     */
    long pausedTime = 0;
    /**
     * Time of the last onRefresh call that got past its one-second gate.
     */
    private long lastAdTime = 0;
    /**
     * Set true by the product callback a(String, …) and by b(), and false by the error callback;
     * onRefresh skips the ad only when it is true.
     */
    private boolean purchaseDone = false;
    /**
     * Holds the boolean from the static BillingProcessor.a(this) check; every branch that queries
     * "remove_ads" needs it true.
     */
    private boolean billingReady = false;
    /**
     * The latest "remove_ads" query result; AdManager.init gets the negated value.
     */
    private boolean adsRemoved = false;
    /**
     * Stays false until a permission grant or a pre-API-23 path sets it; onRestart asks for
     * storage again while it is false.
     */
    boolean permissionGranted = false;
    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Called only once storage access is settled. It builds the home, playing and equalizer
     * fragments, registers this activity with ListenerRegistry, and commits the home fragment
     * under "FRG_CONTENT".
     */
    private void initFragments() {
        contentFragment = new HomeFragment(playlist);
        playSongFragment = new PlayingFragment(slidingLayout);
        equalizerFragment = new EqualizerFragment();
        ListenerRegistry.addListener(this);
        contentFragment.setActionListener(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_content, contentFragment, "FRG_CONTENT");
        fragmentTransaction.show(contentFragment);
        fragmentTransaction.commit();
        PlayerSettings.currentFragmentTag = "FRG_CONTENT";

        // setupViews must come before setupPlayFragment: setupViews may set displayedSong through
        // updateMiniPlayer, and setupPlayFragment then puts that song into the playing fragment's
        // arguments.
        loadAnimations();
        setupViews();
        setupPlayFragment();
    }

    /**
     * Builds the billing processor with a key that AesStringDecryptor returns and with this
     * activity as the handler, then records the static check result used by every later ad branch.
     */
    private void setupBilling() {
        billingProcessor = BillingProcessor.a(this,
                AesStringDecryptor.decrypt("AsoibGIiSPLYPVVAYe7dHW0heA3AiwEBkcY2chTu5ofBDs3dEuM2eMOmccjkScqsaIFfXZjbdrJ2eo+ajN/eV9KSqpXza9uGfBqtfoP58F11Lh2hfxiWuwftEF1s8weRjCWz3Vp6I8Aeq+GlGj7Gx+49kDeu+VtAPsczf54+Al4F+xhBGhaDMEgvPA8WCUx4TeHRCIgWoyxfk+2CS+BYi/AIy70D5PoRbNGajaOfCBSPxnF1HYVbnnnvV+XlENmGT838rXUXySjDSgoGyB6o3UhmEKS+w+e5S6PVdfHxioWm3cach1+xEpzHq9rm3FkXoqziYfJWbU2S9smJ7amnjZ0Pi38rMqw1aMmpU4Zbdifnm1JiVq/E+9ylBjwQ9SHlG66JR89GprNftKrzDmTZbwJbW0Hk1nIPkXM5iyv4hmzoz1p9eHvA5sQw/jeWU7RD1+ElFv/IpY/0LqaXpxVeZwE3TxeX8ue6FW6khmxysbWOPyhS6QE8wl92zB5djC/HkmLLziHKEaX8zuwiJhyevVHIuAnUaAEkRtyGeWaxJ6N1i5hLcBPDRVg1/q+00vPWtgFOumGzo0elaOesufp57C+Nw5owds+sxsO/eTfEJedxDZF09xt46OhnJIKSFHhMabMSxjTg2ORxgdKuOrBIzk6w9IWyltaN7/cBwyhwaUPpV6jQhxdzcAg8kMrgvcjkhTiY6x8H6lnQuBXhFxiyvA==", "YOUR_DECRYPTION_KEY"), this);
        // If this is false, the purchase and error callbacks never query "remove_ads", so
        // adsRemoved stays false.
        billingReady = BillingProcessor.a(this);
        billingProcessor.c();

    }

    /**
     * Developer mode is off and defaults come from the XML resource, so the getters return those
     * defaults until a fetch is activated.
     */
    private void setupRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        fetchRemoteConfig();
    }

    private void fetchRemoteConfig() {
        // In seconds: values fetched within the last hour are reused instead of hitting the
        // network.
        long cacheExpiration = 3600;
        // setupRemoteConfig has just turned developer mode off, so on this path the expiry stays
        // 3600.
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        // Registering with the activity ties the listener to it, so it is removed when the
        // activity stops and no result reaches a stopped screen.
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this, new RemoteConfigFetchListener(this));
    }

    private void loadAnimations() {
        // The casts assume both animation resources load as AnimationSet; another root type would
        // throw ClassCastException here.
        fadeInAnimation = (AnimationSet) AnimationLoader.loadAnimation(this, R.anim.anim_alpha_in);
        fadeOutAnimation = (AnimationSet) AnimationLoader.loadAnimation(this, R.anim.anim_alpha_out);
    }

    private void initLoadingDialog() {
        // If construction fails, the trace is printed and loadingDialog stays null.
        try {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage("Loading...");
            loadingDialog.setCancelable(true);
            loadingDialog.setBackPressEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the playing fragment its control callbacks and the song the mini player showed, then
     * replaces the big panel container with it under "FRG_PLAY_SONG".
     */
    private void setupPlayFragment() {
        playSongFragment.setPlayerControls(new PlayerCallbacks(this));
        Bundle bundle = new Bundle();
        bundle.putParcelable("SONG_BEFORE", displayedSong);
        playSongFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.sliding_layout_content__big, playSongFragment, "FRG_PLAY_SONG");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }

    //init UI app
    private void setupViews() {
        tvTop = findViewById(R.id.tv_frg_main__only_top);
        tvTop.setOnClickListener(new NoOpClickListener(this));
        // The top label starts hidden; this method does not make it visible again.
        tvTop.setVisibility(View.GONE);

        //init View
        tvNameSong = findViewById(R.id.tv_activity_main__name_song);
        // A TextView only scrolls a marquee while selected, so this lets long song names scroll in
        // the mini player.
        tvNameSong.setSelected(true);
        tvNameArtist = findViewById(R.id.tv_activity_main__name_artist);
        btnPlayPause = findViewById(R.id.iv_activity_main__play_pause_song);
        // Covers a recreated activity whose service is already playing, where no onSongStarted
        // arrives to set the pause icon.
        if (Service_MusicPlayer.getInstance() != null)
            if (Service_MusicPlayer.getInstance().isPlaying()) {
                // level 1 shows the pause icon
                btnPlayPause.setImageLevel(1);
            }
        ImageView btnNextSong = findViewById(R.id.iv_activity_main__next_song);
        seekProgress = findViewById(R.id.seek_activity_main__progress);
        ImageView btnBackSong = findViewById(R.id.iv_activity_main__back_song);
        imgAlbumArt = findViewById(R.id.imv_activity_main__bgk_song);
        LinearLayout lnlContainerControl = findViewById(R.id.lnl_activity_main__bottom);

        initSlidingPanel();

        //onclick view current activity
        btnBackSong.setOnClickListener(this);
        btnNextSong.setOnClickListener(this);
        btnPlayPause.setOnClickListener(this);
        lnlContainerControl.setOnClickListener(this);

        bgImage1 = findViewById(R.id.img_main_activity__background_01);
        bgImage2 = findViewById(R.id.img_main_activity__background_02);

        bgImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bgImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Three ways to pick the background source: no service or song uses the app drawable; a
        // song with a null or empty album URI uses the same drawable with another loader;
        // otherwise the album art is loaded by album id. Each is decoded at 300×300.
        if (Service_MusicPlayer.getInstance() != null && Service_MusicPlayer.getInstance().getCurrentSong() != null) {
            if (Service_MusicPlayer.getInstance().getCurrentSong().getUriAvataAlbum() == null
                    || Service_MusicPlayer.getInstance().getCurrentSong().getUriAvataAlbum().equals("")) {
                new ResourceBitmapTask(getResources(), R.drawable.background_app, 300, 300, new NoArtBackgroundLoader(this)).execute();
            } else {
                new AlbumArtTask(this, Service_MusicPlayer.getInstance().getCurrentSong().getIdAbum(), 300, 300, new BackgroundLoadCallback(this)).execute();
            }
            // Only this branch calls updateMiniPlayer, so with no current song displayedSong stays
            // null.
            updateMiniPlayer(Service_MusicPlayer.getInstance().getCurrentSong());
        } else {
            new ResourceBitmapTask(getResources(), R.drawable.background_app, 300, 300, new NoSongBackgroundLoader(this)).execute();
        }

        // If playback is flagged active, progress resumes from the player's position; otherwise
        // the bar resets to 0 with the current song's length as its maximum.
        if (PlayerSettings.playbackActive) {
            startProgressUpdates();
        } else {
            resetProgress();
        }
    }

    /**
     * Finds the sliding panel and its two containers and attaches PanelSlideHandler to react to
     * drags.
     */
    private void initSlidingPanel() {
        slidingLayout = findViewById(R.id.sliding_layout);
        miniContent = findViewById(R.id.sliding_layout_content__mini);
        bigContent = findViewById(R.id.sliding_layout_content__big);

        slidingLayout.addPanelSlideListener(new PanelSlideHandler(this));
        // The full player container starts fully transparent, so only the mini player shows while
        // the panel is collapsed.
        bigContent.setAlpha(0.0f);
    }

    @Override
    public void onDetailOpened(DetailFragment detail) {
        // Kept so back navigation from the equalizer can return to "FRG_DETAIL_ITEM" instead of
        // the home tag.
        this.detailFragment = detail;
    }

    @Override
    public void onAlbumChanged(Enity_AlbumMusicMusicStruct album) {
        contentFragment.onAlbumChanged(album);
    }

    @Override
    public void onAlbumStarted() {
    }

    @Override
    public void onAlbumStopped() {
    }

    /**
     * Refreshes the home playlist view, then fills the mini player with the new song. It shows the
     * pause icon and restarts the one-second progress loop, then takes one step of the rate-dialog
     * counter.
     */
    @Override
    public void onSongStarted(Enity_SongsMusicStruct song) {
        contentFragment.refreshPlaylistView();
        currentSong = song;
        tvNameSong.setText(currentSong.getNameSong());
        tvNameArtist.setText(currentSong.getNameArtist());
        if (!isFinishing()) {
            // Glide ties the load to this activity, so it is skipped once the activity is
            // finishing.
            Glide.with(this).load(currentSong.getUriAvataAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(imgAlbumArt);
        }
        btnPlayPause.setImageLevel(1);

        startProgressUpdates();

        // Same counter step used on back navigation and in showAllSongs: with rateDialogCount 3
        // and a stored count of 3 the dialog opens; with 2 the count just becomes 3.
        if (!AppSettings.isRated(this)) {
            if (rateDialogCount != -1 && AppSettings.getBackRateCount(this) == rateDialogCount) {
                showRateDialog();
            } else {
                AppSettings.incrementBackRateCount(this);
            }
        }
    }

    @Override
    public void onSongResumed(Enity_SongsMusicStruct song) {
        // Level 1 is the pause image, as in setupViews; the progress loop is restarted from the
        // player's current position.
        btnPlayPause.setImageLevel(1);
        startProgressUpdates();
    }

    @Override
    public void onSongPaused(Enity_SongsMusicStruct song) {
        // Level 0 returns the button to its non-pause image; the progress loop is left running.
        btnPlayPause.setImageLevel(0);
    }

    @Override
    public void onSongStopped(Enity_SongsMusicStruct song) {
        btnPlayPause.setImageLevel(0);
    }

    @Override
    public void a() {
    }

    /**
     * Clears purchaseDone, then logs a message for response codes 0 through 8. Only other codes
     * take the default branch.
     */
    @Override
    public void a(int errorCode, @Nullable Throwable error) {
        purchaseDone = false;
        Log.d("111111111111", "onBillingError");

        // billing response codes
        switch (errorCode) {
            case 0:
                Log.e("onBillingError", "> Success - BILLING_RESPONSE_RESULT_OK");
                break;

            case 1:
                Log.e("onBillingError", "> User pressed back or canceled a dialog");
                break;

            case 2:
                Log.e("onBillingError", "> Network connection is down");
                break;

            case 3:
                Log.e("onBillingError", "> Billing API version is not supported for the type requested");
                break;

            case 4:
                Log.e("onBillingError", "> Requested product is not available for purchase");
                break;

            case 5:
                Log.e("onBillingError", "> Invalid arguments provided to the API. This error can also indicate that the" +
                        " application was not correctly signed or properly set up for In-app Billing in " +
                        "Google Play, or does not have the necessary permissions in its manifest");
                break;

            case 6:
                Log.e("onBillingError", "> Fatal error during the API action");
                break;

            case 7:
                Log.e("onBillingError", "> Failure to purchase since item is already owned");
                break;

            case 8:
                Log.e("onBillingError", "> Failure to consume since item is not owned");
                break;
            default:
                Log.e("onBillingError", "not error");
                // Queries "remove_ads" and, when that returns false and purchases are enabled by
                // remote config, calls billingProcessor.a with this activity and the same id.
                if (enableNoAds && billingReady) {
                    adsRemoved = billingProcessor.a("remove_ads");
                    if (!adsRemoved) billingProcessor.a(this, "remove_ads");
                }
                break;
        }

        // purchaseDone was cleared at the top of this method, so here the query depends on
        // billingReady alone.
        if (billingReady & !purchaseDone) {
            adsRemoved = billingProcessor.a("remove_ads");
        }
        try {
            // Ads are initialised on every error path; a failure there is printed, not rethrown.
            AdManager.init(this, !adsRemoved, new BillingErrorAdsCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the fragment under oldTag, if any, then adds fragment under tag if it is not yet
     * attached and shows it. It can push the transaction onto the back stack, and updates the
     * shared screen tag.
     */
    public void replaceFragment(Context context, int container, Fragment fragment, String tag, String oldTag, boolean addToBackStack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.anim_in_from_right_style1, R.anim.anim_out_to_left);
        if (oldTag != null) {
            Fragment oldFragment = fm.findFragmentByTag(oldTag);
            if (oldFragment != null) {
                ft.remove(oldFragment);
            }
        }
        if (!fragment.isAdded()) {
            if (!fragment.isAdded()) ft.add(container, fragment, tag).setBreadCrumbShortTitle(tag);
            ft.show(fragment);
        } else {
            ft.show(fragment);
        }
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        // The tag changes before commit, so it already names the new screen while the transaction
        // is still pending.
        PlayerSettings.currentFragmentTag = tag;
        ft.commit();
    }

    /**
     * Does nothing until setupViews has found both background views, or when bitmap is null;
     * otherwise BackgroundCrossfadeTask gets the bitmap.
     */
    public void setBackgroundImage(Bitmap bitmap) {
        if (bgImage1 != null && bgImage2 != null) {
            if (bitmap != null) {
                new BackgroundCrossfadeTask(this, bitmap).execute();
            }

        }
    }

    /**
     * Sets up the window, then either asks for storage (API 23 and up, with fragments built later
     * in onRequestPermissionsResult) or builds fragments at once. Remote config and billing are
     * set up on both paths.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Layout flags let content draw behind the status bar while insets stay stable, which
            // pairs with the transparent status bar below.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_main);
        Config.DEBUG = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // No fragments or views exist yet on this path; permission-result handling must create
            // them before any song callback touches tvNameSong or contentFragment.
            requestStoragePermission();
        } else {
            permissionGranted = true;
            initFragments();
            PlayerSettings.activityAlive = true;
            playlist = new ArrayList<>();
            long favId = AppSettings.getFavoritePlaylistId(this);
            if (favId != -1) {
                playlist = PlaylistSongLoader.loadSongs(this, favId);
            }
        }
        instance = this;

        // Loads the stored count first, so applyAdsConfig's fallback and the default of 5 agree.
        showNoAdsCount = AppSettings.getRemoveAdsShowCount(this);

        //init loadingDialog
        initLoadingDialog();

        // Remote config is set up before billing, so its fetch is started before the billing
        // processor exists.
        setupRemoteConfig();
        setupBilling();
        Config.cc();
    }

    @Override
    protected void onDestroy() {
        // Without this, a pending progressUpdater would keep posting against a destroyed activity.
        handler.removeCallbacks(progressUpdater);
        // Unregisters callbacks so ListenerRegistry no longer reaches this activity after it is
        // gone.
        ListenerRegistry.clearListeners();

        PlayerSettings.activityAlive = false;
        if (View_PlaylistPlaying.getInstance() != null) {
            View_PlaylistPlaying.getInstance().release();
        }
        // Cleared before super.onDestroy, so getInstance returns null from here on.
        instance = null;
        if (billingProcessor != null) {
            billingProcessor.d();
        }
        // Ads are released on every destroy, whether or not billing ever became ready.
        AdManager.destroyAds();

        super.onDestroy();
    }

    /**
     * Only permissions that would show no rationale are counted. Granted ones add to grant; ones
     * denied with "don't ask again" add to denied. Ones with a rationale pending add to neither.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int grant = 0;
        int denied = 0;
        for (int i = 0; i < permissions.length; i++) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                if (ActivityCompat.checkSelfPermission(this, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                    grant++;
                } else {
                    denied++;
                }
            }
        }
        // Example with both storage permissions: both granted gives grant 2 of 2 and setup runs.
        // Both denied once leaves 0 and 0, so the request is repeated. Any permanent denial opens
        // Settings.
        if (denied == 0) {
            if (grant == permissions.length) {
                permissionGranted = true;
                initFragments();
                PlayerSettings.activityAlive = true;
                playlist = new ArrayList<>();
                long favId = AppSettings.getFavoritePlaylistId(this);
                if (favId != -1) {
                    playlist = PlaylistSongLoader.loadSongs(this, favId);
                }
            } else {
                permissionGranted = false;
                requestStoragePermission();
            }
        } else {
            // The toast uses the static instance, which onCreate set before any permission result
            // could arrive.
            Toast.makeText(MainActivity.getInstance(), "Never Again", Toast.LENGTH_SHORT).show();
            permissionGranted = false;
            // Asked again in onRestart, when the user is back from the settings: asked now, the
            // denial would come straight back here.
            Intent i = new Intent(Settings.ACTION_SETTINGS);
            startActivity(i);
        }
    }

    /**
     * Shows a playlist-creation dialog whose result goes to PlaylistDialogCallback;
     * SoftInputShower runs 200 ms later on a main-thread Handler, after show() has returned.
     */
    @Override
    public void onRefreshList() {
        final CreatePlaylistDialog dialog = new CreatePlaylistDialog(this);
        dialog.setListener(new PlaylistDialogCallback(this, dialog));
        dialog.show();
        new Handler().postDelayed(new SoftInputShower(this, dialog), 200L);
    }

    @Override
    protected void onResume() {
        // A nonzero pausedTime more than 15 seconds old marks the app as rated. For example, 20000
        // ms elapsed passes, while 10000 ms does not.
        if (pausedTime > 0 && (System.currentTimeMillis() - pausedTime > 15000)) {
            AppSettings.setRated(this, true);
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        inForeground = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the settings that a permanent denial opened, storage is asked for again.
        if (!permissionGranted) {
            requestStoragePermission();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        inForeground = false;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle rejects are dropped before any branch runs.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lnl_activity_main__bottom:
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
            case R.id.iv_activity_main__play_pause_song:
                // Playback starts only when the service has a non-empty playlist and tryAudioFocus
                // returns true; an exception from play() is printed, not rethrown.
                if (Service_MusicPlayer.getInstance() != null && Service_MusicPlayer.getInstance().getPlaylist() != null && Service_MusicPlayer.getInstance().getPlaylist().size() > 0) {
                    if (Service_MusicPlayer.getInstance().tryAudioFocus()) {
                        try {
                            Service_MusicPlayer.getInstance().play();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (currentSong != null) {
                    contentFragment.selectSong(currentSong);
                } else {
                    contentFragment.refreshTracks();
                }
                break;

            case R.id.iv_activity_main__next_song:
                if (Service_MusicPlayer.getInstance() != null) {
                    Service_MusicPlayer.getInstance().skipNext();
                }
                break;
            case R.id.iv_activity_main__back_song:
                if (Service_MusicPlayer.getInstance() != null) {
                    Service_MusicPlayer.getInstance().skipPrevious();
                }
                break;

        }
    }

    /**
     * Leaving the equalizer removes that fragment and returns the tag to detail or home. Otherwise
     * the expanded panel is handled first: an open playlist view closes before the panel
     * collapses. With the panel collapsed, a hidden home screen is restored, and only on the home
     * screen may the activity finish.
     */
    @Override
    public void onBackPressed() {

        // handle equalizer screen
        if (PlayerSettings.currentFragmentTag.equals("FRG_EQUALIZER")) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(R.anim.anim_in_from_right_style1, R.anim.anim_out_to_left);
            Fragment oldFragment = fm.findFragmentByTag("FRG_EQUALIZER");
            if (oldFragment != null) {
                ft.remove(oldFragment);
            }
            // The tag returns to the detail screen only while a detail fragment has registered
            // itself through onDetailOpened.
            PlayerSettings.currentFragmentTag = detailFragment == null ? "FRG_CONTENT" : "FRG_DETAIL_ITEM";
            ft.commit();

            // Leaving the equalizer takes one step of the rate-dialog counter, as on other
            // navigations.
            if (!AppSettings.isRated(this)) {
                if (rateDialogCount != -1 && AppSettings.getBackRateCount(this) == rateDialogCount) {
                    showRateDialog();
                } else {
                    AppSettings.incrementBackRateCount(this);
                }
            }
        }
        // screen home
        else {
            try {
                // A null panel or panel state skips all handling, so back does nothing.
                if (slidingLayout != null && slidingLayout.getPanelState() != null) {
                    if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        if ((View_PlaylistPlaying.getInstance() != null && View_PlaylistPlaying.getInstance().isShown())) {
                            playSongFragment.hidePlaylist();
                        } else {
                            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                        }
                    } else {
                        // An overlay still covers the home fragment; collapsePlayerPanel swaps the
                        // home fragment back in rather than finishing.
                        if (!contentFragment.isVisible()) {
                            collapsePlayerPanel();
                        } else {
                            if (!AppSettings.isRated(this)) {
                                // When the counter hits its trigger value, the dialog opens and
                                // back does not finish the activity; one of the later presses that
                                // miss the trigger will finish it.
                                if (rateDialogCount != -1 && AppSettings.getBackRateCount(this) == rateDialogCount) {
                                    showRateDialog();
                                    return;
                                } else {
                                    AppSettings.incrementBackRateCount(this);
                                }
                            }
                            finish();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Updates only the titles and art; the play/pause level and progress loop are left as they
     * are.
     */
    @Override
    public void onSongChanged(Enity_SongsMusicStruct song) {
        currentSong = song;
        tvNameSong.setText(currentSong.getNameSong());
        tvNameArtist.setText(currentSong.getNameArtist());
        if (!isFinishing()) {
            Glide.with(this).load(currentSong.getUriAvataAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(imgAlbumArt);
        }
    }

    @Override
    public void onSongPicked(boolean selectMode) {
        // Picking a song collapses the panel, or returns to the home screen if it is already
        // collapsed.
        collapsePlayerPanel();
    }

    @Override
    public void a(@NonNull String productId, @Nullable TransactionDetails details) {
        // Runs whether or not billing is ready, so a later onRefresh may query "remove_ads" and
        // skip the ad.
        purchaseDone = true;
        if (billingReady) {
            adsRemoved = true;
            // The query result overrides the true just assigned; the UI changes below run only if
            // it confirms the removal.
            adsRemoved = billingProcessor.a("remove_ads");
            if (adsRemoved) {
                if (contentFragment != null) {
                    contentFragment.updateAds(true, enableNoAds);
                    contentFragment.refreshAds(adsRemoved);
                }
                // Unlike in b(), playSongFragment is not null-checked here; it is set in
                // initFragments.
                playSongFragment.setAlbumArtMode(adsRemoved);
            }
        }

        Log.d("111111111111", "ProductPurchased");
    }

    /**
     * Marks purchases handled, hides ads in the home and playing fragments if "remove_ads" is
     * confirmed, then starts AdManager with the negated flag while in the foreground.
     */
    @Override
    public void b() {
        purchaseDone = true;

        if (billingReady) {
            adsRemoved = billingProcessor.a("remove_ads");
            if (adsRemoved) {
                if (contentFragment != null) {
                    contentFragment.updateAds(true, false);
                    contentFragment.refreshAds(adsRemoved);
                }
                if (playSongFragment != null) {
                    playSongFragment.setAlbumArtMode(adsRemoved);
                }
            }
        }
        try {
            // In the background, AdManager is not initialised from this callback.
            if (MainActivity.inForeground) {
                AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
                AdManager.init(this, !adsRemoved, new BillingReadyAdsCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes the billing processor does not handle go to the default activity handling.
        if (!billingProcessor.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds a new all-songs fragment each time, removes any earlier one and any detail fragment,
     * and adds it over the hidden home fragment. Search passes albumId -1.
     */
    public void showAllSongs(boolean isSearch, long albumId) {
        allSongFragment = new AllSongsFragment(isSearch, albumId);
        allSongFragment.setCallback(this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.anim_in_from_left, R.anim.anim_out_to_right_style1);

        Fragment oldFragment = fm.findFragmentByTag("FRG_AllSONG");
        if (oldFragment != null) {
            ft.remove(oldFragment);
        }

        // This local name shadows the field, so the field is not cleared here.
        Fragment detailFragment = fm.findFragmentByTag("FRG_DETAIL_ITEM");
        if (detailFragment != null) {
            ft.remove(detailFragment);
        }

        if (!allSongFragment.isAdded()) {
            ft.add(R.id.main_view, allSongFragment, "FRG_AllSONG");
        }
        // Looked up by tag into a local; the home fragment is hidden, not removed, so its state is
        // kept for the way back.
        Fragment contentFragment = fm.findFragmentByTag("FRG_CONTENT");
        if (contentFragment != null) {
            ft.hide(contentFragment);
        }
        ft.show(allSongFragment);
        ft.commit();

        // Set after commit; back handling and collapsePlayerPanel see "FRG_AllSONG" from now on.
        PlayerSettings.currentFragmentTag = "FRG_AllSONG";

        if (!AppSettings.isRated(this)) {
            if (rateDialogCount != -1 && AppSettings.getBackRateCount(this) == rateDialogCount) {
                showRateDialog();
            } else {
                AppSettings.incrementBackRateCount(this);
            }
        }
    }

    /**
     * Replaces any favourites fragment with a fresh one under "Favourite" and hides the home
     * fragment behind it.
     */
    @Override
    public void onSettings() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.anim_in_from_left, R.anim.anim_out_to_right_style1);

        Fragment oldFragment = fm.findFragmentByTag("Favourite");
        if (oldFragment != null) {
            ft.remove(oldFragment);
        }

        FavoriteTabFragment favoriteTabFragment = new FavoriteTabFragment();

        // A fresh instance is never attached yet, so this add always runs.
        if (!favoriteTabFragment.isAdded()) {
            ft.add(R.id.main_view, favoriteTabFragment, "Favourite");
        }
        Fragment contentFragment = fm.findFragmentByTag("FRG_CONTENT");
        if (contentFragment != null) {
            ft.hide(contentFragment);
        }
        ft.show(favoriteTabFragment);
        ft.commit();
        PlayerSettings.currentFragmentTag = "Favourite";
    }

    /**
     * Same update as onSongChanged: titles and art only.
     */
    @Override
    public void onSongCompleted(Enity_SongsMusicStruct song) {
        currentSong = song;
        tvNameSong.setText(currentSong.getNameSong());
        tvNameArtist.setText(currentSong.getNameArtist());
        if (!isFinishing()) {
            Glide.with(this).load(currentSong.getUriAvataAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(imgAlbumArt);
        }
    }

    @Override
    public void onSearch() {
        // -1 as albumId means no album filter, used together with the search flag.
        showAllSongs(true, -1);
    }

    @Override
    public void onRefresh() {
        // Accepts at most one call per second: calls at 0 ms and 600 ms keep only the first, and a
        // call at 1200 ms is accepted again.
        if (System.currentTimeMillis() - lastAdTime > 1000) {
            lastAdTime = System.currentTimeMillis();
            try {
                // A completed purchase confirmed by the "remove_ads" query refreshes the list and
                // skips the ad.
                if (billingReady && purchaseDone) {
                    adsRemoved = billingProcessor.a("remove_ads");
                    if (adsRemoved) {
                        refreshContentFragment();
                        return;
                    }
                }
                AdManager.show(this, "ads_in_app");
            } catch (Exception e) {
                // If showing the ad throws, the current tab is still refreshed, so the caller sees
                // an updated list.
                refreshContentFragment();
                e.printStackTrace();
                Log.e("load ads error", "AdapterDetaiItem: " + e.getMessage());
            }
        }
    }

    @Override
    public void refreshCurrentList() {
        contentFragment.refreshCurrentTab();
    }

    public void addToFavourites(Enity_SongsMusicStruct song) {
        // Songs without an id cannot be matched for duplicates and are ignored.
        if (song == null || song.getIdSong() == null) {
            return;
        }
        // A song whose id is already in the favourites list is not added twice; the method returns
        // without any message.
        for (int i = 0; i < playlist.size(); i++) {
            if (song.getIdSong().equals(playlist.get(i).getIdSong())) {
                return;
            }
        }
        // The favourites playlist is created or looked up under the localised name, and
        // AddToFavouritesCallback gets the song to add.
        PlaylistMembers.createPlaylist(this, getResources().getString(R.string.tab_favorites), new AddToFavouritesCallback(this, song));
    }

    @Override
    public void refreshAdapter() {
        contentFragment.setupAdapter();
    }

    public void removeFromFavourites(Enity_SongsMusicStruct song) {
        if (song != null) {

            // With no stored favourites id (-1), nothing is removed, but the unchanged list is
            // still pushed to the home fragment.
            long idPlaylist = AppSettings.getFavoritePlaylistId(this);
            if (idPlaylist != -1) {
                PlaylistMembers.removeFromPlaylist(this, song.getIdSong().longValue(), idPlaylist);
                // Reloading from storage keeps playlist in line with the removal just made.
                playlist = PlaylistSongLoader.loadSongs(this, idPlaylist);
            }

            contentFragment.onSongsLoaded(playlist);
        }
    }

    /**
     * Fills the mini player from a song the service already holds; any failure, such as a null
     * song field, is printed and leaves the views partly set.
     */
    private void updateMiniPlayer(Enity_SongsMusicStruct song) {
        try {
            displayedSong = song;
            tvNameSong.setText(displayedSong.getNameSong());
            tvNameArtist.setText(displayedSong.getNameArtist());
            Glide.with(this).load(displayedSong.getUriAvataAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(imgAlbumArt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabAttached() {
        // Exceptions are swallowed, so an attach that arrives before initFragments has created
        // contentFragment does nothing.
        try {
            contentFragment.onContentReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows an error toast when the device has no equalizer support; otherwise it adds the
     * equalizer fragment over the current screen once, or shows it again, and sets the tag that
     * onBackPressed checks.
     */
    public void showEqualizer() {
        if (AudioUtils.isEqualizerSupported()) {
            // Already in front: nothing is re-added and the callback is not reset.
            if (!PlayerSettings.currentFragmentTag.equals("FRG_EQUALIZER")) {
                equalizerFragment.setCallback(new EqualizerCloser(this));
                // show equalizer view
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.setCustomAnimations(R.anim.anim_in_from_left, R.anim.anim_out_to_right_style1);
                // The same fragment built in initFragments is reused, so its state survives
                // between openings.
                if (!equalizerFragment.isAdded()) {
                    ft.add(R.id.main_view, equalizerFragment, "FRG_EQUALIZER");
                }
                ft.show(equalizerFragment);
                ft.commit();

                PlayerSettings.currentFragmentTag = "FRG_EQUALIZER";
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.equalizer_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the bar to the current song's length with progress 0; without a service or song the
     * maximum is 0.
     */
    public void resetProgress() {
        int songDuration = 0;
        if (Service_MusicPlayer.getInstance() != null && Service_MusicPlayer.getInstance().getCurrentSong() != null) {
            songDuration = Service_MusicPlayer.getInstance().getCurrentSong().getDurationSong().intValue();
        }

        seekProgress.setMax(songDuration);
        seekProgress.setProgress(0);
    }

    /**
     * Reads length and position from the service's player in milliseconds, matching the progress
     * posts to come.
     */
    public void startProgressUpdates() {
        if (Service_MusicPlayer.getInstance() != null) {
            int songDuration = Service_MusicPlayer.getInstance().mediaPlayer.getDuration();
            int progress = Service_MusicPlayer.getInstance().mediaPlayer.getCurrentPosition();

            seekProgress.setMax(songDuration);
            seekProgress.setProgress(progress);

            // Removing first keeps at most one pending progressUpdater, so repeated song callbacks
            // never stack updates.
            handler.removeCallbacks(progressUpdater);
            handler.postDelayed(progressUpdater, 1000);
        }
    }

    /**
     * With the panel collapsed it returns to the home screen: the front fragment is swapped for
     * the home fragment on the back stack and an ad is preloaded. With the panel open it just
     * collapses it. A NullPointerException, such as when the panel does not exist yet, is printed
     * and ignored.
     */
    public void collapsePlayerPanel() {
        try {
            if (slidingLayout.getPanelState() != null) {
                if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {

                    if (allSongFragment != null && allSongFragment.isAdded() && allSongFragment.isVisible()) {
                        allSongFragment.isSelectMode();
                    }
                    if (!PlayerSettings.currentFragmentTag.equals("FRG_CONTENT")) {
                        // The current tag becomes oldTag, so whichever overlay is in front is
                        // removed in the same transaction.
                        replaceFragment(this, R.id.main_content, contentFragment, "FRG_CONTENT", PlayerSettings.currentFragmentTag, true);
                        slidingLayout.setVisibility(View.VISIBLE);
                        AdManager.preload(this, "ads_in_app");
                    }
                    if (PlayerSettings.currentFragmentTag.equals("Favourite")) {
                        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_in_from_right_style1, R.anim.anim_out_to_left);
                    }
                    // Clearing it makes a later equalizer exit return to the home tag.
                    if (detailFragment != null) {
                        detailFragment = null;
                    }
                } else {
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void openAppStore() {
        // Opens the store app for this package; if no app handles that URI, the web store page for
        // the same package is tried, and a toast appears if that fails too.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browserIntent);
            } catch (Exception ex) {
                Toast.makeText(this, getResources().getString(R.string.app_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public ArrayList<Enity_SongsMusicStruct> getPlaylist() {
        return playlist;
    }

    public Bitmap getBackgroundBitmap() {
        return background;
    }

    /**
     * Package-visible so helper classes can open the dialog; the counter is incremented here, so
     * after a trigger at 3 it moves to 4 and that trigger does not fire again.
     */
    final void showRateDialog() {
        final RateAppDialog dialog = new RateAppDialog(this, new RatingResultListener(this), R.drawable.icon__app);
        dialog.show();
        AppSettings.incrementBackRateCount(this);
    }

    final void sendFeedbackEmail() {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to mail apps; with none installed, a toast
        // appears instead.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"developer@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                "[RateDialog] S9 Plus Music Player \u2013 Mp3 Player for Galaxy S9+");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Version Name: 3.4.1 \n Dear Deverloper! ");
        try {
            this.startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.send_mail)));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, getResources().getString(R.string.not_mail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null-safe because the home fragment does not exist until storage access is settled.
     */
    final void refreshContentFragment() {
        if (contentFragment != null) {
            contentFragment.refreshCurrentTab();
        }
    }

    /**
     * fetched true means freshly fetched remote values are used and persisted. false falls back to
     * the values saved by an earlier successful run. rateDialogCount is only touched while the app
     * is not yet rated.
     */
    void applyAdsConfig(boolean fetched) {
        if (fetched) {
            // Remote flag that decides whether the error callback may query "remove_ads".
            enableNoAds = remoteConfig.getBoolean("enable_purchase_no_ads");
            if (contentFragment != null) {
                contentFragment.updateAds(adsRemoved, enableNoAds);
                contentFragment.refreshAds(adsRemoved);
            }
            if (playSongFragment != null)
                playSongFragment.setAlbumArtMode(adsRemoved);
            if (!AppSettings.isRated(this)) {
                // Stored so the false branch can restore it when a later fetch fails.
                rateDialogCount = remoteConfig.getLong("number_show_dialog_rate");
                AppSettings.setRateDialogShowCount(this, rateDialogCount);
            }

            int currentVersion = 23;
            // Example: a remote new_version_code of 25 exceeds the local 23, so the update dialog
            // opens if show_update is true; the obligatory flag picks its type.
            if (currentVersion < (int) remoteConfig.getLong("new_version_code")) {
                if (remoteConfig.getBoolean("show_update")) {
                    showUpdateDialog(remoteConfig.getBoolean("obligatory_update"));
                }
            }
            // Persisted the same way, so a failed fetch later reuses this number.
            showNoAdsCount = remoteConfig.getLong("number_show_no_ads");
            AppSettings.setRemoveAdsShowCount(this, showNoAdsCount);
        } else {
            // Only stored values are used here; the remote getters are not called.
            showNoAdsCount = AppSettings.getRemoveAdsShowCount(this);
            if (!AppSettings.isRated(this))
                rateDialogCount = AppSettings.getRateDialogShowCount(this);
        }
    }

    @Override
    public void onPlaylistChanged(ArrayList<Enity_SongsMusicStruct> songs, long playlistId) {
        // Collapses the panel, or returns to the home screen, before writing the songs.
        collapsePlayerPanel();
        if (songs != null) {
            // Ids are unboxed into a primitive array for PlaylistMembers.addToPlaylist.
            long[] ids = new long[songs.size()];
            for (int i = 0; i < songs.size(); i++) {
                ids[i] = songs.get(i).getIdSong();
            }
            PlaylistMembers.addToPlaylist(this, ids, playlistId);
            if (songs.size() >= 0) {
                contentFragment.refreshPlaylist();
            }
        }
    }

    /**
     * Builds one of two dialogs. The obligatory one cannot be cancelled, and its dismiss listener
     * shares a one-element flag with the positive action. The optional one has a "later" action
     * and is skipped for five minutes after the stored later-update time.
     */
    private void showUpdateDialog(boolean obligatoryUpdate) {
        MaterialDialog.Builder dialog;
        if (obligatoryUpdate) {
            // A one-element array lets the callbacks set a flag this method has declared final.
            final boolean[] confirmUpdate = {false};
            if (remoteConfig == null) {
                return;
            }
            dialog = new MaterialDialog.Builder(this)
                    .title(R.string.update)
                    .content(remoteConfig.getString("message_obligatory_update"))
                    .positiveText(R.string.update)
                    .cancelable(false)
                    .onPositive(new ObligatoryUpdateCallback(this, confirmUpdate))
                    .dismissListener(new DismissExitListener(this, confirmUpdate));
        } else {
            final boolean[] confirmUpdate = {false};
            final boolean[] confirmLater = {false};
            // 5 × 60 × 1000 = 300000 ms: a "later" four minutes ago suppresses the dialog, while
            // six minutes ago lets it show.
            if ((System.currentTimeMillis() - AppSettings.getLaterUpdateTime(this)) <= (5 * 60 * 1000)) {
                return;
            }
            if (remoteConfig == null) {
                return;
            }
            dialog = new MaterialDialog.Builder(this)
                    .title(R.string.update)
                    .content(remoteConfig.getString("message_not_obligatory_update"))
                    .positiveText(R.string.update)
                    .cancelable(true)
                    .negativeText(R.string.later)
                    .onPositive(new OptionalUpdateCallback(this, confirmUpdate))
                    .onNegative(new UpdateLaterCallback(this, confirmLater))
                    .dismissListener(new EmptyDismissListener(this));
        }
        dialog.show();
    }

    public void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both storage permissions go in one request with code 1, and the answer arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            // Below API 23 nothing is asked at runtime, so setup runs right away, the same steps
            // onCreate takes there.
            permissionGranted = true;
            initFragments();
            PlayerSettings.activityAlive = true;
            playlist = new ArrayList<>();
            long favId = AppSettings.getFavoritePlaylistId(this);
            if (favId != -1) {
                playlist = PlaylistSongLoader.loadSongs(this, favId);
            }
        }
    }
}
