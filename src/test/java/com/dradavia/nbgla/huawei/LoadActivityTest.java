/*
 * Drives LoadActivity through StartGame.launch and answers its dialog and permission request by
 * hand. The first test refuses, then checks that nothing is stored and nothing is started. The
 * second test agrees and denies both permissions. It then launches again with the permissions
 * granted, to show that the dialog and the request are both skipped once agreement is stored. The
 * preference written during the first launch carries into the second one within the same test.
 */
package com.dradavia.nbgla.huawei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dradavia.nbgla.huawei.util.PermissionUtil;
import com.dradavia.nbgla.huawei.util.SharedInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The agreement, asked once, then the permissions, then the game screen. */
@RunWith(RobolectricTestRunner.class)
public class LoadActivityTest {
    /**
     * An explicit intent naming LoadActivity, so that launch can load the class by its name.
     */
    private static final Intent LOAD = new Intent()
            .setClassName("com.dradavia.nbgla.huawei", LoadActivity.class.getName());

    @Test
    public void refusingTheAgreementEndsTheApp() {
        Activity load = StartGame.launch(LOAD);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        StartGame.idle(1);
        assertTrue(load.isFinishing());
        // Refusing must not start the game.
        assertNull(shadowOf(load).getNextStartedActivity());
        // The flag stays at its false default, so the dialog will show again.
        assertFalse(SharedInfoService.getInstance(load).getIsAgreeProtocol());
    }

    @Test
    public void agreementIsRecordedAndAskedOnceThenPermissionsThenTheGame() {
        Activity load = StartGame.launch(LOAD);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartGame.idle(1);
        assertTrue(SharedInfoService.getInstance(load).getIsAgreeProtocol());
        ShadowActivity.PermissionsRequest request = shadowOf(load).getLastRequestedPermission();
        // Every permission in the list is requested, since none has been granted yet in this test.
        assertArrayEquals(PermissionUtil.PERMISSIONS, request.requestedPermissions);
        assertFalse(load.isFinishing());

        load.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(UnityPlayerActivity.class.getName(), lastStarted(load));
        assertTrue(load.isFinishing());

        // With both permissions granted first, verifyPermissions returns true on the next launch,
        // so no request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.PERMISSIONS);
        Activity again = StartGame.launch(LOAD);
        // The latest dialog is still the one from the first launch, which shows that the second
        // launch opened none.
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertEquals(UnityPlayerActivity.class.getName(), lastStarted(again));
    }

    private static String lastStarted(Activity activity) {
        // Throws NullPointerException if no activity was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
