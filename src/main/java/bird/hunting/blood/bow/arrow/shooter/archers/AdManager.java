/*
 * Static hub for interstitial and rewarded video ads from AdMob, Chartboost and RevMob. init must
 * run first: it stores the activity and game that every other method uses, creates the AdMob
 * interstitial and starts loading it, starts Chartboost and a RevMob session, and clears all ready
 * flags and the call counter. The show methods read the ready flags to pick a network and post the
 * real work to the UI thread with runOnUiThread, so they return before any ad appears. The two
 * selection methods lock on activity.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.RevMob;

import app.framework.impl.GLGame;

public class AdManager {
    /**
     * Serves as the lock in both selection methods and as the target of every runOnUiThread post.
     */
    public static Activity activity;
    public static GLGame game;
    private static ChartboostDelegate chartboostListener = new ChartboostAdListener();
    /**
     * Its parity decides whether showInterstitial may show anything at all.
     */
    public static int callCount = 0;
 
    public static InterstitialAd admobInterstitial;
    public static RevMob revmobAd;
    public static com.revmob.b.c.a_2 revmobFullscreen;
    public static com.revmob.b.c.a_2 revmobVideo;
    public static boolean admobReady = false;
    public static boolean chartboostReady = false;
    public static boolean chartboostVideoReady = false;
    public static boolean revmobInterstitialReady = false;
    /**
     * Chooses which network order showInterstitial tries. Only an AdMob show from the first order
     * sets it; a RevMob or Chartboost show from the second order clears it.
     */
    public static boolean interstitialShowing = false;
    public static boolean revmobVideoReady = false;
    public static void init(Activity activity, GLGame game) {
        AdManager.activity = activity;
        AdManager.game = game;
        
        admobInterstitial = new InterstitialAd(activity);
        admobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
        admobReady = false;
        // The listener is attached before the first load is posted.
        setAdmobListener();
        loadAdmobInterstitial();
        
        Chartboost.startWithAppId(activity, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
        Chartboost.setDelegate(chartboostListener);
        Chartboost.b(true);
        Chartboost.a(true);
        Chartboost.a(activity);
        // All ready flags start false after init, so nothing can be shown until they are set.
        chartboostReady = false;
        chartboostVideoReady = false;
            
        revmobInterstitialReady = false;
        revmobVideoReady = false;
 
        revmobAd = RevMob.a(activity, new RevMobSessionListener(), "YOUR_REVMOB_APP_ID");

        interstitialShowing = false;
        callCount = 0;
    }
    /**
     * Example: with callCount 0, a network is tried and the counter goes to 1 on success. The next
     * call sees 1, returns false and moves the counter to 2, so shows happen only on alternate
     * calls. If no network is ready, the counter stays even and the next call tries again.
     */
    public static boolean showInterstitial () {
        // Only every second call may show an interstitial
        if (callCount % 2 == 1) {
            callCount++;
            return false;
        } else {
            synchronized (activity) {
                game.trackEvent("ADCALL", "interstitial", "adCall", 1L);
                // With the flag clear, AdMob is preferred. After an AdMob show, the next attempt
                // prefers RevMob, then Chartboost, and only then falls back to AdMob, which leaves
                // the flag set.
                if (interstitialShowing == false) {
                    if (admobReady == true) {
                        interstitialShowing = true;
                        showAdmobInterstitial();
                        game.trackEvent("ADMOB_SHOW", "interstitial", "show", 1L);
                        callCount++;
                        return true;
                    } else if (revmobInterstitialReady == true) {
                        showRevmobInterstitial();
                        game.trackEvent("REVMOB_SHOW", "interstitial", "show", 1L);
                        callCount++;
                        return true;
                    } else if (chartboostReady == true) {
                        showChartboostInterstitial();
                        game.trackEvent("CB_SHOW", "interstitial", "show", 1L);
                        callCount++;
                        return true;
                    }
                } else {
                    if (revmobInterstitialReady == true) {
                        interstitialShowing = false;
                        showRevmobInterstitial();
                        game.trackEvent("REVMOB_SHOW", "interstitial", "show", 1L);
                        callCount++;
                        return true;
                    } else if (chartboostReady == true) {
                        interstitialShowing = false;
                        showChartboostInterstitial();
                        game.trackEvent("CB_SHOW", "interstitial", "show", 1L);
                        callCount++;
                        return true;
                    } else if (admobReady == true) {
                        showAdmobInterstitial();
                        game.trackEvent("ADMOB_SHOW", "interstitial", "show", 1L);
                        callCount++;
                        return true;
                    }
                }
                 
                // Reached only when no network was ready. The failure is tracked and callCount is
                // left unchanged.
                game.trackEvent("ALL_FAILED", "interstitial", "failed", 1L);
                return false;
            }
        }
    }
    
    // Rewarded video
    public static boolean showRewardedVideo () {
        // Chartboost is tried before RevMob. The completed events are tracked right after the show
        // is posted, not when the video ends.
        synchronized (activity) {
        	if (chartboostVideoReady == true) {
        		showChartboostVideo();
        		game.trackEvent("CB_COMPLETED", "rewardedVideo", "completed", 1L);
        		return true;
        	} else if (revmobVideoReady == true) {
        		showRevmobRewarded();
        		game.trackEvent("REVMOB_COMPLETED", "rewardedVideo", "completed", 1L);
        		return true;
        	} else {
        		game.trackEvent("VIDEO_FAILED", "rewardedVideo", "failed", 1L);
        		return false;
        	}
        }
    }
    
    /**
     * Reads the flags only, without taking the lock.
     */
    public static boolean hasRewardedVideo() {
    	return (chartboostVideoReady || revmobVideoReady);
    }
    
    /**
     * Each helper below posts a runnable to the UI thread and returns immediately.
     */
    public static void showAdmobInterstitial () {
        activity.runOnUiThread(new ShowAdMobInterstitial());
    }
    
    public static void showChartboostVideo() {
    	activity.runOnUiThread(new ShowChartboostRewarded());
    }
 
    public static void showChartboostInterstitial () {
        activity.runOnUiThread(new ShowChartboostInterstitial());
    }
    
    public static void loadRevmobFullscreen () {
        activity.runOnUiThread(new LoadRevMobFullscreen());
    }
    
    public static void showRevmobInterstitial () {
        activity.runOnUiThread(new ShowRevMobFullscreen());
    }
     
    public static void loadRevmobRewarded () {
        activity.runOnUiThread(new LoadRevMobRewarded());
    }
    
    public static void showRevmobRewarded () {
        activity.runOnUiThread(new ShowRevMobRewarded());
    }   
     
    public static void cacheChartboostAds() {
         Chartboost.e(activity);
    }
 
    public static void releaseAdmob() {
        admobInterstitial = null;
         Chartboost.g(activity);
    }
 
    /**
     * Resuming also requests fresh Chartboost interstitial and rewarded loads.
     */
    public static void onResumeAds () {
        Chartboost.b(activity);
        loadChartboostInterstitial();
        loadChartboostRewarded();
    }
 
    public static void onPauseAds () {
        Chartboost.f(activity);
    }
 
    public static void onDestroyAds () {
        Chartboost.d(activity);
    }
    
    public static boolean hasChartboostInterstitial() {
        return Chartboost.d();
    }
    
    static void loadAdmobInterstitial () {
        activity.runOnUiThread(new LoadAdMobInterstitial());
    }
    
    private static void setAdmobListener() {
        admobInterstitial.setAdListener(new AdMobListener());
    }
 
    static void loadChartboostRewarded () {
        activity.runOnUiThread(new LoadChartboostRewarded());
    }
    
    static void loadChartboostInterstitial() {
        activity.runOnUiThread(new LoadChartboostInterstitial());
    }
}
