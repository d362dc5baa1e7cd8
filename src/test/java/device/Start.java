/*
 * Runs the whole app in one test. It sets up the device with a library, goes from the splash
 * screen to the main screen and lets it run. It then walks the window's view tree for visible
 * texts and draws the window into a PNG file.
 */
package device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: launches the app under Robolectric on the sample library in stubs/ (or on the library
 * file given with -Dlibrary=...), follows SplashActivity into MainActivity, prints the texts on the
 * main screen and saves a screenshot of the window to target/start.png. Run it with
 * `mvn test -Dtest=Start` (the ordinary test run leaves it out). It draws with Robolectric's native
 * graphics (device/robolectric.properties) where Robolectric has them, and not on Linux on Arm.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws IOException {
        String library = System.getProperty("library");
        // An unset or empty property gives null, which selects the sample library.
        Device.setUp(library == null || library.isEmpty() ? null : new File(library));
        MainActivity main = Device.launch(SplashActivity.class, MainActivity.class);
        Device.idleFor(1000, main);
        View window = main.getWindow().getDecorView();
        printTexts(window);
        // createBitmap rejects a width or height of 0, so the window must already be laid out by
        // this point.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Prunes the whole subtree when the view is hidden, fully transparent or entirely off
        // screen. The output therefore lists only what a user could see, depth first in child
        // order, and empty texts are skipped.
        if (!view.isShown() || view.getAlpha() == 0 || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
