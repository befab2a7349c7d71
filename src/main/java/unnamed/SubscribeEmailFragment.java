/*
 * Builds the e-mail subscription page from fragment_subscribe_email and the promote-page login
 * texts in AdConfig, falling back to string resources when a text is empty or reading the config
 * throws. onCreateView resolves each required view, wraps them in SubscribeEmailBinding and wires
 * the button and the text watcher. onViewCreated, which Android calls afterward, then fills the
 * field from the activity-scoped EmailValidator, disables the button for an invalid address, shows
 * an unsupported-address warning and switches the button to its success text once subscribed turns
 * true. It also logs an impression event and applies theme colors.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public class SubscribeEmailFragment extends Fragment {


    /**
     * Set in onCreateView and read in onViewCreated and the subscribed observer; null until the
     * view is created.
     */
    public SubscribeEmailBinding binding;
    public boolean initialized = false;
    /**
     * Sent as the from value of the EMSSubscriptionPage impression event in onViewCreated.
     */
    public String emailSource;
    /** True when the user opened the page (the settings row, a link), false for a pop-up that the app showed. */
    public boolean fromUserAction = false;
    /** Sends the typed address (the subscribe button, ClickDispatcher4 kind 21). */
    public DismissibleDialog.SubscribeCallback subscriptionListener;

    /**
     * Obtained from the activity's ViewModelProvider, so fragments of the same activity share its
     * email, source, unsupported address and subscribed state.
     */
    public EmailValidator viewModel;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_subscribe_email, container, false);
        // i holds the ID of the view being looked up, so when any lookup returns null the nested
        // checks fall through to the exception naming that view; a missing tv_title, for example,
        // leaves i at R.id.tv_title.
        int i = R.id.edit_text;
        EditText et_email = (EditText) ViewBindings.a(R.id.edit_text, inflate);
        if (et_email != null) {
            i = R.id.edit_text_hint;
            TextView tv_top_hint = (TextView) ViewBindings.a(R.id.edit_text_hint, inflate);
            if (tv_top_hint != null) {
                i = R.id.edit_text_hint2;
                TextView tv_bottom_hint = (TextView) ViewBindings.a(R.id.edit_text_hint2, inflate);
                if (tv_bottom_hint != null) {
                    i = R.id.iv;
                    ImageView iv = (ImageView) ViewBindings.a(R.id.iv, inflate);
                    if (iv != null) {
                        i = R.id.tv_content;
                        TextView positive_txt = (TextView) ViewBindings.a(R.id.tv_content, inflate);
                        if (positive_txt != null) {
                            i = R.id.tv_sub_content;
                            TextView note_txt = (TextView) ViewBindings.a(R.id.tv_sub_content, inflate);
                            if (note_txt != null) {
                                i = R.id.tv_title;
                                TextView title = (TextView) ViewBindings.a(R.id.tv_title, inflate);
                                if (title != null) {
                                    i = R.id.tv_yes_btn;
                                    TextView tv_yes_btn = (TextView) ViewBindings.a(R.id.tv_yes_btn, inflate);
                                    if (tv_yes_btn != null) {
                                        // Built only after all eight views were found; the
                                        // inflated root must be a ConstraintLayout or this cast
                                        // throws.
                                        binding = new SubscribeEmailBinding((ConstraintLayout) inflate, et_email, tv_top_hint, tv_bottom_hint, iv, positive_txt, note_txt, title, tv_yes_btn);
                                        try {
                                            // Each configured text replaces its resource default
                                            // unless it equals the empty string; any exception
                                            // from the config chain jumps straight to the catch
                                            // below.
                                            String string = AdConfig.getInstance().getSettingPromotePage().isLogin().getTitle();
                                            if ("".equals(string)) {
                                                title.setText(getResources().getString(R.string.ems_subscription_title));
                                            } else {
                                                title.setText(string);
                                            }
                                            String string2 = AdConfig.getInstance().getSettingPromotePage().isLogin().getContent();
                                            if ("".equals(string2)) {
                                                // The default body is two resource strings joined by
                                                // a blank line.
                                                positive_txt.setText(getResources().getString(R.string.ems_subscription_detail_message) + "\n\n" + getResources().getString(R.string.ems_click_subscription_hint));
                                            } else {
                                                positive_txt.setText(string2);
                                            }
                                            String string3 = AdConfig.getInstance().getSettingPromotePage().isLogin().getHint();
                                            if ("".equals(string3)) {
                                                tv_top_hint.setText(getResources().getString(R.string.ems_edit_email_hint_text));
                                            } else {
                                                tv_top_hint.setText(string3);
                                            }
                                            String string4 = AdConfig.getInstance().getSettingPromotePage().isLogin().getNote();
                                            if ("".equals(string4)) {
                                                note_txt.setText(getResources().getString(R.string.ems_unsubcribe_hint_message));
                                            } else {
                                                note_txt.setText(string4);
                                            }
                                            String string5 = AdConfig.getInstance().getSettingPromotePage().isLogin().getImage();
                                            // No image is loaded when the configured image is the
                                            // empty string.
                                            if (!"".equals(string5)) {
                                                ImageLoader.loadImageOptionalCrossFade(requireContext(), string5, iv, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal(), true);
                                            }
                                        } catch (Exception e) {
                                            title.setText(getResources().getString(R.string.ems_subscription_title));
                                            tv_top_hint.setText(getResources().getString(R.string.ems_edit_email_hint_text));
                                            note_txt.setText(getResources().getString(R.string.ems_unsubcribe_hint_message));
                                        }
                                        // Replaced in onViewCreated by the address held in the
                                        // view model.
                                        et_email.setText("user@mail.example");
                                        tv_yes_btn.setText(getResources().getString(R.string.subscribe_button));
                                        tv_yes_btn.setOnClickListener(new ClickDispatcher4(this, 21));
                                        et_email.addTextChangedListener(new ButtonStateTextWatcher(this));
                                        return binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the recorded ID into its name
        // for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(EmailValidator.class);
        // Overwrites source on the shared model each time this page's view is created.
        viewModel.source = "subscriptionPage";
        binding.editText.setText(viewModel.email);


        // Half opacity marks the disabled button; when the stored email passes isValidEmail,
        // nothing here disables it.
        if (!EmailValidator.isValidEmail(viewModel.email)) {
            binding.tvYesBtn.setAlpha(0.5f);
            binding.tvYesBtn.setEnabled(false);
        }

        // The warning resource is a format string whose placeholder receives the rejected address,
        // and it is shown only when unsupportedEmail is non-empty.
        if (!TextUtils.isEmpty(viewModel.unsupportedEmail)) {
            String content = getResources().getString(R.string.ems_email_not_support_warning_message);
            binding.editTextHint2.setText(String.format(content, viewModel.unsupportedEmail));
        }

        // Bound to the view lifecycle, so updates stop with the view; a true value switches the
        // button to its success text and disables it, while false changes nothing.
        viewModel.subscribed.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object sub) {
                if ((Boolean) sub) {
                    binding.tvYesBtn.setText(getResources().getString(R.string.ems_subscription_success_title));
                    binding.tvYesBtn.setEnabled(false);
                }
            }
        });

        // Any failure building or sending the impression event is ignored, so the page still gets
        // its theme colors below.
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "impression");
            jsonObject.put("from", emailSource);

            MixerBoxUtils.trackEvent(requireActivity(), "EMSSubscriptionPage", jsonObject);

        } catch (Exception ignored) {

        }


        // Colors from ThemeManager are applied after the text setup, to the root background and to
        // the title, content, top hint and input text.
        binding.root.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));

        binding.tvTitle.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        binding.tvContent.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        binding.editTextHint.setTextColor(ThemeManager.getSubtitleColor(getActivity()));

        binding.editText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
