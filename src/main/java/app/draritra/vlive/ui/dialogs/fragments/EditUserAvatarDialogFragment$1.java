/*
 * Background job that turns the picked picture into the temporary avatar image. It decodes the
 * file to learn its size and shrinks that size to a width cap. Glide then loads a resized bitmap
 * synchronously, and ViewUtils.compressImage receives it under the name tmp.jpg or tmp.png. It
 * runs off the main thread, so view changes are posted back with runOnUiThread. On success that is
 * finishUpdate; on failure it is the $1$1 runnable. The fragment must set mSelectedFilePath before
 * starting this job.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.utils.ViewUtils;

import com.bumptech.glide.Glide;

import java.io.File;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.RequestOptions;

class EditUserAvatarDialogFragment$1 implements Runnable {
    final EditUserAvatarDialogFragment fragment;

    public EditUserAvatarDialogFragment$1(EditUserAvatarDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on the UI thread: it hides the spinner, redraws the preview from the temp file and
     * makes Done clickable at full opacity.
     */
    private void finishUpdate() {
        this.fragment.mProgressBar.setVisibility(8);
        this.fragment.loadTmpImage();
        this.fragment.mDoneButton.setAlpha(1.0F);
        this.fragment.mDoneButton.setEnabled(true);
    }

    @Override
    public void run() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses two bytes per pixel instead of four. This full-size decode is used only
            // for its width and height.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap = BitmapFactory.decodeFile(this.fragment.mSelectedFilePath, options);
            // decodeFile returns null for an unreadable file, and the resulting
            // NullPointerException lands in the catch below.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The cap is 300dp in pixels but at most 800. For example, a 1600x1200 photo with an
            // 800 cap becomes 800x600, which keeps the aspect ratio.
            int maxWidth = Math.min(ViewUtils.dpToPixel(this.fragment.getContext(), 300), 800);
            if (width > maxWidth) {
                height = height * maxWidth / width;
                width = maxWidth;
            }

            Activity activity = this.fragment.mActivity;
            RequestBuilder<Bitmap> builder = Glide.with(activity).asBitmap()
                    .load(new File(this.fragment.mSelectedFilePath))
                    .apply(new RequestOptions().override(width, height));
            RequestFutureTarget<Bitmap> target = (RequestFutureTarget<Bitmap>) builder.submit();
            // Blocks this worker thread until Glide has produced the resized bitmap.
            Bitmap scaledBitmap = (Bitmap) target.get();
            String fileName = "tmp.jpg";
            // This must pick the same name that loadTmpImage derives from the path, or the preview
            // would read a different file.
            if (this.fragment.mSelectedFilePath.contains("png")) {
                fileName = "tmp.png";
            }

            ViewUtils.compressImage(this.fragment.mActivity, scaledBitmap, fileName, 80);
            this.fragment.mActivity.runOnUiThread(() -> updateAfterSave(this));
        } catch (Exception e) {
            if (DraritraSDK.getInstance().getAnalysisListener() != null) {
                DraritraSDK.getInstance().getAnalysisListener().sendExceptionLog(this.fragment.mActivity, e);
            }

            if (this.fragment.mActivity != null) {
                // Only the spinner is cleared on failure, and Done keeps whatever state it had.
                this.fragment.mActivity.runOnUiThread(new EditUserAvatarDialogFragment$1$1(this));
            }
        }

    }

    public static void updateAfterSave(EditUserAvatarDialogFragment$1 task) {
        task.finishUpdate();
    }
}
