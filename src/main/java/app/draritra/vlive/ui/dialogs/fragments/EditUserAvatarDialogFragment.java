/*
 * Full-screen dialog where the user picks, crops and uploads a new avatar. Results of the picker
 * and the cropper arrive as sticky OnActivityResultEvent posts. Request code 300 carries a picked
 * image, which saveToTmpImage prepares in the background as tmp.jpg or tmp.png in the app files
 * directory. Code 69 reports a uCrop result. After either step, loadTmpImage redraws the preview
 * and Done is enabled. Done sends an upload request that points at the temp file, then closes the
 * dialog. mSelectedFilePath is the shared state: it decides the temp file name and whether Adjust
 * crops the temp file or the existing avatar.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.draritra.R;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.events.OnActivityResultEvent;
import app.draritra.vlive.events.ShowUploadingDialogEvent;
import app.draritra.vlive.protocol.model.request.UploadAvatarRequest;
import app.draritra.vlive.utils.AvatarUtils;
import app.draritra.vlive.utils.ViewUtils;

import com.bumptech.glide.Glide;
import com.safedk.android.utils.Logger;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import unnamed.StringBuilderUtils;
import org.greenrobot.eventbus.Subscribe;

public class EditUserAvatarDialogFragment extends BaseDialogFragment {

    private String mUserName;
    private String mAvatar;
    /**
     * Path of the picked image, or mAvatar copied in after cropping the old avatar. If it contains
     * "png", the temp file is tmp.png rather than tmp.jpg. Null or empty means nothing has been
     * picked yet. It is package-private so the background task can read it.
     */
    String mSelectedFilePath;
    private View mAvatarLayout;
    private TextView mAvatarTextView;
    private ImageView mAvatarImageView;
    /**
     * Package-private, like the progress bar and activity fields, so the background save task can
     * reach them.
     */
    TextView mDoneButton;
    ProgressBar mProgressBar;
    /**
     * Cached in onAttach so the background task and the event handlers can reach the activity.
     */
    Activity mActivity;
    private TextView mAdjustButton;

    public static EditUserAvatarDialogFragment newInstance(@NonNull String from) {
        // Only the caller tag is stored, under "fragment-tag".
        Bundle args = StringBuilderUtils.bundleOf("fragment-tag", from);
        EditUserAvatarDialogFragment fragment = new EditUserAvatarDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.cr_fullscreen_dialog);
        // Missing "userName" or "avatar" arguments leave those fields null. A null or empty avatar
        // makes onCreateView hide Adjust.
        if (getArguments() != null) {
            mUserName = getArguments().getString("userName");
            mAvatar = getArguments().getString("avatar");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.cr_fragment_edit_avatar, null);

        contentView.findViewById(R.id.cr_user_profile_close).setOnClickListener(EditUserAvatarDialogFragment.this::closeFragment);

        mAvatarLayout = contentView.findViewById(R.id.cr_layout_avatar);
        mAvatarTextView = contentView.findViewById(R.id.cr_tv_avatar);
        mAvatarImageView = contentView.findViewById(R.id.cr_iv_avatar);
        mAdjustButton = contentView.findViewById(R.id.cr_tv_adjust_avatar);
        mDoneButton = contentView.findViewById(R.id.cr_tv_done);
        mProgressBar = contentView.findViewById(R.id.cr_progress_bar);


        ViewUtils.setUserIcon(mAvatarTextView, mAvatarImageView, mUserName, mAvatar);

        mAvatarLayout.setOnClickListener(EditUserAvatarDialogFragment.this::selectAvatar);

        mAdjustButton.setOnClickListener(EditUserAvatarDialogFragment.this::adjustAvatar);

        mDoneButton.setOnClickListener(EditUserAvatarDialogFragment.this::uploadAvatar);
        // Done starts dimmed and disabled. Only a finished crop or a finished background save
        // enables it.
        mDoneButton.setAlpha(0.5f);
        mDoneButton.setEnabled(false);

        // With no existing avatar, Adjust stays hidden until a picked image arrives in onEvent.
        if (mAvatar == null || mAvatar.isEmpty()) {
            mAdjustButton.setVisibility(View.GONE);
        }

        return contentView;
    }

    private void closeFragment(View v) {
        finish();
    }

    private void selectAvatar(View v) {
        AvatarUtils.selectAvatar(mActivity);
    }

    private void adjustAvatar(View v) {
        // With a picked image, the temp file already holds it, so it is cropped in place.
        // Otherwise the existing avatar URI is cropped into the temp file.
        if (mSelectedFilePath != null && !mSelectedFilePath.isEmpty()) {
            cropTmpImage();
        } else {
            cropToTmpImage(Uri.parse(mAvatar));
        }
    }

    private void uploadAvatar(View v) {
        // The name follows the old avatar unless a new file was picked, and then the pick decides.
        // For example, avatar ".../a.png" with picked ".../b.jpg" uploads tmp.jpg.
        String fileName = "tmp.jpg";
        if (mAvatar != null && mAvatar.contains("png")) {
            fileName = "tmp.png";
        }
        // To check if we selected a new photo or just adjust the old one
        if (mSelectedFilePath != null && !mSelectedFilePath.isEmpty()) {
            if (mSelectedFilePath.contains("png")) {
                fileName = "tmp.png";
            } else {
                fileName = "tmp.jpg";
            }
        }
        File tmpImg = new File(mActivity.getFilesDir(), fileName);

        // Request type 4 is sent with the stored token and the temp file path. The dialog closes
        // right after posting ShowUploadingDialogEvent, so no upload result is handled here.
        UploadAvatarRequest request = new UploadAvatarRequest(config().getUserProfile().getToken(),tmpImg.getAbsolutePath());
        proxy().sendRequest(4, request);

        EventBus.getDefault().post(new ShowUploadingDialogEvent());
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the subscription is sticky, a result posted while the dialog was stopped is
        // delivered as soon as this registration happens.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(OnActivityResultEvent event) {
        // The sticky copy is removed first so the same result is not redelivered at the next
        // registration in onStart.
        EventBus.getDefault().removeStickyEvent(OnActivityResultEvent.class);

        int requestCode = event.getRequestCode();
        int resultCode = event.getResultCode();
        Intent data = event.getData();

        // 69 is the request code that both crop methods start uCrop with.
        if (resultCode == Activity.RESULT_OK && requestCode == 69) {
            try {
                // After cropping the old avatar, no file was picked, so the avatar string is
                // copied in. This lets loadTmpImage pass its guard and choose the temp name.
                if (mSelectedFilePath == null || mSelectedFilePath.isEmpty()) {
                    mSelectedFilePath = mAvatar;
                }
                loadTmpImage();
                mDoneButton.setAlpha(1.0f);
                mDoneButton.setEnabled(true);
            } catch (Exception e) {
                if (DraritraSDK.getInstance().getAnalysisListener() != null) {
                    DraritraSDK.getInstance().getAnalysisListener().sendExceptionLog(mActivity, e);
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 69) {
            try {
                // On a cancelled crop the preview is only redrawn, and Done is left unchanged.
                loadTmpImage();
            } catch (Exception e) {
                if (DraritraSDK.getInstance().getAnalysisListener() != null) {
                    DraritraSDK.getInstance().getAnalysisListener().sendExceptionLog(mActivity, e);
                }
            }
        } else if (requestCode == 300) {
            // An empty path from AvatarUtils.getFilePath is ignored.
            if (data != null) {
                String filePath = AvatarUtils.getFilePath(getActivity(), data);
                if (!filePath.isEmpty()) {
                    try {
                        mSelectedFilePath = filePath;
                        // Done is enabled later by the background save, not here. Adjust becomes
                        // visible since there is now an image to crop.
                        saveToTmpImage();
                        if (mAdjustButton.getVisibility() != View.VISIBLE) {
                            mAdjustButton.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        if (DraritraSDK.getInstance().getAnalysisListener() != null) {
                            DraritraSDK.getInstance().getAnalysisListener().sendExceptionLog(mActivity, e);
                        }
                    }

                }
            }
        }
    }

    // Intent to perform crop with Uri input and output
    private void cropToTmpImage(Uri uri) {
        try {
            // uCrop options: circular dim overlay, 1:1 ratio, output capped at 500x500 pixels. The
            // output goes to tmp.jpg or tmp.png in the files directory, chosen by whether the URI
            // text contains "png".
            Bundle cropBundle = new Bundle();
            cropBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true);
            String fileName = "tmp.jpg";
            if (uri.toString().contains("png")) {
                fileName = "tmp.png";
            }
            File tmpFile = new File(mActivity.getFilesDir(), fileName);
            Uri outputUri = Uri.fromFile(tmpFile);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("com.yalantis.ucrop.InputUri", uri);
            bundle.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
            bundle.putAll(cropBundle);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1);
            bundle.putInt("com.yalantis.ucrop.MaxSizeX", 500);
            bundle.putInt("com.yalantis.ucrop.MaxSizeY", 500);
            intent.setClass(mActivity, UCropActivity.class);
            intent.putExtras(bundle);
            // Request code 69 is what onEvent matches to treat the result as a crop.
            startActivityForResultSafely(mActivity, intent, 69);
        } catch (Exception e) {
            if (DraritraSDK.getInstance().getAnalysisListener() != null) {
                DraritraSDK.getInstance().getAnalysisListener().sendExceptionLog(mActivity, e);
            }
        }
    }

    // Perform crop with the tmp image as both input and output
    private void cropTmpImage() {
        try {
            Bundle cropBundle = new Bundle();
            cropBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true);
            String fileName = "tmp.jpg";
            if (mSelectedFilePath.contains("png")) {
                fileName = "tmp.png";
            }
            // Input and output are the same temp file, so the crop overwrites the saved image.
            File tmpFile = new File(mActivity.getFilesDir(), fileName);
            Uri uri = Uri.fromFile(tmpFile);
            Uri outputUri = Uri.fromFile(tmpFile);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("com.yalantis.ucrop.InputUri", uri);
            bundle.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
            bundle.putAll(cropBundle);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1);
            bundle.putInt("com.yalantis.ucrop.MaxSizeX", 500);
            bundle.putInt("com.yalantis.ucrop.MaxSizeY", 500);
            intent.setClass(mActivity, UCropActivity.class);
            intent.putExtras(bundle);
            startActivityForResultSafely(mActivity, intent, 69);
        } catch (Exception e) {
            if (DraritraSDK.getInstance().getAnalysisListener() != null) {
                DraritraSDK.getInstance().getAnalysisListener().sendExceptionLog(mActivity, e);
            }
        }
    }

    // Refresh image after crop
    final void loadTmpImage() {
        try {
            // Nothing is drawn until a path is known, because the temp file name depends on it.
            if (mSelectedFilePath != null && !mSelectedFilePath.isEmpty()) {
                String fileName = "tmp.jpg";
                if (mSelectedFilePath.contains("png")) {
                    fileName = "tmp.png";
                }
                File tmpFile = new File(mActivity.getFilesDir(), fileName);
                // The temp file keeps the same path across edits. The timestamp signature makes
                // Glide treat each load as new instead of reusing its cached image.
                mAvatarImageView.setVisibility(View.VISIBLE);
                ((RequestBuilder) Glide.with(mAvatarImageView)
                        .load(tmpFile)
                        .circleCrop())
                        .apply(new RequestOptions().signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))))
                        .into(mAvatarImageView);
            }
        } catch (Exception e) {
            if (DraritraSDK.getInstance().getAnalysisListener() != null) {
                DraritraSDK.getInstance().getAnalysisListener().sendExceptionLog(mActivity, e);
            }
        }
    }

    /**
     * Logs a fixed message, ignores a null intent, and otherwise starts the activity from the
     * given activity. The result therefore goes to that activity's onActivityResult, not to this
     * fragment.
     */
    public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    // Save selected image to the tmp image on a background thread
    private void saveToTmpImage() {
        // The spinner shown here is hidden by the background task on both success and failure.
        mProgressBar.setVisibility(View.VISIBLE);
        new Thread(new EditUserAvatarDialogFragment$1(this)).start();
    }

    /** The click of the merged click dispatcher (unnamed.ClickDispatcher) for this fragment's view. */
    public static void handleCloseClick(EditUserAvatarDialogFragment page, android.view.View view) {
        // Static forwarder that lets callers outside the class reach the private click handler.
        page.closeFragment(view);
    }

    /** The avatar click of the merged click dispatcher (unnamed.CloseClickListener). */
    public static void handleSelectAvatarClick(EditUserAvatarDialogFragment page, android.view.View view) {
        page.selectAvatar(view);
    }

    /** The done click of the merged click dispatcher (unnamed.ClickHandler3). */
    public static void onViewClicked(EditUserAvatarDialogFragment page, android.view.View view) {
        page.uploadAvatar(view);
    }
}
