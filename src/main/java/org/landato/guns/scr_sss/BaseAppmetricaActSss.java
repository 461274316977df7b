/*
 * Starts Yandex AppMetrica once per process with a key read from a string resource, and reports
 * named events. Both steps do nothing when the key is null or empty. SDK exceptions are swallowed,
 * so analytics failures do not reach the screens.
 */
package org.landato.guns.scr_sss;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import org.landato.guns.R;

public class BaseAppmetricaActSss extends AppCompatActivity {

    public static boolean metricaStarted;



    public final String getMetricaKey() {

        return getString(R.string.ef);
    }




    public void initMetrica() {

        if ( metricaStarted ) {
            return;
        }

        String apiKey = getMetricaKey();


        // ключ неверный
        if ( !isValidKey(apiKey) ) {
            return;
        }

        try {


            YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(apiKey).build();
            // Initializing the AppMetrica SDK.
            YandexMetrica.activate(getApplicationContext(), config);
            // Automatic tracking of user activity.
            YandexMetrica.enableActivityAutoTracking(getApplication());


        } catch (Exception e) {}


        // Set even when activation threw, so a failed start is not retried in this process.
        metricaStarted = true;
    }

    public final boolean isValidKey(String apiKey) {

        return !(
                ( apiKey == null )
                        || ( apiKey.equals("") )
        );
    }





    /**
     * Checks the key but not metricaStarted, so events still go to the SDK after a failed
     * activation; SDK errors are swallowed.
     */
    public void reportMetricaEvent(String eventName) {


        // нет правильного ключа
        if ( !isValidKey( getMetricaKey() ) ) {
            return;
        }


        try {

            YandexMetrica.reportEvent(eventName);
        } catch (Exception e) {}
    }



}
