package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The download of one theme (ThemeManager.downloadTheme): the theme's zip is unpacked into its
 * theme directory (getThemeDirectory), then the listener hears on the main thread that the
 * download is over, whether it worked or not (it reads the theme's config to know). ThemeManager
 * names it ThemeDownloadCallback, a name that an unrelated podcast-page callback holds.
 */
public final class ThemeArchiveCallback implements Callback {
    public final Context context;
    public final DeleteListener listener;
    public final String downloadUrl;
    public final String themeName;

    public ThemeArchiveCallback(Context context, DeleteListener listener, String downloadUrl, String themeName) {
        this.context = context;
        this.listener = listener;
        this.downloadUrl = downloadUrl;
        this.themeName = themeName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        finish();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                unzip(response.body().byteStream(), new File(ThemeManager.getThemeDirectory(this.context, this.themeName)));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            response.close();
        }
        finish();
    }

    private void finish() {
        final DeleteListener done = this.listener;
        if (done != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    done.onDone();
                }
            });
        }
    }

    /** Entries that would land outside dir (names with "..") are skipped. */
    static void unzip(InputStream in, File dir) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String root = dir.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (FileOutputStream os = new FileOutputStream(out)) {
                    for (int n = zip.read(buffer); n != -1; n = zip.read(buffer)) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
