/*
 * Adapts the Chartboost SDK to the manager's rotation. Besides the usual readiness and show steps,
 * it forwards the activity's start, stop and destroy to the SDK and lets the SDK handle back
 * presses.
 */
package com.dorvino.base.ads;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.dorvino.base.R;

public class ChartboostAdNetwork extends CommonAdNetwork implements Chartboost.Delegate
{
    public ChartboostAdNetwork(Activity context, AdsManager.AdInteraction interaction)
    {
        super(context, interaction);
    }

    @Override
    public String getName() { return context.getString(R.string.chartboost_name); }

    @Override
    public boolean isReady() { return readyOrWait(Chartboost.hasRewardedVideo()); }

    @Override
    public void init() { Chartboost.startWithAppId(context, context.getString(R.string.chartboost_app_id), this); }

    @Override
    public void show()
    {
        super.show();
        Chartboost.showRewardedVideo();
    }

    @Override
    public void notifyOnStart() { Chartboost.onStart(context); }

    @Override
    public void notifyOnStop() { Chartboost.onStop(context); }

    @Override
    public void notifyOnDestroy() { Chartboost.onDestroy(context); }

    /**
     * True means the SDK took the press, so the example game stays open.
     */
    @Override
    public boolean notifyOnBackPressed() { return Chartboost.onBackPressed(); }

    /**
     * A dismissal without completion, such as back closing the video, logs a skip instead of
     * setting a reward.
     */
    @Override
    public void didDismissRewardedVideo(boolean completed) { videoEnded(completed); }
}
