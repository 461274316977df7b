/*
 * Mod detail screen: shows the current mod's title, description and image and gates the download
 * behind two checks. startDownloadFlow requires AppLinks.isMcpeInstalled and then write access to
 * external storage, and only then opens the download screen. Permission results and returns from
 * the system settings page both re-enter startDownloadFlow, so the checks repeat on each attempt.
 * Request code 911 ties the permission request, the settings launch and both callbacks together.
 */
package org.landato.guns.scr_sss;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import com.bumptech.glide.Glide;

import app.databinding.ModScreenBinding;
import app.model.ModItem;
import app.util.AppLinks;

import androidx.appcompat.app.AlertDialog;

import org.landato.guns.R;

public class ModActSss extends BaseActSss {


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

        binding.modButtons.setVisibility(View.VISIBLE);

        binding.downloadButton.setOnClickListener(this::onDownloadClick);
        binding.guideButton.setOnClickListener(this::onModGuideClick);
    }

    private void onDownloadClick(View view) {
        startDownloadFlow();
    }

    private void onModGuideClick(View view) {
        openModGuide();
    }








    /**
     * The install check comes first, so a missing app shows its dialog even when storage
     * permission is also missing. Each failed check returns, and the next attempt starts again
     * from the top.
     */
    public final void startDownloadFlow() {


        // если MCPE не установлен
        if ( !AppLinks.isMcpeInstalled(this) ) {


            showNoMcpeDialog();
            return;
        }





        // у нас нет разрешения на сохранение файла
        if ( !hasStoragePermission() ) {

            requestStoragePermission();

            return;
        }






        // у нас всё в порядке, можно продолжать
        openDownloadScreen();
    }






    public final boolean hasStoragePermission() {


        // Checks only WRITE_EXTERNAL_STORAGE, the permission for writing to shared storage where
        // the download screen copies the file.
        int granted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        return granted == PackageManager.PERMISSION_GRANTED;
    }



    /**
     * After an earlier denial the rationale check is true, and a snackbar explains first.
     * Otherwise the system dialog is requested; after a permanent denial that request comes back
     * denied at once, and onRequestPermissionsResult shows a toast.
     */
    public final void requestStoragePermission() {

        // 911 - любое число

        if ( ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ) {

            showPermissionSnackbar();

        } else {

            // запустить диалог снизу
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 911);
        }
    }





    @Override
    // если пользователь был в настройках и вернулся на этот экран
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The result code and data are ignored. Returning from settings just reruns the whole
        // flow, which checks the permission again.
        if ( requestCode == 911 ) {

            // пробуем продолжить скачивание
            startDownloadFlow();
            return;
        }


        super.onActivityResult(requestCode, resultCode, data);
    }







    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if ( requestCode == 911 )
        {
            // An empty grantResults array, as when the request is interrupted, counts as a denial.
            if ( ( grantResults.length > 0 ) && ( grantResults[0] == PackageManager.PERMISSION_GRANTED ) )
            {
                // то всё успешно

                // пробуем продолжить скачивание
                startDownloadFlow();
            }
            else
            {
                // The toast reuses the snackbar's message string.
                Toast.makeText(this, getString(R.string.ed), Toast.LENGTH_SHORT).show();
            }
        }
    }







    public final void openDownloadScreen() {

        openActivity(ModDownloadActSss.class);
    }


    public void openAppSettings() {

        // Opens this app's details page in system settings, where the permission can be granted by
        // hand. It is started for a result so onActivityResult can resume the download flow.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));

        // 911 - любое число
        startActivityForResult(intent, 911);
    }


    public void showPermissionSnackbar() {

        Snackbar snackbar = Snackbar.make(binding.rootView, getString(R.string.ed), Snackbar.LENGTH_LONG);

        // The snackbar action leads to the settings page.
        snackbar.setAction(getString(R.string.eb), this::onPermissionSettingsClick);

        snackbar.show();
    }

    private void onPermissionSettingsClick(View view) {

        openAppSettings();


        Toast.makeText(this, getString(R.string.ec), Toast.LENGTH_SHORT).show();
    }










    /**
     * Reports an analytics event, then offers to open the store page for the missing app; the
     * negative button only dismisses.
     */
    public final void showNoMcpeDialog() {

        reportMetricaEvent("ModActivity:NoMcpe");



        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.c7));

        builder.setMessage(R.string.c6);

        builder.setPositiveButton(getString(R.string.c5),
                this::onNoMcpeInstall
        );

        builder.setNegativeButton(getString(R.string.c4), null);

        builder.create().show();
    }

    private void onNoMcpeInstall(DialogInterface dialog, int which) {

        reportMetricaEvent("ModActivity:NoMcpe:Install");


        // открываем MCPE в маркете
        AppLinks.openMcpeStore(this);
    }











    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ModScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // init writes into the inflated views, so it must run after setContentView.
        init();

        initMetrica();
        reportMetricaEvent("ModActivity");

        initAdsOnce();
        onAdsReady();
        onCreateAds();
    }


    public final void openModGuide() {

        // Same gate as the base tab routes, but the guide opens without finishing, so back returns
        // to this screen.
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
