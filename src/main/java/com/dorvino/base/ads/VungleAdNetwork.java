/*
 * Adapts the Vungle SDK to the manager's rotation: readiness goes through readyOrWait, show runs
 * after the base log, and the ad-end callback goes to videoEnded, which rewards only a completed
 * video.
 */
package com.dorvino.base.ads;

import android.app.Activity;

import com.dorvino.base.R;
import com.vungle.publisher.VunglePub;

public class VungleAdNetwork extends CommonAdNetwork implements VunglePub.EventListener
{
    public VungleAdNetwork(Activity context, AdsManager.AdInteraction interaction)
    {
        super(context, interaction);
    }

    @Override
    public String getName() { return context.getString(R.string.vungle_name); }

    @Override
    public boolean isReady() { return readyOrWait(VunglePub.isAdPlayable()); }

    @Override
    public void init() { VunglePub.init(context, context.getString(R.string.vungle_app_id), this); }

    @Override
    public void show()
    {
        super.show();
        VunglePub.playAd();
    }

    /**
     * The activity's pause and resume reach the SDK through these hooks; AdsManagerTest finds both
     * in the Vungle log.
     */
    @Override
    public void notifyOnPause() { VunglePub.onPause(); }

    @Override
    public void notifyOnResume() { VunglePub.onResume(); }

    @Override
    public void onAdEnd(boolean completed) { videoEnded(completed); }
}
