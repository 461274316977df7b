/*
 * Shows a consent panel on first run, or goes straight to a countdown when GdprPrefs says it isn't
 * needed. Both paths end in startCountdown, which initialises ads, shows the loading view and
 * starts a thread that sleeps 3000 ms. After the sleep, navigation moves to the UI thread. There
 * navigateNext tries to show an ad and falls back to opening StartActSss and finishing this
 * activity.
 */
package org.landato.guns.scr_sss;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import app.data.GdprPrefs;
import app.mods.core.databinding.PpLayoutBinding;
import org.landato.guns.R;

public class PPActSss extends BaseActSss {

    public PpLayoutBinding binding;
    public Thread delayThread;

    /**
     * Recording consent first lets later launches skip the panel in onCreate.
     */
    private void onContinueClick(View view) {
        GdprPrefs.markGdprShown(this);
        binding.consentLayout.setVisibility(View.GONE);
        startCountdown();
    }

    private void proceed() {
        navigateNext();
    }

    // Runs on the background thread, then continues on the UI thread.
    private void pauseThenProceed(int delayMillis) {
        // An interrupt is swallowed, so it only cuts the sleep short and navigation still happens.
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException ignored) {}
        runOnUiThread(this::proceed);
    }

    public final void startCountdown() {
        initAdsOnce();
        onAdsReady();
        binding.loadingView.setVisibility(View.VISIBLE);
        startDelayThread(3000);
    }

    public final void goToStart() {
        openActivity(StartActSss.class);
        finish();
    }

    /**
     * StartActSss opens only when ads are disabled or tryShowAd returns false; when an ad is
     * shown, this method opens nothing itself.
     */
    public final void navigateNext() {
        if (isAdEnabled()) {
            boolean adShown = tryShowAd("next");
            if (!adShown) {
                goToStart();
            }
        } else {
            goToStart();
        }
    }

    public final void showConsentText() {
        // The eh string is passed as the format argument of c9, and the result is parsed as HTML
        // so LinkMovementMethod can make its links tappable.
        String string = getString(R.string.c9, getString(R.string.eh));
        binding.consentText.setText(Html.fromHtml(string));
        binding.consentText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.consentText.setLinkTextColor(0xFFA3D47D);
        binding.continueButton.setOnClickListener(this::onContinueClick);
        binding.consentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each call replaces delayThread with a new thread, and the old one is not stopped.
     */
    public final void startDelayThread(int delayMillis) {
        delayThread = new Thread(() -> pauseThenProceed(delayMillis));
        delayThread.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PpLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (GdprPrefs.shouldShowGdpr(this)) {
            showConsentText();
        } else {
            startCountdown();
        }

        initMetrica();
        reportMetricaEvent("PpActivity");
    }
}
