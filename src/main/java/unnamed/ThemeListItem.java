/*
 * Represents one app theme as a list row, parsed from a JSON object and bound to a reusable view.
 * The constructor reads the top-level fields cost, title, subText, id and isBought, then colour,
 * icon, thumbnail and update time from a nested info object. Any field that is missing or
 * malformed keeps its default. getView picks the row's state from the theme id, the purchase flag,
 * ThemeManager's shared set of downloading ids and the theme's files in storage. It then wires the
 * action button to apply, download, update or unlock the theme, and unlocking checks the login
 * gate and coin balance before purchasing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.synelix.mbid.loginsdk.util.AccountManagerHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThemeListItem implements ListItem {
    public final Context context;
    public final JSONObject data;
    /**
     * Defaults to 1000 when the JSON has no usable "cost". A value of 0 shows the row as free and
     * buys it without a confirmation dialog.
     */
    public int cost = 1000;
    public String title = "";
    public String subText = "";
    /**
     * The value "appThemeDefault" makes getView show Apply directly, skipping the purchase,
     * download and file checks.
     */
    public String id = "";
    public boolean isBought = false;

    public String icon;
    /**
     * Background colour of the row; it stays 0 when info is absent or when its colour string fails
     * to parse.
     */
    public int color;
    public String thumbnail;
    /**
     * Compared against the local config file's lastModified time to decide whether an Update
     * button is shown.
     */
    public long lastUpdateTime;

    public ThemeListItem(final JSONObject json, FragmentActivity context) {
        data = json;
        this.context = context;

        // Each field is read in its own try block, so one malformed value does not stop the fields
        // after it from being read.
        try {
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // keeps the default.
            if (!json.isNull("cost")) {
                cost = json.getInt("cost");
            }
        } catch (Exception e) {

        }
        try {
            if (!json.isNull("title")) {
                title = json.getString("title");
            }
        } catch (Exception e) {

        }
        try {
            if (!json.isNull("subText")) {
                subText = json.getString("subText");
            }
        } catch (Exception e) {

        }
        try {
            if (!json.isNull("id")) {
                id = json.getString("id");
            }
        } catch (Exception ignored) {
        }
        try {
            if (!json.isNull("isBought")) {
                isBought = json.getBoolean("isBought");
            }
        } catch (JSONException e) {
        }
        JSONObject infoJson;
        try {
            if (!json.isNull("info")) {
                infoJson = json.getJSONObject("info");
            } else {
                // Without an info object the constructor stops here, leaving color at 0, icon and
                // thumbnail null, and lastUpdateTime at 0.
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        try {
            if (!infoJson.isNull("color")) {
                // Color.parseColor throws IllegalArgumentException for an unrecognised string;
                // that exception is caught, and color keeps its previous value.
                color = Color.parseColor(infoJson.getString("color"));
            } else {
                // A missing colour falls back to the white resource, so the row still gets a
                // defined background.
                color = context.getResources().getColor(R.color.white);
            }
        } catch (JSONException | IllegalArgumentException ignored) {
        }
        try {
            if (!infoJson.isNull("icon")) {
                icon = infoJson.getString("icon");
            } else {
                // A null icon makes getView load the default logo instead of a remote image.
                icon = null;
            }
        } catch (JSONException ignored) {
        }
        try {
            if (!infoJson.isNull("thumbnail")) {
                thumbnail = infoJson.getString("thumbnail");
            }
        } catch (JSONException ignored) {
        }
        try {
            if (!infoJson.isNull("lastUpdateTime")) {
                lastUpdateTime = infoJson.getLong("lastUpdateTime");
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public final View getView(final LayoutInflater inflater, View v, int pos) {
        final ViewHolder holder;
        // A new row is inflated and its child views are cached in a holder stored as the view tag.
        // A recycled row reuses that holder, so every branch below must reset the visibility, text
        // and listeners it depends on.
        if (v == null) {
            v = inflater.inflate(R.layout.listitem_theme, null);
            holder = new ViewHolder();

            holder.titleView = v.findViewById(R.id.tv);
            holder.subTextView = v.findViewById(R.id.tv_des);
            holder.iconView = v.findViewById(R.id.iv);
            holder.backgroundView = v.findViewById(R.id.rl_bg);

            holder.priceLayout = v.findViewById(R.id.ll_price);
            holder.priceView = v.findViewById(R.id.tv_price);
            holder.priceIconView = v.findViewById(R.id.iv_price);
            holder.previewButton = v.findViewById(R.id.btn_preview);
            holder.actionButton = v.findViewById(R.id.btn_buy);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Text is drawn white on a dark background and black on a light one, based on the parsed
        // colour.
        if (!MixerBoxUtils.isLightColor(color)) {
            TextColorHelper.applyTextColor(context, R.color.white, holder.titleView);
            TextColorHelper.applyTextColor(context, R.color.white, holder.subTextView);
            TextColorHelper.applyTextColor(context, R.color.white, holder.priceView);
        } else {
            TextColorHelper.applyTextColor(context, R.color.black, holder.titleView);
            TextColorHelper.applyTextColor(context, R.color.black, holder.subTextView);
            TextColorHelper.applyTextColor(context, R.color.black, holder.priceView);
        }
        holder.titleView.setText(title);
        // The subtitle is hidden when it is empty or is exactly one space.
        if (subText.length() > 0 && !subText.equals(" ")) {
            holder.subTextView.setVisibility(View.VISIBLE);
            holder.subTextView.setText(subText);
        } else {
            holder.subTextView.setVisibility(View.GONE);
        }

        if (icon != null) {
            ImageLoader.loadImageOptionalCrossFade(context, icon, holder.iconView, AppUtils.ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal(), true);
        } else {
            ImageLoader.loadResourceRounded(context, R.drawable.ic_default_logo, holder.iconView, 20, 0, 0, AppUtils.ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
        }
        holder.backgroundView.setBackgroundColor(color);

        // The built-in default theme is always offered as Apply, with the price and preview
        // hidden.
        if (id.equals("appThemeDefault")) {
            holder.actionButton.setText(context.getResources().getString(R.string.apply));
            holder.priceLayout.setVisibility(View.GONE);
            holder.previewButton.setVisibility(View.GONE);
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.white));
            holder.actionButton.setBackgroundResource(R.drawable.btn_theme);
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After applying, two refresh tasks are posted to the UI thread and a third
                    // runs on a background thread of the page.
                    ThemeManager.applyTheme(context, id);
                    MainPage mainPage = (MainPage) context;
                    mainPage.runOnUiThread(new MainPageUiTask(0, mainPage));
                    mainPage.runOnUiThread(new MainPageRefreshTask(0, mainPage));
                    mainPage.new WorkerThread(new MainPageBackgroundTask(0, mainPage)).start();
                }
            });
        } else if (isBought) {
            HashSet<String> downloadingIds = ThemeManager.downloadingIds;
            boolean downloading;
            // Membership is read while holding the shared set's monitor, and only the resulting
            // boolean is used after the lock is released.
            synchronized (downloadingIds) {
                downloading = downloadingIds.contains(id);
            }
            if (downloading) {
                holder.actionButton.setText(context.getResources().getString(R.string.downloading));
                holder.priceLayout.setVisibility(View.GONE);
                holder.previewButton.setVisibility(View.GONE);
                holder.actionButton.setTextColor(context.getResources().getColor(R.color.white));
                holder.actionButton.setBackgroundResource(R.drawable.btn_theme);
                // The listener is cleared so that a recycled row cannot keep a click handler from
                // an earlier state while the download is running.
                holder.actionButton.setOnClickListener(null);
                return v;
            }

            File themeDir = new File(ThemeManager.getThemeDirectory(context, id));
            boolean filesComplete;
            if (themeDir.exists()) {
                // a complete theme folder holds the config and all five tab icons
                int foundFiles = 0;
                for (File file : themeDir.listFiles()) {
                    switch (file.getName()) {
                        case "for_you.png":
                        case "config":
                        case "more.png":
                        case "playlists.png":
                        case "discover.png":
                        case "djs.png":
                            foundFiles++;
                            break;
                        default:
                            break;
                    }
                }
                // Only the six expected names are counted. For example, a folder holding config
                // and four of the icons counts 5, which marks it incomplete and shows Download.
                filesComplete = foundFiles == 6 && themeDir.exists();
            } else {
                // When the theme folder does not exist, filesComplete is false.
                filesComplete = themeDir.exists();
            }

            if (!filesComplete) {
                holder.actionButton.setText(context.getResources().getString(R.string.download));
                holder.priceLayout.setVisibility(View.GONE);
                holder.previewButton.setVisibility(View.GONE);
                holder.actionButton.setTextColor(context.getResources().getColor(R.color.white));
                holder.actionButton.setBackgroundResource(R.drawable.btn_theme);
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<JSONObject> list = new ArrayList<>();
                        list.add(data);
                        // Without the media permission, a permission dialog is built for this one
                        // theme and shown only while the activity is not finishing. With the
                        // permission, the button text changes to downloading and a one-element
                        // list is downloaded.
                        if (!PermissionUtils.hasPermission(context, PermissionUtils.mediaPermission)) {
                            Dialog dialog = DialogFactory.createReadPermissionDialog(context, list, (TextView) v, null);
                            if (!((Activity) context).isFinishing()) {
                                dialog.show();
                            }
                        } else {
                            ((TextView) v).setText(context.getResources().getString(R.string.downloading));
                            ThemeManager.downloadThemeList(context, list, null, false, null);
                        }
                    }
                });
            } else {
                // an update is only offered when storage is writable and the local config is missing or older
                boolean needsUpdate = false;
                File storageDir = Environment.getExternalStorageDirectory();
                // On API level 30 and above, the app-specific external files directory is checked;
                // below that, the external storage root is checked. If it is not writable,
                // needsUpdate stays false and the row shows Apply.
                if ((Build.VERSION.SDK_INT >= 30 ? context.getExternalFilesDir("") : storageDir).canWrite()) {
                    File currentThemeDir = new File(ThemeManager.getThemeDirectory(context, id));
                    if (currentThemeDir.exists()) {
                        File configFile = new File(currentThemeDir, "config");
                        // Example: a config last modified at 1000 with lastUpdateTime 2000 marks
                        // the theme for update; equal times do not.
                        if (!configFile.exists() || configFile.lastModified() < lastUpdateTime) {
                            needsUpdate = true;
                        }
                    } else {
                        needsUpdate = true;
                    }
                }
                if (needsUpdate) {
                    holder.actionButton.setText(context.getResources().getString(R.string.update));
                    holder.priceLayout.setVisibility(View.GONE);
                    holder.previewButton.setVisibility(View.GONE);
                    holder.actionButton.setTextColor(context.getResources().getColor(R.color.white));
                    holder.actionButton.setBackgroundResource(R.drawable.btn_theme);
                    holder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<JSONObject> list = new ArrayList<>();
                            list.add(data);
                            ((TextView) v).setText(context.getResources().getString(R.string.downloading));
                            ThemeManager.downloadThemeList(context, list, null, false, null);
                        }
                    });
                } else {
                    holder.actionButton.setText(context.getResources().getString(R.string.apply));
                    holder.priceLayout.setVisibility(View.GONE);
                    holder.previewButton.setVisibility(View.GONE);
                    holder.actionButton.setTextColor(context.getResources().getColor(R.color.white));
                    holder.actionButton.setBackgroundResource(R.drawable.btn_theme);
                    holder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An applyTheme analytics event carrying the theme id is sent before
                            // the theme is applied. The same three refresh tasks as the default
                            // theme follow.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("theme", id);
                            } catch (JSONException e) {
                                // ignored
                            }
                            MixerBoxUtils.trackEvent(context, "applyTheme", jsonObject);
                            ThemeManager.applyTheme(context, id);
                            MainPage mainPage = (MainPage) context;
                            mainPage.runOnUiThread(new MainPageUiTask(0, mainPage));
                            mainPage.runOnUiThread(new MainPageRefreshTask(0, mainPage));
                            mainPage.new WorkerThread(new MainPageBackgroundTask(0, mainPage)).start();
                        }
                    });

                }
            }
        } else { //not bought
            // For a theme that is not bought, the button shows Unlock in blue on grey, and the
            // preview button and price row are made visible.
            holder.actionButton.setText(context.getResources().getString(R.string.unlock));
            holder.previewButton.setVisibility(View.VISIBLE);
            holder.previewButton.setOnClickListener(new ShowOkDialogClickListener(this));
            holder.priceLayout.setVisibility(View.VISIBLE);
            // A cost of 0 shows the free label and hides the coin icon; any other cost is shown as
            // a number.
            if (cost != 0) {
                holder.priceView.setText(cost + "");
                holder.priceIconView.setVisibility(View.VISIBLE);
            } else {
                holder.priceView.setText(context.getResources().getString(R.string.free));
                holder.priceIconView.setVisibility(View.GONE);
            }
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.blue));
            holder.actionButton.setBackgroundResource(R.drawable.btn_theme_gray);
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login gate is checked first; when it applies, only the login-required
                    // dialog is shown.
                    if (MixerBoxUtils.needsLoginGate(context)) {
                        MixerBoxUtils.showLoginRequiredDialog(context);
                    } else {
                        try {
                            // If the balance is below the cost, a dialog built from the
                            // needMoreCoinsMessage object's title, body and rightButton is shown.
                            // Any exception here, including a missing message key, shows the
                            // try-again toast and stops.
                            if (NetworkUtils.getCoinBalance(context) < cost) {
                                JSONObject json = data.getJSONObject("needMoreCoinsMessage");
                                DialogFactory.createSimpleDialog(context, json.getString("title"), json.getString("body"),
                                        json.getString("rightButton"), context.getResources().getString(R.string.dialog_cancel),
                                        new GetMoreCoinsRunnable(ThemeListItem.this),
                                        new NoopClickListener()).show();
                                return;
                            }

                        } catch (Exception e) {
                            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
                            return;
                        }
                        try {
                            // A free theme is purchased at once with the button passed along. A
                            // paid theme first asks for confirmation with the cost formatted into
                            // the message, then OK runs ThemeRunnable with the button and cancel
                            // runs ReleaseRunnable.
                            if (cost == 0) {
                                NetworkUtils.purchaseItem(context, "appTheme", id, data, (TextView) v);
                            } else {
                                DialogFactory.createSimpleDialog(context, context.getResources().getString(R.string.change_app_theme), String.format(context.getResources().getString(R.string.confirm_spending_n_coins), cost),
                                        context.getResources().getString(R.string.dialog_ok), context.getResources().getString(R.string.dialog_cancel), new ThemeRunnable(ThemeListItem.this, (TextView) v), new ReleaseRunnable(ThemeListItem.this)).show();
                            }
                        } catch (Exception e) {
                            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
                        }
                    }
                }
            });
        }
        // Every path that does not return early falls through to here and returns the recycled or
        // newly inflated row.
        return v;
    }

    @Override
    public final int getViewType() {
        // The adapter uses this ordinal to recycle only views of the theme item type for this row.
        return ItemAdapter.ItemType.THEME_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        // Returns the same JSON object that the item was built from.
        return data;
    }

    /**
     * Caches the row's child views after the first lookup, so a recycled row does not call
     * findViewById again.
     */
    public static final class ViewHolder {
        public View backgroundView;
        public TextView titleView;
        public TextView subTextView;
        public LinearLayout priceLayout;
        public TextView priceView;
        public ImageView priceIconView;
        public ImageView iconView;
        public Button previewButton, actionButton;
    }
}
