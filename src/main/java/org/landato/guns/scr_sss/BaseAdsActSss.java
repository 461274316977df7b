/*
 * Ad hooks for the screens. Every hook here is empty, and both isAdEnabled and tryShowAd return
 * false, so callers take their no-ad path. A static flag limits loadAds to one call per process.
 */
package org.landato.guns.scr_sss;

public class BaseAdsActSss extends BaseAppmetricaActSss {

    public static boolean adsLoaded = false;


    public void onCreateAds() {}

    public void onResumeAds() {}




    public boolean tryShowAd(String adName) {

        return false;
    }

    public boolean isAdEnabled() {
        return false;
    }




    // реклама загружается один раз за запуск приложения
    public void initAdsOnce() {

        if ( adsLoaded ) {

            return;
        }


        loadAds();

        adsLoaded = true;
    }




    public void onAdsReady() {}




    public final void loadAds() {}
}
