/*
 * Adapts the AppLovin SDK to the manager's rotation: init registers this object for reward events,
 * isReady goes through readyOrWait, and show logs before asking the SDK to play.
 */
package com.dorvino.base.ads;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.dorvino.base.R;

public class AppLovinAdNetwork extends CommonAdNetwork implements AppLovinSdk.RewardListener
{
    public AppLovinAdNetwork(Activity context, AdsManager.AdInteraction interaction)
    {
        super(context, interaction);
    }

    @Override
    public String getName() { return context.getString(R.string.applovin_name); }

    @Override
    public boolean isReady() { return readyOrWait(AppLovinSdk.isRewardedReady()); }

    @Override
    public void init() { AppLovinSdk.initialize(context, context.getString(R.string.applovin_sdk_key), this); }

    @Override
    public void show()
    {
        super.show();
        AppLovinSdk.showRewarded();
    }

    @Override
    public void userRewardVerified() { rewardNextTime(); }

    /**
     * A decline sets no reward and is passed to the manager's interaction; in the example game it
     * ends as the "GAME: video declined" log.
     */
    @Override
    public void userDeclinedToViewAd() { interaction.userDeclinedToView(this); }
}
