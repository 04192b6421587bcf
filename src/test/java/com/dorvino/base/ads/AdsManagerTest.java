/*
 * Drives AdsManager inside the example game under Robolectric and reads outcomes from logs and
 * coin counts. Before each test, the manager's private network list is fetched by reflection. A
 * test can then replace it with Fake networks whose readiness and stock it controls, covering
 * rotation, timeouts and waiting.
 */
package com.dorvino.base.ads;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.dorvino.base.utils.Test.TestCase;
import com.dorvino.example.ExampleGameActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

// Through the example game, whose ids configure every network but Supersonic.
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest
{
    /**
     * setup runs create through resume, so the manager exists and notifyOnCreate has run before
     * any test body.
     */
    private final ActivityController<ExampleGameActivity> game = Robolectric.buildActivity(ExampleGameActivity.class).setup();
    private final AdsManager manager = game.get().ads;
    private List<CommonAdNetwork> networks;

    // A network whose readiness and stock the test sets, in the manager's rotation.
    class Fake extends CommonAdNetwork
    {
        boolean ready, more = true;

        /**
         * Borrows the interaction from the first real network, so it must run before rotate clears
         * the list; the context is null because no Fake method uses it.
         */
        Fake() { super(null, networks.get(0).interaction); }

        @Override public String getName() { return "fake" + networks.indexOf(this); }
        @Override public boolean isReady() { return readyOrWait(ready); }
        @Override public void init() {}
        @Override public boolean hasMoreAds() { return more; }
    }

    @Before
    @SuppressWarnings("unchecked")
    public void findNetworks() throws Exception
    {
        // The field is private, so reflection hands the test the live list the manager rotates
        // through.
        Field field = AdsManager.class.getDeclaredField("ads");
        field.setAccessible(true);
        networks = (List<CommonAdNetwork>)field.get(manager);
    }

    private void rotate(Fake... fakes)
    {
        networks.clear();
        networks.addAll(asList(fakes));
    }

    private static List<String> log(String tag)
    {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static List<String> shows() { return log("dorvino").stream().filter(m -> m.endsWith(": show")).collect(Collectors.toList()); }

    private static void idle(int seconds) { ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS); }

    // The README's example run: the game watches five videos; the log goes to the console.
    @Test
    public void exampleGameWatchesAVideoOfEachConfiguredNetworkInTurnForCoins()
    {
        ShadowLog.stream = System.out;
        for(int i = 0; i < 5; i++)
        {
            game.get().watchVideo();
            // Two seconds covers StandInVideo's half-second load; pause then resume makes onResume
            // collect the reward.
            idle(2);
            game.pause().resume();
        }
        // Five rewarded videos at ten coins each make 50.
        assertEquals(50, game.get().coins);
        assertEquals(asList("[Unity Ads]: show", "[AdColony]: show", "[AppLovin]: show", "[Vungle]: show", "[Chartboost]: show"),
                shows());
        game.stop().destroy();
        assertEquals(asList("start", "stop", "destroy"), log("Chartboost"));
        assertTrue(log("Vungle").containsAll(asList("pause", "resume")));
        assertEquals("game 1034567 shows a video of zone rewardedVideoZone", log("UnityAds").get(0));
    }

    @Test
    public void oneNetworkManagerShowsSupersonicAndRewardsOnce()
    {
        SupersonicAdNetwork supersonic = new SupersonicAdNetwork(game.get(), networks.get(0).interaction);
        AdsManager one = new AdsManager(game.get(), supersonic);
        assertSame(supersonic, one.getOnlyOneNetwork());
        assertNull(manager.getOnlyOneNetwork());
        one.notifyOnCreate();
        // One second lets StandInVideo's half-second load finish, so the single network is ready.
        idle(1);
        assertTrue(one.isReadyNextAd());
        one.showNextAd();
        // The reward is read once and cleared, so the second call is false.
        assertTrue(one.shouldRewardUser());
        assertFalse(one.shouldRewardUser());
    }

    @Test
    public void backSkipsAPlayingVideoAndFailedFetchAndDeclinedViewAreReported()
    {
        assertFalse(manager.notifyOnBackPressed());
        idle(1);
        // Per the asserted log, this loop and show land on Chartboost, whose video runs a second,
        // so the back press closes it unrewarded and the game stays open.
        for(int i = 0; i < 5; i++)
            manager.isReadyNextAd();
        manager.showNextAd();
        game.get().onBackPressed();
        assertFalse(game.get().isFinishing());
        assertFalse(manager.shouldRewardUser());

        ((UnityAdsAdNetwork)networks.get(0)).onFetchFailed();
        ((AppLovinAdNetwork)networks.get(2)).userDeclinedToViewAd();
        assertTrue(log("dorvino").containsAll(asList("[Chartboost]: video skipped, no reward", "[Unity Ads]: fetching failed",
                "GAME: video declined")));
    }

    @Test
    public void rotationSkipsNetworksWithNoMoreAds()
    {
        Fake empty = new Fake(), full = new Fake();
        rotate(empty, full);
        empty.more = false;
        full.ready = true;
        // True even though empty comes first: a network with no more ads is skipped.
        assertTrue(manager.isReadyNextAd());
        // With NO_MORE_ADS the manager reports no ads and this show records nothing; the only show
        // line comes from the show after the reset, and it is named fake1 after its list position.
        com.dorvino.base.utils.Test.CASE = TestCase.NO_MORE_ADS;
        assertFalse(manager.hasMoreAds());
        manager.showNextAd();
        com.dorvino.base.utils.Test.CASE = TestCase.NONE;
        manager.showNextAd();
        assertEquals(asList("[fake1]: show"), shows());

        full.more = false;
        assertFalse(manager.hasMoreAds());
        assertFalse(manager.isReadyNextAd());
        // An empty rotation is not ready and logs the setup warning.
        rotate();
        assertFalse(manager.isReadyNextAd());
        assertTrue(log("dorvino").contains("*** NO AD NETWORKS - SETUP KEYS!!!"));
    }

    @Test
    public void waitingShowsTheFirstReadyNetworkAndSkipsATimedOutOneUnlessItPrefetches()
    {
        Fake late = new Fake(), never = new Fake();
        rotate(late, never);
        // A no from isReady starts that fake's one-second readiness poll.
        assertFalse(manager.isReadyNextAd());
        manager.startWaitingForAd();
        // late turns ready before its first check, so the wait ends with a fake0 show within a
        // second, while never, still not ready, is marked prefetching.
        late.ready = true;
        idle(1);
        assertTrue(never.isPrefetching());
        idle(10);
        assertEquals(asList("[fake0]: show"), shows());

        assertFalse(manager.isReadyNextAd());
        manager.startWaitingForAd();
        idle(10);
        // Even after ten seconds and a late videoReady from never, no show of never appears; the
        // second recorded show is again fake0.
        never.interaction.videoReady(never);
        assertEquals(asList("[fake0]: show", "[fake0]: show"), shows());
    }
}
