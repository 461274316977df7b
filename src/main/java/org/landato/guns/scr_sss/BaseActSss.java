/*
 * Base for the app's screens: it wires the shared header and bottom tab bar, resolves the selected
 * mod, and routes navigation. Tab and header clicks lead to open methods that start the target
 * screen and finish this one. Some of them first call the inherited tryShowAd and open the target
 * only when it returns false. Back presses go through onBackPressed, which asks for confirmation
 * once setupNavBar has set confirmExit.
 */
package org.landato.guns.scr_sss;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.data.ModIdPrefs;
import app.databinding.HeaderBinding;
import app.databinding.TabBarBinding;
import app.model.ModItem;
import app.nav.NavTab;
import app.util.AppLinks;

import androidx.appcompat.app.AlertDialog;

import org.landato.guns.AppSss;
import org.landato.guns.R;

public class BaseActSss extends BaseAdsActSss {

    // выставлять при открытии экрана
    public boolean confirmExit = false;




    /**
     * Scans AppSss.mods for the item whose index equals the stored id. It returns null when no id
     * was saved (-1) or when the id matches no item.
     */
    public ModItem getCurrentMod() {

        int id = ModIdPrefs.getCurrentModId(this);


        for (ModItem mod : AppSss.mods) {

            if ( mod.getIndex() == id ) {
                return mod;
            }
        }


        // не найден
        return null;
    }






    /**
     * Highlights only the chosen tab by raising its icon to full opacity and showing its
     * indicator. It also marks this screen as a tab screen, so back asks before exiting.
     */
    public void setupNavBar(TabBarBinding binding, NavTab tab) {

        confirmExit = true;

        switch (tab) {
            case MAIN:
                binding.mainIcon.setAlpha(1f);
                binding.mainIndicator.setVisibility(View.VISIBLE);
                break;
            case FAV:
                binding.favIcon.setAlpha(1f);
                binding.favIndicator.setVisibility(View.VISIBLE);
                break;
            case GUIDE:
                binding.guideIcon.setAlpha(1f);
                binding.guideIndicator.setVisibility(View.VISIBLE);
                break;
        }


        // табы
        binding.mainButton.setOnClickListener(this::onMainClick);
        // The tab targets finish this screen after starting the next one, so switching tabs
        // replaces screens rather than stacking them.
        binding.bestButton.setOnClickListener(this::onBestClick);
        binding.guideButton.setOnClickListener(this::onGuideClick);
    }

    private void onMainClick(View view) {
        openStartWithAd();
    }


    private void onBestClick(View view) {
        openBestScreen();
    }

    private void onGuideClick(View view) {
        openHelpWithAd();
    }




    public void setupHeader(HeaderBinding binding, String titleText) {

        binding.shareButton.setOnClickListener(this::onShareClick);
        binding.backButton.setOnClickListener(this::onBackClick);


        binding.titleText.setText(titleText);
    }

    private void onShareClick(View view) {
        shareApp();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }




    public final void shareApp() {

        Intent intent = new Intent();

        // The share text is a string resource whose placeholder token is replaced by a store link
        // built from this app's package name.
        String link = AppLinks.STORE_LINK + getPackageName();

        String html = getString(R.string.em).replace("**store_link**", link);

        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, html);
        intent.setType("text/plain");

        startActivity(Intent.createChooser(intent, getString(R.string.en)));
    }






    /**
     * Two-button dialog: the negative button exits through exitActivity, and the positive one only
     * dismisses.
     */
    public final void showExitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        builder.setTitle(getString(R.string.bt));

        builder.setMessage(R.string.bs);

        builder.setNegativeButton(getString(R.string.bu),
                this::onExitConfirmed
        );

        builder.setPositiveButton(getString(R.string.br), null);

        builder.create().show();
    }

    private void onExitConfirmed(DialogInterface dialogInterface, int i) {
        exitActivity();
    }








    /**
     * Calls the framework back handling directly, skipping the override below so the confirmation
     * is not shown again.
     */
    public final void exitActivity() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {

        if ( confirmExit ) {
            showExitDialog();
        } else {
            exitActivity();
        }
    }













    /**
     * Plain start with no flags and no finish; each caller decides whether to finish this screen.
     */
    public void openActivity(Class<?> cls) {

        Intent i = new Intent(this, cls);
        startActivity(i);
    }


    public final void openStartWithAd() {

        if ( isAdEnabled() ) {


            // When tryShowAd returns true, this method opens nothing itself.
            boolean admobAdsShown = tryShowAd("startMain");

            if ( !admobAdsShown ) {
                openStartScreen();
            }


        } else {
            openStartScreen();
        }
    }

    /**
     * Finishing after the start means back from the new screen does not return here.
     */
    public final void openStartScreen() {

        openActivity(StartActSss.class);

        finish();
    }






    public final void openBestScreen() {
        openActivity(BestActSss.class);

        finish();
    }







    public final void openHelpWithAd() {

        if ( isAdEnabled() ) {


            boolean admobAdsShown = tryShowAd("startGuide");

            if ( !admobAdsShown ) {
                openHelpScreen();
            }

        } else {
            openHelpScreen();
        }
    }

    public final void openHelpScreen() {

        openActivity(HelpActSss.class);

        finish();
    }








    /**
     * Unlike the tab targets, this does not finish, so back from the guide returns to the calling
     * screen.
     */
    public void openModHelpScreen() {

        openActivity(ModHelpActSss.class);
    }





}
