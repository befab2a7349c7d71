/*
 * Models one post in a social feed list, parsed from a JSON object, and binds it into a reusable
 * row view. The constructor runs parseFields for ids, permissions, reaction state and counts, then
 * parseData for topic, author, message and limited-post data. getView inflates or reuses a row,
 * caches its views in a ViewHolder, binds the shared header, message, counters and buttons, and
 * leaves post-specific content to the subclass hooks. The item keeps the last holder it bound.
 * Each count and reaction setter always stores its new value, but writes to the views only while
 * that holder's layoutPosition still equals this item's position.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.style.ForegroundColorSpan;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.CustomURLSpan;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a comment count listener, it passes each new count straight to updateCommentCount.
 */
public abstract class SocialFeedItem implements ListItem, TopicRepository.CommentCountListener {
    /**
     * Pairs a mutable value with the value it started from. getView binds from value, which the
     * update methods also write.
     */
    public static final class ValueBox<T> {
        public T value;
        public T initialValue;
        public ValueBox(T v) {
            value = v;
            initialValue = v;
        }
    }

    /**
     * Per-row cache of looked-up views, stored as the row's tag so that a reused row skips
     * findViewById.
     */
    public static class ViewHolder {
        public ImageView thumbnail;
        public TextView followButton;
        public ProgressBar followProgress;
        public ImageView optionsButton;
        public TextView topicView;
        public TextView messageView;

        public ImageView pinIcon;

        public ViewGroup contentContainer;
        public ViewGroup miscContainer;
        public ViewGroup reactionContainer;
        public TextView reactionCountText;
        public TextView commentCountText;

        public View reactionButton;
        public ImageView reactionImage;
        public TextView reactionText;

        public View commentButton;
        public ImageView commentImage;
        public TextView commentText;

        public View shareButton;
        public ImageView shareImage;
        public TextView shareText;

        public View divider;

        public TextView timestamp;
        public TextView description;

        public LinearLayout commentContainer;
        public RelativeLayout postBottomLayout;
        public LinearLayout limitedPostTag;

        public int layoutPosition; // position of view holder in last binding
        public View rootView;
    }

    public final MainPage mainPage;
    public final JSONObject postData; // raw post data
    /**
     * False when parsing threw in the constructor; fields may then be only partly filled.
     */
    public boolean initialized;

    public boolean canReact;
    public boolean canComment;
    public boolean canEdit;
    public boolean canDelete;
    public boolean canCurate;

    /**
     * Starts as the signed-in user and is replaced by the post's user object, or the limited
     * data's, when one is present.
     */
    public FollowRequest author;
    /**
     * Non-null marks a limited post, which getView binds without a share button and without count
     * click handlers.
     */
    public JSONObject limitedData = null;
    public String hintText;
    public JSONObject onClickData;
    public JSONObject podcast;
    public JSONObject episode;
    public String message;
    /**
     * Plan keys of the first audience; null or empty keeps the limited-post tag hidden.
     */
    public JSONArray planKeys;
    public JSONArray previewComments;

    public Topic topic;

    public ArrayList<String> postIds;
    public ArrayList<String> channelIds;

    public String collapseId;

    /**
     * Both boxes are created in parseFields; their value fields hold the live state that getView
     * and the update methods read and write.
     */
    public ValueBox<String> reactionMode;
    public ValueBox<Long> reactionCount;
    public int commentCount;
    /**
     * Milliseconds, never later than the time the post was parsed.
     */
    public long updatedAt;

    /**
     * This class only reads the collapse fields; with their defaults the message binds through the
     * non-expandable path.
     */
    public String collapsedText = "";
    public String fullText = "";
    public boolean isCollapsed = false;
    public boolean isExpandable = false;
    public boolean isHtml = false;
    public boolean isMeTopFans;
    public boolean showPin;

    public Handler handler;

    public boolean hideDivider;
    /**
     * Holder from this item's latest getView; it may since have been rebound to another item,
     * which the position checks in the update methods guard against.
     */
    public ViewHolder holder;

    public int lastIndex;
    public int position = -1; // outer list position (e.g. 2nd post, 3rd post)

    public SocialFeedItem(final MainPage mainPage, final JSONObject postData) {
        this.mainPage = mainPage;
        this.postData = postData;

        final String userId = mainPage.userId;
        final String displayName = mainPage.userName;
        final String imageUrl = mainPage.userThumbnailUrl;

        // Until a user object is found in the post, the author defaults to the signed-in user's
        // id, name and thumbnail from mainPage.
        author = new FollowRequest(userId, displayName, imageUrl, 0);

        // initialization
        initialized = true;
        // parseFields must run first because it builds postIds, which its own reaction fallback
        // and later code read. Any exception from either step is only logged and leaves
        // initialized false, keeping whatever fields were already set.
        try {
            parseFields();
            parseData();
        } catch (Exception e) {
            e.printStackTrace();
            initialized = false;
        }
    }

