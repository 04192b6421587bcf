// Stand-in for the AdColony SDK (an ad service, not rebuilt): show() plays a loaded video to the end.
package com.jirbo.adcolony;

import android.app.Activity;

import standin.StandInVideo;

public class AdColony
{
    public interface Listener
    {
        void onAdColonyReward(boolean success);
    }

    private static final StandInVideo video = new StandInVideo();
    private static Listener listener;

    public static void configure(Activity activity, String appId, Listener l)
    {
        listener = l;
        video.load();
    }

    public static boolean isVideoAvailable() { return video.isLoaded(); }

    public static void show()
    {
        if(video.play())
            listener.onAdColonyReward(true);
    }
}
