/*
 * Tracks ad placements through their states and decides, when a placement is asked to show, what
 * happens next. It either shows the ad at once, waits with a progress dialog and a timeout, or
 * reports that it finished without showing. Each state (requested, loaded, failed, ready, shown,
 * closed) is a static StringBuilder of appended placement ids, with membership tested by indexOf,
 * so all state is shared process-wide. init stores the activity and callback, builds the dialog,
 * configures AdConfig, registers an AdsListenerAdapter and starts a remote config fetch.
 * AdsListenerAdapter and FlurryConfigHandler then feed load, error and dismiss events back into
 * these sets through the package-visible mark, remove and restart methods.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.util;

import a.a.AdConfig;
import a.a.App;
import a.b.XReceiver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.flurry.android.FlurryConfig;
import com.google.android.gms.Config;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {
    // Placement ids per ad state, each set kept as one concatenated string
    private static StringBuilder loadedIds = new StringBuilder();
    private static StringBuilder failedIds = new StringBuilder();
    private static StringBuilder requestedIds = new StringBuilder();
    private static StringBuilder shownIds = new StringBuilder();
    private static StringBuilder readyIds = new StringBuilder();
    private static StringBuilder closedIds = new StringBuilder();
    /**
     * Held weakly, so destroyAds skips the banner pass when the view has been collected or was
     * never set.
     */
    private static WeakReference<ViewGroup> adContainer;
    /**
     * This and the next two strings are passed through AesStringDecryptor with Config.kk() in
     * init, and the results go to App.init.
     */
    private static String cipherA = "Rte3jZt1H+0E7u86TZ3u8E+dJrrSP5uWVwnomfKIQDw=";
    private static String cipherB = "kwN3zSb6Ox10KTLzIheEjadjZf9qSl50XsiIhPj45IzZdYaaZadcN374jtTffX4d";
    private static String cipherC = "YfJpgFC9bIJGmy6LyjTL1YjT3P5c9xdbrOrxbmbY7B1jRAs/JX8ziS//diA5YhvQ";
    /**
     * Passed as the first argument to App.init.
     */
    private static int appId = 0;
    /**
     * Rebuilt by each init. showProgress only shows it when it exists and is not already showing.
     */
    static Dialog progressDialog;
    /**
     * Created at class load. A no-argument Handler binds to the current thread's Looper, so this
     * class must first be touched on a thread that has one, such as the main thread.
     */
    private static Handler handler = new Handler();
    /**
     * At most one timeout is pending, because scheduleTimeout removes the old one before posting a
     * new one.
     */
    private static Runnable timeoutTask;
    /**
     * Registered with the Facebook AdSettings in initNetwork.
     */
    private static String testDeviceId = "YOUR_TEST_DEVICE_ID";
    private static ProgressDismissTask dismissTask;
    /**
     * When false, preload, showProgress and the show paths skip ads, and init calls
     * XReceiver.SOAP(activity, false).
     */
    static boolean adsEnabled = true;
    /**
     * Replaced with a new list by each parseAppList call.
     */
    static ArrayList<AppInfo> appList = new ArrayList<>();
    static AppListLoadTask appListTask;
    static InterstitialsLoadTask interstitialsTask;
    static AdsCallback adListener;
    /**
     * The last activity passed to init or show. Listener callbacks and parseInterstitials use it
     * to show ads, report results and set up placements.
     */
    static Activity activity;

    /**
     * Destroys both kinds of banner view in the container and cancels the dismiss task.
     */
    public static void destroyAds() {
        // Only AdView children from either SDK are destroyed; other children are left alone.
        if (adContainer != null && adContainer.get() != null) {
            ViewGroup layout = adContainer.get();
            // Children are destroyed but not removed, so the index loop visits each one once.
            for (int c = 0; c < layout.getChildCount(); c++) {
                View child = layout.getChildAt(c);
                if (child instanceof AdView) {
                    AdView adView = (AdView) layout.getChildAt(c);
                    if (adView != null) {
                        adView.destroy();
                    }
                } else if (child instanceof com.google.android.gms.ads.AdView) {
                    com.google.android.gms.ads.AdView gmsAdView = (com.google.android.gms.ads.AdView) layout.getChildAt(c);
                    if (gmsAdView != null) {
                        gmsAdView.destroy();
                    }
                }
            }
        }
        // The pending dismiss task is cancelled here without a new one starting, unlike
        // restartDismissTask.
        if (dismissTask != null) {
            if (!dismissTask.isCancelled()) dismissTask.cancel(true);
            dismissTask = null;
        }
        // Empties the loaded, failed, requested and ready sets, while shown and closed ids are
        // kept.
        clearBuffers();
    }

    /**
     * Registers the test device, then sets up three placements of type Config.aa(): "default",
     * "run_app" and "ads_in_app". The last two share one unit id, and "ads_in_app" gets an open
     * count of 3 instead of 1. Both unit ids are decrypted with Config.kk() before the activity
     * check.
     */
    private static void initNetwork(Activity activity) {
        AdSettings.addTestDevice(testDeviceId);
        String unitId = AesStringDecryptor.decrypt("XpwxVnJjhoBhOqgZGRolPbGmNX2aUSM3zYNFF6wQQlrAF0QGTFSWIs7BpDxTQ7hr", Config.kk());
        String statusUnit = AesStringDecryptor.decrypt("XpwxVnJjhoBhOqgZGRolPVQWbn/m7sBVP9dMvSf13MWgtu/QTK6n59BRsYVhrHzr", Config.kk());
        if (activity != null && !activity.isFinishing()) {
            setupAd(activity, Config.aa(), "default", unitId, 1, 1);
            setupAd(activity, Config.aa(), "run_app", statusUnit, 1, 1);
            setupAd(activity, Config.aa(), "ads_in_app", statusUnit, 1, 3);
        }
    }

    /**
     * Marks the placement ready, then shows it at once if it is loaded, ads are enabled and the
     * network is up. The ready mark also lets AdsListenerAdapter.onLoaded show the ad as soon as a
     * pending load completes. Otherwise a failed placement is cleared and reported as false. A
     * placement still loading gets a timeout and the progress dialog and returns with no report.
     * Any other placement, if a listener is present, is cleared and reported as false. Each false
     * report first restarts the dismiss task.
     */
    public static void show(Activity activity, String placementId) {
        AdManager.activity = activity;
        AdManager.markReady(placementId);
        if (AdManager.isLoaded(placementId) && AdManager.adsEnabled && AdManager.isNetworkAvailable(activity)) {
            AdManager.showAd(activity, placementId);
        } else {
            // A failed placement is cleared, then falls through to restart the dismiss task and
            // report false.
            if (AdManager.isFailed(placementId)) {
                AdManager.removeAll(placementId);
                // Without a listener, the failed placement is cleared but nothing is reported and
                // no dismiss task starts.
                if (adListener == null) return;
            } else {
                // Still loading: wait for it, with a timeout
                if (AdManager.isRequested(placementId) && AdManager.isNetworkAvailable(activity)) {
                    AdManager.scheduleTimeout(activity, placementId);
                    if (isNetworkAvailable(activity)) showProgress(activity);
                    return;
                }
                // For a placement that was never requested and with no listener, the call ends
                // here and the ready mark stays set.
                if (adListener == null) return;
                AdManager.removeAll(placementId);
            }
            restartDismissTask();
            adListener.onAdFinished(activity, placementId, false);
        }
    }

    /**
     * Forwards one placement to AdConfig.setDefaultAds with its load and open counts. In debug
     * builds the unit id is replaced by a Config test id chosen by type, and both counts are
     * forced to 1.
     */
    private static void setupAd(Activity activity, String type, String key, String value, int loadTime, int openTime) {
        String unitId = value;
        // Debug builds use the test unit ids
        if (Config.DEBUG) {
            // Type Config.aa(), or any type other than Config.ff(), gets Config.aainterstitial();
            // only Config.ff() gets Config.ffid().
            if (type.equals(Config.aa()) || !type.equals(Config.ff())) {
                unitId = Config.aainterstitial();
            } else {
                unitId = Config.ffid();
            }
            loadTime = 1;
            openTime = 1;
        }
        AdConfig.setDefaultAds(activity, key, type, unitId, loadTime, openTime, 0, 0, 0, 0);
    }

    /**
     * Must run before show or preload. It stores the callback, activity and enabled flag, replaces
     * the progress dialog, sets up the default placements and the listener. With a network
     * connection it also initializes App and starts the remote config fetch, and XReceiver is
     * started in every case.
     */
    public static void init(Activity activity, boolean adsEnabled, AdsCallback adsCallback) {
        adListener = adsCallback;
        AdManager.activity = activity;
        AdManager.adsEnabled = adsEnabled;
        // Dismisses a dialog left over from an earlier init before the field is replaced.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        progressDialog = new Dialog(activity);
        ProgressBar progressBar = new ProgressBar(activity);
        // Converts 25 dp of padding to pixels; at density 2.0 that is 50 px.
        int pixels = (int) (25 * activity.getResources().getDisplayMetrics().density);
        progressBar.setPadding(pixels, pixels, pixels, pixels);
        progressDialog.setContentView(progressBar);
        progressDialog.setCanceledOnTouchOutside(false);
        initNetwork(activity);
        AdConfig.setAdListener(new AdsListenerAdapter(adsCallback));
        if (isNetworkAvailable(activity)) {
            try {
                String aesCiphertext = AesStringDecryptor.decrypt(cipherA, Config.kk());
                String aesPlaintext = AesStringDecryptor.decrypt(cipherB, Config.kk());
                String flurryApiKey = AesStringDecryptor.decrypt(cipherC, Config.kk());
                // The request listener ignores the response.
                App.init(appId, activity, aesCiphertext, aesPlaintext, flurryApiKey, new EmptyRequestListener());
                try {
                    // The dialog is shown while the remote config is fetched.
                    showProgress(activity);
                    fetchFlurryConfig();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        try {
            // Runs whether or not the network is up, and any failure is only logged.
            XReceiver.start(activity);
            if (!adsEnabled) {
                XReceiver.SOAP(activity, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for an active network that is connected; a missing ConnectivityManager
     * counts as offline.
     */
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Shows the shared dialog only when ads are on, the activity is alive, and the dialog exists
     * and is hidden. setOwnerActivity ties the dialog to the activity it appears over.
     */
    private static void showProgress(Activity activity) {
        try {
            if (adsEnabled && activity != null && !activity.isFinishing()
                    && progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.setOwnerActivity(activity);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a load only when the key is neither loaded nor requested, so repeated calls during a
     * load do nothing. The requested mark is set before AdConfig.loadAds, so onLoaded or onError
     * can clear it.
     */
    public static void preload(Activity activity, String key) {
        try {
            if (!isLoaded(key) && !isRequested(key)) {
                if (adsEnabled && isNetworkAvailable(activity)) {
                    markRequested(key);
                    AdConfig.loadAds(key, activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A placement not yet shown, with a live activity and ads on, is shown and marked shown.
     * Otherwise, with a listener and an activity, it is cleared and reported as not shown. Failing
     * both, AdConfig.showAds is still tried, then the placement is cleared and marked shown. Any
     * exception clears the placement.
     */
    static void showAd(Activity activity, String key) {
        try {
            if (!isShown(key) && activity != null && !activity.isFinishing()
                    && adsEnabled) {
                AdConfig.showAds(key, activity);
                markShown(key);
            } else if (adListener != null && activity != null) {
                removeAll(key);
                restartDismissTask();
                adListener.onAdFinished(activity, key, false);
            } else {
                try {
                    AdConfig.showAds(key, activity);
                    removeAll(key);
                    markShown(key);
                } catch (Exception e) {
                    e.printStackTrace();
                    removeAll(key);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            removeAll(key);
        }
    }

    /**
     * Replaces any pending timeout with an AdTimeoutTask for this placement, posted on the static
     * handler. The delay is 8000 ms, or 10000 ms for Config.pra().
     */
    static void scheduleTimeout(Activity activity, String placementId) {
        try {
            if (handler != null && timeoutTask != null) {
                handler.removeCallbacks(timeoutTask);
                timeoutTask = null;
            }
            int delayMillis = 8000;
            if (placementId.equals(Config.pra())) delayMillis = 10000;
            timeoutTask = new AdTimeoutTask(activity, placementId);
            if (handler != null) {
                handler.postDelayed(timeoutTask, delayMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers a FlurryConfigHandler before fetching, so the fetch result reaches it.
     */
    private static void fetchFlurryConfig() {
        FlurryConfig flurryConfig = FlurryConfig.getInstance();
        flurryConfig.registerListener(new FlurryConfigHandler(flurryConfig));
        flurryConfig.fetchConfig();
    }

    /**
     * Cancels any running ProgressDismissTask and starts a new one on the shared thread pool, so
     * the field always holds the newest task.
     */
    static void restartDismissTask() {
        if (dismissTask != null) {
            if (!dismissTask.isCancelled()) dismissTask.cancel(true);
            dismissTask = null;
        }
        dismissTask = new ProgressDismissTask();
        dismissTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Each buffer is emptied in place with setLength(0), keeping the same StringBuilder objects.
     */
    private static void clearBuffers() {
        try {
            if (loadedIds != null) loadedIds.setLength(0);
            if (failedIds != null) failedIds.setLength(0);
            if (requestedIds != null) requestedIds.setLength(0);
            if (readyIds != null) readyIds.setLength(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds appList from an object of objects, one AppInfo per entry.
     */
    static void parseAppList(String json) {
        try {
            // The old list is cleared before a new one is assigned, so any holder of the previous
            // list sees it emptied.
            if (appList != null) appList.clear();
            appList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(json);
            // The outer keys are used only to reach each entry, and entries are added in
            // JSONObject's key order.
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String next = iterator.next();
                JSONObject appObject = jsonObject.getJSONObject(next);
                String id = appObject.getString("id");
                String name = appObject.getString("name");
                String icon = appObject.getString("icon");
                String cover = appObject.getString("cover");
                // Every key is required; a missing one throws and ends the loop. Example:
                // "priority": 2 ends up in setPriority(2).
                int priority = appObject.getInt("priority");
                String packageName = appObject.getString("package_name");
                String url = appObject.getString("url");
                String description = appObject.getString("info");
                int status = appObject.getInt("status");
                AppInfo info = new AppInfo();
                info.setId(id);
                info.setName(name);
                info.setIcon(icon);
                info.setCover(cover);
                info.setPriority(priority);
                info.setPackageName(packageName);
                info.setUrl(url);
                info.setInfo(description);
                info.setStatus(status);
                appList.add(info);
            }
        } catch (JSONException e) {
            // Entries parsed before the failure remain in appList.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the "inters_ads" object. For each placement it takes "first" and "next" as the load
     * and open counts and the first "ads" entry's type and id, then calls setupAd. For example,
     * {"inters_ads":{"p1":{"first":2,"next":5,"ads":[{"type":"t","id":"u"}]}}} gives
     * setupAd(activity, "t", "p1", "u", 2, 5). Placements with an empty "ads" array are skipped. A
     * JSON error stops the loop, keeping the placements already set up.
     */
    static void parseInterstitials(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json).getJSONObject("inters_ads");
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String next = iterator.next();
                JSONObject placementObject = jsonObject.getJSONObject(next);
                int first = placementObject.getInt("first");
                int nextTime = placementObject.getInt("next");
                JSONArray arrAds = placementObject.getJSONArray("ads");
                if (arrAds.length() > 0) {
                    JSONObject adObject = arrAds.getJSONObject(0);
                    String type = adObject.getString("type");
                    String id = adObject.getString("id");
                    setupAd(activity, type, next, id, first, nextTime);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the id only when indexOf finds no match, so each id is stored at most once; the
     * other mark methods follow the same rule.
     */
    static void markReady(String placementId) {
        try {
            if (readyIds.indexOf(placementId) == -1) readyIds.append(placementId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void markLoaded(String placementId) {
        try {
            if (loadedIds.indexOf(placementId) == -1) loadedIds.append(placementId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void markFailed(String placementId) {
        try {
            if (failedIds.indexOf(placementId) == -1) failedIds.append(placementId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void markShown(String placementId) {
        try {
            if (shownIds.indexOf(placementId) == -1) shownIds.append(placementId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other mark methods it has no try block, so an exception reaches preload's catch.
     */
    private static void markRequested(String placementId) {
        if (requestedIds.indexOf(placementId) == -1) requestedIds.append(placementId);
    }

    static boolean isLoaded(String placementId) {
        return loadedIds.indexOf(placementId) != -1;
    }

    private static boolean isFailed(String placementId) {
        try {
            if (failedIds.indexOf(placementId) != -1) return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    static boolean isRequested(String placementId) {
        return requestedIds.indexOf(placementId) != -1;
    }

    static boolean isClosed(String placementId) {
        return closedIds.indexOf(placementId) != -1;
    }

    static boolean isReady(String placementId) {
        return readyIds.indexOf(placementId) != -1;
    }

    static boolean isShown(String placementId) {
        return shownIds.indexOf(placementId) != -1;
    }

    /**
     * Deletes the first occurrence. For example, removing "p1" from "p0p1p2" finds index 2,
     * deletes 2 to 4 and leaves "p0p2"; the other remove methods work the same way.
     */
    private static void removeLoaded(String placementId) {
        try {
            int index = loadedIds.indexOf(placementId);
            if (index < 0) return;
            loadedIds.delete(index, placementId.length() + index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void removeFailed(String placementId) {
        try {
            int index = failedIds.indexOf(placementId);
            if (index < 0) return;
            failedIds.delete(index, placementId.length() + index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void removeRequested(String placementId) {
        try {
            int index = requestedIds.indexOf(placementId);
            if (index < 0) return;
            requestedIds.delete(index, placementId.length() + index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void removeShown(String placementId) {
        try {
            int index = shownIds.indexOf(placementId);
            if (index < 0) return;
            shownIds.delete(index, placementId.length() + index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void removeReady(String placementId) {
        try {
            int index = readyIds.indexOf(placementId);
            if (index < 0) return;
            readyIds.delete(index, placementId.length() + index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void removeClosed(String placementId) {
        try {
            int index = closedIds.indexOf(placementId);
            if (index < 0) return;
            closedIds.delete(index, placementId.length() + index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears a placement from all six sets, so a later preload may request it again and a later
     * show starts fresh.
     */
    static void removeAll(String placementId) {
        removeLoaded(placementId);
        removeFailed(placementId);
        removeRequested(placementId);
        removeShown(placementId);
        removeReady(placementId);
        removeClosed(placementId);
    }
}
