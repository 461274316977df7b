/*
 * Final screen of the mod flow: shows the current mod and, on creation, hands its file to
 * AppLinks.installMod, swallowing any failure. Its buttons return to the start screen through the
 * ad gate, open a rating page or open the developer's page. Each of these is reported to
 * analytics.
 */
package org.landato.guns.scr_sss;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;

import app.databinding.ModScreenBinding;
import app.model.ModItem;
import app.util.AppLinks;

public class ModFinActSss extends BaseActSss {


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

        binding.finButtons.setVisibility(View.VISIBLE);

        binding.startButton.setOnClickListener(this::onMainClick);
        binding.rateButton.setOnClickListener(this::onRateClick);
        binding.moreButton.setOnClickListener(this::onMoreClick);
    }

    private void onMainClick(View view) {
        goToStartWithAd();
    }

    private void onRateClick(View view) {
        rateApp();
    }

    private void onMoreClick(View view) {
        openMoreApps();
    }






    public final void openMoreApps() {

        reportMetricaEvent("FinishActivity:BtnMore");


        AppLinks.openDeveloperPage(this);
    }


    public void rateApp() {

        reportMetricaEvent("FinishActivity:BtnRate");


        AppLinks.openRatePage(this);
    }







    private void goToStartWithAd() {

        if ( isAdEnabled() ) {


            boolean admobAdsShown = tryShowAd("startMain");

            if ( !admobAdsShown ) {
                goToStartScreen();
            }


        } else {
            goToStartScreen();
        }
    }

    private void goToStartScreen() {

        // Reported only when this method actually opens the start screen.
        reportMetricaEvent("FinishActivity:BtnMain");


        Intent intent = new Intent(this, StartActSss.class);
        // If a start screen already exists in the task, CLEAR_TOP removes the screens above it,
        // dropping the mod flow screens stacked by openActivity. finish also closes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);

        finish();
    }










    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ModScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        init();


        initMetrica();
        reportMetricaEvent("ModFinishActivity");

        initAdsOnce();
        onAdsReady();
        onCreateAds();


        // Runs after the analytics and ad setup, so a failure here cannot skip them. It runs again
        // whenever the activity is recreated.
        try {

            // открыть скачанный файл мода
            AppLinks.installMod(this, mod.getFile());
        } catch (Exception e) {}
    }




    @Override
    public void onResume() {
        super.onResume();

        onResumeAds();
    }

}
