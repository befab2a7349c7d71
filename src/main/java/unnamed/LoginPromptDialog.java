/*
 * Shows a full-screen login prompt that collects an email address and picks one of three layouts
 * when its view is created. The settings layout is used for the "setting" entry, the new-prompt
 * layout when the config enables it, the cross-reference layout when the config group id ends in A
 * to D, and the settings layout otherwise. Texts come from AdConfig, and string resources fill in
 * when a configured value is empty. A shared text watcher enables the yes button only while the
 * trimmed input is a valid email. entrySource and isNewPrompt are set in onCreateView and then
 * read by getEmailInput, the watcher and the text helpers, so those depend on the view having been
 * created. Analytics events are sent on impression, on destruction and on the login choice.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public class LoginPromptDialog extends DialogFragment {
    /**
     * Each onCreateView sets exactly one of these three bindings to match the layout it picked,
     * and the other two stay null.
     */
    public PromptLoginBinding settingBinding;
    public PromptLoginNewBinding newPromptBinding;
    public PromptLoginCrossReferenceBinding crossReferenceBinding;
    /**
     * Read from the "entry" argument and empty when that key is absent. The value "setting"
     * selects the settings layout and its config texts.
     */
    public String entrySource = "";
    /**
     * Obtained from the activity's ViewModelProvider, so it lives beyond this dialog. Its
     * unsupportedDomains fill the warning text, and LoginRedirectTask stores the entered email in
     * it.
     */
    public EmailValidator viewModel;
    public static final int INITIAL_STATE = 0;
    // 新登入提示
    public boolean isNewPrompt = false;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a full-screen theme with no title bar. It is set in onCreate so that it takes
        // effect before the dialog is built.
        setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must not be null, so the dialog has to be created with an arguments
        // bundle. A missing "entry" key gives an empty string.
        entrySource = getArguments().getString("entry", "");
        // Must come after the entrySource assignment, because logPromptEvent skips logging when
        // entrySource is empty.
        logPromptEvent("impression");

        viewModel = new ViewModelProvider(requireActivity()).get(EmailValidator.class);
        // Computed before any binding, because getTitleText and getPromptContent branch on it. The
        // "setting" entry never gets the new prompt, whatever the config says.
        isNewPrompt = AdConfig.getConfig().getShouldShowNewPromptNewPage() && !entrySource.equals("setting");

        // The settings entry shows the close text and hides the no button; the close text still
        // dismisses through the shared listener.
        if (entrySource.equals("setting")) {
            settingBinding = PromptLoginBinding.inflate(inflater, container);
            bindSettingContent();
            bindSettingListeners();
            settingBinding.closeText.setVisibility(View.VISIBLE);
            settingBinding.noButton.setVisibility(View.GONE);
            return settingBinding.root;
        }
        // Checked before isCrossReferenceGroup, so the new prompt wins when both would apply.
        if (isNewPrompt) {
            View view = inflater.inflate(R.layout.dialog_prompt_login_new, container, false);
            // Report the first required view that the layout lacks
            int missingId = R.id.et_email;
            EditText emailInput = (EditText) ViewBindings.a(R.id.et_email, view);
            if (emailInput != null) {
                missingId = R.id.iv;
                // The iv view must be present, but it is not passed to the binding.
                if (ViewBindings.a(R.id.iv, view) != null) {
                    missingId = R.id.list_layout;
                    LinearLayout listLayout = (LinearLayout) ViewBindings.a(R.id.list_layout, view);
                    if (listLayout != null) {
                        missingId = R.id.tv_close;
                        TextView closeText = (TextView) ViewBindings.a(R.id.tv_close, view);
                        if (closeText != null) {
                            missingId = R.id.tv_content;
                            TextView contentText = (TextView) ViewBindings.a(R.id.tv_content, view);
                            if (contentText != null) {
                                missingId = R.id.tv_no_btn;
                                Button noButton = (Button) ViewBindings.a(R.id.tv_no_btn, view);
                                if (noButton != null) {
                                    missingId = R.id.tv_title;
                                    TextView titleText = (TextView) ViewBindings.a(R.id.tv_title, view);
                                    if (titleText != null) {
                                        missingId = R.id.tv_yes_btn;
                                        Button yesButton = (Button) ViewBindings.a(R.id.tv_yes_btn, view);
                                        if (yesButton != null) {
                                            newPromptBinding = new PromptLoginNewBinding((ConstraintLayout) view,
                                                    emailInput, listLayout, closeText, contentText, noButton,
                                                    titleText, yesButton);
                                            yesButton.setOnClickListener(this.loginClickListener);
                                            newPromptBinding.noButton.setOnClickListener(this.dismissClickListener);
                                            newPromptBinding.closeText.setOnClickListener(this.dismissClickListener);
                                            newPromptBinding.emailInput.addTextChangedListener(this.emailWatcher);

                                            // Bind Data
                                            newPromptBinding.titleText.setText(getTitleText());
                                            ((TextPaint) newPromptBinding.titleText.getPaint()).setFakeBoldText(true);
                                            // Because isNewPrompt is true here, getPromptContent
                                            // returns the config text as it is, without the
                                            // {{login_free}} link span.
                                            CharSequence promptContent = getPromptContent();
                                            if (TextUtils.isEmpty(promptContent)) {
                                                newPromptBinding.contentText.setVisibility(View.GONE);
                                            } else {
                                                newPromptBinding.contentText.setVisibility(View.VISIBLE);
                                                newPromptBinding.contentText.setText(promptContent);
                                            }
                                            newPromptBinding.emailInput.setHint(
                                                    AdConfig.getConfig().getPromptNewPage().getEditTextHint());
                                            newPromptBinding.noButton.setText(
                                                    AdConfig.getConfig().getPromptNewPage().getNoButtonText());
                                            newPromptBinding.yesButton.setText(
                                                    AdConfig.getConfig().getPromptNewPage().getOkButtonText());
                                            ((TextPaint) newPromptBinding.yesButton.getPaint()).setFakeBoldText(true);
                                            // Each configured string becomes one inflated row,
                                            // appended to listLayout in list order. An empty list
                                            // adds no rows.
                                            ArrayList<String> lists =
                                                    AdConfig.getConfig().getPromptNewPage().getLists();
                                            if (lists.size() > 0) {
                                                for (int i = 0; i < lists.size(); i++) {
                                                    View listItem = LayoutInflater.from(requireContext())
                                                            .inflate(R.layout.item_prompt_login_list, null);
                                                    TextView listContent =
                                                            listItem.findViewById(app.draritra.R.id.content);
                                                    listContent.setText(lists.get(i));
                                                    ((TextPaint) listContent.getPaint()).setFakeBoldText(true);
                                                    newPromptBinding.listLayout.addView(listItem);
                                                }
                                            }
                                            return newPromptBinding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a required view is missing. getResourceName turns missingId into
            // its full resource name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

        } else if (isCrossReferenceGroup()) {
            View view = inflater.inflate(R.layout.dialog_prompt_login_cross_reference, container, false);
            // Report the first required view that the layout lacks
            int missingId = R.id.et_email;
            EditText emailInput = (EditText) ViewBindings.a(R.id.et_email, view);
            if (emailInput != null) {
                missingId = R.id.iv;
                if (ViewBindings.a(R.id.iv, view) != null) {
                    missingId = R.id.not_support;
                    TextView notSupportText = (TextView) ViewBindings.a(R.id.not_support, view);
                    if (notSupportText != null) {
                        missingId = R.id.tv_content;
                        TextView contentText = (TextView) ViewBindings.a(R.id.tv_content, view);
                        if (contentText != null) {
                            missingId = R.id.tv_email_title;
                            TextView emailTitleText = (TextView) ViewBindings.a(R.id.tv_email_title, view);
                            if (emailTitleText != null) {
                                missingId = R.id.tv_no_btn;
                                Button noButton = (Button) ViewBindings.a(R.id.tv_no_btn, view);
                                if (noButton != null) {
                                    missingId = R.id.tv_title;
                                    TextView titleText = (TextView) ViewBindings.a(R.id.tv_title, view);
                                    if (titleText != null) {
                                        missingId = R.id.tv_yes_btn;
                                        Button yesButton = (Button) ViewBindings.a(R.id.tv_yes_btn, view);
                                        if (yesButton != null) {
                                            crossReferenceBinding = new PromptLoginCrossReferenceBinding(
                                                    (ConstraintLayout) view, emailInput, notSupportText, contentText,
                                                    emailTitleText, noButton, titleText, yesButton);
                                            yesButton.setOnClickListener(this.loginClickListener);
                                            crossReferenceBinding.noButton.setOnClickListener(this.dismissClickListener);
                                            crossReferenceBinding.emailInput.addTextChangedListener(this.emailWatcher);
                                            // Bind Data
                                            String title = AdConfig.getConfig().getPromoteLoginContent().getTitle();
                                            if (TextUtils.isEmpty(title)) {
                                                crossReferenceBinding.titleText.setText(getResources().
                                                        getString(R.string.login_page_prompt_title));
                                            } else {
                                                crossReferenceBinding.titleText.setText(title);
                                            }
                                            String subtitle =
                                                    AdConfig.getConfig().getPromoteLoginContent().getSubTitle();
                                            // An empty subtitle hides the content text. Otherwise
                                            // its {{login_free}} placeholder is replaced by a
                                            // clickable link.
                                            if (TextUtils.isEmpty(subtitle)) {
                                                crossReferenceBinding.contentText.setVisibility(View.GONE);
                                            } else {
                                                SpannableStringBuilder spb = new SpannableStringBuilder();
                                                spb.append(subtitle);
                                                // The link text comes from
                                                // login_page_prompt_message_login_free, and a
                                                // LoginFreeSpan bound to this dialog handles its
                                                // click.
                                                applyLoginLink(spb,
                                                        "{{login_free}}",
                                                        getResources().getString(
                                                                R.string.login_page_prompt_message_login_free),
                                                        new LoginFreeSpan(this));
                                                crossReferenceBinding.contentText.setText(spb);
                                            }
                                            String emailSubtitle =
                                                    AdConfig.getConfig().getPromoteLoginContent().getEmailSubTitle();
                                            // An empty email subtitle falls back to the
                                            // subscribe_button string.
                                            if (TextUtils.isEmpty(emailSubtitle)) {
                                                crossReferenceBinding.emailTitleText.setText(
                                                        getResources().getString(R.string.subscribe_button));
                                            } else {
                                                crossReferenceBinding.emailTitleText.setText(emailSubtitle);
                                            }
                                            // The configured button text is used with no fallback
                                            // when it is empty, unlike in bindSettingContent.
                                            crossReferenceBinding.yesButton.setText(
                                                    AdConfig.getConfig().getPromoteLoginContent().getButton());
                                            crossReferenceBinding.noButton.setText(
                                                    requireContext().getString(R.string.discard));
                                            String warningTemplate = getResources()
                                                    .getString(R.string.ems_email_not_support_warning_message);
                                            // String.format fills the warning template with the
                                            // view model's unsupported domains.
                                            crossReferenceBinding.notSupportText.setText(
                                                    String.format(warningTemplate, viewModel.unsupportedDomains));

                                            return crossReferenceBinding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

        } else {
            // Default layout for non-setting entries that match neither the new prompt nor the
            // cross-reference group. It binds the same content and listeners as the settings
            // entry.
            settingBinding = PromptLoginBinding.inflate(inflater, container);
            bindSettingContent();
            bindSettingListeners();

            if (entrySource.equals("setting")) {
                settingBinding.closeText.setVisibility(View.VISIBLE);
                settingBinding.noButton.setVisibility(View.GONE);
            }
            return settingBinding.root;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Logs "dismiss" whenever the fragment is destroyed, not only after a button click.
        logPromptEvent("dismiss");
    }

    /**
     * Reads the config group id on every call and tests its last character. An empty group id or a
     * "setting" entry gives false, while an empty entry still reaches the letter test. Example:
     * group id "G7B" ends in 'B', so a non-setting entry gets true; "G7E" gives false.
     */
    public final boolean isCrossReferenceGroup() {
        String groupId = AdConfig.getConfig().getGroupId();
        if (groupId.isEmpty()) {
            return false;
        } else {
            return (TextUtils.isEmpty(
                            entrySource) ? Boolean.FALSE : entrySource.equals("setting")) ?
                    false :
                    groupId.charAt(groupId.length() - 1) == 'A' ||
                    groupId.charAt(groupId.length() - 1) == 'B' ||
                    groupId.charAt(groupId.length() - 1) == 'C' ||
                    groupId.charAt(groupId.length() - 1) == 'D';
        }
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            JSONObject j = new JSONObject();
            j.put("action", "impression");
            // Logs a LoginPromptPage impression for every entry, separately from logPromptEvent.
            // Any failure is ignored.
            MixerBoxUtils.trackEvent(getActivity(), "LoginPromptPage", j);
        } catch (Exception exception) {
            // Empty catch block
        }
    }

    /**
     * Fills the settings layout, so settingBinding, entrySource and isNewPrompt must already be
     * set.
     */
    public final void bindSettingContent() {
        String titleText = getTitleText();
        settingBinding.titleText.setText(titleText);
        CharSequence str = getPromptContent();
        // Empty content is hidden, but non-empty content is never set visible here, so showing it
        // relies on the layout default.
        if (TextUtils.isEmpty(str)) {
            settingBinding.contentText.setVisibility(View.GONE);
        } else {
            settingBinding.contentText.setText(str);
        }
        // An empty configured button text falls back to dialog_continue.
        settingBinding.yesButton.setText((AdConfig.getConfig().getPromoteLoginContent().getButton().isEmpty()) ?
                getResources().getString(R.string.dialog_continue) :
                AdConfig.getConfig().getPromoteLoginContent().getButton());
        // The "setting" entry uses the not-login lists; every other entry that reaches this layout
        // uses the isLogin lists.
        ArrayList<String> lists = entrySource.equals("setting") ?
                AdConfig.getConfig().getSettingPromotePage().getNotLogin().getLists() :
                AdConfig.getConfig().getSettingPromotePage().isLogin().getLists();
        // The five rows are filled only when exactly five strings are configured. Any other count
        // leaves the layout's texts unchanged.
        if (lists.size() == 5) {
            settingBinding.listText1.setText(lists.get(0));
            settingBinding.listText2.setText(lists.get(1));
            settingBinding.listText3.setText(lists.get(2));
            settingBinding.listText4.setText(lists.get(3));
            settingBinding.listText5.setText(lists.get(4));
        }
        String warningTemplate =
                getResources().getString(R.string.ems_email_not_support_warning_message);
        settingBinding.notSupportText.setText(String.format(warningTemplate, viewModel.unsupportedDomains));
        String emailSubtitle =
                AdConfig.getConfig().getPromoteLoginContent().getEmailSubTitle();
        if (TextUtils.isEmpty(emailSubtitle)) {
            // This fallback is a literal string, not a string resource.
            settingBinding.emailTitleText.setText("無料アップグレード");
        } else {
            settingBinding.emailTitleText.setText(emailSubtitle);
        }
        settingBinding.noButton.setText(requireContext().getString(R.string.discard));
    }

    /**
     * The close text and the no button both dismiss, and the yes button starts login. The watcher
     * keeps the yes button enabled only for a valid email.
     */
    public final void bindSettingListeners() {
        settingBinding.closeText.setOnClickListener(this.dismissClickListener);
        settingBinding.noButton.setOnClickListener(this.dismissClickListener);
        settingBinding.yesButton.setOnClickListener(this.loginClickListener);
        settingBinding.emailInput.addTextChangedListener(this.emailWatcher);
    }

    /**
     * Replaces only the first occurrence of origin with replacement and spans exactly the inserted
     * text; when origin is absent, nothing changes. Example: "Get {{login_free}} now" with "free
     * login" gives start 4, replaces positions 4 to 18, and spans 4 to 14.
     */
    public final void applyLoginLink(SpannableStringBuilder spannableStringBuilder,
                                     String origin,
                                     String replacement,
                                     Object span) {
        int start = spannableStringBuilder.toString().indexOf(origin);
        if (start == -1) {
            return;
        }
        spannableStringBuilder.replace(start, start + origin.length(), replacement);
        int end = start + replacement.length();
        spannableStringBuilder.setSpan(span, start, end, 17);
    }

    /**
     * Chooses the content by prompt kind: the new prompt uses the isLogin content, the "setting"
     * entry uses the not-login content, and other entries use the promote-login subtitle.
     */
    public final CharSequence getPromptContent() {
        String content;
        if (isNewPrompt) {
            content = AdConfig.getConfig().getSettingPromotePage().isLogin()
                    .getContent();
        } else {
            content = entrySource.equals("setting") ?
                    AdConfig.getConfig().getSettingPromotePage().getNotLogin()
                            .getContent() :
                    AdConfig.getConfig().getPromoteLoginContent().getSubTitle();
        }

        // This runs only for non-empty content outside the new prompt. The returned text keeps
        // the link's span.
        if (!TextUtils.isEmpty(content) && !isNewPrompt) {
            SpannableStringBuilder spb = new SpannableStringBuilder();
            spb.append(content);
            applyLoginLink(spb, "{{login_free}}",
                    getResources().getString(R.string.login_page_prompt_message_login_free),
                    new LinkClickSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            // Opens the login page with the loginPromptPage source, then dismisses
                            // this dialog.
                            AccountHelper.showLoginPage(getActivity(), "loginPromptPage");
                            LoginPromptDialog.this.dismiss();
                        }
                    });
            return spb;
        }
        return content;
    }

    /**
     * Uses the same source choice as getPromptContent, except that other entries take the
     * promote-login title. An empty value falls back to login_page_prompt_title.
     */
    public final String getTitleText() {
        String titleText;
        if (isNewPrompt) {
            titleText = AdConfig.getConfig().getPromptNewPage().getTitle();
        } else {
            titleText = entrySource.equals("setting") ?
                    AdConfig.getConfig().getSettingPromotePage().getNotLogin()
                            .getTitle() :
                    AdConfig.getConfig().getPromoteLoginContent().getTitle();
        }
        return TextUtils.isEmpty(titleText) ? getResources().getString(R.string.login_page_prompt_title) :
                titleText;
    }

    /**
     * Branches in the same order as onCreateView, so it reads the binding that was actually
     * inflated. Before onCreateView that binding is null.
     */
    public final String getEmailInput() {
        if (isNewPrompt) {
            return newPromptBinding.emailInput.getText().toString().trim();
        } else if (isCrossReferenceGroup()) {
            return crossReferenceBinding.emailInput.getText().toString().trim();
        } else {
            return settingBinding.emailInput.getText().toString().trim();
        }

    }

    /**
     * Shared dismiss handler for the close text and no buttons; loginClickListener below is set on
     * the yes button of every layout.
     */
    public final ClickDispatcher dismissClickListener = new ClickDispatcher(this, 18);
    public final PlaylistClickListener loginClickListener = new PlaylistClickListener(this, 13);

    /**
     * Repeats the branch order of onCreateView to find the live yes button. The button's enabled
     * state changes only when the text changes.
     */
    public final TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int n, int n2, int n3) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int n, int n2, int n3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (isNewPrompt) {
                newPromptBinding.yesButton.setEnabled(EmailValidator.isValidEmail(editable.toString().trim()));
            } else if (isCrossReferenceGroup()) {
                crossReferenceBinding.yesButton.setEnabled(EmailValidator.isValidEmail(editable.toString().trim()));
            } else {
                settingBinding.yesButton.setEnabled(EmailValidator.isValidEmail(editable.toString().trim()));
            }
        }
    };

    /**
     * Builds a dialog with an empty title and the email-verified message. The OK and Cancel
     * actions both receive the activity and the completion runnable.
     */
    public static AlertDialog showEmailVerifiedDialog(FragmentActivity activity,
                                                      Runnable completion) {
        return DialogFactory.createSimpleDialog(
                activity,
                "",
                activity.getResources().getString(R.string.email_verified_copy_user_message),

                activity.getResources().getString(R.string.dialog_ok),
                activity.getResources().getString(R.string.dialog_cancel),

                new DispatchRunnable(24, activity, completion),
                new EmailVerifiedCancelAction(activity, completion)
        );
    }


    /**
     * Link style for inline login links: the text is bold and not underlined.
     */
    public static abstract class LinkClickSpan extends ClickableSpan {
        @Override
        public final void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setFakeBoldText(true);
        }
    }

    /**
     * Tracks under LoginWithEMSPromptPage only when entrySource is non-empty. Action and source
     * are added only for the "setting" entry, so other entries send an empty JSON object.
     */
    public final void logPromptEvent(String action) {
        if (!TextUtils.isEmpty(entrySource)) {
            JSONObject jsonObject = new JSONObject();
            try {
                if (entrySource.equals("setting")) {
                    jsonObject.put("action", action);
                    jsonObject.put("from", entrySource);
                }
            } catch (Exception ignored) {
            }

            MixerBoxUtils.trackEvent(requireActivity(), "LoginWithEMSPromptPage", jsonObject);
        }
    }

    /**
     * Sends "login" for true and "dismiss" for false under LoginPromptPage. Errors are ignored.
     */
    public final void logLoginPromptAction(boolean login) {
        try {
            JSONObject j = new JSONObject();
            if (login) {
                j.put("action", "login");
            } else {
                j.put("action", "dismiss");
            }
            MixerBoxUtils.trackEvent(getActivity(), "LoginPromptPage", j);
        } catch (Exception exception) {
            // Empty catch block
        }
    }
}
