/*
 * Splash screen that gets read access to external storage, then opens MainActivity after a
 * two-second delay via SplashNavigator. On API 23 and up onCreate requests the permission; below
 * that it navigates directly. The permission result navigates on grant, asks again while a
 * rationale should be shown, or else opens the app's system settings page. Returning from settings
 * rechecks the permission in onActivityResult.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

public class SplashActivity extends AppCompatActivity {

    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult matches it as the
     * literal 1.
     */
    public static int permissionRequestCode = 1;
    private static final String[] STORAGE_PERMISSIONS = {READ_EXTERNAL_STORAGE};
    View splashView;
    /**
     * Result of the latest checkPermissions call; below API 23 no check runs, so it keeps its
     * default false.
     */
    public boolean permissionGranted;

    public void requestStoragePermission() {

        String[] noPermissions = new String[0];
        // Within this class it is only called on API 23 and up, so there the list holds
        // READ_EXTERNAL_STORAGE.
        String[] permissionList = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ?
                new String[]{READ_EXTERNAL_STORAGE} : noPermissions;

        ActivityCompat.requestPermissions(this, permissionList, permissionRequestCode);

    }

    public boolean checkPermissions(@NonNull String... permissions) {
        // Each permission overwrites permissionGranted and each pass either navigates or shows a
        // toast, so the return value reflects only the last permission; STORAGE_PERMISSIONS holds
        // one.
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int res = checkSelfPermission(permission);
                if (res != PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = false;
                } else {
                    permissionGranted = true;
                }
            }
            if (permissionGranted) {
                navigateToMainDelayed();

            } else {
                Toast.makeText(this, " Please Click Permissions Again ", Toast.LENGTH_LONG).show();
            }
        }

        return permissionGranted;
    }

    public void navigateToMainDelayed() {
        // The Handler posts to the calling thread's looper; after 2000 ms SplashNavigator starts
        // MainActivity and finishes this splash.
        new Handler().postDelayed(new SplashNavigator(this), 2000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when opening the settings page; on return a granted
        // permission schedules navigation and this activity finishes, while a denial shows a toast
        // and the splash stays open.
        if (requestCode == 100 && (
                checkPermissions(STORAGE_PERMISSIONS) || checkPermissions(STORAGE_PERMISSIONS))) {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays content out behind the status bar, and the transparent color set next makes the
        // splash draw edge to edge on Lollipop and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_splash);
        splashView = findViewById(R.id.rltSplash);

        // Below API 23 permissions are granted at install time, so the splash just waits and
        // navigates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermission();
        } else {
            navigateToMainDelayed();
        }
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty grantResults, as when the request is interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    navigateToMainDelayed();
                    return;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)) {
                    requestStoragePermission();
                    return;
                } else {
                    Toast.makeText(this, "Permission necessary : Please Click Permissions ", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    // The result comes back to onActivityResult with code 100, where the
                    // permission is checked again.
                    startActivityForResult(intent, 100);
                    return;
                }
            default:
        }
    }
}
