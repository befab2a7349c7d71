/*
 * Screen for editing the user's display name, email and profile picture. onCreate sets up a
 * private directory and one file, profileFile, that every image step reuses. onCreateView binds
 * the views and fills them from the hosting MainPage. pickImage opens a system content picker, and
 * onActivityResult copies the chosen image into profileFile, shrinks and re-rotates it with
 * resizeProfileImage, then shows it in profileImage. uploadProfileImage later posts that same file
 * and, on success, stores the returned URL on the activity. The imagePicked flag carries the
 * picked-but-not-uploaded state between these steps.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.safedk.android.utils.Logger;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class EditInfoFragment extends Fragment {
    public ImageView editProfileIcon;
    public ImageView profileImage;
    public ImageView backgroundImage;
    public EditText nameField;
    public EditText emailField;
    /**
     * Set once a picked image has been copied in, and cleared only by a successful upload, so it
     * marks a local image that has not been sent yet.
     */
    public boolean imagePicked = false;
    public Uri selectedImageUri;
    /**
     * Fixed file inside profileDir. Each pick and each resize overwrite it, and both the Glide
     * preview and the upload read it.
     */
    public File profileFile;
    public RelativeLayout saveChangesLayout;
    public File profileDir;
    public ProgressDialog progressDialog;
    public RelativeLayout profileLayout;
    public View rootView;
    /**
     * Border colour for the cropped avatar, read from the white colour resource in onCreateView.
     */
    public int placeholderColor;
    /**
     * Avatar size in pixels, converted from 75 dp in onCreateView; for example, at a display
     * density of 2.0 it is 150.
     */
    public int imageSize;
    /**
     * Request code that pickImage sends and onActivityResult checks, so results carrying any other
     * code are ignored here.
     */
    public static final int DEFAULT_REQUEST_CODE = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent, such as a cancelled picker, falls through and leaves the
        // current image and imagePicked unchanged.
        if (requestCode == DEFAULT_REQUEST_CODE && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                imagePicked = true;
                selectedImageUri = uri;
                InputStream imageIn = null;
                try {
                    imageIn = getActivity().getContentResolver().openInputStream(selectedImageUri);
                    OutputStream os = new FileOutputStream(profileFile);
                    // Copies in 1024-byte chunks until read returns -1 at end of stream; a
                    // 2500-byte image takes three writes of 1024, 1024 and 452 bytes.
                    byte[] buffer = new byte[1024];
                    int actualLength;
                    while ((actualLength = imageIn.read(buffer)) > 0) {
                        os.write(buffer, 0, actualLength);
                    }
                    os.close();
                    imageIn.close();
                    // The resize runs only after both streams are closed, so the whole image is on
                    // disk. A failure in the copy or the resize is only printed, and the preview
                    // below still runs.
                    resizeProfileImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The preview loads from profileFile rather than the picked URI, so it shows the
                // resized and rotated copy.
                FragmentActivity activity = getActivity();
                AppUtils.ImageType imageType = AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL;
                int ordinal = imageType.ordinal();
                int placeholderRes = ImageLoader.getPlaceholderResId(ordinal);
                try {
                    // ordinal comes from the thumbnail type just above, so the ternary below takes
                    // the bordered circular crop branch.
                    int cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageSize, Resources.getSystem().getDisplayMetrics());
                    // The border is 3 dp converted to pixels, for example 6 px at a density of
                    // 2.0.
                    int borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, Resources.getSystem().getDisplayMetrics());
                    // Thumbnail, circle and profile images get a bordered crop, any other type rounded corners
                    MultiTransformation<Bitmap> transform = ordinal != imageType.ordinal()
                            && ordinal != AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal()
                            && ordinal != AppUtils.ImageType.IMAGE_TYPE_PROFILE.ordinal()
                            ? new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerRadius))
                            : new MultiTransformation<>(new CenterCrop(), new CropCircleWithBorderTransformation(borderWidth, placeholderColor));
                    // The placeholder shows while loading and on error; any exception thrown while
                    // setting up the load is swallowed by the empty catch.
                    Glide.with(activity).load(profileFile).apply(RequestOptions.bitmapTransform(transform)).placeholder(placeholderRes).error(placeholderRes).into(profileImage);
                } catch (Exception ignored) {
                }
            }
        }
    }

    public void pickImage() {
        // Casts the host to MainPage, so this fragment expects to be attached to that activity.
        AppCompatActivity activity = (MainPage) getActivity();
        // Users who must log in first get a login dialog instead of the picker.
        if (MixerBoxUtils.needsLoginGate(activity)) {
            MixerBoxUtils.showLoginDialog(activity, activity.getResources().getString(R.string.profile_ask_login));
        } else {
            Intent getIntent = new Intent();
            getIntent.setType("image/*");
            getIntent.setAction(Intent.ACTION_GET_CONTENT);
            // Asks for any image type through ACTION_GET_CONTENT, using DEFAULT_REQUEST_CODE so
            // that onActivityResult accepts the reply.
            startFragmentActivityForResult(EditInfoFragment.this, getIntent, EditInfoFragment.DEFAULT_REQUEST_CODE);
        }
    }

    // Logs the call before starting the activity
    public static void startFragmentActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent returns without starting anything, so no result will arrive.
        if (intent == null) {
            return;
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    public void resizeProfileImage() throws IOException {
        float scale;
        // EXIF orientation is read from the file before decoding, because the decoded bitmap is
        // not turned by it. A missing tag reads as 1 (normal), and any value other than the three
        // rotations listed leaves rotate at 0.
        ExifInterface exif = new ExifInterface(profileFile.getPath());
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        int rotate = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotate = 270;
                break;
        }
        // decodeFile returns null for an unreadable image. getWidth then throws, and the exception
        // propagates to onActivityResult's catch.
        Bitmap bm = BitmapFactory.decodeFile(profileFile.getPath());
        int maxSize = 2048;
        int width = bm.getWidth();
        int height = bm.getHeight();
        float widthScale = (float) maxSize / width;
        float heightScale = (float) maxSize / height;
        // Takes the smaller of the two ratios so the longer side fits 2048. For a 4000x3000 image
        // the ratios are 0.512 and 0.683, so the scale is 0.512 and the output is 2048x1536.
        scale = widthScale > heightScale ? heightScale : widthScale;
        // Images already within 2048 on both sides give ratios above 1; this caps them at 1.0, so
        // they are never enlarged.
        scale = Math.min(1.0f, scale);
        Matrix matrix = new Matrix();
        // Rotation is added before scaling. A 90-degree 4000x3000 image at scale 0.512 comes out
        // at 1536x2048.
        if (rotate > 0) {
            matrix.postRotate(rotate);
        }
        if (scale < 1.0f) {
            matrix.postScale(scale, scale);
        }
        // The last argument turns on filtering, which smooths the scaled pixels.
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        FileOutputStream fos = new FileOutputStream(profileFile);
        // Re-encodes as JPEG at quality 20 over the same file, which is the file the upload later
        // sends as image/jpeg.
        int imageQuality = 20;
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, imageQuality, fos);
        fos.close();
    }


    /**
     * Posts the JPEG at profileDir/profile, the same path as profileFile. The callbacks report
     * results by posting runnables to the UI thread. A null activity makes this do nothing.
     */
    public void uploadProfileImage(final MainPage activity) {
        if (activity == null) {
            return;
        }
        String url = MixerBoxApi.buildUrl("uploadUserImage", null);
        File file = new File(profileDir, "profile");
        MixerBoxApi.postBodyAsync(url, RequestBody.create(MediaType.parse("image/jpeg"), file), new RequestCallbackBase(activity) {

            @Override
            public void failure(String retrofitError, Response response, Throwable exception) {
                super.failure(retrofitError, response, exception);
                // The same ProfileRunnable with code 17 is posted both for transport failures and
                // for replies that cannot be parsed.
                runOnUIThread(new ProfileRunnable(17, EditInfoFragment.this, activity));
            }

            @Override
            public void success(String json, Response response, Request request) {
                super.success(json, response, request);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // An absent, empty or literal "null" value counts as a rejected upload; a
                    // reply of {"uploadUserImage":null} also gives the string "null" from
                    // optString.
                    if (jsonObject.optString("uploadUserImage", "").equals("") || jsonObject.optString("uploadUserImage", "").equals("null")) {
                        runOnUIThread(new DispatchRunnable8(14, EditInfoFragment.this, activity));
                    } else {
                        // This is the only place imagePicked is cleared, so a failed upload leaves
                        // the image marked as pending.
                        EditInfoFragment.this.imagePicked = false;
                        activity.profileImageUrl = jsonObject.optString("uploadUserImage", "");
                        // Runs after the new URL is stored on the activity, so the cached profile
                        // update happens with the URL already set.
                        NetworkUtils.updateCachedProfile("updateProfilePicture", activity);
                        runOnUIThread(new DispatchRunnable(26, EditInfoFragment.this, activity));
                    }
                } catch (Exception ex) {
                    runOnUIThread(new ProfileRunnable(17, EditInfoFragment.this, activity));
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextWrapper cw = new ContextWrapper(getActivity());
        // getDir returns a private app directory named after the files directory's own name.
        // profileFile and the upload both use the file "profile" inside it.
        profileDir = cw.getDir(getActivity().getFilesDir().getName(), Context.MODE_PRIVATE);
        profileFile = new File(profileDir, "profile");
        // Created once per fragment instance; dismissProgress closes this same dialog.
        progressDialog = new ProgressDialog(getActivity(), R.style.ProgessDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppCompatActivity act = (AppCompatActivity) getActivity();
        // Without an attached activity no views are bound, so every view field stays null.
        if (act == null)
            return super.onCreateView(inflater, container, savedInstanceState);
        MainPage activity = (MainPage) act;
        BaseBindableBinding mBinding = (BaseBindableBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_edit_info, container, false);
        // Bindings are refreshed right after inflation, before the views are read below.
        mBinding.refreshBindings();
        rootView = mBinding.getRoot();


        saveChangesLayout = (RelativeLayout) rootView.findViewById(R.id.rl_save_changes);
        profileLayout = (RelativeLayout) rootView.findViewById(R.id.rl_profile);
        editProfileIcon = (ImageView) rootView.findViewById(R.id.iv_edit_profile);
        profileImage = (ImageView) rootView.findViewById(R.id.iv_profile);
        backgroundImage = (ImageView) rootView.findViewById(R.id.iv_bg);
        nameField = (EditText) rootView.findViewById(R.id.tv_name);
        emailField = (EditText) rootView.findViewById(R.id.tv_email);
        ProgressBar progressBar = (ProgressBar) rootView.findViewById(app.draritra.R.id.progress_bar);
        placeholderColor = getActivity().getResources().getColor(R.color.white);
        int imageSizeInDps = 75;
        imageSize = MixerBoxUtils.dpToPx(activity, imageSizeInDps);

        // INVISIBLE hides the warning but keeps its space, so the layout does not jump when it
        // appears.
        rootView.findViewById(R.id.invalid_email_warning).setVisibility(View.INVISIBLE);
        int borderSize = 3;
        nameField.setText(activity.userName);
        if (MixerBoxUtils.needsLoginGate(activity)) {
            // Input type 0 stops the keyboard from editing the name, and the click listener opens
            // a login prompt instead.
            nameField.setInputType(0);
            nameField.setOnClickListener(new LoginPromptClickListener(activity));
        }
        String email = "";
        // The email on the in-memory profile wins. The stored "useremail" preference is the
        // fallback, giving an empty string when neither has a value.
        if (!activity.userProfile.email.isEmpty())
            email = activity.userProfile.email;
        else
            email = PreferenceCache.getString(activity, "useremail", "");
        emailField.setText(email);
        emailField.setHint("email@example.com");
        emailField.setOnEditorActionListener(new EmailEditorActionListener(this));

        // A non-empty profile URL loads the remote avatar, otherwise the bundled thumbnail is
        // shown. Each branch queues a different runnable on profileLayout to run later on the UI
        // thread.
        if (!activity.profileImageUrl.equals("")) {
            ImageLoader.loadUrlRounded(activity, activity.profileImageUrl, profileImage, imageSize, placeholderColor, borderSize, AppUtils.ImageType.IMAGE_TYPE_PROFILE.ordinal());
            profileLayout.post(new ProfileRunnable(16, this, activity));
        } else {
            ImageLoader.loadResourceRounded(activity, R.drawable.mixer_thumbnail, profileImage, imageSize, placeholderColor, borderSize, AppUtils.ImageType.IMAGE_TYPE_PROFILE.ordinal());
            profileLayout.post(new DispatchRunnable7(23, this, activity));
        }
        // Each listener receives this fragment together with a numeric code.
        editProfileIcon.setOnClickListener(new ClickHandler(this, 22));
        profileImage.setOnClickListener(new ClickDispatcher3(this, 15));
        saveChangesLayout.setOnClickListener(new PlaylistClickListener(this, 16));

        return rootView;
    }

    @Override
    public void onPause() {
        // Hides the keyboard through rootView's window token before the pause completes.
        if (getActivity() != null) {
            InputMethodManager ipm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = rootView;
            IBinder binder = view.getWindowToken();
            int hideFlags = InputMethodManager.HIDE_NOT_ALWAYS;
            ipm.hideSoftInputFromWindow(binder, hideFlags);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        InputMethodManager ipm;
        // Only a stored username of the form word, space, digits (such as the pattern's "Mixer
        // 42") gets the keyboard. The && means focus is requested only on a match, and the
        // keyboard is shown only if focus was granted.
        if (PreferenceCache.getString(getActivity(), "username", "").matches("Mixer \\d+") && nameField.requestFocus()) {
            ipm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            ipm.showSoftInput(nameField, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the dialog created in onCreate.
     */
    public void dismissProgress() {
        progressDialog.dismiss();
    }

}
