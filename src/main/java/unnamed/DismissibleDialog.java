package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * The e-mail subscription pop-up that is offered at random ("randomPop"): the subscription title
 * and text, an address field, Subscribe and Discard. Subscribe hands the address to the callback as
 * a subscription of the subscription page (ClickHandler3 kind 23); Discard closes it without one
 * (ClickHandler kind 21, ClickDispatcher4 kind 19). The result listener hears once whether the user
 * subscribed, also when the pop-up goes another way (back, outside). Written for the build from its
 * callers (the first commit names it but does not hold it).
 */
public final class DismissibleDialog extends DialogFragment {
    /** Marker the click dispatchers read before they use the pop-up (its value is not looked at). */
    public static final int dialogFlag = 0;

    /** Takes the typed address: submit(email, page it was typed on, where the pop-up came from). */
    public interface SubscribeCallback {
        void submit(String email, String page, String from);
    }

    /** Hears once whether the pop-up ended with a subscription. */
    public interface ResultListener {
        void onResult(boolean subscribed);
    }

    public SubscribeCallback callback;
    public ResultListener resultListener;
    public Views binding;
    private boolean resultSent = false;

    /** The pop-up's views. */
    public static final class Views {
        public final LinearLayout root;
        public final EditText input;
        public final TextView subscribeButton;
        public final TextView closeButton;

        Views(Context context) {
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);

            TextView title = new TextView(context);
            title.setText(R.string.ems_subscription_title);
            title.setTextSize(18);
            root.addView(title);

            TextView message = new TextView(context);
            message.setText(R.string.ems_subscription_detail_message);
            message.setPadding(0, padding / 2, 0, padding / 2);
            root.addView(message);

            input = new EditText(context);
            input.setHint(R.string.ems_edit_email_hint_text);
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            input.setSingleLine(true);
            root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setGravity(Gravity.END);
            closeButton = new TextView(context);
            closeButton.setText(R.string.discard);
            closeButton.setPadding(padding, padding / 2, padding, padding / 2);
            buttons.addView(closeButton);
            subscribeButton = new TextView(context);
            subscribeButton.setText(R.string.subscribe_button);
            subscribeButton.setPadding(padding, padding / 2, padding, padding / 2);
            buttons.addView(subscribeButton);
            root.addView(buttons);
        }
    }

    public static DismissibleDialog newInstance(SubscribeCallback callback, ResultListener resultListener) {
        DismissibleDialog dialog = new DismissibleDialog();
        dialog.callback = callback;
        dialog.resultListener = resultListener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new Views(requireContext());
        // Subscribe is offered only for a well-formed address.
        binding.subscribeButton.setEnabled(false);
        binding.subscribeButton.setAlpha(0.5f);
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean valid = EmailValidator.isValidEmail(s.toString().trim());
                binding.subscribeButton.setEnabled(valid && callback != null);
                binding.subscribeButton.setAlpha(valid && callback != null ? 1f : 0.5f);
            }
        });
        binding.subscribeButton.setOnClickListener(new ClickHandler3(this, 23));
        binding.closeButton.setOnClickListener(new ClickHandler(this, 21));
        return binding.root;
    }

    /** Tells the result listener, once, whether the user subscribed. */
    public void sendResult(boolean subscribed) {
        if (resultSent) {
            return;
        }
        resultSent = true;
        if (resultListener != null) {
            resultListener.onResult(subscribed);
        }
    }

    /** The address was handed on (subscribed) or not. */
    public void onSubmitted(boolean subscribed) {
        sendResult(subscribed);
    }

    /** The pop-up was closed with Discard. */
    public void notifyClosed(boolean subscribed) {
        sendResult(subscribed);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        sendResult(false);
    }
}
