/*
 * Covers the three tab screens that share the tab bar: the main grid, the favourites grid and the
 * help screen. Tests read icon alpha and indicator visibility to see which tab is lit. They tap
 * cards to check that ModIdPrefs gets the mod's index before ModActSss starts, and toggle
 * favourite controls to check that FavStore keeps the choice after its cache is cleared. A tab tap
 * starts the other screen and finishes the current one, and back on the main grid asks before the
 * app exits.
 */
package org.landato.guns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.data.FavStore;
import app.data.ModIdPrefs;

import org.landato.guns.scr_sss.BestActSss;
import org.landato.guns.scr_sss.HelpActSss;
import org.landato.guns.scr_sss.ModActSss;
import org.landato.guns.scr_sss.StartActSss;

public class TabScreensTest extends AppTest {

    @Test
    public void mainGridListsModsWithMainLitAndOpensTappedMod() {
        StartActSss grid = start(StartActSss.class);
        // The lit tab has full icon alpha and a visible indicator; the other indicators are
        // INVISIBLE, so they still take their space.
        assertEquals(1f, grid.binding.tabBar.mainIcon.getAlpha(), 0f);
        assertEquals(View.VISIBLE, grid.binding.tabBar.mainIndicator.getVisibility());
        assertEquals(View.INVISIBLE, grid.binding.tabBar.favIndicator.getVisibility());
        assertEquals(2, grid.binding.modList.getChildCount());

        // Tapping the second card stores index 1 as the current mod before the mod screen opens.
        grid.binding.modList.getChildAt(1).performClick();
        assertEquals(1, ModIdPrefs.loadCurrentModId(grid));
        assertEquals(ModActSss.class.getName(), nextScreen(grid));
    }

    @Test
    public void favouriteIsKeptAcrossRestartAndAloneOnFavTab() {
        StartActSss grid = start(StartActSss.class);
        View rifleFav = grid.binding.modList.getChildAt(1).findViewById(R.id.favButton);
        View pistolFav = grid.binding.modList.getChildAt(0).findViewById(R.id.favButton);
        rifleFav.performClick();
        pistolFav.performClick();
        // A second tap on the pistol pack turns its favourite back off, so only the rifle pack
        // stays marked.
        pistolFav.performClick();
        assertTrue(rifleFav.isSelected());
        assertFalse(pistolFav.isSelected());

        // Clearing the cache makes isFavorite reload from storage, so these checks show the choice
        // was written out and not only held in memory.
        FavStore.favorites = null;
        assertTrue(FavStore.isFavorite(grid, "rifle_pack.mcpack"));
        assertFalse(FavStore.isFavorite(grid, "pistol_pack.mcpack"));

        BestActSss fav = start(BestActSss.class);
        assertEquals(View.VISIBLE, fav.binding.tabBar.favIndicator.getVisibility());
        // The favourites grid lists only the rifle pack, at position 0.
        assertEquals(1, fav.binding.modList.getChildCount());
        TextView title = fav.binding.modList.getChildAt(0).findViewById(R.id.titleText);
        assertEquals("Rifle Pack", title.getText().toString());

        // Tapping position 0 still stores index 1, because the adapter hands on the mod's own
        // index.
        fav.binding.modList.getChildAt(0).performClick();
        assertEquals(1, ModIdPrefs.loadCurrentModId(fav));
        assertEquals(ModActSss.class.getName(), nextScreen(fav));
    }

    @Test
    public void guideTabMailsTypedSubjectAndBody() {
        HelpActSss help = start(HelpActSss.class);
        assertEquals(View.VISIBLE, help.binding.tabBar.guideIndicator.getVisibility());
        help.binding.subjectText.setText("Crash");
        help.binding.bodyText.setText("The rifle pack does not load");
        help.binding.emailButton.performClick();

        // The mail goes through a chooser; the inner intent is ACTION_SENDTO to a mailto: address
        // from string ei, with the typed text as subject and body.
        Intent chooser = shadowOf(help).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(help.getString(R.string.ei), mail.getData().getSchemeSpecificPart());
        assertEquals("Crash", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("The rifle pack does not load", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tabsReplaceTheScreenAndBackAsksToExit() {
        StartActSss main = start(StartActSss.class);
        main.binding.tabBar.bestButton.performClick();
        assertEquals(BestActSss.class.getName(), nextScreen(main));
        assertTrue(main.isFinishing());

        BestActSss fav = start(BestActSss.class);
        fav.binding.tabBar.guideButton.performClick();
        assertEquals(HelpActSss.class.getName(), nextScreen(fav));
        assertTrue(fav.isFinishing());

        HelpActSss help = start(HelpActSss.class);
        help.binding.tabBar.mainButton.performClick();
        assertEquals(StartActSss.class.getName(), nextScreen(help));
        assertTrue(help.isFinishing());

        StartActSss again = start(StartActSss.class);
        // Back on the main grid does not finish the screen at once: it shows dialog bt, whose
        // negative button, bu, is the one that exits.
        again.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(again.isFinishing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(again.getString(R.string.bt), title.getText().toString());
        assertEquals(again.getString(R.string.bu), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button's handler runs when the looper drains, and only then is the screen
        // finishing.
        idle();
        assertTrue(again.isFinishing());
    }
}
