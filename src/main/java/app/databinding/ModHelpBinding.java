/*
 * Inflates the mod guide layout with no parent and keeps its root and back button, the only view
 * it looks up. A screen sets the root from getRoot as its content, and the tests click the back
 * button to finish that screen.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import org.landato.guns.R;

/**
 * View binding of layout mod_help, written by hand in the shape of a generated one.
 */
public final class ModHelpBinding {

    private final View root;
    public final Button backButton;

    private ModHelpBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.backButton);
    }

    public View getRoot() {
        return root;
    }

    public static ModHelpBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.mod_help, null, false));
    }

    public static ModHelpBinding bind(View root) {
        return new ModHelpBinding(root);
    }
}
