/*
 * Opens store pages through ACTION_VIEW intents built from one store URL prefix plus a package
 * name, and checks whether the game's package is installed. It also hands a file in the public
 * Downloads folder to the game. installMod relies on the file having been copied there first under
 * the same name. No helper catches a missing handler, so startActivity throws
 * ActivityNotFoundException when nothing can open the intent.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import org.landato.guns.R;

import java.io.File;

/**
 * Links to the game (MCPE) and to the store pages, and the hand-over of a copied mod to the game.
 */
public class AppLinks {

    public static final String MCPE_PACKAGE = "com.mojang.minecraftpe";

    public static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";



    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is turned into the false result.
     */
    public static boolean isMcpeInstalled(Context context) {

        try {
            context.getPackageManager().getPackageInfo(MCPE_PACKAGE, 0);
            return true;

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public static void openMcpeStore(Context context) {
        // For example, STORE_LINK plus MCPE_PACKAGE gives the details page for
        // com.mojang.minecraftpe, which is the exact link the download test expects.
        openLink(context, STORE_LINK + MCPE_PACKAGE);
    }

    public static void openRatePage(Context context) {
        openLink(context, STORE_LINK + context.getPackageName());
    }

    /**
     * The developer's store id is string developer_id.
     */
    public static void openDeveloperPage(Context context) {
        openLink(context, "https://play.google.com/store/apps/dev?id=" + context.getString(R.string.developer_id));
    }

    public static void openLink(Context context, String link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }



    /**
     * Opens the file that FileUtil.copyAssetToDownloads saved under this name in the public
     * Downloads folder with the game.
     */
    public static void installMod(Context context, String file) {

        File modFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file);

        // The MIME type comes from the file's extension; MimeTypeMap gives null for an extension
        // it does not know, and the intent then carries only the data URI.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtil.getFileExtension(file));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.fromFile gives a file: URI, whose path the finish test compares with the absolute
        // path of the copied file.
        intent.setDataAndType(Uri.fromFile(modFile), type);
        // Setting the package limits the intent to the game, so no other app is offered, and the
        // call fails when the game cannot take it.
        intent.setPackage(MCPE_PACKAGE);

        context.startActivity(intent);
    }
}
