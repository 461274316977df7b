/*
 * Binds the mod screen layout that several steps share: a header, the mod image and description,
 * and four button rows (modButtons, loadButton, instButtons and finButtons), each with its own
 * buttons. The tests show modButtons visible on the mod screen and instButtons visible on the
 * install screen, so the steps switch rows by visibility rather than by using separate layouts.
 * bind casts the root to LinearLayout, so the layout's top element must be one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.landato.guns.R;

/**
 * View binding of layout mod_screen, written by hand in the shape of a generated one.
 */
public final class ModScreenBinding {

    public final LinearLayout rootView;
    public final HeaderBinding header;
    public final ImageView image;
    public final TextView descriptionText;
    public final LinearLayout modButtons;
    public final Button downloadButton;
    public final Button guideButton;
    public final LinearLayout loadButton;
    public final Button loadGuideButton;
    public final LinearLayout instButtons;
    public final Button nextButton;
    public final Button instGuideButton;
    public final LinearLayout finButtons;
    public final Button startButton;
    public final Button rateButton;
    public final Button moreButton;

    private ModScreenBinding(LinearLayout root) {
        rootView = root;
        // The header is a nested layout, bound through HeaderBinding from the view with id header.
        header = HeaderBinding.bind(root.findViewById(R.id.header));
        image = root.findViewById(R.id.image);
        descriptionText = root.findViewById(R.id.descriptionText);
        modButtons = root.findViewById(R.id.modButtons);
        downloadButton = root.findViewById(R.id.downloadButton);
        guideButton = root.findViewById(R.id.guideButton);
        loadButton = root.findViewById(R.id.loadButton);
        loadGuideButton = root.findViewById(R.id.loadGuideButton);
        instButtons = root.findViewById(R.id.instButtons);
        nextButton = root.findViewById(R.id.nextButton);
        instGuideButton = root.findViewById(R.id.instGuideButton);
        finButtons = root.findViewById(R.id.finButtons);
        startButton = root.findViewById(R.id.startButton);
        rateButton = root.findViewById(R.id.rateButton);
        moreButton = root.findViewById(R.id.moreButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ModScreenBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.mod_screen, null, false));
    }

    public static ModScreenBinding bind(View root) {
        // The cast is needed because the field and getRoot are typed LinearLayout; a root of any
        // other type throws ClassCastException here rather than at first use.
        return new ModScreenBinding((LinearLayout) root);
    }
}
