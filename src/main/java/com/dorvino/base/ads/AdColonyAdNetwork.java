/*
 * Adapts the AdColony SDK to the manager's network rotation. init registers this object as the
 * SDK's listener, and isReady answers through readyOrWait, so a missing video starts the base
 * poll. The reward callback records a one-shot reward or logs a skip.
 */
package com.dorvino.base.ads;

import android.app.Activity;

import com.dorvino.base.R;
import com.jirbo.adcolony.AdColony;

public class AdColonyAdNetwork extends CommonAdNetwork implements AdColony.Listener
{
    public AdColonyAdNetwork(Activity context, AdsManager.AdInteraction interaction)
    {
        super(context, interaction);
    }

    @Override
    public String getName() { return context.getString(R.string.adcolony_name); }

    @Override
    public boolean isReady() { return readyOrWait(AdColony.isVideoAvailable()); }

    @Override
    public void init() { AdColony.configure(context, context.getString(R.string.adcolony_app_id), this); }

    @Override
    public void show()
    {
        super.show();
        AdColony.show();
    }

    @Override
    public void onAdColonyReward(boolean success) { videoEnded(success); }
}
