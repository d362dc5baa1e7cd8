/*
 * Keeps the phone's side of the app in static state shared across calls: the services created,
 * keyed by class name; the last permission request answered for each activity; the activities
 * built; the answer to give permission requests; and the highest uptime seen. setUp must run
 * before each test and tearDown after it. settle is the core: it runs the main looper, waits on
 * the AsyncTask pool, answers permission requests and creates started services, and repeats until
 * a round does nothing. launch, open, idleFor and turn build on settle, while service and stop
 * read or change the services map.
 */
package device;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.audiofx.AudioEffect;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's part under Robolectric, for the start and the tests, and no more: the media library
 * (the MediaStore stand-in, registered for the authority "media"), media durations known to
 * MediaPlayer, an equalizer effect listed by the phone, storage permission granted when the app
 * asks for it, and each service the app starts or stops (or that stops itself) created or
 * destroyed as the phone would (Robolectric only records startService, stopService and stopSelf).
 * Phone.java holds its audio effects and image decoding.
 */
public final class Device {
    /**
     * Keyed by class name, so there is at most one running instance per service class.
     */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Holds the request object answered for each activity, so the same request is never answered
     * twice while a new request object is answered again.
     */
    private static final Map<Activity, ShadowActivity.PermissionsRequest> answered = new HashMap<>();
    /**
     * Every activity built by launch or open, so that tearDown can destroy them and turn can find
     * them.
     */
    private static final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * True by default, and setUp resets it for each test.
     */
    private static boolean grantPermissions = true;
    /** The phone's uptime never goes back, though Robolectric starts each test's clock anew. */
    private static long uptime;

    private Device() {
    }

