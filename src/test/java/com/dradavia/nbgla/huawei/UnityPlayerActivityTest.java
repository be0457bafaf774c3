/*
 * Checks that UnityPlayerActivity puts a full-height UnityPlayer first in its content view. It
 * also checks that lifecycle, focus, memory, key and motion events are passed to the player, by
 * reading the call names the player logs under its tag. Pause and resume also hide and show the
 * floating button. A second test checks that Back finishes the activity and exits the process, and
 * catches the exit through a security manager. logs is shared with GameServicesTest.
 */
package com.dradavia.nbgla.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import java.security.Permission;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The game screen hosts the Unity player and forwards the activity's events to it. */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    @Before
    public void freshSdk() {
        // Clears the static field so that state from an earlier test does not carry over.
        OtherSDK.otherSDK = null;
    }

    static List<String> logs(String tag) {
        // Returns only the message text of every entry logged under the tag, in logged order.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void playerFillsTheScreenAndHearsEveryEvent() {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getChildAt(0).getLayoutParams().height);

        controller.windowFocusChanged(true);
        activity.onConfigurationChanged(new Configuration());
        activity.onLowMemory();
        // The expected list has two lowMemory entries, one from onLowMemory and one from these two
        // trim calls, so only one of levels 15 and 5 is passed on.
        activity.onTrimMemory(15);
        activity.onTrimMemory(5);
        long now = SystemClock.uptimeMillis();
        // Key up, a key dispatch with characters, a touch and a hover give the four injectEvent
        // entries.
        activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(now, "ab", 0, 0));
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.onGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        controller.pause();
        // Pausing hides the floating button, and resuming shows it again.
        assertEquals("float window hidden", logs("BuoyClient").get(logs("BuoyClient").size() - 1));
        controller.resume();
        assertEquals("float window shown", logs("BuoyClient").get(logs("BuoyClient").size() - 1));
        controller.pause().stop().destroy();

        // Keeps only the first word of each log line, the call name, so that arguments do not
        // affect the comparison.
        List<String> calls = logs("UnityPlayer").stream().map(call -> call.split(" ")[0]).collect(Collectors.toList());
        // Order matters: start and resume come from setup, and destroy adds quit after pause and
        // stop.
        assertEquals(List.of("start", "resume", "windowFocusChanged", "configurationChanged", "lowMemory",
                "lowMemory", "injectEvent", "injectEvent", "injectEvent", "injectEvent", "pause", "resume",
                "pause", "stop", "quit"), calls);
    }

    @Test
    public void backFinishesAndEndsTheProcess() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Keys other than Back are not consumed.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        // This security manager allows every permission but turns System.exit into an exception,
        // so the test process survives the exit call.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("Back did not end the process");
        } catch (SecurityException expected) {
            // The process exits with status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Removed in finally so that later tests run without it.
            System.setSecurityManager(null);
        }
        // finish was called before the exit, since the exception stopped the method at the exit
        // call.
        assertTrue(activity.isFinishing());
    }
}
