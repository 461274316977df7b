/*
 * Holds the views of the help layout: the tab bar, the email button and the subject and body
 * fields. inflate creates the tree with no parent, and bind finds each id once, so the same views
 * serve the screen for its lifetime. The tests type into the two fields and read the same text
 * back from the mail intent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.landato.guns.R;

/**
 * View binding of layout help, written by hand in the shape of a generated one.
 */
public final class HelpBinding {

    private final View root;
    public final TabBarBinding tabBar;
    public final Button emailButton;
    public final EditText subjectText;
    public final EditText bodyText;

    private HelpBinding(View root) {
        this.root = root;
        tabBar = TabBarBinding.bind(root.findViewById(R.id.tabBar));
        emailButton = root.findViewById(R.id.emailButton);
        subjectText = root.findViewById(R.id.subjectText);
        bodyText = root.findViewById(R.id.bodyText);
    }

    public View getRoot() {
        return root;
    }

    public static HelpBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.help, null, false));
    }

    public static HelpBinding bind(View root) {
        return new HelpBinding(root);
    }
}
