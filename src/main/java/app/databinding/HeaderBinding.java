/*
 * Looks up the header's share button, back button and title within a view that already sits inside
 * another layout. It has no inflate, because it is only bound from a parent binding such as
 * ModScreenBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.landato.guns.R;

/**
 * View binding of layout header, written by hand in the shape of a generated one.
 */
public final class HeaderBinding {

    public final Button shareButton;
    public final Button backButton;
    public final TextView titleText;

    private HeaderBinding(View root) {
        shareButton = root.findViewById(R.id.shareButton);
        backButton = root.findViewById(R.id.backButton);
        titleText = root.findViewById(R.id.titleText);
    }

    public static HeaderBinding bind(View root) {
        return new HeaderBinding(root);
    }
}
