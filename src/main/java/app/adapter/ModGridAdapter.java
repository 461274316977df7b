/*
 * Narrows the shared mod list to the mods that FavStore marks as favourite, keeping their order in
 * AppSss.mods. The filter runs once, at construction, so a later toggle leaves the card in place
 * until a new adapter is made.
 */
package app.adapter;

import android.content.Context;

import app.data.FavStore;
import app.model.ModItem;

import org.landato.guns.AppSss;

import java.util.ArrayList;

/**
 * The same items as ModAdapter, over the favourite mods only.
 */
public class ModGridAdapter extends ModAdapter {

    public ModGridAdapter(Context context, ModClickListener listener) {
        super(context, listener);

        // Replaces the inherited list before any binding happens, so the count and positions come
        // from this filtered copy.
        mods = new ArrayList<>();

        for (ModItem mod : AppSss.mods) {

            if ( FavStore.isFavorite(context, mod.getFile()) ) {
                mods.add(mod);
            }
        }
    }
}
