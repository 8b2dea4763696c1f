/*
 * A Runnable that calls a on AdManager.admobInterstitial with a newly built request, then logs the
 * load.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import com.google.android.gms.ads.f_2;

class LoadAdMobInterstitial implements Runnable {
    LoadAdMobInterstitial() {
    }

    @Override
    public void run() {
        AdManager.admobInterstitial.a(new f_2().a());
        GameData.log("loadAdMobInterstitial()");
    }
}
