/*
 * Copies a bundled asset into the public Downloads directory, replacing any file of the same name.
 * It also offers a stream-copy helper and a URL extension lookup. copyAssetToDownloads opens the
 * asset, streams it through copyStream, and closes both streams on success and on failure. Any
 * error during opening or copying is rethrown to the caller after the streams are closed.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    public static void copyStream(InputStream in, OutputStream out) throws IOException{
        // Copies until read returns -1, writing only the count actually read. For example, 2500
        // bytes go out as 1024, 1024 and 452. Neither stream is closed here.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }

    public static String getFileExtension(String url) {
        return MimeTypeMap.getFileExtensionFromUrl(url);
    }

    public static void copyAssetToDownloads(Context context, String fileName) throws Exception {
        AssetManager assetManager = context.getAssets();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(fileName);

            // The target keeps the asset's name and lives in the shared Downloads directory.
            File newFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);

            // если уже есть существующий файл с таким же именем, то удаляем его
            try {
                // Deletion errors are swallowed; the FileOutputStream below then truncates the old
                // file or fails on its own.
                if (newFile.exists()) {
                    newFile.delete();
                }
            } catch (Exception e) {}

            Log.d("max", "file = "+newFile.getAbsolutePath());
            out = new FileOutputStream(newFile);
            copyStream(in, out);
            Log.d("max", "ok!");
        } catch (Throwable e) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    Log.d("max", "err "+e1.toString());
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    Log.d("max", "err "+e1.toString());
                }
            }
            throw e;
        }

        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                Log.d("max", "err "+e.toString());
            }
        }

        // On this path out is non-null, because reaching here means the FileOutputStream was
        // created.
        try {
            out.close();
        } catch (IOException e) {
            Log.d("max", "err "+e.toString());
        }
    }
}
