/*
 * Exercises UnityPlayerActivity's start-up with the game services: init, the sign-in request, the
 * floating button, the player lookup after sign-in, and the update check. Each test builds the
 * activity with created(), which also runs queued main-looper work so that posted answers have
 * arrived. StartGame.idle then advances the clock for delayed retries and finishes. Outcomes are
 * read from the log lines recorded per tag through UnityPlayerActivityTest.logs, from toasts and
 * from the latest alert dialog. OtherSDK.otherSDK is cleared before each test and the upgrade info
 * after it.
 */
package com.dradavia.nbgla.huawei;

import static com.dradavia.nbgla.huawei.UnityPlayerActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Game services init, the sign-in result and the update check, from the game screen's start. */
@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {
    /**
     * Request code that the activity must use for the sign-in screen; signIn checks it.
     */
    private static final int SIGN_IN = 8888;

    @Before
    public void freshSdk() {
        // Clears the static field so that state from an earlier test does not carry over.
        OtherSDK.otherSDK = null;
    }

    @After
    public void noUpdate() {
        // Without this reset, an offered update would remain set for later tests and bring up the
        // update dialog there.
        AppUpdateClient.upgradeInfo = null;
    }

    private static UnityPlayerActivity created() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).create().get();
        // Runs the main looper's queued work so that answers posted after create, such as task
        // listeners, are delivered before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ShadowActivity.IntentForResult signIn(Activity activity) {
        // Takes the next activity started for a result; if none was started this is null and the
        // next line throws NullPointerException.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SIGN_IN, started.requestCode);
        return started;
    }

    @Test
    public void initStartsSignInAndShowsTheFloatingButton() {
        UnityPlayerActivity activity = created();
        signIn(activity);
        assertEquals(List.of("float window shown"), logs("BuoyClient"));
    }

    @Test
    public void failedInitTriesAgainAfterAPause() {
        JosAppsClient.initFailure = new ApiException(907135000);
        UnityPlayerActivity activity = created();
        // No sign-in has started yet, because init failed.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Three seconds is enough for the delayed retry; the test checks only that the retry has
        // happened by then, not the exact delay.
        StartGame.idle(3);
        signIn(activity);
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusedPrivacyAgreementToastsAndFinishesASecondLaterWithoutRetrying() {
        JosAppsClient.initFailure = new ApiException(7401);
        UnityPlayerActivity activity = created();
        // The toast appears at once, but the activity finishes only after the one-second delay
        // checked next.
        assertEquals("未同意隐私协议，游戏即将退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        StartGame.idle(1);
        assertTrue(activity.isFinishing());
        // A further three seconds shows that no init retry follows this failure code, unlike the
        // code in the previous test.
        StartGame.idle(3);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void signedInAsksForThePlayer() {
        UnityPlayerActivity activity = created();
        Intent account = new Intent().putExtra(HuaweiIdAuthManager.EXTRA_OPEN_ID, "player-1");
        // Feeds the sign-in intent's own result back with an open id, as the sign-in screen would.
        shadowOf(activity).receiveResult(signIn(activity).intent, Activity.RESULT_OK, account);
        StartGame.idle(1);
        assertEquals(List.of("getGamePlayer"), logs("PlayersClient"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void failedSignInAsksAgainThroughAFixedDialog() {
        UnityPlayerActivity activity = created();
        // A cancelled result with an empty intent counts as a failed sign-in, which brings up the
        // retry dialog.
        shadowOf(activity).receiveResult(signIn(activity).intent, Activity.RESULT_CANCELED, new Intent());
        StartGame.idle(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog cannot be cancelled, so the positive button is the only way out.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartGame.idle(1);
        assertFalse(dialog.isShowing());
        signIn(activity);
        // The update answers rise from one at start to two after the retry, so the retry path runs
        // the update check again.
        assertEquals(2, updateAnswers());
        // No player is asked for, since sign-in never succeeded.
        assertTrue(logs("PlayersClient").isEmpty());
    }

    @Test
    public void noSignInDataOnlyLogs() {
        UnityPlayerActivity activity = created();
        // Calls onActivityResult directly with null data; the activity only logs under the tag
        // zzzz and shows no dialog.
        activity.onActivityResult(SIGN_IN, Activity.RESULT_CANCELED, null);
        StartGame.idle(1);
        assertEquals(List.of("signIn intent is null"), logs("zzzz"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void updateCheckOnStartLogsWhenThereIsNoUpdate() {
        created();
        assertEquals(1, updateAnswers());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void updateCheckShowsTheUpdateDialog() {
        // Any non-null upgrade info makes the update check report an update, which the activity
        // shows as a dialog.
        AppUpdateClient.upgradeInfo = new ApkUpgradeInfo();
        created();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(1, updateAnswers());
    }

    private static long updateAnswers() {
        // Counts the log lines under the tag aaaaaaa that begin with the update status prefix, one
        // per answer of the update check.
        return logs("aaaaaaa").stream().filter(msg -> msg.startsWith("onUpdateInfo status")).count();
    }
}
