// Stand-in for the AppLovin SDK (an ad service, not rebuilt): showRewarded() plays a loaded video to the end.
package com.applovin.sdk;

import android.app.Activity;

import standin.StandInVideo;

public class AppLovinSdk
{
    public interface RewardListener
    {
        void userRewardVerified();
        void userDeclinedToViewAd();
    }

    private static final StandInVideo video = new StandInVideo();
    private static RewardListener listener;

    public static void initialize(Activity activity, String sdkKey, RewardListener l)
    {
        listener = l;
        video.load();
    }

    public static boolean isRewardedReady() { return video.isLoaded(); }

    public static void showRewarded()
    {
        if(video.play())
            listener.userRewardVerified();
    }
}
