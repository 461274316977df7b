/*
 * Install step: shows the current mod with the install button group visible. The next button
 * proceeds to the finish screen, and the guide button opens the mod guide. Both routes can first
 * offer an ad and open their target only when none was shown.
 */
package org.landato.guns.scr_sss;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;

import app.databinding.ModScreenBinding;
import app.model.ModItem;

public class ModInstActSss extends BaseActSss {


    public ModScreenBinding binding;

    public ModItem mod;





    public final void init() {
        mod = getCurrentMod();


        setupHeader(binding.header, mod.getTitle());

        binding.descriptionText.setText(mod.getDescription());

        Glide.with(this).load(Uri.parse("file:///android_asset/" + mod.getImage())).into(binding.image);


        showButtons();
    }

    public final void showButtons() {

        binding.instButtons.setVisibility(View.VISIBLE);

        binding.nextButton.setOnClickListener(this::onNextClick);
        binding.instGuideButton.setOnClickListener(this::onModGuideClick);
    }

    private void onNextClick(View view) {
        continueAfterInstall();
    }

    private void onModGuideClick(View view) {
        openModGuide();
    }





    public final void openFinishScreen() {

        // Does not finish this screen, so back from the finish screen returns here.
        openActivity(ModFinActSss.class);
    }


    /**
     * With ads enabled, only about half the taps try an ad. Math.random() returns a value in [0,
     * 1): 0.5 or more tries the ad, and anything lower opens the finish screen directly.
     */
    public final void continueAfterInstall() {

        if ( isAdEnabled() ) {

            // 50/50
            if ( Math.random() >= .5 ) {

                boolean admobAdsShown = tryShowAd("startFinish");

                if ( !admobAdsShown ) {
                    openFinishScreen();
                }


            } else {
                openFinishScreen();
            }

        } else {
            openFinishScreen();
        }
    }




    public final void openModGuide() {

        if ( isAdEnabled() ) {


            boolean admobAdsShown = tryShowAd("startModGuide");

            if ( !admobAdsShown ) {
                openModHelpScreen();
            }

        } else {
            openModHelpScreen();
        }
    }






    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ModScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must follow setContentView, because init writes into the inflated views.
        init();


        initMetrica();
        reportMetricaEvent("ModInstallActivity");

        initAdsOnce();
        onAdsReady();
        onCreateAds();
    }



    @Override
    public void onResume() {
        super.onResume();

        onResumeAds();
    }
}
