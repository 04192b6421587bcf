// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): show() plays a loaded video to the end.
package com.unity3d.ads.android;

import android.app.Activity;
import android.util.Log;

import standin.StandInVideo;

public class UnityAds
{
    private static final StandInVideo video = new StandInVideo();
    private static IUnityAdsListener listener;
    private static String gameId;
    private static String zone = "default";

    public static void init(Activity activity, String id, IUnityAdsListener l)
    {
        gameId = id;
        listener = l;
        video.load();
    }

    public static void setListener(IUnityAdsListener l) { listener = l; }

    public static void changeActivity(Activity activity) {}

    /**
     * Ignored in this stub; in Unity Ads it switches test ads on or off.
     */
    public static void setTestMode(boolean on) {}

    public static void setZone(String id) { zone = id; }

    public static boolean canShowAds() { return gameId != null; }

    public static boolean canShow() { return video.isLoaded(); }

    public static void show()
    {
        if(!video.play())
            return;
        Log.d("UnityAds", "game " + gameId + " shows a video of zone " + zone);
        listener.onShow();
        listener.onVideoStarted();
        listener.onVideoCompleted(zone, false);
        listener.onHide();
    }
}
