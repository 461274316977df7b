/*
 * Tracks the index of the mod the user picked, caching it in a static field and storing it as an
 * int in shared preferences. -1 means "not loaded" in the cache and "nothing saved" in storage.
 * Until a real id is set, getCurrentModId therefore rereads the preference on every call.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

public class ModIdPrefs {

    public static int currentModId = -1;



    static public int getCurrentModId(Context context) {

        if ( currentModId == -1 ) {
            currentModId = loadCurrentModId(context);
        }


        return currentModId;
    }






    static public int loadCurrentModId(Context context) {

        SharedPreferences mPrefs = context.getSharedPreferences("", Context.MODE_PRIVATE);

        return mPrefs.getInt("THIS_MOD_ID", -1);
    }







    static public void setCurrentModId(Context context, int newModId) {

        // сохраняем в память
        currentModId = newModId;


        // обновляем в настройках
        SharedPreferences mPrefs = context.getSharedPreferences("", Context.MODE_PRIVATE);

        SharedPreferences.Editor prefsEditor = mPrefs.edit();

        prefsEditor.putInt("THIS_MOD_ID", currentModId);

        prefsEditor.commit();
    }


}
