/*
 * Checks UnityPlayerActivity under Robolectric against the player's log. With the button animation
 * on, the player view goes into the given container and back quits the player without finishing
 * the activity. With it off, no player exists and back finishes.
 */
package com.dorvino.base.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.res.Configuration;
import android.widget.FrameLayout;

import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest
{
    private final ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class);
    private final UnityPlayerActivity activity = controller.get();
    private final FrameLayout container = new FrameLayout(activity);

    /**
     * The static flag is set before setup, which runs the lifecycle up to resume, and the
     * animation view is set only after it.
     */
    private void start(boolean animation)
    {
        UnityPlayerActivity.SHOW_UNITY_BUTTON_ANIMATION = animation;
        controller.setup();
        activity.setAnimationView(container);
    }

    @Test
    public void animationOnDrivesThePlayerAndBackQuitsItASecondLater()
    {
        start(true);
        assertSame(activity.mUnityView, container.getChildAt(0));
        activity.onWindowFocusChanged(true);
        activity.onConfigurationChanged(new Configuration());
        activity.onBackPressed();
        // Idling one second lets the delayed quit after the back press run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(activity.isFinishing());
        controller.pause().stop().destroy();
        // There are two pause-and-quit pairs: one from the back press and one from the
        // pause-to-destroy run.
        assertEquals(asList("init(1, false)", "resume", "windowFocusChanged(true)", "configurationChanged", "pause", "quit",
                "pause", "quit"), ShadowLog.getLogsForTag("UnityPlayer").stream().map(l -> l.msg).collect(Collectors.toList()));
    }

    @Test
    public void animationOffAddsNothingAndBackFinishes()
    {
        start(false);
        activity.onBackPressed();
        // With the animation off no player is created, so back falls through to finishing.
        assertNull(activity.mUnityPlayer);
        assertEquals(0, container.getChildCount());
        assertTrue(activity.isFinishing());
    }
}
