/*
 * Drives the mod screens in order: the mod screen, the download step that copies the mod's file,
 * the install step and the finish step, plus the mod guide. Each test picks mod 1, the rifle pack,
 * and installGame adds the game's package to the shadow package manager so the screens take the
 * path where the game exists. Robolectric's getNextStartedActivity removes each intent it returns,
 * so successive calls in one test read successive launches in order. Assertions compare against
 * the string resources themselves, so they hold whatever text those resources carry.
 */
package org.landato.guns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.ModIdPrefs;
import app.model.ModItem;

import org.landato.guns.scr_sss.ModActSss;
import org.landato.guns.scr_sss.ModDownloadActSss;
import org.landato.guns.scr_sss.ModFinActSss;
import org.landato.guns.scr_sss.ModHelpActSss;
import org.landato.guns.scr_sss.ModInstActSss;
import org.landato.guns.scr_sss.StartActSss;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class ModScreensTest extends AppTest {

    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    private Application app;

    @Before
    public void chooseRifleMod() {
        app = RuntimeEnvironment.getApplication();
        // Index 1 is the second mod in AppSss.mods, titled Rifle Pack, whose file is
        // rifle_pack.mcpack, as the assertions below expect.
        ModIdPrefs.setCurrentModId(app, 1);
    }

    private void installGame() {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        // Registering a PackageInfo under the game's package makes AppLinks.isMcpeInstalled return
        // true; tests that skip this call see the game as absent.
        shadowOf(app.getPackageManager()).installPackage(game);
    }

    private static Intent nextIntent(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void headerShowsModTitleSharesStoreLinkAndGoesBack() {
        ModActSss mod = start(ModActSss.class);
        assertEquals("Rifle Pack", mod.binding.header.titleText.getText().toString());
        assertEquals(AppSss.mods.get(1).getDescription(), mod.binding.descriptionText.getText().toString());
        assertEquals(View.VISIBLE, mod.binding.modButtons.getVisibility());

        mod.binding.header.shareButton.performClick();
        Intent chooser = nextIntent(mod);
        // The share goes through a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(STORE_LINK + "org.landato.guns"));
        // The text must carry this app's store link with its placeholder replaced, not the literal
        // marker.
        assertFalse(text.contains("**store_link**"));

        mod.binding.header.backButton.performClick();
        assertTrue(mod.isFinishing());
    }

    @Test
    public void downloadWithoutGameOffersItsStorePage() {
        ModActSss mod = start(ModActSss.class);
        // No game is installed here, so the click must open the store dialog instead of asking for
        // storage.
        mod.binding.downloadButton.performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(mod.getString(R.string.c7), title.getText().toString());
        assertEquals(mod.getString(R.string.c5), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the looper lets the positive button's handler start the store intent before it
        // is read.
        idle();

        Intent store = nextIntent(mod);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_LINK + "com.mojang.minecraftpe", store.getDataString());
    }

    @Test
    public void downloadAsksForStorageThenOpensDownloadScreen() {
        installGame();
        ModActSss mod = start(ModActSss.class);
        mod.binding.downloadButton.performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(mod).getLastRequestedPermission();
        // Robolectric records the request but does not answer it, so the test calls
        // onRequestPermissionsResult itself with the same code, 911.
        assertEquals(911, request.requestCode);
        assertArrayEquals(new String[] {WRITE}, request.requestedPermissions);

        mod.onRequestPermissionsResult(911, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_DENIED});
        // A denial shows toast ed and starts no screen.
        assertEquals(mod.getString(R.string.ed), ShadowToast.getTextOfLatestToast());

        // The grant is made in the shadow app as well as in the result array, so both report the
        // granted state.
        shadowOf(app).grantPermissions(WRITE);
        mod.onRequestPermissionsResult(911, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(ModDownloadActSss.class.getName(), nextScreen(mod));
    }

    @Test
    public void rationaleSnackbarOpensAppSettings() {
        installGame();
        // With a rationale requested, the click shows a snackbar with text ed, whose action leads
        // to the app's settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        ModActSss mod = start(ModActSss.class);
        mod.binding.downloadButton.performClick();
        idle();

        TextView message = mod.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(mod.getString(R.string.ed), message.getText().toString());
        mod.findViewById(com.google.android.material.R.id.snackbar_action).performClick();

        // The settings page is opened for a result with the same code, 911, and a package: URI
        // naming this app, while toast ec is shown.
        ShadowActivity.IntentForResult settings = shadowOf(mod).getNextStartedActivityForResult();
        assertEquals(911, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:org.landato.guns", settings.intent.getDataString());
        assertEquals(mod.getString(R.string.ec), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void modGuideOpensFromModScreensAndGoesBack() {
        ModActSss mod = start(ModActSss.class);
        mod.binding.guideButton.performClick();
        assertEquals(ModHelpActSss.class.getName(), nextScreen(mod));
        // Opening the guide leaves the mod screen running, so leaving the guide returns to it.
        assertFalse(mod.isFinishing());

        // The guide is started directly, since Robolectric only records the launched intent and
        // does not create that screen.
        ModHelpActSss guide = start(ModHelpActSss.class);
        guide.binding.backButton.performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void downloadCopiesModFileIntoDownloadsAndOpensInstallScreen() throws Exception {
        // The download screen copies the file as soon as it starts, without a tap; the setup and
        // looper drain in start are enough for the copy and the hand-on.
        ModDownloadActSss download = start(ModDownloadActSss.class);

        File copied = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "rifle_pack.mcpack");
        try (InputStream asset = app.getAssets().open("rifle_pack.mcpack")) {
            // A byte comparison with the asset proves a whole copy under the same name in the
            // public Downloads folder, where AppLinks.installMod looks for it.
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copied.toPath()));
        }
        assertEquals(ModInstActSss.class.getName(), nextScreen(download));
        assertTrue(download.isFinishing());
    }

    @Test
    public void missingModFileShowsErrorDialogWhoseRetryCopiesAgain() {
        // Replaces mod 1 with one whose file is not among the assets, so the copy fails; Gson
        // fills only the fields in the JSON, so the index is set by hand to match the chosen mod.
        AppSss.mods.set(1, new Gson().fromJson("{\"title\":\"Lost\",\"image\":\"rifle_pack.png\",\"file\":\"lost.mcpack\"}", ModItem.class));
        AppSss.mods.get(1).setIndex(1);
        ModDownloadActSss download = start(ModDownloadActSss.class);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(download.getString(R.string.c3), title.getText().toString());
        assertEquals(download.getString(R.string.c0), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The failure leaves the screen open behind dialog c3, whose negative button reads c0.
        assertFalse(download.isFinishing());

        // Pointing the screen at mod 0 before the retry makes the second copy succeed:
        // pistol_pack.mcpack appears and the install screen follows, showing that the retry copies
        // again.
        download.mod = AppSss.mods.get(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "pistol_pack.mcpack").exists());
        assertEquals(ModInstActSss.class.getName(), nextScreen(download));
    }

    @Test
    public void installScreenNextOpensFinishAndGuideOpensModGuide() {
        ModInstActSss install = start(ModInstActSss.class);
        // The install step shows the instButtons row of the shared mod layout.
        assertEquals(View.VISIBLE, install.binding.instButtons.getVisibility());
        install.binding.nextButton.performClick();
        // Each nextScreen call takes one intent off the queue, so the two calls read the two
        // launches in click order.
        assertEquals(ModFinActSss.class.getName(), nextScreen(install));
        install.binding.instGuideButton.performClick();
        assertEquals(ModHelpActSss.class.getName(), nextScreen(install));
    }

    @Test
    public void finishScreenHandsFileToGameAndOpensItsLinks() {
        ModFinActSss finish = start(ModFinActSss.class);

        // The finish screen hands the file to the game by itself at start: an ACTION_VIEW intent
        // limited to the game's package, carrying the path of the copied file in Downloads.
        Intent handOver = nextIntent(finish);
        assertEquals(Intent.ACTION_VIEW, handOver.getAction());
        assertEquals("com.mojang.minecraftpe", handOver.getPackage());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "rifle_pack.mcpack");
        assertEquals(file.getAbsolutePath(), handOver.getData().getPath());

        finish.binding.rateButton.performClick();
        // Rate opens this app's store page, and more opens the developer page built from string
        // developer_id.
        assertEquals(STORE_LINK + "org.landato.guns", nextIntent(finish).getDataString());
        finish.binding.moreButton.performClick();
        assertEquals("https://play.google.com/store/apps/dev?id=" + finish.getString(R.string.developer_id),
                nextIntent(finish).getDataString());

        finish.binding.startButton.performClick();
        Intent main = nextIntent(finish);
        assertEquals(StartActSss.class.getName(), main.getComponent().getClassName());
        // Start returns to the main grid with FLAG_ACTIVITY_CLEAR_TOP, clearing any screens above
        // it in the task, and also finishes the finish screen.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(finish.isFinishing());
    }
}
