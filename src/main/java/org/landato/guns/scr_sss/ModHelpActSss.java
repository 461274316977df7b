/*
 * Mod guide screen with only a back button. It never calls setupNavBar, so back closes it without
 * the exit dialog. Unlike the other screens, it does not call onAdsReady after initAdsOnce.
 */
package org.landato.guns.scr_sss;

import android.os.Bundle;
import android.view.View;

import app.databinding.ModHelpBinding;

public class ModHelpActSss extends BaseActSss {


    public ModHelpBinding binding;


    private void onBackClick(View view) {
        onBackPressed();
    }










    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ModHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        binding.backButton.setOnClickListener(this::onBackClick);


        initMetrica();
        reportMetricaEvent("ModGuideActivity");

        initAdsOnce();
        onCreateAds();
    }

    @Override
    public void onResume() {
        super.onResume();

        onResumeAds();
    }
}
