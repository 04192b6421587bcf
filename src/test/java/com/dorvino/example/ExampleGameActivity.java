/*
 * A sample game on the Unity player activity that uses AdsManager as intended. It forwards each
 * lifecycle step and back press to the manager and starts videos through watchVideo. It pays ten
 * coins whenever the manager reports a reward on resume.
 */
package com.dorvino.example;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.dorvino.base.activity.UnityPlayerActivity;
import com.dorvino.base.ads.AdsManager;
import com.dorvino.base.utils.Utils;

// The example game, the library's caller; its ad ids are in src/test/res.
public class ExampleGameActivity extends UnityPlayerActivity implements AdsManager.ActivityInteraction
{
    public AdsManager ads;
    public int coins;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Set before super.onCreate so the base activity's creation already sees it.
        SHOW_UNITY_BUTTON_ANIMATION = true;
        super.onCreate(savedInstanceState);

        FrameLayout layout = new FrameLayout(this);
        setContentView(layout);
        setAnimationView(layout);

        ads = new AdsManager(this);
        ads.notifyOnCreate();
    }

    // The game's "watch a video" action.
    public void watchVideo()
    {
        // With no ads left the action does nothing; otherwise it shows now, or lets the manager
        // wait and show once a network turns ready.
        if(!ads.hasMoreAds())
            return;
        if(ads.isReadyNextAd())
            ads.showNextAd();
        else
            ads.startWaitingForAd();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        ads.notifyOnStart();
    }

    // The game comes back here when an ad closes.
    @Override
    protected void onResume()
    {
        super.onResume();
        ads.notifyOnResume();
        // An ad closes back into this activity, so resume is where the one-shot reward is
        // collected: five rewarded videos give 50 coins.
        if(ads.shouldRewardUser())
        {
            coins += 10;
            Utils.dlog("GAME: reward given, coins: " + coins);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        ads.notifyOnPause();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        ads.notifyOnStop();
    }

    @Override
    protected void onDestroy()
    {
        ads.notifyOnDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // If a network takes the press, for example to close a playing video, the activity stays
        // open.
        if(!ads.notifyOnBackPressed())
            super.onBackPressed();
    }

    @Override
    public void userDeclinedToView() { Utils.dlog("GAME: video declined"); }

    @Override
    public void notifyAdShow() { Utils.dlog("GAME: ad shown"); }
}
