/*
 * Binds the consent layout: a consent area with its text and continue button, and a loading view.
 * The tests show the consent area on the first run and hidden afterwards, while the loading view
 * is visible in both cases, so the screen toggles these views within one layout. inflate creates
 * the tree without a parent, and bind finds each id once.
 */
package app.mods.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.landato.guns.R;

/**
 * View binding of layout pp_layout, written by hand in the shape of a generated one.
 */
public final class PpLayoutBinding {

    private final View root;
    public final View consentLayout;
    public final TextView consentText;
    public final Button continueButton;
    public final View loadingView;

    private PpLayoutBinding(View root) {
        this.root = root;
        consentLayout = root.findViewById(R.id.consentLayout);
        consentText = root.findViewById(R.id.consentText);
        continueButton = root.findViewById(R.id.continueButton);
        loadingView = root.findViewById(R.id.loadingView);
    }

    public View getRoot() {
        return root;
    }

    public static PpLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.pp_layout, null, false));
    }

    public static PpLayoutBinding bind(View root) {
        return new PpLayoutBinding(root);
    }
}
