/*
 * Adapts the Supersonic SDK to the manager's rotation: init registers this object as listener,
 * isReady goes through readyOrWait, and show logs before the SDK plays.
 */
package com.dorvino.base.ads;

import android.app.Activity;

import com.dorvino.base.R;
import com.supersonic.mediationsdk.sdk.Supersonic;

public class SupersonicAdNetwork extends CommonAdNetwork implements Supersonic.RewardedVideoListener
{
    public SupersonicAdNetwork(Activity context, AdsManager.AdInteraction interaction)
    {
        super(context, interaction);
    }

    @Override
    public String getName() { return context.getString(R.string.supersonic_name); }

    @Override
    public boolean isReady() { return readyOrWait(Supersonic.isRewardedVideoAvailable()); }

    @Override
    public void init() { Supersonic.initRewardedVideo(context, context.getString(R.string.supersonic_id), this); }

    @Override
    public void show()
    {
        super.show();
        Supersonic.showRewardedVideo();
    }

    /**
     * The listener has no skip callback, so an unrewarded video sets nothing and logs nothing.
     */
    @Override
    public void onRewardedVideoAdRewarded() { rewardNextTime(); }
}
