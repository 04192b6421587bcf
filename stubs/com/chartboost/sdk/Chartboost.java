// Stand-in for the Chartboost SDK (an ad service, not rebuilt): a shown video plays for a second; back closes it.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import standin.StandInVideo;

public class Chartboost
{
    public interface Delegate
    {
        void didDismissRewardedVideo(boolean completed);
    }

    private static final StandInVideo video = new StandInVideo();
    private static Delegate delegate;
    private static boolean playing;

    public static void startWithAppId(Activity activity, String appId, Delegate d)
    {
        delegate = d;
        video.load();
    }

    public static boolean hasRewardedVideo() { return video.isLoaded(); }

    public static void showRewardedVideo()
    {
        playing = video.play();
        // Each video here ends after a fixed second, whereas a Chartboost video lasts as long as
        // its content.
        new Handler(Looper.getMainLooper()).postDelayed(() -> end(true), 1000);
    }

    private static void end(boolean completed)
    {
        if(playing)
            delegate.didDismissRewardedVideo(completed);
        playing = false;
    }

    public static boolean onBackPressed()
    {
        boolean closed = playing;
        end(false);
        return closed;
    }

    public static void onStart(Activity activity) { Log.d("Chartboost", "start"); }
    public static void onStop(Activity activity) { Log.d("Chartboost", "stop"); }
    public static void onDestroy(Activity activity) { Log.d("Chartboost", "destroy"); }
}
