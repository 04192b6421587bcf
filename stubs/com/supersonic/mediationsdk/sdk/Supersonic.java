// Stand-in for the Supersonic SDK (an ad service, not rebuilt): showRewardedVideo() plays a loaded video to the end.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

import standin.StandInVideo;

public class Supersonic
{
    public interface RewardedVideoListener
    {
        void onRewardedVideoAdRewarded();
    }

    private static final StandInVideo video = new StandInVideo();
    private static RewardedVideoListener listener;

    public static void initRewardedVideo(Activity activity, String appKey, RewardedVideoListener l)
    {
        listener = l;
        video.load();
    }

    public static boolean isRewardedVideoAvailable() { return video.isLoaded(); }

    public static void showRewardedVideo()
    {
        if(video.play())
            listener.onRewardedVideoAdRewarded();
    }
}
