/*
 * Guide tab: shows a feedback form and sends its subject and body through an email chooser to an
 * address from a string resource. It calls setupNavBar, so back asks before exiting.
 */
package org.landato.guns.scr_sss;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.databinding.HelpBinding;
import app.nav.NavTab;

import org.landato.guns.R;

public class HelpActSss extends BaseActSss {


    public HelpBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = HelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        setupNavBar(binding.tabBar, NavTab.GUIDE);

        init();


        initMetrica();
        reportMetricaEvent("GuideActivity");

        initAdsOnce();
        onAdsReady();
        onCreateAds();
    }



    public final void init() {

        binding.emailButton.setOnClickListener(this::onEmailClick);
    }

    private void onEmailClick(View view) {
        sendFeedbackEmail();
    }



    public final void sendFeedbackEmail() {

        try {


            // ACTION_SENDTO with a mailto URI targets apps that handle email. Any exception is
            // swallowed, so the screen simply stays as it was.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", getString(R.string.ei), null));

            // Field text is read at click time, so whatever the user has typed so far is sent.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, binding.subjectText.getText().toString());
            emailIntent.putExtra(Intent.EXTRA_TEXT, binding.bodyText.getText().toString());

            startActivity(Intent.createChooser(emailIntent, null));

        } catch (Exception e) {}
    }







    @Override
    public void onResume() {
        super.onResume();

        onResumeAds();
    }
}
