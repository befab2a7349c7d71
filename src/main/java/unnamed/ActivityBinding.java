/*
 * Turns the activity_mbid_connect layout into typed view references. inflate builds the view tree
 * and hands its root to bind, which looks up the seven children by id in a fixed order and builds
 * the binding only when every one is found. Otherwise it throws a NullPointerException that names
 * the first id it could not find. The constructor stores each view and also fills the extra fields
 * with references to views it already holds, so the extra fields never point to views of their
 * own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * Holds the views of activity_mbid_connect, MbIdConnectActivity's page (missing own binding,
 * written in the form of the present ones, with the inflate/bind pair that the Kotlin caller
 * uses). The R8-merged dispatchers name the e-mail field inputField, the continue button
 * connectButton and the progress loadingView; those names hold the same views.
 */
public final class ActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout mbConnectLayout;
    @NonNull
    public final TextView mbConnectBtYes;
    @NonNull
    public final EditText mbConnectEtEmail;
    @NonNull
    public final ImageView mbConnectImgBack;
    @NonNull
    public final ImageView mbConnectImgClean;
    @NonNull
    public final TextView mbConnectTvHint;
    @NonNull
    public final TextView mbConnectTvTitle;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView connectButton;
    @NonNull
    public final ProgressBar loadingView;

    public ActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mbConnectBtYes,
            @NonNull EditText mbConnectEtEmail, @NonNull ImageView mbConnectImgBack,
            @NonNull ImageView mbConnectImgClean, @NonNull TextView mbConnectTvHint,
            @NonNull TextView mbConnectTvTitle, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        // mbConnectLayout is not looked up as a child: it is the root itself, so both fields are
        // the same ConstraintLayout.
        this.mbConnectLayout = rootView;
        this.mbConnectBtYes = mbConnectBtYes;
        this.mbConnectEtEmail = mbConnectEtEmail;
        this.mbConnectImgBack = mbConnectImgBack;
        this.mbConnectImgClean = mbConnectImgClean;
        this.mbConnectTvHint = mbConnectTvHint;
        this.mbConnectTvTitle = mbConnectTvTitle;
        this.progress = progress;
        // These three fields are second names for views set just above, so a change made through
        // either name lands on the same view.
        this.inputField = mbConnectEtEmail;
        this.connectButton = mbConnectBtYes;
        this.loadingView = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root gets no layout params from a parent
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, and adding the view is done by hand below. That way
        // the view returned is the layout's own root and not the parent, which bind needs for its
        // cast. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_mbid_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failure it still holds the id that was
        // not found. For example, if mb_connect_bt_yes is found but mb_connect_et_email is not,
        // the error names mb_connect_et_email. When several views are missing, only the first one
        // in this order is reported.
        int id = R.id.mb_connect_bt_yes;
        TextView mbConnectBtYes = ViewBindings.findChildViewById(rootView, id);
        if (mbConnectBtYes != null) {
            id = R.id.mb_connect_et_email;
            EditText mbConnectEtEmail = ViewBindings.findChildViewById(rootView, id);
            if (mbConnectEtEmail != null) {
                id = R.id.mb_connect_img_back;
                ImageView mbConnectImgBack = ViewBindings.findChildViewById(rootView, id);
                if (mbConnectImgBack != null) {
                    id = R.id.mb_connect_img_clean;
                    ImageView mbConnectImgClean = ViewBindings.findChildViewById(rootView, id);
                    if (mbConnectImgClean != null) {
                        id = R.id.mb_connect_tv_hint;
                        TextView mbConnectTvHint = ViewBindings.findChildViewById(rootView, id);
                        if (mbConnectTvHint != null) {
                            id = R.id.mb_connect_tv_title;
                            TextView mbConnectTvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (mbConnectTvTitle != null) {
                                id = R.id.progress;
                                ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                                if (progress != null) {
                                    // The cast requires that the layout's root is a
                                    // ConstraintLayout; any other root type throws
                                    // ClassCastException here.
                                    return new ActivityBinding((ConstraintLayout) rootView, mbConnectBtYes,
                                            mbConnectEtEmail, mbConnectImgBack, mbConnectImgClean, mbConnectTvHint,
                                            mbConnectTvTitle, progress);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
