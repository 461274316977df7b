/*
 * Application subclass that parses the mod catalogue once at process start into a static list. The
 * screens read that list, for example through BaseActSss.getCurrentMod.
 */
package org.landato.guns;

import android.app.Application;

import app.data.ModLoader;
import app.model.ModItem;

import java.util.ArrayList;
import java.util.List;

public class AppSss extends Application {

    static public List<ModItem> mods = new ArrayList<>();


    public final void loadMods() {

        mods = ModLoader.loadMods(this);
    }






    @Override
    public void onCreate() {
        super.onCreate();


        loadMods();
    }
}
