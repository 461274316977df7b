/*
 * Shows a two-column grid of mods whose clicks come back to this activity as the adapter's
 * listener. A click reports a metrics event and stores the clicked index as the current mod id. It
 * then tries to show an ad, opening ModActSss only if none is shown. onCreate sets up the binding,
 * the nav bar on the MAIN tab, metrics and ads.
 */
package org.landato.guns.scr_sss;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ModAdapter;
import app.data.ModIdPrefs;
import app.databinding.BestActBinding;
import app.nav.NavTab;

public class StartActSss extends BaseActSss implements ModAdapter.ModClickListener{

    public BestActBinding binding;
    public ModAdapter modAdapter;

    @Override
    public void onModClick(int index) {
        // The index is appended to the event name, so clicking index 3 reports
        // "MainActivity:ModClick:3".
        reportMetricaEvent("MainActivity:ModClick:" + index);
        // The mod's index is stored as the current mod id, before the mod screen opens.
        ModIdPrefs.setCurrentModId(this, index);
        proceedToMods();
    }

    /**
     * This runs from onResume, so a new ModAdapter is built and attached each time the screen
     * returns to the foreground.
     */
    public final void setupGrid() {
        binding.modList.setLayoutManager(new GridLayoutManager(this, 2));
        modAdapter = new ModAdapter(this, this);
        binding.modList.setAdapter(modAdapter);
    }

    public final void openModActivity() {
        openActivity(ModActSss.class);
    }

    /**
     * ModActSss opens only when ads are disabled or tryShowAd returns false.
     */
    public final void proceedToMods() {
        if (isAdEnabled()) {
            boolean adShown = tryShowAd("next");
            if (!adShown) {
                openModActivity();
            }
        } else {
            openModActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BestActBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupNavBar(binding.tabBar, NavTab.MAIN);
        initMetrica();
        reportMetricaEvent("MainActivity");
        initAdsOnce();
        onAdsReady();
        onCreateAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupGrid();
        onResumeAds();
    }
}
