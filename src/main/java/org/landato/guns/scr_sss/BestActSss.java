/*
 * Favorites tab: shows mods in a two-column grid. A tap stores the tapped mod's index as the
 * current mod and moves on to the mod detail screen. The grid is rebuilt in onResume, each time
 * the screen comes back to the front.
 */
package org.landato.guns.scr_sss;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ModAdapter;
import app.adapter.ModGridAdapter;
import app.data.ModIdPrefs;
import app.databinding.BestActBinding;
import app.nav.NavTab;

public class BestActSss extends BaseActSss implements ModAdapter.ModClickListener {


    public BestActBinding binding;
    public ModGridAdapter adapter;








    @Override
    public void onModClick(int index) {

        reportMetricaEvent("FavActivity:ModClick:"+index);


        // The id must be saved before continuing, because ModActSss finds its item through
        // getCurrentMod.
        ModIdPrefs.setCurrentModId(this, index);

        continueToMod();
    }










    public final void setupGrid() {

        // Each call builds a fresh layout manager and adapter, replacing the previous ones.
        binding.modList.setLayoutManager( new GridLayoutManager(this, 2) );
        adapter = new ModGridAdapter(this, this);
        binding.modList.setAdapter(adapter);
    }






    public final void openModScreen() {

        openActivity(ModActSss.class);
    }



    public final void continueToMod() {

        if ( isAdEnabled() ) {


            boolean admobAdsShown = tryShowAd("next");

            if ( !admobAdsShown ) {
                openModScreen();
            }

        } else {
            openModScreen();
        }
    }









    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BestActBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Marks this as a tab screen, so back asks for confirmation.
        setupNavBar(binding.tabBar, NavTab.FAV);

        initMetrica();
        reportMetricaEvent("FavActivity");

        initAdsOnce();
        onAdsReady();
        onCreateAds();
    }




    @Override
    public void onResume() {
        super.onResume();

        // перезаполняем
        setupGrid();

        onResumeAds();
    }
}
