package com.dradavia.nbgla.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as Android would and then plays the Unity scripts' part; not a test, so surefire's
 * default includes skip it. Run: mvn -q test -Dtest=StartGame -Dunity='{"cmd":1,"x":2};{"cmd":10}'
 * Each message is handed to receiveUnityMessage; what Unity is sent and the app's log are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    /**
     * Simulated seconds a screen may take before runUntilNextActivity gives up.
     */
    private static final int MAX_SECONDS = 30;

    @BeforeClass
    public static void logToStandardOutput() {
        // Set before any test runs so the app's log is printed to the console.
        System.setProperty("robolectric.logging", "stdout");
    }

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Follows each screen to the one it starts until the game screen; a screen that never
        // moves on throws.
        while (!(activity instanceof UnityPlayerActivity)) {
            activity = launch(runUntilNextActivity(activity));
        }
        UnityPlayerActivity game = (UnityPlayerActivity) activity;
        game.setListener(cmd -> System.out.println("sent to Unity: " + cmd));
        // Without the property nothing is sent; blank pieces, as after a trailing semicolon, are
        // skipped.
        for (String message : System.getProperty("unity", "").split(";")) {
            if (!message.isBlank()) {
                game.receiveUnityMessage(message);
                // Five seconds lets replies and delayed work from each message finish before the
                // next one.
                idle(5);
            }
        }
    }

    /** Builds the activity that the intent names and takes it to the screen with focus. */
    static Activity launch(Intent intent) {
        try {
            // An intent without a component gives a NullPointerException here.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and visible; focus then follows as for
            // a shown window.
            return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets time pass as a user would, agreeing to a dialog and granting a permission request, until
     * the activity starts another of the app's activities; then returns its intent.
     */
    static Intent runUntilNextActivity(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // getLastRequestedPermission keeps returning the same request, so remembering it stops the
        // result being delivered twice.
        ShadowActivity.PermissionsRequest answered = null;
        for (int second = 0; second < MAX_SECONDS; second++) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // A closed dialog stays the latest one, so isShowing keeps it from being clicked
            // again.
            if (dialog != null && dialog.isShowing()) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                // Granted in the shadow application too, so later permission checks see them.
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            idle(1);
            Intent started = shadow.getNextStartedActivity();
            // Intents naming no component are skipped, since launch needs one.
            if (started != null && started.getComponent() != null) {
                return started;
            }
        }
        throw new IllegalStateException(activity + " started no other activity");
    }

    static void idle(int seconds) {
        // Advances the main looper's clock, running everything posted up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
