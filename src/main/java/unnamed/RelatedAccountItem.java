/*
 * Turns one related-account JSON object into a list row. The constructor copies type, name,
 * identifier and deposit into fields, and getView reads only those fields, not the JSON. getView
 * inflates or reuses the row, themes it and fills the labels. It then picks the button action by
 * account type: "facebook" and "email" start a login on the MainPage with source
 * "FindRelatedAccounts", and any other type copies the identifier to the clipboard.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item to display related account info
 */
public final class RelatedAccountItem implements ListItem {
    /**
     * The login click handlers cast this to MainPage, so a FragmentActivity of any other type
     * throws ClassCastException when those buttons are clicked.
     */
    public final Context context;
    public final JSONObject json;

    /**
     * These are set once in the constructor. Each starts empty or zero, so none is null when
     * getView reads it.
     */
    public String accountType;
    public String accountName;
    public String accountIdentifier;
    public int deposit;


    public RelatedAccountItem(JSONObject jsonObject, FragmentActivity fragmentActivity) {
        this.context = fragmentActivity;
        json = jsonObject;

        accountType = "";
        accountIdentifier = "";
        accountName = "";
        deposit = 0;

        // isNull is true for both a missing key and a JSON null, so either keeps the default. A
        // JSONException stops parsing but keeps the values read so far. For example,
        // "deposit":"abc" makes getInt throw after type, name and identifier are stored, so
        // deposit stays 0.
        try {
            if (!json.isNull("type")) {
                accountType = json.getString("type");
            }

            if (!json.isNull("name")) {
                accountName = json.getString("name");
            }

            if (!json.isNull("identifier")) {
                accountIdentifier = json.getString("identifier");
            }

            if (!json.isNull("deposit")) {
                deposit = json.getInt("deposit");
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public int getViewType() {
        // The adapter separates row layouts by this ordinal, so reordering ItemAdapter.ItemType
        // changes the value returned.
        return ItemAdapter.ItemType.RELATED_ACCOUNT_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        View vi = convertView;

        // A recycled row already has the listitem_related_account layout. Only a null convertView
        // is inflated, and it is inflated with no parent.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.listitem_related_account, null);
        }

        ImageView imgAvatar = vi.findViewById(app.draritra.R.id.icon);

        TextView tvBtn = vi.findViewById(R.id.btn);
        TextView tvTitleAccountType = vi.findViewById(R.id.title_account_type);
        TextView tvContentAccountType = vi.findViewById(R.id.content_account_type);
        TextView tvTitleAccountName = vi.findViewById(R.id.title_account_name);
        TextView tvContentAccountName = vi.findViewById(R.id.content_account_name);
        TextView tvTitleIdentifier = vi.findViewById(R.id.title_account_identifier);
        TextView tvContentIdentifier = vi.findViewById(R.id.content_account_identifier);
        TextView tvTitleDeposit = vi.findViewById(R.id.title_account_deposit);
        TextView tvContentDeposit = vi.findViewById(R.id.content_account_deposit);

        // In dark mode the icon and button use the dark drawable set; every other mode gets the
        // light set.
        if (ThemeManager.themeMode == ThemeManager.ThemeMode.Dark.ordinal()) {
            imgAvatar.setImageDrawable(context.getResources().getDrawable(2131231437));
            tvBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_button_light_gray));
        } else {
            imgAvatar.setImageDrawable(context.getResources().getDrawable(2131231438));
            tvBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_blue));
        }

        tvTitleAccountType.setTextColor(ThemeManager.getSubtitleColor(context));
        tvTitleAccountName.setTextColor(ThemeManager.getSubtitleColor(context));
        tvTitleIdentifier.setTextColor(ThemeManager.getSubtitleColor(context));
        tvTitleDeposit.setTextColor(ThemeManager.getSubtitleColor(context));

        tvContentAccountType.setTextColor(ThemeManager.getTextColor(context));
        tvContentAccountName.setTextColor(ThemeManager.getTextColor(context));
        tvContentIdentifier.setTextColor(ThemeManager.getTextColor(context));
        tvContentDeposit.setTextColor(ThemeManager.getTextColor(context));

        tvContentAccountName.setText(accountName);
        tvContentIdentifier.setText(accountIdentifier);

        // This local accountType hides the field of the same name and holds only the label text.
        // That is why the type checks below use this.accountType.
        String name = context.getResources().getString(R.string.name) + ":";
        String accountType = context.getResources().getString(R.string.tv_account_type) + ":";
        String mbCoin = context.getResources().getString(R.string.tv_coin) + ":";
        String identifier = context.getResources().getString(R.string.tv_identifier) + ":";
        // Shows the deposit as plain digits: 250 becomes "250", and a missing deposit shows "0".
        String depositStr = "" + deposit;
        tvContentDeposit.setText(depositStr);
        tvTitleAccountName.setText(name);
        tvTitleAccountType.setText(accountType);
        tvTitleDeposit.setText(mbCoin);

        String emailKey = context.getResources().getString(R.string.email) + ":";

        // Matching is exact and case-sensitive, so "Facebook" or an empty type falls through to
        // the copy-identifier branch.
        if (this.accountType.equals("facebook")) {
            tvContentAccountType.setText("Facebook");
            tvTitleIdentifier.setText(emailKey);
            tvBtn.setText(context.getResources().getString(R.string.settings_btn_login));
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FacebookLoginHelper.login((MainPage) context, "FindRelatedAccounts");
                }
            });
        } else if (this.accountType.equals("email")) {
            tvContentAccountType.setText(context.getResources().getString(R.string.email));
            tvTitleIdentifier.setText(emailKey);
            tvBtn.setText(context.getResources().getString(R.string.settings_btn_login));
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountHelper.startEmailLogin((MainPage) context, "FindRelatedAccounts");
                }
            });
        } else {
            // Unrecognised types show the non-login text and label the identifier as such, not as
            // an email.
            tvContentAccountType.setText(context.getResources().getString(R.string.non_login_text));
            tvTitleIdentifier.setText(identifier);
            tvBtn.setText(context.getResources().getString(R.string.tv_copy_identifier));
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the identifier field as read at click time, under the label "Copied
                    // Text".
                    ClipData clip = ClipData.newPlainText("Copied Text", accountIdentifier);
                    clipboard.setPrimaryClip(clip);
                    MixerBoxUtils.showToast(context, context.getResources().getString(R.string.tv_identifier_copied), Toast.LENGTH_SHORT);
                }
            });
        }

        return vi;
    }
}
