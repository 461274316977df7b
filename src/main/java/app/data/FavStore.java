/*
 * Keeps a list of favorite mod file names in memory and stores it as a JSON array in shared
 * preferences under one key. toggleFavorite and isFavorite load the list on first use, while the
 * static field is still null. Every toggle writes the whole list back with a synchronous commit.
 * The static list is shared by all callers in the process.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class FavStore {

    /**
     * In-memory copy of the saved favorites. It stays null until loadFavorites runs, which both
     * accessors trigger on demand.
     */
    public static List<String> favorites;




    public static void toggleFavorite(Context context, String file) {

        // загружаем избранное из настроек
        if (favorites == null) {
            loadFavorites(context);
        }


        // удаляем, если уже есть, иначе добавляем
        if (favorites.contains(file)) {
            // A name is added only when it is absent, so toggling never creates a duplicate entry.
            favorites.remove(file);

        } else {
            favorites.add(file);
        }


        // сохранили в настройки
        saveFavorites(context);
    }





    public static boolean isFavorite(Context context, String file) {

        // загружаем избранное из настроек
        if ( favorites == null ) {
            loadFavorites(context);
        }


        return favorites.contains(file);
    }




    public static void loadFavorites(Context context) {

        // загружаем сохранённые данные
        SharedPreferences mPrefs = context.getSharedPreferences("", Context.MODE_PRIVATE);

        // Falls back to an empty JSON array when nothing has been saved, so a first load yields an
        // empty list.
        String json = mPrefs.getString("FAV_MODS", "[]");


        // парсим строку json
        Gson gson = new Gson();
        // The TypeToken carries the generic ArrayList<String> type so Gson builds a list of
        // strings. Loading replaces the list wholesale, which discards any unsaved in-memory
        // changes.
        favorites = gson.fromJson(
                json,
                new TypeToken<ArrayList<String>>() {
                }.getType()
        );
    }






    public static void saveFavorites(Context context) {

        // массив с избранным переводим в строку json
        Gson gson = new Gson();

        String json = gson.toJson(favorites);


        // сохранили коллекцию
        SharedPreferences mPrefs = context.getSharedPreferences("", Context.MODE_PRIVATE);

        SharedPreferences.Editor prefsEditor = mPrefs.edit();

        prefsEditor.putString("FAV_MODS", json);


        // commit writes synchronously on the calling thread and returns a success flag, which is
        // not checked here.
        prefsEditor.commit();
    }


}
