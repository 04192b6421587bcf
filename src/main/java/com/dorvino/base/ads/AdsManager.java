/*
 * Rotates rewarded video across a list of ad networks, built from string resources or given as a
 * single network, using current_ad_idx as a cursor. isReadyNextAd advances the cursor to the next
 * network with ads left and asks whether it is ready; showNextAd shows the network at the cursor
 * and warms up the one after it. Networks report back through AdInteraction: videoReady shows an
 * ad while the manager is waiting, and skipThisNetwork moves on to another network. The host
 * activity must implement ActivityInteraction, and the notify methods fan lifecycle events out to
 * every network.
 */
package com.dorvino.base.ads;

import android.app.Activity;

import com.dorvino.base.R;
import com.dorvino.base.utils.Test;
import com.dorvino.base.utils.Utils;

import java.util.ArrayList;

public class AdsManager
{
    public enum AD_TYPE
    {
        UNITY_ADS,
        AD_COLONY,
        APP_LOVIN,
        VUNGLE,
        CHARTBOOST
    }

    Activity context;
    private ArrayList<CommonAdNetwork> ads;
    private ActivityInteraction activity_interaction;
    /**
     * Set by startWaitingForAd and cleared in showNextAd; while set, a videoReady callback
     * triggers a show.
     */
    private boolean isWaitingForAd = false;
    /**
     * -1 means no network has been picked yet, so getCurrentAd returns null until getNextAd first
     * runs.
     */
    private int current_ad_idx = -1;

    private AdInteraction ad_interaction;

    public static final int CENTS_FOR_WITHDRAWAL = 2500;

    /////////////////////////////////////////////////////////

    public interface ActivityInteraction
    {
        public void userDeclinedToView();
        public void notifyAdShow();
    }

    public interface AdInteraction
    {
        public void videoCompleted(CommonAdNetwork who);
        public void userDeclinedToView(CommonAdNetwork who);
        public void videoReady(CommonAdNetwork who);
        public void skipThisNetwork(CommonAdNetwork who);
    }

    /////////////////////////////////////////////////////////

    public AdsManager(Activity context)
    {
        this.context = context;
        // Must run before the networks are built, since each one receives ad_interaction.
        initInteraction();

        ads = new ArrayList<>();

        // A resource value of "0" marks a network as not configured; the order of these checks is
        // the rotation order, Unity Ads first and Supersonic last.
        if(!context.getString(R.string.unityads_game_id).equals("0"))
            ads.add(new UnityAdsAdNetwork(context, ad_interaction));
        if(!context.getString(R.string.adcolony_app_id).equals("0"))
            ads.add(new AdColonyAdNetwork(context, ad_interaction));
        if(!context.getString(R.string.applovin_sdk_key).equals("0"))
            ads.add(new AppLovinAdNetwork(context, ad_interaction));
        if(!context.getString(R.string.vungle_app_id).equals("0"))
            ads.add(new VungleAdNetwork(context, ad_interaction));
        if(!context.getString(R.string.chartboost_app_id).equals("0"))
            ads.add(new ChartboostAdNetwork(context, ad_interaction));
        if(!context.getString(R.string.supersonic_id).equals("0"))
            ads.add(new SupersonicAdNetwork(context, ad_interaction));


    }

    public AdsManager(Activity context, CommonAdNetwork only_one_network)
    {
        this.context = context;
        initInteraction();

        ads = new ArrayList<>();
        ads.add(only_one_network);
    }

    /**
     * Returns the network from the single-network constructor; with the resource-driven
     * constructor it returns null unless exactly one network was configured.
     */
    public CommonAdNetwork getOnlyOneNetwork()
    {
        return ads.size() == 1 ? ads.get(0) : null;
    }

    ////////////////////////////////////////////////

    private void initInteraction()
    {
        ad_interaction = new AdInteraction()
        {
            @Override
            public void videoCompleted(CommonAdNetwork who)
            {
            }

            @Override
            public void userDeclinedToView(CommonAdNetwork who)
            {
                activity_interaction.userDeclinedToView();
            }

            @Override
            public void videoReady(CommonAdNetwork who)
            {
                Utils.dlog("MANAGER: [" + who.getName() + "]: video ready!");
                if(isWaitingForAd)
                {
                    showNextAd();
                }
            }

            @Override
            public void skipThisNetwork(CommonAdNetwork who)
            {
                Utils.elog("skipThisNetwork: [" + who.getName() + "] isPrefetching() == " + who.isPrefetching());

                // if it's currently prefetching - do not do anything, wait when it is ready.
                if(!who.isPrefetching())
                {
                    // Moves the cursor and arms waiting; if the new network is not ready yet, its
                    // later videoReady shows it because isWaitingForAd is now set.
                    getNextAd();
                    startWaitingForAd();
                    if(getCurrentAd().isReady())
                        showNextAd();
                }
            }
        };
        // Throws ClassCastException if the activity does not implement ActivityInteraction.
        activity_interaction = (ActivityInteraction)context;
    }

