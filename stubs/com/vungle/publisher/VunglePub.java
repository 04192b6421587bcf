// Stand-in for the Vungle SDK (an ad service, not rebuilt): playAd() plays a loaded video to the end.
package com.vungle.publisher;

import android.app.Activity;
import android.util.Log;

import standin.StandInVideo;

public class VunglePub
{
    public interface EventListener
    {
        void onAdEnd(boolean completed);
    }

    private static final StandInVideo video = new StandInVideo();
    private static EventListener listener;

    public static void init(Activity activity, String appId, EventListener l)
    {
        listener = l;
        video.load();
    }

    public static boolean isAdPlayable() { return video.isLoaded(); }

    public static void playAd()
    {
        if(video.play())
            listener.onAdEnd(true);
    }

    public static void onPause() { Log.d("Vungle", "pause"); }
    public static void onResume() { Log.d("Vungle", "resume"); }
}
