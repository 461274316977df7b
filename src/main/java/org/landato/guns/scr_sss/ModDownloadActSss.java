/*
 * Download screen: copies the current mod's file from the assets into Downloads each time the
 * screen becomes visible, and reports the result to analytics. Success opens the install screen
 * and finishes this one. Failure shows a non-cancellable dialog whose buttons retry the copy or go
 * back. It reuses the mod screen layout and makes the load group visible.
 */
package org.landato.guns.scr_sss;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.yandex.metrica.YandexMetrica;

import com.bumptech.glide.Glide;

import app.databinding.ModScreenBinding;
import app.model.ModItem;
import app.util.FileUtil;

import androidx.appcompat.app.AlertDialog;

import org.landato.guns.R;

public class ModDownloadActSss extends BaseActSss {


    public ModScreenBinding binding;
    public ModItem mod;






    public final void onLoadFinished() {

        reportMetricaEvent("ModLoadActivity:FinishLoad");

        openInstallScreen();
    }


    public final void onLoadError() {

        reportMetricaEvent("ModLoadActivity:ErrorLoad");

        showErrorDialog();
    }








    public final void showLoadButton() {

        binding.loadButton.setVisibility(View.VISIBLE);

        // Only the guide button is wired; the copy itself starts from onStart, not from a click.
        binding.loadGuideButton.setOnClickListener(this::onModGuideClick);
    }

    private void onModGuideClick(View view) {
        openModGuide();
    }







    public final void init() {
        mod = getCurrentMod();


        setupHeader(binding.header, mod.getTitle());

        binding.descriptionText.setText(mod.getDescription());

        Glide.with(this).load(Uri.parse("file:///android_asset/" + mod.getImage())).into(binding.image);


        showLoadButton();
    }








    /**
     * Any exception from the copy lands in the catch, which logs it, reports it to AppMetrica and
     * shows the retry dialog. A failure inside the error report is swallowed, so the dialog still
     * appears.
     */
    public final void startLoad() {

        reportMetricaEvent("ModLoadActivity:StartLoad");


        try {


            // копируем файл мода в папку Download
            FileUtil.copyAssetToDownloads(this, mod.getFile());


            // Reached only when the copy returned without throwing.
            onLoadFinished();

        } catch (Exception e) {


            Log.d("max", "Error = "+e.toString());

            try {
                YandexMetrica.reportError("Error", e);
            } catch (Exception e2) {}



            onLoadError();
        }
    }













    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ModScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();

        initMetrica();
        reportMetricaEvent("ModLoadActivity");

        initAdsOnce();
        onAdsReady();
        onCreateAds();
    }


    @Override
    public void onStart() {
        // onStart runs after onCreate and on every return to the foreground, so the file is copied
        // again each time. The new copy replaces the earlier one, and init must already have set
        // mod.
        super.onStart();

        // копируем файл при каждом показе экрана
        startLoad();
    }

    public final void showErrorDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.c3));

        builder.setMessage(getString(R.string.c2));

        builder.setNegativeButton(getString(R.string.c0),
                this::onLoadCancelled
        );

        builder.setPositiveButton(getString(R.string.c1),
                this::onRetryLoad
        );


        Dialog dialog = builder.create();
        // Not cancellable, so back and outside taps do not dismiss it; the user must choose retry
        // or go back.
        dialog.setCancelable(false);

        dialog.show();
    }

    private void onLoadCancelled(DialogInterface dialog, int which) {
        // Back goes through BaseActSss.onBackPressed. confirmExit stays false on this screen, so
        // it closes directly.
        onBackPressed();
    }

    private void onRetryLoad(DialogInterface dialog, int which) {
        startLoad();
    }



    public final void openInstallScreen() {

        openActivity(ModInstActSss.class);

        // Finishing means back from the install screen does not land here and trigger another copy
        // in onStart.
        finish();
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
    public void onResume() {
        super.onResume();

        onResumeAds();
    }
}
