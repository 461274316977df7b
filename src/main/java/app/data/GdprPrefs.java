package app.data;

import android.content.Context;
import android.content.SharedPreferences;

public class GdprPrefs {

    /**
     * Returns true until markGdprShown has run, that is while the notice is still due.
     */
    static public boolean shouldShowGdpr(Context context) {

        SharedPreferences mPrefs = context.getSharedPreferences("", Context.MODE_PRIVATE);

        return mPrefs.getBoolean("IS_GDPR_SHOW", true);
    }





    static public void markGdprShown(Context context) {


        SharedPreferences mPrefs = context.getSharedPreferences("", Context.MODE_PRIVATE);

        SharedPreferences.Editor prefsEditor = mPrefs.edit();


        prefsEditor.putBoolean("IS_GDPR_SHOW", false);

        prefsEditor.commit();
    }




}
