/*
 * Base of the ad network wrappers: it holds the activity, the manager's interaction callbacks, a
 * one-shot reward flag, a prefetching flag and a readiness poll. Subclasses answer isReady through
 * readyOrWait, so a no from the SDK starts a poll that ends in videoReady or skipThisNetwork. SDK
 * callbacks set the reward flag, which shouldRewardUser reads and clears. The notify hooks do
 * nothing by default.
 */
package com.dorvino.base.ads;

import android.app.Activity;

import com.dorvino.base.utils.Utils;

public abstract class CommonAdNetwork
{
    protected Activity context;
    protected AdsManager.AdInteraction interaction;
    protected final AdLog log = new AdLog();
    /**
     * prefetching is only stored here, for the manager to set and read; reward stays set until
     * shouldRewardUser takes it.
     */
    private boolean prefetching, reward;
    private int readiness_checks = -1; // -1 while the readiness timer is not running

    public CommonAdNetwork(Activity context, AdsManager.AdInteraction interaction)
    {
        this.context = context;
        this.interaction = interaction;
    }

    public abstract String getName();
    public abstract boolean isReady();
    public abstract void init();

    public void show() { Utils.dlog("[" + getName() + "]: show"); }

    public boolean hasMoreAds() { return true; }

    public void notifyOnStart() {}
    public void notifyOnResume() {}
    public void notifyOnPause() {}
    public void notifyOnStop() {}
    public void notifyOnDestroy() {}
    public boolean notifyOnBackPressed() { return false; }

    public boolean isPrefetching() { return prefetching; }
    public void setPrefetching(boolean prefetching) { this.prefetching = prefetching; }

    protected void rewardNextTime() { reward = true; }

    protected void videoEnded(boolean completed)
    {
        if(completed)
            rewardNextTime();
        else
            log.videoSkipped();
    }

    /**
     * Read-and-clear: the first call after a rewarded video gives true and the next gives false.
     */
    public boolean shouldRewardUser()
    {
        boolean res = reward;
        reward = false;
        return res;
    }

    // For isReady(): the SDK's answer, starting the readiness timer when it is no.
    protected boolean readyOrWait(boolean sdk_ready)
    {
        if(!sdk_ready)
            startReadinessTimer();
        return sdk_ready;
    }

    // Checks isReady() every second until it is true, then tells videoReady; after ten checks it asks to skip.
    protected void startReadinessTimer()
    {
        // Needed because each check calls isReady, which calls readyOrWait again; while the count
        // is zero or more, that call starts no second poll.
        if(readiness_checks < 0)
        {
            readiness_checks = 0;
            checkReadinessLater();
        }
    }

    private void checkReadinessLater()
    {
        new Utils.DelayedTask(1000)
        {
            @Override
            public void task()
            {
                // Example: a network ready at the third check gets videoReady about three seconds
                // after the start; one never ready is skipped at the tenth, about ten seconds.
                // Resetting to -1 lets a later no start a fresh poll.
                readiness_checks ++;
                if(isReady())
                {
                    readiness_checks = -1;
                    interaction.videoReady(CommonAdNetwork.this);
                }
                else if(readiness_checks >= 10)
                {
                    readiness_checks = -1;
                    interaction.skipThisNetwork(CommonAdNetwork.this);
                }
                else
                    checkReadinessLater();
            }
        };
    }

    protected class AdLog
    {
        public void videoSkipped() { Utils.elog("[" + getName() + "]: video skipped, no reward"); }
        public void fetchingFailed() { Utils.elog("[" + getName() + "]: fetching failed"); }
    }
}
