/*
 * Reads the bundled mod catalogue from a JSON asset and parses it with Gson into ModItem objects.
 * Each item is then stamped with its list position. A read failure falls back to an empty JSON
 * array, so callers get an empty list instead of an exception.
 */
package app.data;

import android.app.Application;

import app.model.ModItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ModLoader {

    public static List<ModItem> loadMods(Application app) {
        // загружаем json из assets и парсим
        String data = readModsJson(app);

        Gson gson = new Gson();

        List<ModItem> mods = gson.fromJson(
                data,
                new TypeToken<ArrayList<ModItem>>() {}.getType()
        );


        // в каждом ModItem проставляем его позицию в списке
        for (int i = 0; i < mods.size(); i++) {

            // ModIdPrefs stores this index and BaseActSss.getCurrentMod matches on it. For a
            // three-item file the ids are 0, 1 and 2.
            mods.get(i).setIndex(i);
        }


        return mods;
    }

    public static String readModsJson(Application app) {

        String json;

        try {
            InputStream is = app.getAssets().open("data.json");
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // The bytes are decoded with the platform default charset.
            json = new String(buffer);

        } catch (IOException e) {
            json = "[]";
        }

        return json;
    }


}
