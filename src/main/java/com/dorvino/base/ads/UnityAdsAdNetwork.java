/*
 * Adapts the Unity Ads SDK to CommonAdNetwork and receives the SDK's events as IUnityAdsListener.
 * init registers the game id and this listener, isReady selects the rewarded zone and asks
 * canShow, and show runs the base class handling before the SDK's own show. A finished video
 * either logs a skip or arms a reward for next time.
 */
package com.dorvino.base.ads;

import android.app.Activity;

import com.dorvino.base.R;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class UnityAdsAdNetwork extends CommonAdNetwork implements IUnityAdsListener
{
    public UnityAdsAdNetwork(Activity context, AdsManager.AdInteraction interaction)
    {
        super(context, interaction);
    }

    @Override
    public String getName() { return context.getString(R.string.unityads_name); }

    @Override
    public boolean isReady()
    {
        // The zone is set only when its resource is not "0" and the SDK can show ads; when no ad
        // can be shown, startReadinessTimer is called.
        String zone_id = context.getString(R.string.unityads_rewarded_zone_id);
        if(UnityAds.canShowAds() && !zone_id.equals("0"))
            UnityAds.setZone(zone_id);

        if(UnityAds.canShow())
        {
            return true;
        }
        else
        {
            startReadinessTimer();
            return false;
        }
    }

    @Override
    public void init()
    {
        // This instance is registered as the listener once init returns, and the SDK is bound to
        // the current activity.
        UnityAds.setListener(null);
        UnityAds.init(context, context.getString(R.string.unityads_game_id), null);
        UnityAds.setListener(this);
        UnityAds.changeActivity(context);
    }

    public void setTestMode() { UnityAds.setTestMode(true); }

    @Override
    public void show()
    {
        super.show();
        UnityAds.show();
    }

    @Override
    public boolean hasMoreAds()
    {
        // Always true, so AdsManager's rotation never passes over this network as exhausted.
        return true;
    }

    @Override
    public void notifyOnResume() { UnityAds.changeActivity(context); }

    ///////////////////////////////////////////////////

    @Override
    public void onHide()
    {

    }

    @Override
    public void onShow()
    {

    }

    @Override
    public void onVideoStarted()
    {
    }

    @Override
    public void onVideoCompleted(String reward_item_key, boolean video_skipped)
    {
        // A skipped video is only logged; a watched one calls rewardNextTime.
        if(video_skipped)
        {
            log.videoSkipped();
        }
        else
        {
            rewardNextTime();
        }
    }

    @Override
    public void onFetchCompleted()
    {
    }

    @Override
    public void onFetchFailed()
    {
        log.fetchingFailed();
    }
}