    /**
     * Subclass hooks: inflateContent and setupViews run once per newly inflated row, bindSubviews
     * on every getView, and getDescription supplies the header text, which is bound with link
     * handling.
     */
    public abstract void inflateContent(LayoutInflater inflater, ViewGroup container);
    public abstract void setupViews(View convertView);
    public abstract void bindSubviews();
    public abstract CharSequence getDescription();

    public void parseData() {
        if (!postData.isNull("topicId")) {
            final String topicId = postData.optString("topicId");

            // Find and store the matching topic, or none
            this.topic = null;
            // The first topic with a matching id wins; an unknown id, a missing topicId or a JSON
            // null leaves topic null.
            for (final Topic topic : TopicRepository.getTopics()) {
                if (topic.id.equals(topicId)) {
                    this.topic = topic;
                    break;
                }
            }
        }

        final JSONObject parsedData = postData.optJSONObject("data");
        // A post without a data object is treated as limited: only message, hint, click data and
        // author come from limitedData, and if limitedData is also absent nothing more is parsed.
        if (parsedData == null) {
            // Handle limited data
            limitedData = postData.optJSONObject("limitedData");
            if (limitedData != null) {
                message = limitedData.optString("message");
                hintText = "";

                final JSONArray hints = limitedData.optJSONArray("hints");
                // Only the first hint is used; its text and onclick data feed the clickable tail
                // that applyLinkSpans adds.
                if (hints.length() > 0) {
                    final JSONObject hint = hints.optJSONObject(0);
                    hintText = hint.optString("text");
                    onClickData = hint.optJSONObject("onclick");
                }

                // The hint goes on its own line at the very end of message, and applyLinkSpans
                // finds it by its length from the end.
                if (!TextUtils.isEmpty(hintText)) {
                    message += "\n" + hintText;
                }

                final JSONObject user = limitedData.optJSONObject("user");
                if (user != null) {
                    author = new FollowRequest(user);
                }
            }
            // Returning here leaves planKeys, podcast, episode, previewComments and isMeTopFans at
            // their defaults, so getView hides the limited tag and the comment previews for these
            // posts.
            return;
        }

        // A missing audiences array or a missing first element throws inside this block and gives
        // an empty planKeys; a first audience without planKeys leaves it null, which getView
        // treats the same way.
        try {
            final JSONArray audiences = postData.optJSONArray("audiences");
            final JSONObject audience = audiences.optJSONObject(0);
            planKeys = audience.optJSONArray("planKeys");
        } catch (Exception e) {
            planKeys = new JSONArray();
        }

        final JSONObject user = parsedData.optJSONObject("user");
        if (user != null) {
            author = new FollowRequest(user);
        }

        final JSONObject podcastData = parsedData.optJSONObject("podcast");
        if (podcastData != null) {
            podcast = podcastData;
        }

        final JSONObject episodeData = parsedData.optJSONObject("episode");
        if (episodeData != null) {
            episode = episodeData;
        }

        // Parse this post's message
        if (!parsedData.isNull("message")) {
            message = parsedData.optString("message");
        }

        // With no message of its own, the post uses the episode's description, or descriptionText
        // when that is empty. isHtml is set whenever an episode is present here, even if both
        // fields are empty.
        if (message == null || message.isEmpty()) {
            if (episode != null) {
                message = episode.optString("description");
                if (message.isEmpty()) {
                    message = episode.optString("descriptionText");
                }
                isHtml = true;
            }
        }

        previewComments = postData.optJSONArray("previewComments");

        isMeTopFans = postData.optBoolean("isMeTopFans");
    }

