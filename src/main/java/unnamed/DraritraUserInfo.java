/*
 * Gives the Draritra SDK the current user's name and avatar, and sends edits made inside the SDK
 * back to the app. Name, avatar and the enabled flag are static fields of DraritraManager2, so
 * every instance reads and writes the same values. A name change stores the new id, clears the
 * flag and, when a page is attached, sends the nickname and then tracks an event. An avatar change
 * stores the bitmap and uploads it as JPEG from a new thread.
 */
package unnamed;

import android.graphics.Bitmap;

import app.draritra.vlive.DraritraSDK;

import java.io.File;
import java.io.FileOutputStream;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class DraritraUserInfo implements DraritraSDK.ClientUserInfoInterface {
    public final DraritraManager2 manager;
    public final MainPage mainPage;

    public DraritraUserInfo(DraritraManager2 manager, MainPage mainPage) {
        this.manager = manager;
        this.mainPage = mainPage;
    }

    @Override
    public String getFirstName() {
        // Gives an empty name when no id is stored or when the enabled flag is set; otherwise the
        // stored id is the first name. For example, id "abc" with the flag false gives "abc".
        return DraritraManager2.clientUserId.isEmpty() || DraritraManager2.enabled ? "" : DraritraManager2.clientUserId;
    }

    @Override
    public String getLastName() {
        return "";
    }

    @Override
    public Bitmap getAvatar() {
        return DraritraManager2.bitmap;
    }

    @Override
    public void onUserNameChanged(String s) {
        // A null or unchanged name is ignored, so repeated callbacks send no duplicate update.
        if (s != null && !s.equals(DraritraManager2.clientUserId)) {
            DraritraManager2.clientUserId = s;
            // With the flag cleared, getFirstName returns the new id from now on.
            DraritraManager2.enabled = false;
            if (mainPage != null) {
                MixerBoxUtils.updateNickname(mainPage, s, new DeleteListener() {
                    @Override
                    public void reset3() {
                        MixerBoxUtils.trackEvent(mainPage, "editNameFromCR", null);
                    }
                });
            }
        }
    }

    @Override
    public void onUserAvatarChanged(Bitmap bitmap) {
        DraritraManager2.bitmap = bitmap;
        // Compression, the file write and the upload request run on a new thread, not on the
        // caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mainPage != null && bitmap != null) {
                    String imageUrl = MixerBoxApi.buildUrl("uploadUserImage", null);
                    // The bitmap goes into one fixed file in the app files directory, which each
                    // change overwrites. If the write fails, the trace is printed and the upload
                    // is skipped.
                    File file = new File(mainPage.getFilesDir(), "cr-profile");
                    FileOutputStream out;
                    try {
                        out = new FileOutputStream(file.getAbsoluteFile());
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    MixerBoxApi.postBodyAsync(imageUrl, RequestBody.create(MediaType.parse("image/jpeg"), file), new UploadCallback(mainPage, mainPage));
                }
            }
        }).start();
    }
}
