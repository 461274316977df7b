/*
 * Holds the views of the favourites layout: the mod list and a nested tab bar binding. inflate
 * builds the view tree without a parent and bind looks up each id once, so a screen takes the root
 * from getRoot and keeps these references for its lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.landato.guns.R;

/**
 * View binding of layout best_act, written by hand in the shape of a generated one.
 */
public final class BestActBinding {

    private final View root;
    public final RecyclerView modList;
    public final TabBarBinding tabBar;

    private BestActBinding(View root) {
        this.root = root;
        modList = root.findViewById(R.id.modList);
        // The included tab bar is bound through its own binding, from the view with id tabBar.
        tabBar = TabBarBinding.bind(root.findViewById(R.id.tabBar));
    }

    public View getRoot() {
        return root;
    }

    public static BestActBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.best_act, null, false));
    }

    public static BestActBinding bind(View root) {
        return new BestActBinding(root);
    }
}
