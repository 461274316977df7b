/*
 * Binds the tab bar that the main, favourites and help screens include: three tap targets, three
 * icons and three indicators, one of each per tab. The tests read a tab's icon alpha and indicator
 * visibility to tell which tab is lit, so each screen sets these on its own binding. It has no
 * inflate, since it only binds a view already found inside a parent layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import org.landato.guns.R;

/**
 * View binding of layout tab_bar, written by hand in the shape of a generated one.
 */
public final class TabBarBinding {

    public final View mainButton;
    public final View bestButton;
    public final View guideButton;
    public final ImageView mainIcon;
    public final ImageView favIcon;
    public final ImageView guideIcon;
    public final View mainIndicator;
    public final View favIndicator;
    public final View guideIndicator;

    private TabBarBinding(View root) {
        mainButton = root.findViewById(R.id.mainButton);
        bestButton = root.findViewById(R.id.bestButton);
        guideButton = root.findViewById(R.id.guideButton);
        mainIcon = root.findViewById(R.id.mainIcon);
        favIcon = root.findViewById(R.id.favIcon);
        guideIcon = root.findViewById(R.id.guideIcon);
        mainIndicator = root.findViewById(R.id.mainIndicator);
        favIndicator = root.findViewById(R.id.favIndicator);
        guideIndicator = root.findViewById(R.id.guideIndicator);
    }

    public static TabBarBinding bind(View root) {
        return new TabBarBinding(root);
    }
}
