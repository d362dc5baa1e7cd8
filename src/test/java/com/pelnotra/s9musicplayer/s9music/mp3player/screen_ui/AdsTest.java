/*
 * Runs the app with Wi-Fi reported as connected and checks that every ad place copes with getting
 * no ad. The home banner container stays GONE while still holding an AdView, and the native ad
 * container stays GONE. The detail screen behind each tab, which is gated by an interstitial,
 * still opens. configAnswers triggers the remote config fetch once the screens exist. open waits
 * out the interstitial spacing before each tab. The second test marks remove_ads as purchased,
 * relaunches, and expects an empty, hidden banner. clearMarks undoes both the billing mark and the
 * remote config mark after every test.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelnotra.s9musicplayer.s9music.mp3player.AppTest;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.constants.NativeAds2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import device.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online, on a tall screen. */
@Config(qualifiers = "h1000dp")
public class AdsTest extends AppTest {

    @Before
    @Override
    public void startApp() {
        // The connection is set before super.startApp, so the app sees it from its first screen.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        super.startApp();
    }

    @After
    public void clearMarks() {
        BillingProcessor.markPurchasedForTest(null);
        FirebaseRemoteConfig.serveForTest(null, null);
    }

    @Test
    public void eachAdPlaceGetsNoFillFallsBackAndTheScreensItGatesStillOpen() throws InterruptedException {
        configAnswers();
        ViewGroup banner = view(R.id.banner_activity_main__container);
        // With no fill the container stays GONE, yet the AdView was still added, which shows the
        // request was made.
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        NativeAds2 nativeAd = first(main.getWindow().getDecorView(), NativeAds2.class);
        assertEquals(View.GONE, nativeAd.findViewById(R.id.native_ad_container2).getVisibility());
        assertNotNull(first(nativeAd, NativeExpressAdView.class));

        open(R.id.rdbAlbum, R.id.txv_item_album__name, "Paper Gardens");
        open(R.id.rdbArtists, R.id.txv_item_artist__name, "Milo Grant");
        open(R.id.rdbFolder, R.id.txv_item_folder__name, "Music");
    }

    @Test
    public void anUnpaidPurchaseKeepsTheAdsAndAPurchasedRemoveAdsHidesThem() throws InterruptedException {
        // Serves enable_purchase_no_ads as true, which turns the purchase path on.
        FirebaseRemoteConfig.serveForTest("enable_purchase_no_ads", "true");
        configAnswers();
        // The billing library reports an error the app has no case for: the app asks to buy.
        main.a(101, null);
        settle();
        // The config is asked for again after the purchase attempt. The banner still holds an
        // AdView, so an unpaid attempt keeps the ads.
        configAnswers();
        ViewGroup banner = view(R.id.banner_activity_main__container);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        BillingProcessor.markPurchasedForTest("remove_ads");
        // Restarting the whole phone setup makes the app see the purchase from its launch.
        Device.tearDown();
        Device.setUp(null);
        main = Device.launch(SplashActivity.class, MainActivity.class);
        configAnswers();
        banner = view(R.id.banner_activity_main__container);
        // With remove_ads purchased, the banner container is left empty and hidden, and the album
        // detail screen still opens.
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
        open(R.id.rdbAlbum, R.id.txv_item_album__name, "Paper Gardens");
    }

    /**
     * The remote config answers now, once the screens exist: under the stand-ins its first answer
     * comes before the storage permission lets MainActivity build them, so the home banner is not
     * asked at the start.
     */
    private void configAnswers() {
        // fetch(0L) asks with a cache expiry of zero seconds. The result goes to a
        // RemoteConfigFetchListener, and the callback is registered against main as its activity.
        main.remoteConfig.fetch(0L).addOnCompleteListener(main, new RemoteConfigFetchListener(main));
        settle();
    }

    /** Opens a detail screen from a tab (each gated by an interstitial) and comes back. */
    private void open(int tab, int item, String name) throws InterruptedException {
        // The app asks for an interstitial at most once a second of wall-clock time.
        Thread.sleep(1100);
        tap(tab);
        // Finds the row whose text view with the given id shows the name.
        tap(in(main.getWindow().getDecorView(), name, item));
        View detail = main.getSupportFragmentManager().findFragmentByTag("FRG_DETAIL_ITEM").getView();
        assertEquals(name, ((TextView) detail.findViewById(R.id.tv_detail_view__name)).getText().toString());
        // Back returns to the tabs, so the next open starts from the main screen.
        main.onBackPressed();
        wait(500);
    }

    /**
     * Depth-first, pre-order search that returns the first view of the type, counting the view
     * itself, or null when there is none. Example: a decor view that holds a layout with the
     * native ad returns the native ad once the layout's earlier children have found nothing.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // For a view that is not a ViewGroup, the loop condition fails at once and null follows.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
