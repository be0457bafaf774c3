/*
 * Covers three launches of SplashActivity. When agreement is stored and permissions are granted, a
 * launcher start shows one ad view and moves to LoadActivity once the ad ends. An ad that never
 * answers is given up after between nine and ten seconds. A launcher start with the MAIN action
 * and no stored agreement goes straight to LoadActivity. StartGame.idle drives the timing, and
 * SplashView.silent is restored after each test so that the ad answers again.
 */
package com.dradavia.nbgla.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.dradavia.nbgla.huawei.util.PermissionUtil;
import com.dradavia.nbgla.huawei.util.SharedInfoService;
import com.huawei.hms.ads.splash.SplashView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The splash ad, its end by dismissal or timeout, and the launch that skips it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN)
            .setClassName("com.dradavia.nbgla.huawei", SplashActivity.class.getName());

    @After
    public void answerAgain() {
        // Restores the default so that a silent ad in one test does not make the next test time
        // out.
        SplashView.silent = false;
    }

    @Test
    public void agreedLaunchShowsTheAdThenStartsLoadingOnceWhenDismissed() {
        // Agreement and permissions are set first, so the splash treats this as an agreed launch
        // and shows the ad.
        SharedInfoService.getInstance(RuntimeEnvironment.getApplication()).setIsAgreeProtocol(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.PERMISSIONS);
        Activity splash = StartGame.launch(LAUNCHER);
        StartGame.idle(1);
        ViewGroup ad = splash.findViewById(R.id.splash_ad_view);
        // Exactly one child: the ad view was added once.
        assertEquals(1, ad.getChildCount());
        assertFalse(splash.isFinishing());

        // Fifteen seconds lets the ad end and the splash act on it.
        StartGame.idle(15);
        ShadowActivity shadow = shadowOf(splash);
        assertEquals(LoadActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // A second call returns null, so LoadActivity was started only once.
        assertNull(shadow.getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adThatNeverAnswersTimesOut() {
        SplashView.silent = true;
        // With the action cleared and no agreement stored, the splash still waits on the ad,
        // unlike the launcher start in the last test.
        Activity splash = StartGame.launch(new Intent(LAUNCHER).setAction(null));
        // Nine seconds in, nothing has been started; one second later the timeout has started
        // LoadActivity.
        StartGame.idle(9);
        assertNull(shadowOf(splash).getNextStartedActivity());
        StartGame.idle(1);
        assertEquals(LoadActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchWithActionWithoutAgreementSkipsTheAd() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.PERMISSIONS);
        Activity splash = StartGame.launch(LAUNCHER);
        assertEquals(LoadActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // No ad view was added to the container.
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_ad_view)).getChildCount());
    }
}