    /**
     * Sends a SocialReact event with the mode, the success flag and, when there is one, the first
     * post id. postIds must already be built by parseFields.
     */
    public static void trackReaction(final SocialFeedItem item, final String reactionMode, final boolean success) {
        final JSONObject extra = new JSONObject();
        try {
            extra.put("reaction", reactionMode);
            extra.put("isSuccess", success);
            if (!item.postIds.isEmpty() && !TextUtils.isEmpty(item.postIds.get(0))) {
                extra.put("postId", item.postIds.get(0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MixerBoxUtils.trackEvent(item.mainPage, "SocialReact", extra);

    }

    /**
     * Like trackReaction, but sends SocialUndoReact and carries no reaction mode.
     */
    public static void trackUndoReaction(final SocialFeedItem item, final boolean success) {
        final JSONObject extra = new JSONObject();
        try {
            extra.put("isSuccess", success);
            if (!item.postIds.isEmpty() && !TextUtils.isEmpty(item.postIds.get(0))) {
                extra.put("postId", item.postIds.get(0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MixerBoxUtils.trackEvent(item.mainPage, "SocialUndoReact", extra);
    }

    /**
     * Reads ids, feature permissions, reaction state and count, timestamp, comment count and
     * collapse id from the top level of postData. It doesn't depend on anything parseData sets.
     */
    public final void parseFields() {
        // postIds is built first because the reaction-mode fallback below calls getFirstPostId.
        postIds = new ArrayList<>();
        final JSONArray postIds = postData.optJSONArray("postIds");
        // Empty entries are skipped, so both lists hold only non-empty strings in source order; a
        // missing array gives an empty list, not null.
        if (postIds != null) {
            for (int i = 0; i < postIds.length(); i++) {
                final String postId = postIds.optString(i);
                if (postId != null && !postId.isEmpty()) {
                    this.postIds.add(postId);
                }
            }
        }

        channelIds = new ArrayList<>();
        final JSONArray channelIds = postData.optJSONArray("channelIds");
        if (channelIds != null) {
            for (int i = 0; i < channelIds.length(); i++) {
                final String channelId = channelIds.optString(i);
                if (channelId != null && !channelId.isEmpty()) {
                    this.channelIds.add(channelId);
                }
            }
        }

        // Without a feature object all five permissions stay false, which hides the reaction and
        // comment buttons and the options menu in getView.
        final JSONObject feature = postData.optJSONObject("feature");
        if (feature != null) {
            canReact = feature.optBoolean("reaction");
            canComment = feature.optBoolean("comment");
            canDelete = feature.optBoolean("deletable");
            canEdit = feature.optBoolean("editable");
            canCurate = feature.optBoolean("curatable");
        }

        final String reactionMode = postData.optString("myReactionMode");
        String validReactionMode;
        // Only "like" and "null" are taken as given. Any other value, including the empty string
        // optString returns for a missing key, is resolved from ReactionStore's state for the
        // first post id.
        switch (reactionMode) {
            case "like":
                // fall through
            case "null":
                validReactionMode = reactionMode;
                break;
            default:
                // Fall back to the locally known reaction state
                if (ReactionStore.get(mainPage).isPostLiked(getFirstPostId())) {
                    validReactionMode = "like";
                } else {
                    validReactionMode = "null";
                }
        }

        this.reactionMode = new ValueBox<String>(validReactionMode);

        // Both value and initialValue get the sum, and getView binds from value through
        // updateReactionCount. Example: {"like":3,"love":2} sums to 5.
        long initialCount = 0;
        this.reactionCount = new ValueBox<Long>(initialCount);
        final JSONObject reaction = postData.optJSONObject("reaction");
        if (reaction != null) {
            final Iterator<String> it = reaction.keys();
            while (it.hasNext()) {
                // optLong gives 0 for a value that isn't a number, so such keys add nothing to the
                // sum.
                initialCount += reaction.optLong(it.next());
            }
            this.reactionCount.initialValue = initialCount;
            this.reactionCount.value = initialCount;
        }

        // The JSON holds seconds; for example 1700 becomes 1,700,000 ms. A missing value yields 0.
        this.updatedAt = postData.optLong("updatedAt") * 1000; // Milliseconds

        // Updated at shouldn't be later than the current time
        final long now = System.currentTimeMillis();
        // Clamping to the device time means the relative timestamp never shows a moment in the
        // future.
        if (this.updatedAt > now) {
            this.updatedAt = now;
        }
        // A missing commentCount gives 0, which hides the comment count text when the row is
        // bound.
        this.commentCount = postData.optInt("commentCount");

        // Holds the empty string when the key is absent, never null.
        this.collapseId = postData.optString("collapseId");
    }

    /**
     * Not final, so a subclass can return a ViewHolder subclass with extra fields; getView calls
     * it only when it inflates a new row.
     */
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    /** The post's id (its first post id; null when it has none). */
    public final String getId() {
        return getFirstPostId();
    }

    /**
     * Returns null both before parseFields runs and when the post had no non-empty ids.
     */
    public final String getFirstPostId() {
        if (postIds != null && !postIds.isEmpty()) {
            return postIds.get(0);
        }
        return null;
    }

    /**
     * Shows either fullText with its trailing more label grayed, or collapsedText, depending on
     * isCollapsed. Only HTML posts have their collapsed text parsed as HTML; the expanded text is
     * used as plain text.
     */
    public final void showExpandableText(TextView messageView) {
        String more = mainPage.getResources().getString(R.string.more);

        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        // The gray span covers the last occurrence of the localized more string, so fullText must
        // contain it. Example: for fullText "abc more" with more = "more", the span runs from 4 to
        // 8.
        builder.setSpan(
                new ForegroundColorSpan(mainPage.getResources().getColor(R.color.gray)),
                fullText.lastIndexOf(more),
                fullText.lastIndexOf(more) + more.length(),
                0);

        // The builder is made in both cases because the click listener below receives it even
        // while the collapsed text is shown.
        if (!isCollapsed) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setText(builder);
        } else {
            if (!isHtml) {
                messageView.setText(collapsedText);
            } else {
                messageView.setText(Html.fromHtml(collapsedText));
            }
        }

        messageView.setOnClickListener(new TextClickDispatcher(SocialFeedItem.this, messageView, builder, 1));
    }

    /**
     * Base for clickable text spans drawn bold and without an underline; updateDrawState is final,
     * so subclasses supply only onClick.
     */
    public abstract static class BoldLinkSpan extends ClickableSpan {
        @Override
        public final void updateDrawState(@NonNull final TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setFakeBoldText(true);
        }
    }

    /**
     * Post-processes the text already set on messageView, so callers must set the text first.
     * Which path runs depends on whether the post has hint text.
     */
    public final void applyLinkSpans(TextView messageView) {
        // Without a hint, each URLSpan in a SpannableString is swapped in place for a
        // CustomURLSpan with the same URL and range. Text of any other type is left as it is.
        if (messageView.getText() instanceof SpannableString && TextUtils.isEmpty(hintText)) {
            final SpannableString current = (SpannableString) messageView.getText();
            final URLSpan[] spans = current.getSpans(0, current.length(), URLSpan.class);
            if (spans == null) {
                return;
            }

            for (final URLSpan span : spans) {
                final int spanStart = current.getSpanStart(span);
                final int spanEnd = current.getSpanEnd(span);
                // The old span is removed before the new one is added, so the range never carries
                // two link spans.
                current.removeSpan(span);

                final String spanUrl = span.getURL();

                current.setSpan(new CustomURLSpan(spanUrl, mainPage), spanStart, spanEnd, 0);
            }
        } else if (!TextUtils.isEmpty(hintText)) {
            // Make the hint text clickable
            SpannableStringBuilder builder = new SpannableStringBuilder(message);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    final JSONObject clickData = onClickData;
                    // A hint without onclick data still looks like a link but does nothing when
                    // tapped.
                    if (clickData == null) {
                        return;
                    }
                    MixerBoxApi2.handleClickAction(mainPage, clickData, null, null, null);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }
            };

            // Example: for message "Sorry\nTap" with hintText "Tap", the length is 9, so both
            // spans cover 6 to 9.
            builder.setSpan(clickableSpan, builder.length() - hintText.length(), builder.length(), 0);
            builder.setSpan(new RelativeSizeSpan(0.9f), builder.length() - hintText.length(), builder.length(), 0);

            messageView.setText(builder);
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public final void replaceSpan(SpannableStringBuilder builder, String target, String displayName, Object span) {
        final String s = builder.toString();
        final int index = s.indexOf(target);
        if (index == -1) {
            return;
        }

        builder.replace(index, index + target.length(), displayName);
        if (span != null) {
            // INCLUSIVE_EXCLUSIVE lets text inserted at the start of the name join the span, while
            // text inserted right after it stays outside.
            builder.setSpan(span, index, index + displayName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Uses the holder from the latest getView, so it must not run before the item has been bound
     * once.
     */
    public void hideFollowButtons() {
        holder.followButton.setVisibility(View.GONE);
        holder.followProgress.setVisibility(View.GONE);
    }

    @Override
    public final JSONObject getJson() {
        return postData;
    }

    @Override
    public final void onCommentCountChanged(int count) {
        updateCommentCount(count);
    }

    /**
     * In dark theme the tint is the theme's subtitle color, otherwise the gray resource; it tints
     * the idle reaction, comment and share buttons.
     */
    public final int getAccentColor() {
        if (ThemeManager.isDarkTheme()) {
            return ThemeManager.getSubtitleColor(mainPage);
        }
        return mainPage.getResources().getColor(R.color.gray);
    }

    /**
     * Picks the largest unit that num reaches and prints one decimal with US formatting: 999 stays
     * "999", 1,500 gives "1.5K" and 2,000,000 gives "2.0M". Negative values are below 1,000 and
     * print unchanged.
     */
    public final String formatCount(final int num) {
        if (num < 1_000) {
            return String.valueOf(num);
        }

        // Rounding happens after the division, so 999,999 becomes 999.999 and prints as "1000.0K".
        if (num < 1_000_000) {
            float decimal = (float) num / 1_000f;
            return String.format(Locale.US, "%.1fK", decimal);
        }

        if (num < 1_000_000_000) {
            float decimal = (float) num / 1_000_000f;
            return String.format(Locale.US, "%.1fM", decimal);
        }

        // Covers values from one billion up to Integer.MAX_VALUE; 2,147,483,647 prints as "2.1B".
        float decimal = (float) num / 1_000_000_000f;
        return String.format(Locale.US, "%.1fB", decimal);
    }

    /**
     * Binds this item into a row and records this.position and this.holder, so that the update
     * methods can later tell whether the row still shows this item.
     */
    @Override
    public final View getView(final LayoutInflater inflater, View convertView, int outerListPosition) {
        this.position = outerListPosition;

        final ViewHolder holder;
        // A missing view, or one without a ViewHolder tag, is inflated fresh. Only then are the
        // views looked up, the subclass content inflated and setupViews run, so those hooks run
        // once per row.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = inflater.inflate(R.layout.listitem_social_feed, null);
            holder = createHolder();
            this.holder = holder;
            holder.rootView = convertView;

            // User section
            holder.timestamp = (TextView) convertView.findViewById(R.id.feed_timestamp);
            holder.description = (TextView) convertView.findViewById(R.id.feed_description);
            holder.followButton = (TextView) convertView.findViewById(R.id.follow_button);
            holder.followProgress = (ProgressBar) convertView.findViewById(R.id.follow_button_progress_bar);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.user_thumbnail);
            holder.optionsButton = (ImageView) convertView.findViewById(R.id.options_button);
            holder.topicView = (TextView) convertView.findViewById(R.id.topic);
            holder.messageView = (TextView) convertView.findViewById(app.draritra.R.id.message);
            holder.contentContainer = (ViewGroup) convertView.findViewById(R.id.feed_content_container);

            // Misc section
            holder.miscContainer = convertView.findViewById(R.id.misc_container);
            holder.reactionContainer = convertView.findViewById(R.id.reaction_count_container);
            holder.reactionCountText = convertView.findViewById(R.id.reaction_count_text);
            holder.commentCountText = convertView.findViewById(R.id.comment_count_text);

            holder.reactionButton = convertView.findViewById(R.id.reaction_button);
            holder.reactionImage = (ImageView) convertView.findViewById(R.id.reaction_button_image);
            holder.reactionText = (TextView) convertView.findViewById(R.id.reaction_button_text);

            holder.commentButton = convertView.findViewById(R.id.comment_button);
            holder.commentImage = (ImageView) convertView.findViewById(R.id.comment_button_image);
            holder.commentText = (TextView) convertView.findViewById(R.id.comment_button_text);

            holder.shareButton = convertView.findViewById(R.id.share_button);
            holder.shareText = (TextView) convertView.findViewById(R.id.share_button_text);
            holder.shareImage = (ImageView) convertView.findViewById(R.id.share_button_image);

            holder.divider = convertView.findViewById(R.id.divider);

            holder.pinIcon = (ImageView) convertView.findViewById(R.id.pin_icon);

            holder.commentContainer = (LinearLayout) convertView.findViewById(R.id.comment_container);
            holder.postBottomLayout = (RelativeLayout) convertView.findViewById(R.id.post_bottom_layout);
            holder.limitedPostTag = (LinearLayout) convertView.findViewById(R.id.limited_post_tag);

            inflateContent(inflater, holder.contentContainer);

            // setup additional views
            setupViews(convertView);
            // The tag is set only after the holder is fully filled, so the next reuse check finds
            // a complete holder.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            this.holder = holder;
        }

        // Stamping the holder with this position makes an earlier item's update methods skip this
        // row once it shows an item at a different position.
        holder.layoutPosition = outerListPosition;
        holder.divider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
        holder.pinIcon.setVisibility(showPin ? View.VISIBLE : View.GONE);


        // Limited posts have no share button.
        holder.shareButton.setVisibility(limitedData != null ? View.GONE: View.VISIBLE);


        if (ThemeManager.isDarkTheme()) {
            holder.contentContainer.setBackgroundColor(mainPage.getResources().getColor(R.color.search_result_title_black));
        } else {
            holder.contentContainer.setBackgroundColor(mainPage.getResources().getColor(R.color.darker_white));
        }
        holder.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(mainPage));
        holder.divider.setBackgroundColor(ThemeManager.getBackgroundColor(mainPage));

        // bind general views content
        {
            // Description section
            TextView view = holder.description;
            view.setText(getDescription());
            view.setTextColor(ThemeManager.getSubtitleColor(mainPage));
            view.setMovementMethod(LinkMovementMethod.getInstance());

            // The follow controls are hidden on every bind, whatever the author.
            hideFollowButtons();

            // Set the timestamp to something relative to now
            {
                view = holder.timestamp;
                // Within a week of now this shows a relative time, down to seconds, together with
                // the clock time; older times show an absolute date and time.
                CharSequence relativeTimestamp = DateUtils.getRelativeDateTimeString(
                        mainPage, updatedAt,
                        DateUtils.SECOND_IN_MILLIS,
                        DateUtils.WEEK_IN_MILLIS,
                        DateUtils.FORMAT_SHOW_TIME);
                view.setText(relativeTimestamp);
            }

            // Thumbnail
            final ImageView thumbView = holder.thumbnail;


            final String thumbUrl = author.thumbnail;
            // An author without a thumbnail URL gets a bundled placeholder image; both paths load
            // a circular image with the same size and transparent color arguments.
            if (!TextUtils.isEmpty(thumbUrl)) {
                ImageLoader.loadUrlRounded(
                        mainPage, thumbUrl, thumbView, 35,
                        mainPage.getResources().getColor(R.color.transparent),
                        0, AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
            } else {
                ImageLoader.loadResourceRounded(
                        mainPage, 2131231940, thumbView,
                        35, mainPage.getResources().getColor(R.color.transparent),
                        0, AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
            }

            thumbView.setOnClickListener(new ClickDispatcher3(this, 8));


            // Options
            final ArrayList<HashMap<String, Object>> options;
            options = new ArrayList<HashMap<String, Object>>();
            // Edit is offered to users who can edit or curate, Delete to those who can delete;
            // with neither, the options button is hidden.
            if (canEdit || canCurate) {
                MixerBoxUtils.addMenuItem(options, mainPage.getString(R.string.menu_edit), 0, 0);
            }

            if (canDelete) {
                MixerBoxUtils.addMenuItem(options, mainPage.getString(R.string.menu_delete), 0, 1);
            }

            if (options.isEmpty()) {
                holder.optionsButton.setVisibility(View.GONE);
            } else {
                holder.optionsButton.setVisibility(View.VISIBLE);
                holder.optionsButton.setOnClickListener(new MenuClickDispatcher(1, this, options));
            }

            // Topic
            view = holder.topicView;
            // topic is set only when parseData matched the post's topicId in TopicRepository.
            if (topic == null) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setText(topic.name);
            }

            view = holder.messageView;
            if (TextUtils.isEmpty(message)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setTextColor(ThemeManager.getSubtitleColor(mainPage));
                // Check for show more
                final TextView messageView = (TextView) view;
                // If expandable but fullText is still empty, the whole message is shown and any
                // tap handler left from a reused row is removed. If fullText is set,
                // showExpandableText shows it. Otherwise the whole message is shown and a pre-draw
                // listener is added to the message view.
                if (isExpandable) {
                    if (fullText.isEmpty()) {
                        // not collapsed
                        if (!isHtml) {
                            messageView.setText(message);
                        } else {
                            messageView.setText(Html.fromHtml(message));
                        }
                        messageView.setOnClickListener(null);
                        // On each path the link spans are applied only after the text is set,
                        // because applyLinkSpans reads the view's current text.
                        applyLinkSpans(messageView);
                    } else {
                        showExpandableText(messageView);
                        applyLinkSpans(messageView);
                    }
                } else {
                    if (!isHtml) {
                        messageView.setText(message);
                    } else {
                        messageView.setText(Html.fromHtml(message));
                    }
                    holder.messageView.getViewTreeObserver().addOnPreDrawListener(new ExpandableTextPreDrawListener(SocialFeedItem.this, holder.messageView));
                    applyLinkSpans(messageView);
                }
            }

        }

        // Binds from the live values.
        updateReactionCount(reactionCount.value);
        // Initial binding goes through the same methods as live updates, so the counters and the
        // misc container follow one visibility rule.
        updateCommentCount(commentCount);

        // Limited posts get no count click handlers here.
        if (limitedData == null) {
            holder.reactionContainer.setOnClickListener(new SleepTimerClickListener(this, 9));
            holder.commentCountText.setOnClickListener(new ClickHandler(this, 14));
        }

        final View reactionButton = holder.reactionButton;
        // Reacting needs at least one post id as well as the feature flag.
        if (canReact && !postIds.isEmpty()) {
            reactionButton.setVisibility(View.VISIBLE);
            // The button is redrawn from the current value because a reused row may still show
            // another item's reaction state.
            setReactionMode(reactionMode.value);
            reactionButton.setOnClickListener(new ClickDispatcher2(this, 12));

        } else {
            reactionButton.setVisibility(View.GONE);
        }

        final View commentButton = holder.commentButton;
        // openCommentDialog reads postIds.get(0), so the comment button is shown only when that
        // element exists.
        if (canComment && !postIds.isEmpty()) {
            commentButton.setVisibility(View.VISIBLE);
            commentButton.setOnClickListener(new ClickDispatcher(this, 15));

            final int color = getAccentColor();

            holder.commentImage.setColorFilter(color);
            holder.commentText.setTextColor(color);
        } else {
            commentButton.setVisibility(View.GONE);
        }

        // Share button colors
        final int color = getAccentColor();
        {
            holder.shareImage.setColorFilter(color);
            holder.shareText.setTextColor(color);
        }


        // Subclasses bind their own content after the shared views, so they can override anything
        // set above.
        bindSubviews();

        final LinearLayout container = holder.commentContainer;
        // The container's first child is kept. Every other child is a preview row from an earlier
        // bind and is removed before the new ones are added.
        container.removeViews(1, container.getChildCount() - 1);

        if (previewComments == null || previewComments.length() == 0) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            container.setOnClickListener(new ClickListener(SocialFeedItem.this, 13));
            if (ThemeManager.isDarkTheme()) {
                container.setBackground(mainPage.getResources().getDrawable(R.drawable.selector_item_black_bg));
            } else {
                container.setBackground(mainPage.getResources().getDrawable(R.drawable.selector_item_bg));
            }

            // Each preview comment gets a newly built view on every bind, with its index as
            // position, and is appended after the kept first child.
            for (int i = 0; i < previewComments.length(); i++) {
                final JSONObject commentObj = previewComments.optJSONObject(i);

                final SocialCommentItem commentItem = new SocialCommentItem(mainPage, commentObj, container);

                final View view = commentItem.getView(inflater, null, i);
                container.addView(view);
            }
        }

        // The bottom layout appears only when the post JSON sets showPostBottomLayout to true; a
        // missing key counts as false.
        if (postData.optBoolean("showPostBottomLayout")) {
            holder.postBottomLayout.setVisibility(View.VISIBLE);
            final ReplyClickListener onClickListener = new ReplyClickListener(SocialFeedItem.this, 6);
            holder.postBottomLayout.setOnClickListener(onClickListener);
        } else {
            holder.postBottomLayout.setVisibility(View.GONE);
        }

        // planKeys comes from the first audience and is never set for limited posts.
        if(planKeys != null && planKeys.length() > 0) {
            holder.limitedPostTag.setVisibility(View.VISIBLE);
        } else {
            holder.limitedPostTag.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Stores count as the live value even while the row shows another item, so the next getView
     * shows it. The views are touched only while the holder still carries this item's position.
     */
    public final void updateReactionCount(long count) {
        reactionCount.value = count;

        if (holder.layoutPosition != position) {
            return;
        }

        // Update misc container visibility
        updateMiscVisibility();

        // Update reaction count text
        if (count == 0) {
            // hide reaction count
            holder.reactionContainer.setVisibility(View.GONE);
        } else {
            holder.reactionContainer.setVisibility(View.VISIBLE);
            // Shows the full number with US grouping, for example 12345 as "12,345"; formatCount
            // isn't used here.
            holder.reactionCountText.setText(String.format(Locale.US, "%,d", count));
        }
    }

    /**
     * Hides the counts row only when both the reaction count and the comment count are zero. Each
     * count update calls it, so either change can show or hide the row.
     */
    public final void updateMiscVisibility() {
        if (holder.layoutPosition != position) {
            return;
        }

        if (reactionCount.value == 0 && commentCount == 0) {
            holder.miscContainer.setVisibility(View.GONE);
        } else {
            holder.miscContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from getView and from the comment count callback. Like updateReactionCount, it stores
     * the count first and skips the views when the row belongs to another position.
     */
    public final void updateCommentCount(int count) {
        commentCount = count;
        if (holder.layoutPosition != position) {
            return;
        }

        // Update misc container visibility
        updateMiscVisibility();

        // Update comment count text
        if (count == 0) {
            // hide comment count
            holder.commentCountText.setVisibility(View.GONE);
        } else {
            holder.commentCountText.setVisibility(View.VISIBLE);
            // Exactly one comment uses the singular string; other nonzero counts use the plural
            // one, each formatted with the count as its argument.
            final int resId = count == 1 ?
                    R.string.feed_comment_count_singular :
                    R.string.feed_comment_count_plural;

            final String raw = mainPage.getResources().getString(resId);
            String formatted = String.format(Locale.US, raw, count);
            holder.commentCountText.setText(formatted);
        }
    }

    /**
     * Stores mode and, while the row shows this item, sets the icon and the tint: blue for "like",
     * the accent color for anything else. mode must not be null, since a switch on a null string
     * throws.
     */
    public final void setReactionMode(String mode) {
        reactionMode.value = mode;

        if (holder.layoutPosition != position) {
            return;
        }

        final ImageView reactionImage = holder.reactionImage;
        final TextView reactionText = holder.reactionText;

        int color;
        switch (mode) {
            case "like":
                reactionImage.setImageResource(2131231854);
                color = mainPage.getResources().getColor(R.color.blue);

                // Each call that gets this far starts a new thread, running one of two tasks built
                // with this item depending on mode; getView reaches here on every bind of a
                // reactable post.
                new Thread(new DismissListener2(this, 26)).start();
                break;
            default:
                reactionImage.setImageResource(2131231853);
                color = getAccentColor();

                new Thread(new FullNativeLoadTask(this, 25)).start();
                break;
        }

        reactionImage.setColorFilter(color);
        reactionText.setTextColor(color);
    }

    /**
     * Logs a ClickSocialFeed event, then opens a page for the account; the event is sent even if
     * building its extras fails.
     */
    public final void onDjClicked(final FollowRequest followRequest, final String clickFrom) {
        final JSONObject extra = new JSONObject();

        try {
            extra.put("clickFrom", clickFrom);
            extra.put("clickType", "dj");
            extra.put("djId", followRequest.id);
            extra.put("djIsArtist", followRequest.isArtist);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MixerBoxUtils.trackEvent(mainPage, "ClickSocialFeed", extra);

        // The checks run in order. The signed-in user's own id opens their profile even if flagged
        // as podcast or artist; podcasts open only with a non-empty id; artists get an artist
        // page; everyone else gets a DJ page. followRequest.id must be non-null for the first
        // check.
        if (followRequest.id.equals(mainPage.userId)) {
            mainPage.openMyProfile();
        } else if (followRequest.isPodcast) { // Podcasts
            if (!TextUtils.isEmpty(followRequest.id)) {
                mainPage.openPodcastShow(
                        followRequest.id,
                        PodcastShowFragment.PodcastSourceType.MB_ID,
                        "feed_thumbnail",
                        false,
                        -1
                );
            }
        } else if (followRequest.isArtist) { // Artist
            mainPage.openArtistPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(), followRequest.id, "dj", followRequest.name).show();
        } else {
            mainPage.openDjPage(followRequest.id);
        }
    }

    /**
     * Logs the click, then opens the playlist's song list, gives the fragment the playlist object
     * and starts fetching its songs.
     */
    public final void onPlaylistClicked(final String clickFrom, final PlaylistItem playlist) {
        final JSONObject extra = new JSONObject();

        try {
            extra.put("clickFrom", clickFrom);
            extra.put("clickType", "playlist");
            extra.put("playlistId", playlist.id);
            extra.put("playlistIsAlbum", playlist.isAlbum);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MixerBoxUtils.trackEvent(mainPage, "ClickSocialFeed", extra);

        final SongFragment songs = mainPage.openPlaylistSongs(playlist.id, false, ListeningSource.BrowsingPage.BROWSING_PAGE_SONG_GENERAL, false);
        songs.playlist = playlist;
        songs.fetchPlaylistSongs(playlist.id, -1, -1, false);
    }

    /**
     * postIds must not be empty. The dialog receives the current commentCount, which may have
     * changed through updateCommentCount since parsing.
     */
    public final void openCommentDialog(final boolean shouldStartEditing) {
        final String postId = postIds.get(0);
        final SocialCommentDialogFragment dialog = new SocialCommentDialogFragment();
        final Bundle args = new Bundle();
        args.putString("postId", postId);
        args.putBoolean("shouldStartEditing", shouldStartEditing);
        args.putInt("commentCount", commentCount);
        args.putBoolean("isMeTopFans", isMeTopFans);
        dialog.setArguments(args);
        dialog.show(mainPage.fragmentManager, "SocialCommentDialogFragment");
    }

}
