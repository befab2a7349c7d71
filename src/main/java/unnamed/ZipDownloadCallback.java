/*
 * Receives a downloaded theme archive, saves it to the cache directory under fileName and unpacks
 * it into the directory ThemeManager gives for that name, writing each file through an AES cipher
 * stream. The listener's reset3 is called when the request fails, when the checked storage
 * directory is not writable, and after the unpack loop ends, whether it finished or stopped on an
 * error.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public final class ZipDownloadCallback implements Callback {
    public final DeleteListener callback;

    public final Context context;

    public final String fileName;

    public ZipDownloadCallback(Context context, DeleteListener callback, String themeUrl, String fileName) {
        this.callback = callback;
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // A network failure notifies the listener in the same way as a finished download, with no
        // error passed.
        callback.reset3();
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        File path = Environment.getExternalStorageDirectory();

        int sdk_int = Build.VERSION.SDK_INT;
        File file;
        // On API 30 and above the app's own external files directory is checked for write access,
        // and below that the shared external storage root is checked. The archive itself is
        // written to the cache directory in both cases.
        file = sdk_int >= 30 ? context.getExternalFilesDir("") : path;
        if (!file.canWrite()) {
            response.close();
            callback.reset3();
            return;
        }
        File zipFile = new File(context.getCacheDir(), fileName);
        // The whole response body is copied to the cache file before unpacking. An IOException
        // here propagates out of onResponse without calling reset3.
        BufferedSink bufferedSink = Okio.buffer(Okio.sink(zipFile));
        bufferedSink.writeAll(response.body().source());
        bufferedSink.close();

        String destinationPath = ThemeManager.getThemeDirectory(context, fileName);
        File destination = new File(destinationPath);
        if (!destination.exists()) {
            destination.mkdirs();
        }
        String zipFilePath = zipFile.getPath();

        try {
            FileInputStream inputStream = new FileInputStream(zipFilePath);
            ZipInputStream zipInputStream  = new ZipInputStream(inputStream);
            ZipEntry zipEntry = null;
            String canonicalDestination = new File(destinationPath).getCanonicalPath();

            while ((zipEntry = zipInputStream.getNextEntry()) != null) {

                String filename = zipEntry.getName();
                // Skip entries whose path would leave the theme folder.
                String entryPath = new File(destinationPath + zipEntry.getName()).getCanonicalPath();
                // The separator suffix stops a sibling folder whose name merely begins with the
                // theme folder's name from passing the check.
                if (!entryPath.startsWith(canonicalDestination + File.separator)) {
                    continue;
                }
                if(zipEntry.isDirectory()){
                    String folder = destinationPath + zipEntry.getName();
                    File folderFile = new File(folder);
                    if(!folderFile.isDirectory()){
                        folderFile.mkdirs();
                    }
                }

                else {
                    // Each extracted file is stored AES-encrypted.
                    FileOutputStream fileOutputStream = new FileOutputStream(destinationPath + zipEntry.getName());
                    SecretKeySpec secretKey = new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES");
                    Cipher cipher = Cipher.getInstance("AES");
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                    CipherOutputStream cipherOut = new CipherOutputStream(fileOutputStream, cipher);
                    // Entry data is copied in chunks of up to 8 bytes.
                    byte[] buffer = new byte[8];
                    int data;
                    while((data = zipInputStream.read(buffer)) != -1) {
                        cipherOut.write(buffer, 0, data);
                    }

                    cipherOut.flush();
                    // Closing the cipher stream runs the cipher's final step, which writes the
                    // last block.
                    cipherOut.close();
                    zipInputStream.closeEntry();
                    fileOutputStream.close();
                }
            }

            zipInputStream.close();
        } catch (Exception e) {
            // Extraction errors are ignored; the listener is notified either way.
        }

        callback.reset3();
    }
}
