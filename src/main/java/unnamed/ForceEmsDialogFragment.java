/*
 * Shows a full-screen dialog that asks for an e-mail address, with its title, texts, hint and
 * button label read from the forceEmsDialog section of AdConfig. onCreateView checks for every
 * required view and builds the binding, which onViewCreated then fills and wires to listener
 * objects for close, typing, OK, focus and a delayed runnable. A NotificationScheduler is
 * cancelled on each resume and updated on each stop unless suppressTimer is set. Analytics events
 * go through logImpression, and notifyDismissed reports a close to the parent fragment manager.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public class ForceEmsDialogFragment extends DialogFragment {

    public EmailValidator viewModel;
    public ForceEmsDialogBinding binding;

    public static final int ZERO = 0;
    public NotificationScheduler timer;
    /**
     * Holds 3 only until onViewCreated replaces it with the configured delay.
     */
    public int closeDelaySeconds = 3;
    /**
     * When true, onStop skips the timer update.
     */
    public boolean suppressTimer = false;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // A provider scoped to this fragment returns the same EmailValidator across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(EmailValidator.class);
        timer = new NotificationScheduler (requireContext(), 2);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_force_ems_full_page, container, false);
        // viewId is updated before each lookup, so a null result leaves it holding the ID that
        // failed.
        int viewId = R.id.et_email;
        EditText emailInput = (EditText) ViewBindings.a(R.id.et_email, view);
        if (emailInput != null) {
            viewId = R.id.sub_content;
            TextView subContent = (TextView) ViewBindings.a(R.id.sub_content, view);
            if (subContent != null) {
                viewId = R.id.tv_close;
                TextView close = (TextView) ViewBindings.a(R.id.tv_close, view);
                if (close != null) {
                    viewId = R.id.tv_content;
                    TextView content = (TextView) ViewBindings.a(R.id.tv_content, view);
                    if (content != null) {
                        viewId = R.id.tv_title;
                        TextView title = (TextView) ViewBindings.a(R.id.tv_title, view);
                        if (title != null) {
                            viewId = R.id.tv_yes_btn;
                            Button okButton = (Button) ViewBindings.a(R.id.tv_yes_btn, view);
                            if (okButton != null) {
                                // The layout's root view must be a ConstraintLayout, or this cast
                                // throws.
                                ConstraintLayout root = (ConstraintLayout) view;

                                binding = new ForceEmsDialogBinding(root, emailInput, subContent, close, content,
                                        title, okButton);

                                return root;
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_close is absent, viewId is R.id.tv_close and the message ends with
        // that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resume cancels the job and stop updates it, so the two calls alternate with the dialog's
        // visibility.
        timer.cancelScheduledJob();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (!suppressTimer) {
            timer.updateNotifications();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a recreated view logs another impression.
        logImpression("impression");
        // The delay must be read here, before the runnable is scheduled below.
        closeDelaySeconds = AdConfig.getInstance().getForceEmsDialog().getCloseDelay();


        // setup title
        String title = AdConfig.getInstance().getForceEmsDialog().getTitle();
        if (!TextUtils.isEmpty(title)) {
            binding.titleView.setText(title);
            binding.titleView.getPaint().setFakeBoldText(true);
        } else {
            // An empty title dismisses the dialog, yet the rest of this method still sets up the
            // views and listeners.
            dismiss();
        }

        // setup content
        String content = AdConfig.getInstance().getForceEmsDialog().getContent();
        if (!TextUtils.isEmpty(content)) {
            // The content colour is applied only when configured content exists; otherwise the
            // layout's defaults stay.
            binding.contentView.setTextColor(ContextCompat.getColor(getContext(), R.color.content_color));
            binding.contentView.setText(content);
            binding.titleView.getPaint().setFakeBoldText(true);
        }

        // setup subContent
        String content2 = AdConfig.getInstance().getForceEmsDialog().getSubContent();
        if (!TextUtils.isEmpty(content2)) {
            binding.subContentView.setText(content2);
        }

        // setup edittext hint
        String editTextHint = AdConfig.getInstance().getForceEmsDialog().getEditTextHint();
        if (!TextUtils.isEmpty(editTextHint)) {
            binding.emailInput.setHint(editTextHint);
        }


        // setup ok button text
        String okButtonText = AdConfig.getInstance().getForceEmsDialog().getOkButtonText();
        if (!TextUtils.isEmpty(okButtonText)) {
            binding.okButton.setText(okButtonText);
        }


        binding.closeView.setOnClickListener(new ClickDispatcher4(this, 15));

        binding.emailInput.addTextChangedListener(new EmailTextWatcher(this));

        binding.okButton.setOnClickListener(new ClickHandler(this, 19));

        // The delay is in milliseconds, so 3 seconds becomes 3000. The long multiplier keeps large
        // configured values from overflowing int. The no-argument Handler posts to the calling
        // thread's looper.
        new Handler().postDelayed(new CloseDelayRunnable(this, 0), closeDelaySeconds * 1000L);

        // The focus listener is attached before requestFocus, so it sees the initial focus change.
        binding.emailInput.setOnFocusChangeListener(new EmailFocusListener(this, 0));

        binding.emailInput.requestFocus();

    }

    /**
     * Focus is cleared first, then the soft keyboard is hidden using the decor view's window
     * token. It is hidden only when the host is an AppCompatActivity, and a NullPointerException
     * along the way is only printed.
     */
    public final void hideKeyboard() {
        try {
            binding.emailInput.clearFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (requireActivity() instanceof AppCompatActivity)
                inputMethodManager.hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells whoever listens on the host's fragment results (key "forceEmsDialog") that the prompt
     * was closed without an e-mail (its close button; ClickDispatcher4 calls it after dismiss).
     */
    public final void notifyDismissed() {
        // getParentFragmentManager throws when the fragment is not attached, so a detached
        // fragment reports nothing.
        if (!isAdded()) {
            return;
        }
        Bundle result = new Bundle();
        result.putBoolean("dismissed", true);
        getParentFragmentManager().setFragmentResult("forceEmsDialog", result);
    }

    /**
     * Sends a loginWithEMSPromptDialog event whose action field is the given string. Any exception
     * is caught and dropped, so a tracking failure cannot interrupt the dialog.
     */
    public final void logImpression(String action) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", action);
            MixerBoxUtils.trackEvent(getActivity(), "loginWithEMSPromptDialog", jsonObject);
        } catch (Exception e) {
        }
    }
}