    /** Sets the phone up on a library file, or on the sample library in stubs/ when null. */
    public static void setUp(File library) {
        services.clear();
        answered.clear();
        activities.clear();
        grantPermissions = true;
        // Example: the last uptime seen is 50 000 and the fresh clock reads 100, so it advances by
        // 50 900 to 51 000. Times saved during an earlier test then stay in the past.
        if (SystemClock.uptimeMillis() < uptime) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(uptime - SystemClock.uptimeMillis() + 1000));
        }
        if (library != null) {
            MediaStoreProvider.setLibrary(library);
        } else {
            // A relative path, resolved against the working directory of the test run.
            MediaStoreProvider.setLibrary(new File("stubs/device/library.txt"));
        }
        // Registered under "media", the authority that MediaStore URIs use.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Each song's duration is registered with ShadowMediaPlayer under its path, so preparing
        // that path reports the length the library lists.
        for (Map.Entry<String, Long> song : MediaStoreProvider.songDurations().entrySet()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getKey()),
                    new ShadowMediaPlayer.MediaInfo(song.getValue().intValue(), 0));
        }
        // Lists an equalizer, so a query for the device's audio effects finds one.
        ShadowAudioEffect.addEffect(new AudioEffect.Descriptor(AudioEffect.EFFECT_TYPE_EQUALIZER.toString(),
                "0bed4300-ddd6-11db-8f34-0002a5d5c51b", "Insert", "Equalizer", "Device"));
    }

    /** Whether the user grants (true) or refuses the next storage permission requests. */
    public static void answerPermissions(boolean grant) {
        grantPermissions = grant;
    }

    /** Starts the launcher activity and follows it into the activity it opens after its delay. */
    public static <T extends Activity> T launch(Class<? extends Activity> launcher, Class<T> main) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher).setup();
        activities.add(controller);
        Activity splash = controller.get();
        settle(splash);
        // 2.5 s covers the splash delay; after it, open fails unless the splash started `main`.
        idleFor(2500, splash);
        return open(splash, main);
    }

    /** Starts the activity that `from` started last, as the phone would, and settles it. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = startedActivity(from);
        // A null intent, or one for another class, fails at once and names what was started
        // instead.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getName() + ", but " + intent);
        }
        // The new activity is built with the intent that was started, so its extras reach it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        settle(controller.get());
        return controller.get();
    }

    /** The next activity that `from` started, other than the phone's permission screen, or null. */
    public static Intent startedActivity(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /** Runs the main looper and the background tasks until nothing is left to do now. */
    public static void settle(Activity... activities) {
        // Capped at 200 rounds so that work which keeps re-posting itself cannot loop forever;
        // settle then returns with work still pending.
        for (int round = 0; round < 200; round++) {
            // As on a phone, a started service is created by a message of its own, queued when the
            // app starts it: before an animation's frames move the clock on.
            while (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                // After each task, a recorded service start is turned into a message of its own,
                // so the service is created before later queued work runs.
                if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null) {
                    new Handler(Looper.getMainLooper()).post(Device::createStartedServices);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = waitForBackgroundTasks();
            busy |= answerPermissionRequests(activities);
            busy |= createStartedServices();
            // Recorded every round for the clock check in the next setUp.
            uptime = SystemClock.uptimeMillis();
            // Settling ends only after a round that did nothing and left the looper idle.
            if (!busy && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
        }
    }

    /** Lets the given time pass on the phone's clock, settling as it goes. */
    public static void idleFor(long millis, Activity... activities) {
        // The clock moves in steps of at most 100 ms with a settle before each, so work posted
        // during the wait runs near its due time. Example: 250 ms passes as 100, 100 and 50.
        for (long passed = 0; passed < millis; passed += 100) {
            settle(activities);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - passed)));
        }
        // The last settle runs what the final step made due.
        settle(activities);
    }

    /** Ends the app as the phone would: its activities and services are destroyed. */
    public static void tearDown() {
        for (ActivityController<? extends Activity> controller : activities) {
            if (!controller.get().isDestroyed()) {
                // Activities already destroyed, whether finished by the app or replaced by
                // recreate, are skipped.
                controller.pause().stop().destroy();
            }
        }
        for (ServiceController<? extends Service> controller : services.values()) {
            // Services still running are destroyed, and the settle after it runs whatever their
            // onDestroy queued.
            controller.destroy();
        }
        settle();
    }

    /** Turns the phone: the activity is destroyed and created anew (a configuration change), then settled. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T turn(T activity) {
        for (ActivityController<? extends Activity> controller : activities) {
            if (controller.get() == activity) {
                // recreate keeps the same controller, and controller.get() then returns the new
                // instance, which is what the caller gets back.
                controller.recreate();
                settle(controller.get());
                return (T) controller.get();
            }
        }
        throw new AssertionError("not running: " + activity);
    }

    /** Stops a running service now, before anything the app has queued runs (as the phone may). */
    public static void stop(Class<? extends Service> type) {
        // Removing the entry first means a later start creates a fresh instance. onDestroy runs
        // directly here rather than through the looper.
        ServiceController<? extends Service> controller = services.remove(type.getName());
        if (controller != null) {
            controller.destroy();
        }
    }

    /** The running instance of a service the app started, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Service> T service(Class<T> type) {
        ServiceController<? extends Service> controller = services.get(type.getName());
        return controller == null ? null : (T) controller.get();
    }

    private static boolean waitForBackgroundTasks() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        boolean waited = false;
        // Gives up after 10 s of wall-clock time so a stuck task cannot hang the test.
        long end = System.currentTimeMillis() + 10000;
        // A task handed to an idle worker is not active until that worker takes it; AsyncTask.execute's
        // queue holds its task in mActive from then until the task is done.
        while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
                || ReflectionHelpers.getField(AsyncTask.SERIAL_EXECUTOR, "mActive") != null)
                && System.currentTimeMillis() < end) {
            // Having waited makes settle go round again, because a finished task may have posted
            // its result to the main looper.
            waited = true;
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return waited;
    }

    private static boolean answerPermissionRequests(Activity... activities) {
        boolean any = false;
        for (Activity activity : activities) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // Skips an activity that made no request, one whose last request was already answered,
            // and one that is finishing.
            if (request == null || answered.get(activity) == request || activity.isFinishing()) {
                continue;
            }
            answered.put(activity, request);
            // A new int array holds zeros, which is PERMISSION_GRANTED, so a grant leaves it as it
            // is and a refusal fills it with PERMISSION_DENIED.
            int[] results = new int[request.requestedPermissions.length];
            Application app = RuntimeEnvironment.getApplication();
            if (grantPermissions) {
                // The grant or denial is also applied to the application, so later permission
                // checks agree with this answer.
                shadowOf(app).grantPermissions(request.requestedPermissions);
            } else {
                shadowOf(app).denyPermissions(request.requestedPermissions);
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            // The answer comes back as the framework sends it: the result of the permission
            // screen that requestPermissions started.
            ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
            Intent answer = new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, answer);
            any = true;
        }
        return any;
    }

    @SuppressWarnings("unchecked")
    private static boolean createStartedServices() {
        boolean any = false;
        // A service that called stopSelf is destroyed before any later start creates it anew.
        for (String name : new ArrayList<>(services.keySet())) {
            // A service that stopped itself is removed and destroyed here, and a later start then
            // builds a new one in the loop below.
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                services.remove(name).destroy();
                any = true;
            }
        }
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            ComponentName component = intent.getComponent();
            ServiceController<? extends Service> controller = services.get(component.getClassName());
            // A missing entry, or a controller without an instance, leads to a new service built
            // from the started intent and created.
            if (controller == null || controller.get() == null) {
                try {
                    Class<? extends Service> type = (Class<? extends Service>) Class.forName(component.getClassName());
                    controller = Robolectric.buildService(type, intent).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                services.put(component.getClassName(), controller);
            }
            // Every start delivers its intent to onStartCommand with flags 0 and start id 1, also
            // for a service that is already running.
            controller.withIntent(intent).startCommand(0, 1);
            any = true;
        }
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            // Stops are handled after starts; a stop for a service that is not running is ignored.
            ServiceController<? extends Service> controller = services.remove(intent.getComponent().getClassName());
            if (controller != null) {
                controller.destroy();
                any = true;
            }
        }
        return any;
    }
}
