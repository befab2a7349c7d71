/*
 * A list row for one social-feed comment. The constructor reads the comment JSON into fields,
 * getView binds those fields into an inflated or recycled layout, and setReplies fills the nested
 * reply list. The reply list starts with one synthetic comment_field entry, and setReplies
 * replaces it with the server replies. Like state comes from the JSON when myReactionMode is
 * present and is then cached in ReactionStore; otherwise it is read back from that cache by
 * comment id. setLikeState and setReplies work on binding, so getView must have run before either
 * is called.
 */
package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SocialCommentItem implements ListItem {

    /**
     * An explicit JSON null becomes an empty string, because optString would otherwise return the
     * text "null".
     */
    public String message;
    public String commentId;
    public final MainPage mainPage;
    /**
     * The raw JSON is returned by getJson and supplies the optional mbId and guid for like
     * tracking.
     */
    public final JSONObject commentJson;
    public boolean editable;
    public boolean deletable;
    /**
     * getView builds a new adapter each time it runs, and setReplies notifies whichever adapter
     * was built last.
     */
    public MixedGridAdapter replyAdapter;
    /**
     * This is a number of seconds, shown as an elapsed-time prefix before the message when it is
     * above zero.
     */
    public int objectTime;
    public FollowRequest operator;
    public boolean isTopFan;
    public LinearLayoutManager layoutManager;
    public final ViewGroup parent;
    /**
     * When this is false, getView hides the reply text, the like text and the like count.
     */
    public boolean showReplyButton;
    public boolean isPending;
    /**
     * setReplies sets this to true once server replies have replaced the placeholder.
     */
    public boolean repliesLoaded;
    /** True while the replies request runs (blocks a second one). */
    public boolean repliesLoading;
    public boolean membership;
    /**
     * Creation time in milliseconds, converted from the seconds held in the JSON.
     */
    public long createdAt;
    public int likeCount;
    public boolean liked;
    public int replyCount;
    /**
     * The backing list of the reply adapter; it holds only the placeholder entry until setReplies
     * runs.
     */
    public final ArrayList<JSONObject> replyItems;
    public boolean showReplyList;
    /**
     * Holds the views of the row most recently bound by getView, and is null before the first
     * bind.
     */
    public CommentItemBinding binding;

    /**
     * Missing integers default to 0 and a missing commentId becomes an empty string, which skips
     * every ReactionStore access.
     */
    public SocialCommentItem(MainPage activity, JSONObject item, ViewGroup parent) {
        this.replyItems = new ArrayList<>();
        this.showReplyButton = false;
        this.objectTime = 0;
        this.likeCount = 0;
        this.liked = false;
        this.replyCount = 0;
        this.isPending = false;
        this.repliesLoaded = false;
        this.showReplyList = false;
        this.isTopFan = false;
        this.mainPage = activity;
        this.commentJson = item;
        this.parent = parent;
        this.commentId = item.optString("commentId");
        this.replyCount = item.optInt("commentCount", 0);
        this.message = item.isNull("message") ? "" : item.optString("message");
        // Seconds are multiplied by 1000, so for example 90 becomes 90000 ms.
        this.createdAt = item.optLong("createdAt") * 1000;
        JSONObject operatorJson = item.optJSONObject("operator");
        this.objectTime = item.optInt("objectTime", 0);
        this.operator = operatorJson == null ? null : new FollowRequest(operatorJson);
        JSONObject feature = item.optJSONObject("feature");
        // Without a feature object, editable and deletable keep their default value of false.
        if (feature != null) {
            this.editable = feature.optBoolean("editable");
            this.deletable = feature.optBoolean("deletable");
        }

        // The list was just created and is empty, so the placeholder entry carrying this comment's
        // id is always added here.
        if (this.replyItems.size() == 0) {
            try {
                JSONObject fakeCommentItem = new JSONObject();
                fakeCommentItem.put("type", "comment_field");
                fakeCommentItem.put("commentId", this.commentId);
                if (this.isTopFan) {
                    fakeCommentItem.put("isMeTopFans", true);
                }

                this.replyItems.add(fakeCommentItem);
            } catch (Exception ignored) {
            }
        }

        if (item.has("reaction")) {
            JSONObject reaction = item.optJSONObject("reaction");
            if (reaction != null) {
                // likeCount comes from reaction.like, and is 0 when that key is absent.
                this.likeCount = reaction.optInt("like", 0);
            }
        }
        if (item.has("myReactionMode")) {
            this.liked = item.optString("myReactionMode").equals("like");
        }

        // A reaction reported by the server is written to the cache under the comment id. Without
        // one, the last cached value for that id is used.
        if (item.has("myReactionMode")) {
            this.liked = item.optString("myReactionMode").equals("like");
            if (!this.commentId.isEmpty()) {
                ReactionStore.get(activity).saveLikeState(this.commentId, this.liked);
            }
        } else if (!this.commentId.isEmpty()) {
            this.liked = ReactionStore.get(activity).isLikedComment(this.commentId);
        }

        // Only the presence of the key counts, so even a false or null membership value sets this
        // to true.
        this.membership = item.has("membership");
    }

    /**
     * Moves likeCount by one in the chosen direction and updates the like label and its tag. The
     * count container is shown only while the count is above zero; for example, unliking at 1
     * gives 0 and hides it. The liked field is left unchanged and nothing is sent.
     */
    public static void setLikeState(SocialCommentItem item, boolean isLike) {
        MainPage activity = item.mainPage;
        if (!isLike) {
            item.binding.likeText.setTag(false);
            item.binding.likeText.setText(activity.getResources().getString(R.string.podcast_comment_like));
            --item.likeCount;
            if (item.likeCount > 0) {
                item.binding.likeCountContainer.setVisibility(View.VISIBLE);
                item.binding.likeCountText.setText("" + item.likeCount);
            } else {
                item.binding.likeCountContainer.setVisibility(View.GONE);
            }
        } else {
            item.binding.likeText.setTag(true);
            item.binding.likeText.setText(activity.getResources().getString(R.string.podcast_comment_liked));
            ++item.likeCount;
            if (item.likeCount > 0) {
                item.binding.likeCountContainer.setVisibility(View.VISIBLE);
                item.binding.likeCountText.setText("" + item.likeCount);
            } else {
                item.binding.likeCountContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a payload of commentId, plus mbId and guid when the comment JSON has them, and
     * records a likeComment or unlikeComment event. A failure while building the payload stops the
     * method before tracking, and a failure while recording is ignored.
     */
    public static void sendLikeRequest(SocialCommentItem item, boolean isLike) {
        JSONObject commentInfo = item.commentJson;
        JSONObject param = new JSONObject();

        try {
            param.put("commentId", item.commentId);
            if (commentInfo.has("mbId")) {
                param.put("mbId", commentInfo.optString("mbId", ""));
            }

            if (commentInfo.has("guid")) {
                param.put("guid", commentInfo.optString("guid", ""));
            }
        } catch (Exception ignored) {
            return;
        }

        MainPage activity = item.mainPage;
        try {
            if (isLike) {
                MixerBoxUtils.trackEvent(activity, "likeComment", param);
            } else {
                MixerBoxUtils.trackEvent(activity, "unlikeComment", param);
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Binds this item into a new or recycled row and stores the item as the row's tag. binding is
     * replaced on every call, so later like and reply updates change the most recently bound
     * views.
     */
    @Override
    public View getView(final LayoutInflater inflater, View convertView, int position) {
        View currentView;
        if (convertView == null) {
            // The row is inflated against parent without being attached, so its layout parameters
            // fit the list, which adds the row itself.
            this.binding = CommentItemBinding.bind(inflater.inflate(R.layout.listitem_social_comment, parent, false));
            currentView = this.binding.getRoot();
        } else {
            currentView = convertView;
            this.binding = CommentItemBinding.bind(convertView);
        }

        currentView.setTag(this);
        // operator is null when the JSON had no "operator" object, and the default thumbnail is used.
        String thumbnailURL = this.operator == null ? null : this.operator.thumbnail;
        if (!TextUtils.isEmpty(thumbnailURL)) {
            ImageLoader.loadUrlRounded(
                    this.mainPage,
                    thumbnailURL,
                    this.binding.userThumbnail,
                    20,
                    this.mainPage.getResources().getColor(R.color.transparent),
                    0,
                    AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal()
            );
        } else {
            ImageLoader.loadResourceRounded(
                    this.mainPage,
                    R.drawable.ic_podcast_default_thumbnail,
                    this.binding.userThumbnail,
                    20,
                    this.mainPage.getResources().getColor(R.color.transparent),
                    0,
                    AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal()
            );
        }

        this.binding.userThumbnail.setOnClickListener(new ClickListener(this, 18));
        this.binding.userBadge.setVisibility(this.membership ? View.VISIBLE : View.GONE);
        // Member rows get the blue background and black count text whatever the theme.
        if (this.membership) {
            this.binding.messageContainer.setBackgroundResource(R.drawable.bg_circled_soical_comment_top_fans_blue);
            this.binding.likeCountContainer.setBackgroundResource(R.drawable.bg_circled_soical_comment_top_fans_blue);
            this.binding.likeCountText.setTextColor(this.mainPage.getResources().getColor(R.color.black));
        } else {
            if (ThemeManager.isDarkTheme()) {
                this.binding.messageContainer.setBackgroundResource(R.drawable.bg_circled_dark_gray);
                this.binding.likeCountContainer.setBackgroundResource(R.drawable.bg_circled_dark_gray);
                this.binding.likeCountText.setTextColor(ThemeManager.getSubtitleColor(this.mainPage));
            } else {
                this.binding.messageContainer.setBackgroundResource(R.drawable.bg_circled_light_gray);
                this.binding.likeCountContainer.setBackgroundResource(R.drawable.bg_circled_light_gray);
                this.binding.likeCountText.setTextColor(this.mainPage.getResources().getColor(R.color.divider_gray));
            }
        }

        // When there is no operator, the name is empty and the span covers zero characters.
        SpannableString operatorNameString = new SpannableString(this.operator == null ? "" : this.operator.name);
        operatorNameString.setSpan(new UserSpan(this), 0, operatorNameString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        this.binding.userNameText.setText(operatorNameString);
        this.binding.userNameText.setTextColor(this.membership
                ? this.mainPage.getResources().getColor(R.color.black)
                : ThemeManager.getSubtitleColor(this.mainPage));
        this.binding.userNameText.setMovementMethod(LinkMovementMethod.getInstance());
        // Members get 5 dp of left padding on the name, converted to pixels.
        if (this.membership) {
            int padding = MixerBoxUtils.dpToPx(this.mainPage, 5);
            this.binding.userNameText.setPadding(padding, 0, 0, 0);
        }

        // For example, objectTime 75 gives "01:15  text", and the time span covers only the first
        // five characters.
        if (this.objectTime > 0) {
            String timeStr = DateUtils.formatElapsedTime(this.objectTime);
            // The message is passed as an argument, so a '%' in the comment text is shown as is.
            String fullMessage = String.format("%s  %s", timeStr, this.message);
            SpannableString messageString = new SpannableString(fullMessage);
            messageString.setSpan(new TimeSpan(this), 0, timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.binding.messageView.setText(messageString);
            this.binding.messageView.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight color hides the tap highlight on the time span.
            this.binding.messageView.setHighlightColor(Color.TRANSPARENT);
        } else {
            this.binding.messageView.setText(this.message);
        }

        this.binding.messageView.setTextColor(this.membership
                ? this.mainPage.getResources().getColor(R.color.black)
                : ThemeManager.getSubtitleColor(this.mainPage));
        if (this.membership) {
            int padding = MixerBoxUtils.dpToPx(this.mainPage, 5);
            this.binding.messageView.setPadding(padding, 0, 0, 0);
        }

        // Gives relative text such as "5 minutes ago"; the last argument sets the minimum
        // resolution to 1000 ms.
        CharSequence systemTime = DateUtils.getRelativeTimeSpanString(this.createdAt, System.currentTimeMillis(), 1000);
        this.binding.timestampText.setText(systemTime);
        if (this.membership) {
            this.binding.timestampText.setTextColor(this.mainPage.getResources().getColor(R.color.text_gray));
        } else {
            if (ThemeManager.isDarkTheme()) {
                this.binding.timestampText.setTextColor(this.mainPage.getResources().getColor(R.color.rank_gray));
            } else {
                this.binding.timestampText.setTextColor(this.mainPage.getResources().getColor(R.color.gray));
            }
        }

        // A new adapter and a new layout manager are created on every bind, both over the same
        // replyItems list.
        this.replyAdapter = new MixedGridAdapter(this.mainPage, 1, this.replyItems);
        this.binding.replyList.setHasFixedSize(true);
        this.binding.replyList.setNestedScrollingEnabled(true);
        this.binding.replyList.setAdapter(this.replyAdapter);
        this.layoutManager = new LinearLayoutManager(this.mainPage);
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end fills the reply list from its bottom.
        this.layoutManager.setStackFromEnd(true);
        this.binding.replyList.setLayoutManager(this.layoutManager);
        this.replyAdapter.notifyDataSetChanged();
        if (this.showReplyButton) {
            this.binding.replyText.setVisibility(View.VISIBLE);
            // For example, replyCount 3 fills the reply_count format with 3, while 0 shows the
            // plain reply label.
            if (this.replyCount > 0) {
                this.binding.replyText.setText(String.format(this.mainPage.getResources().getString(R.string.reply_count), this.replyCount));
            } else {
                this.binding.replyText.setText(this.mainPage.getResources().getString(R.string.reply));
            }

            // The container is shown here first and hidden again below when likeCount is 0.
            this.binding.likeCountContainer.setVisibility(View.VISIBLE);
            this.binding.likeText.setVisibility(View.VISIBLE);
            if (this.liked) {
                this.binding.likeText.setText(this.mainPage.getResources().getString(R.string.podcast_comment_liked));
            } else {
                this.binding.likeText.setText(this.mainPage.getResources().getString(R.string.podcast_comment_like));
            }

            // The like label's tag holds the current liked state, the same way setLikeState keeps
            // it.
            this.binding.likeText.setTag(this.liked);
            this.binding.likeText.setOnClickListener(new CommentLikeClickListener(this));
            if (this.likeCount > 0) {
                this.binding.likeCountContainer.setVisibility(View.VISIBLE);
                this.binding.likeCountText.setText("" + this.likeCount);
                this.binding.likeCountContainer.setOnClickListener(new ReplyClickListener(this, 11));
            } else {
                this.binding.likeCountContainer.setVisibility(View.GONE);
            }
        } else {
            this.binding.replyText.setVisibility(View.GONE);
            this.binding.likeCountContainer.setVisibility(View.GONE);
            this.binding.likeText.setVisibility(View.GONE);
        }

        if (this.showReplyList) {
            this.binding.replyList.setVisibility(View.VISIBLE);
        } else {
            this.binding.replyList.setVisibility(View.GONE);
        }

        // The reply text's tag mirrors showReplyList, so the current open state travels with the
        // view.
        this.binding.replyText.setTag(this.showReplyList);
        this.binding.replyText.setOnClickListener(new ClickDispatcher2(this, 15));
        return currentView;
    }

    /**
     * Replaces every entry, including the placeholder, with the array's elements, and any
     * non-object element is added as null. If getView has not run yet, binding is null and the
     * view step throws into the catch. In that case showReplyList is already true but
     * repliesLoaded stays false.
     */
    public void setReplies(JSONArray repliesArray) {
        this.replyItems.clear();
        for (int i = 0; i < repliesArray.length(); i++) {
            this.replyItems.add(repliesArray.optJSONObject(i));
        }

        try {
            this.showReplyList = true;
            this.binding.replyText.setTag(true);
            this.binding.replyList.setVisibility(View.VISIBLE);
            this.repliesLoaded = true;
            this.replyAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Records a click event with the source and the user's id and artist flag. It then opens the
     * own profile when the id equals mainPage.userId, otherwise an artist page for artists or a DJ
     * page for everyone else.
     */
    public void onUserClicked(FollowRequest user, String from) {
        JSONObject logParam = new JSONObject();
        try {
            logParam.put("clickFrom", from);
            logParam.put("djId", user.id);
            logParam.put("djIsArtist", user.isArtist);
        } catch(Exception e) {
            e.printStackTrace();
        }

        MixerBoxUtils.trackEvent(mainPage, "SocialCommentClickUser", logParam);
        if (user.id.equals(mainPage.userId)) {
            mainPage.openMyProfile();
        } else {
            if (user.isArtist) {
                mainPage.openArtistPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(), user.id, "dj", user.name).show();
            } else {
                mainPage.openDjPage(user.id);
            }
        }
    }

    @Override
    public JSONObject getJson() {
        return this.commentJson;
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.SOCIAL_FEED_COMMENT_ITEM.ordinal();
    }
}
