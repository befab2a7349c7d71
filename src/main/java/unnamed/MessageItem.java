/*
 * Mailbox list row built from a JSON message: the constructor copies the known keys into fields,
 * and getView binds them into a recycled row view. The delete icon removes the message from
 * MainPage's message store and from the visible MailboxFragment list. Tapping the row either
 * forwards push extras to MainPage or shows an OK dialog with the text. Both click handlers cast
 * the context, so it must be a MainPage activity, and getJson returns the JSON object as it was
 * given.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.CustomLineSpaceTextView;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageItem implements ListItem {
    public final Context context;
    public final JSONObject json;
    /**
     * Stays -1 when the JSON has no usable id, and deleteMessage is then called with -1.
     */
    public int messageId = -1;
    /**
     * This value chooses the click behaviour and is also a direct index into
     * mailboxCategoryLabels, so it must lie within that array.
     */
    public int messageType = AppUtils.MailboxMessageType.MAILBOX_MESSAGE_TYPE_UNDEFINED.ordinal();
    public String url = "";
    public String text = "";
    public String extras = "";
    public String title = "";
    /**
     * Epoch milliseconds, as passed to Date; 0 means absent and hides the timestamp view.
     */
    public long timestamp = 0;

    public MessageItem(JSONObject json, Context context) {
        this.context = context;
        this.json = json;
        // Missing or malformed keys keep their default values
        try {
            // Example: {"id":7,"text":"Hi"} sets messageId 7 and text, while url, title and extras
            // stay empty and timestamp stays 0.
            if (!this.json.isNull("id")) this.messageId = this.json.getInt("id");
        } catch (JSONException e) {
        }

        try {
            if (!this.json.isNull("url")) this.url = this.json.getString("url");
        } catch (JSONException e) {
        }

        try {
            if (!this.json.isNull("text")) this.text = this.json.getString("text");
        } catch (JSONException e) {
        }

        try {
            if (!this.json.isNull("title")) this.title = this.json.getString("title");
        } catch (Exception e) {
        }

        try {
            if (!this.json.isNull("msgType")) this.messageType = this.json.getInt("msgType");
        } catch (JSONException e) {
        }

        try {
            if (!this.json.isNull("extras")) this.extras = this.json.getString("extras");
        } catch (JSONException e) {
        }

        try {
            if (!this.json.isNull("timestamp")) this.timestamp = this.json.getLong("timestamp");
        } catch (JSONException e) {
        }
    }

    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {
        final Context context = this.context;
        final ViewHolder viewHolder;

        // Set layout and ViewHolder(Fixed Text Views)
        if (convertView == null) {
            // The layout is inflated with no parent, so layout attributes on the XML root are not
            // applied here.
            convertView = inflater.inflate(R.layout.listitem_message, null);

            viewHolder = new ViewHolder();
            viewHolder.thumbnailView = convertView.findViewById(R.id.iv_message_thumbnail);
            viewHolder.deleteView = convertView.findViewById(R.id.iv_delete_message);
            viewHolder.contentView = convertView.findViewById(R.id.tv_message_content);
            viewHolder.categoryView = convertView.findViewById(R.id.tv_message_category);
            viewHolder.timestampView = convertView.findViewById(R.id.tv_message_timestamp);
            viewHolder.titleView = convertView.findViewById(R.id.tv_message_title);

            final View divider = convertView.findViewById(R.id.divider);
            // Divider margins are set only on first inflation; a recycled row keeps the margins it
            // already has.
            int divider_horizontal_margin = (int) context.getResources().getDimension(R.dimen.divider_horizontal_margin);
            LinearLayout.LayoutParams divider_margin = (LinearLayout.LayoutParams) divider.getLayoutParams();
            divider_margin.setMargins(divider_horizontal_margin, 0, divider_horizontal_margin, 0);
            divider.setLayoutParams(divider_margin);

            // The holder is stored as the tag, so a recycled convertView skips the findViewById
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Set theme colors
        if (ThemeManager.themeMode == ThemeManager.ThemeMode.Dark.ordinal()) {
            // The background is applied again on every bind because the theme mode comes from
            // ThemeManager's static state, and a recycled row may carry another item's background.
            BackgroundHelper.setBackgroundResource(this.context, R.drawable.selector_item_black_bg, convertView);
        } else {
            BackgroundHelper.setBackgroundResource(this.context, R.drawable.selector_item_bg, convertView);
        }
        viewHolder.contentView.setTextColor(ThemeManager.getSubtitleColor(context));

        // Load variable images and texts
        if (this.messageType == AppUtils.MailboxMessageType.MAILBOX_MESSAGE_TYPE_ANNOUNCE.ordinal()) {
            // Announcements use a bundled thumbnail; every other type loads this.url, even when it
            // is still the empty default.
            ImageLoader.loadResourceRounded(context, R.drawable.image_music_thumbnail, viewHolder.thumbnailView, 100, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_MESSAGE_THUMBNAIL.ordinal());
        } else {
            ImageLoader.loadUrlRounded(context, this.url, viewHolder.thumbnailView, 100, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_MESSAGE_THUMBNAIL.ordinal());
        }
        viewHolder.contentView.setCustomText(this.text);
        viewHolder.categoryView.setText(AppUtils.mailboxCategoryLabels[this.messageType]);

        // We might not need texts below
        String title = this.title;
        // With no title the content gets only an 8dp bottom margin; with a title it also gets 8dp
        // on top. Both branches set it because a recycled row may hold the other layout.
        if (title.isEmpty()) {
            viewHolder.titleView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams margin = (RelativeLayout.LayoutParams) viewHolder.contentView.getLayoutParams();
            margin.setMargins(0, 0, 0, MixerBoxUtils.dpToPx(context, 8));
        } else {
            viewHolder.titleView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setCustomText(title);
            viewHolder.titleView.setTextColor(ThemeManager.getTitleColor(context));
            RelativeLayout.LayoutParams margin = (RelativeLayout.LayoutParams) viewHolder.contentView.getLayoutParams();
            margin.setMargins(0, MixerBoxUtils.dpToPx(context, 8), 0, MixerBoxUtils.dpToPx(context, 8));
        }

        if (this.timestamp == 0) {
            viewHolder.timestampView.setVisibility(View.GONE);
        } else {
            // The pattern is year-month-day hour:minute, in the device's default locale and time
            // zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date(this.timestamp);
            String timestamp = simpleDateFormat.format(date);

            viewHolder.timestampView.setText(timestamp);
            viewHolder.timestampView.setVisibility(View.VISIBLE);
        }

        // Set onClickListeners for dynamic messages
        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MessageItem message = MessageItem.this;
                final int messageId = message.messageId;

                ((MainPage) message.context).getMessageStore().deleteMessage(messageId);
                // The store entry is deleted first; the list update below only changes what is on
                // screen, and it is skipped when another fragment is current.
                MainPage page = (MainPage) message.context;
                try {
                    // Drop the deleted message from the visible mailbox list
                    Fragment fragment = page.pageNavigator.getCurrentFragment();
                    if (fragment instanceof MailboxFragment) {
                        MailboxFragment mailbox = (MailboxFragment) fragment;
                        ArrayList<ListItem> items = mailbox.items;
                        // Only the first MessageItem with the same id is removed. The same list
                        // then goes back to the adapter, and the empty-state view is refreshed.
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i) instanceof MessageItem && ((MessageItem) items.get(i)).messageId == messageId) {
                                items.remove(i);
                                break;
                            }
                        }
                        ItemAdapter adapter = mailbox.adapter;
                        if (adapter != null) adapter.setItems(items);
                        mailbox.updateEmptyState();
                    }
                } catch (Exception e) {
                    // Any failure while updating the list is discarded; by then the store deletion
                    // has already happened.
                    e.getMessage();
                }
            }
        });

        // Set onClickListeners for specified messages(push/announcement)
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MessageItem message = MessageItem.this;

                if (message.messageType == AppUtils.MailboxMessageType.MAILBOX_MESSAGE_TYPE_PUSH.ordinal()) {
                    MixerBoxUtils.trackEvent(context, "MessageItemClicked", null);
                    // Extras is a JSON string turned into a Bundle, which is stored on MainPage
                    // and handled there with the argument true.
                    Bundle payload = MixerBoxUtils.jsonToBundle(message.extras);
                    // Only when both playlistId and tab are present is tab overwritten with -1; a
                    // payload with just one of them passes through unchanged.
                    if (payload.containsKey("playlistId") && payload.containsKey("tab")) {
                        payload.putInt("tab", -1);
                    }
                    ((MainPage) context).pushExtras = payload;
                    ((MainPage) context).handlePushExtras(true);
                } else {
                    // Non-push messages show an OK dialog titled with the category label and
                    // holding the message text.
                    String category = context.getResources().getString(AppUtils.mailboxCategoryLabels[message.messageType]);
                    String ok = context.getResources().getString(R.string.dialog_ok);
                    Dialog popup = DialogFactory.createOkDialog(context, category, message.text, ok, null);
                    // No dialog is shown while the activity is finishing.
                    if (!((Activity) context).isFinishing()) popup.show();
                }
            }
        });

        return convertView;
    }

    @Override
    public final int getViewType() {
        // The mailbox message ordinal lets ItemAdapter group this row with rows of the same view
        // type.
        return ItemAdapter.ItemType.MAILBOX_MESSAGE_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }

    /**
     * Caches a row's child views; each inflated row keeps one instance in its tag.
     */
    public static final class ViewHolder {
        public ImageView thumbnailView, deleteView;
        public TextView timestampView, categoryView;
        public CustomLineSpaceTextView titleView, contentView;
    }
}