    ////////////////////////////////////////////////

    public boolean shouldRewardUser()
    {
        CommonAdNetwork cur = getCurrentAd();
        return cur == null ? false : cur.shouldRewardUser();
    }

    public boolean hasMoreAds()
    {
        if(Test.CASE == Test.TestCase.NO_MORE_ADS)
            return false;

        for(CommonAdNetwork network : ads)
            if(network.hasMoreAds())
                return true;
        return false;
    }

    public boolean isReadyNextAd()
    {
        boolean ready = false;

        // Guards getNextAd, which would index into an empty list.
        if(ads.size() == 0)
        {
            Utils.elog("*** NO AD NETWORKS - SETUP KEYS!!!");
        }
        else
        {
            CommonAdNetwork next_ad = getNextAd();
            if(next_ad != null)
            {
                // Clearing the flag here means a later skipThisNetwork from this network acts
                // instead of being ignored.
                next_ad.setPrefetching(false);
                ready = next_ad.isReady();
            }
        }

        return ready;
    }

    public void showNextAd()
    {
        if(Test.CASE != Test.TestCase.NO_MORE_ADS)
        {
            activity_interaction.notifyAdShow();

            // Cleared before showing so a videoReady arriving during the show does not start
            // another one.
            isWaitingForAd = false;

            getCurrentAd().show();

            // Marks the following network as prefetching, so a skip from it is ignored, and calls
            // isReady only for its side effects, discarding the result.
            CommonAdNetwork next = getPossibleNextAd();
            if(next != null)
            {
                next.setPrefetching(true);
                next.isReady();
            }
        }
    }

    public void startWaitingForAd() { isWaitingForAd = true; }

    private CommonAdNetwork getCurrentAd()
    {
        return current_ad_idx < 0 ? null : ads.get(current_ad_idx);
    }

    /**
     * Example with three networks and the cursor at 1: index 2 has no ads, so the walk wraps to 0
     * and returns it. If none has ads, the loop stops after one full circle and returns null,
     * leaving the cursor on the first index it checked.
     */
    private CommonAdNetwork getNextAd()
    {
        current_ad_idx ++;
        if(current_ad_idx >= ads.size())
            current_ad_idx = 0;

        int initial_idx = current_ad_idx;
        CommonAdNetwork res = ads.get(initial_idx);

        while(!res.hasMoreAds())
        {
            current_ad_idx ++;
            if(current_ad_idx >= ads.size())
                current_ad_idx = 0;

            if(initial_idx == current_ad_idx) // full loop passed
                break;

            res = ads.get(current_ad_idx);
        }

        return res.hasMoreAds() ? res : null;
    }

    /**
     * Same circular walk as getNextAd on a local copy, so the cursor does not move; with one
     * network it returns that same network.
     */
    private CommonAdNetwork getPossibleNextAd()
    {
        int idx = current_ad_idx;
        idx ++;
        if(idx >= ads.size())
            idx = 0;

        int initial_idx = idx;
        CommonAdNetwork res = ads.get(initial_idx);

        while(!res.hasMoreAds())
        {
            idx ++;
            if(idx >= ads.size())
                idx = 0;

            if(initial_idx == idx) // full loop passed
                break;

            res = ads.get(idx);
        }

        return res.hasMoreAds() ? res : null;
    }

    ////////////////////////////////////////////////

    public void notifyOnPause()
    {
        for(CommonAdNetwork network : ads)
            network.notifyOnPause();
    }

    public void notifyOnResume()
    {
        for(CommonAdNetwork network : ads)
            network.notifyOnResume();
    }

    public void notifyOnDestroy()
    {
        for(CommonAdNetwork network : ads)
            network.notifyOnDestroy();
    }

    public void notifyOnStart()
    {
        for(CommonAdNetwork network : ads)
            network.notifyOnStart();
    }

    public void notifyOnStop()
    {
        for(CommonAdNetwork network : ads)
            network.notifyOnStop();
    }

    public void notifyOnCreate()
    {
        for(CommonAdNetwork network : ads)
            network.init();
    }

    public boolean notifyOnBackPressed()
    {
        CommonAdNetwork network = getCurrentAd();
        // False when no network has been picked yet.
        return network == null ? false : network.notifyOnBackPressed();
    }
}
