/*
 * Shows the people in a live room as one 12-column grid with four sections: broadcasters,
 * sponsors, creators and audience. A trailing cell holds the anonymous count, and each section
 * sits under a title row. Full lists are requested through the proxy under command 104, and the
 * response callbacks post to the main thread, where they replace or append the adapter's lists.
 * Seat-state and channel events add or remove single users; the adapter derives every notify
 * position from the section title positions, and the span lookup and item decoration use those
 * same positions. Paging is driven by the scroll listener, which asks for the next audience page
 * with the stored cursor when the last cell is visible; mIsRequesting blocks a second request
 * while one is in flight.
 */
package app.draritra.vlive.ui.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.Config;
import app.draritra.vlive.agora.rtm.model.SeatStateMessage;
import app.draritra.vlive.classes.CrGridLayoutManager;
import app.draritra.vlive.classes.CrRecyclerView;
import app.draritra.vlive.protocol.ClientProxy;
import app.draritra.vlive.protocol.model.model.User;
import app.draritra.vlive.protocol.model.request.UserListRequest;
import app.draritra.vlive.protocol.model.response.UserListResponse;
import app.draritra.vlive.ui.BaseFragment;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.ViewUtils;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The response callbacks below override hooks of CrRecyclerView, so list data reaches this view
 * through those overrides rather than through direct calls.
 */
public class RoomRecyclerView extends CrRecyclerView {
    /**
     * Only its nullness is read, in init, to decide whether setup already ran and the own user id
     * can be given to the adapter at that point.
     */
    private BaseFragment mFragment;
    private LayoutInflater mInflater;
    private RoomAdapter mAdapter;
    private RoomRecyclerViewListener mListener;
    /**
     * Set true whenever a user-list request goes out, and cleared when an audience page arrives or
     * a command 104 error is reported. The scroll listener checks it so only one paging request is
     * in flight at a time.
     */
    private boolean mIsRequesting;
    /**
     * Paging cursor that came with the last audience page. requestUsers resets it to null before
     * it sends the fresh first-page requests.
     */
    private String mNextPageId;
    private String mRoomId;
    private String mRoomName;
    /**
     * Pixel spacings loaded in init and read by RoomItemDecoration when it splits each row's gaps.
     */
    private int mBroadcasterItemSpacing;
    private int mAudienceItemSpacing;

    /**
     * Section ids accepted by getTitlePosition; any other value yields -1.
     */
    private static final int SECTION_BROADCASTER = 1;
    private static final int SECTION_SPONSOR = 2;
    private static final int SECTION_CREATOR = 3;
    private static final int SECTION_AUDIENCE = 4;

    /**
     * 12 divides by both 3 and 4, so broadcasters can take 4 spans (3 per row), every other user
     * cell can take 3 spans (4 per row), and a title can take all 12.
     */
    private static final int SPAN_COUNT = 12;

    public RoomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public RoomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning 0 turns off the top fading edge even if fading edges are enabled, while the bottom
     * edge keeps the default strength.
     */
    @Override
    public float getTopFadingEdgeStrength() {
        return 0;
    }

    public void setListener(RoomRecyclerViewListener listener) {
        mListener = listener;
    }

    private Config config() {
        return DraritraManager.getInstance().config();
    }

    private ClientProxy proxy() {
        return DraritraManager.getInstance().proxy();
    }

    /**
     * Reads the token from the current profile on every request, so a refreshed token is picked up
     * without re-initialising the view.
     */
    private String token() {
        return config().getUserProfile().getToken();
    }

    public String getAudienceNextPageId() {
        return mNextPageId;
    }

    /**
     * The flag is set before sending, so idle-scroll events that come during the round trip do not
     * send again. The trailing arguments match the first-page audience request in requestUsers,
     * and only the cursor differs.
     */
    private void requestMoreAudience() {
        mIsRequesting = true;
        UserListRequest req = new UserListRequest(token(), mRoomId, mNextPageId, 2, 1);
        proxy().sendRequest(104, req);
    }

    /**
     * Must run before any data setter: until mAdapter exists, every setter on this view silently
     * drops its data. If setup ran earlier, mFragment is non-null and the own user id is handed
     * over here; otherwise setup does it later.
     */
    public void init() {
        mInflater = LayoutInflater.from(getContext());

        mAdapter = new RoomAdapter();
        if (mFragment != null) {
            mAdapter.setMyUserId(config().getUserProfile().getUserId());
        }

        CrGridLayoutManager layoutManager = new CrGridLayoutManager(getContext(), SPAN_COUNT);
        // Titles take the full width, which also forces them onto a new row. Broadcasters take
        // 12/3 = 4 spans; every other type (sponsor, creator, audience, anonymous) falls through
        // to 12/4 = 3 spans.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapter.getItemViewType(position);
                if (type == RoomAdapter.TYPE_ROOM_TITLE) {
                    return SPAN_COUNT;
                }
                if (type == RoomAdapter.TYPE_SPONSOR_TITLE) {
                    return SPAN_COUNT;
                }
                if (type == RoomAdapter.TYPE_CREATOR_TITLE) {
                    return SPAN_COUNT;
                }
                if (type == RoomAdapter.TYPE_AUDIENCE_TITLE) {
                    return SPAN_COUNT;
                }
                if (type == RoomAdapter.TYPE_BROADCASTER) {
                    return SPAN_COUNT / 3;
                }

                return SPAN_COUNT / 4;
            }
        });
        setLayoutManager(layoutManager);
        setAdapter(mAdapter);

        // Once scrolling settles, it checks whether the last laid-out child is the final adapter
        // item. When it is and no request is pending, the next audience page is requested.
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The last child in layout order is the bottom-most cell currently laid out,
                    // and its adapter position is compared with the item count.
                    View view = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                    int position = recyclerView.getChildAdapterPosition(view);
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    if (position == itemCount - 1 && !mIsRequesting) {
                        requestMoreAudience();
                    }
                }
            }
        });

        // Read once here; the decoration uses these outer fields on every layout pass, so it must
        // not be used before init.
        mBroadcasterItemSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.cr_broadcaster_item_spacing);
        mAudienceItemSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.cr_audience_item_spacing);
        addItemDecoration(new RoomItemDecoration());

        // Without change animations, notifyItemChanged calls (title counts, the anonymous badge,
        // rebinding after inserts) update the existing cell in place instead of cross-fading two
        // copies.
        SimpleItemAnimator animator = (SimpleItemAnimator) getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
    }

    /**
     * Returns the adapter's own list object, not a copy, so a caller that changes it alters what
     * is shown without any notify call. Returns null before init.
     */
    public List<User> getAudienceList() {
        if (mAdapter != null) {
            return mAdapter.getAudienceList();
        }
        return null;
    }

    public List<User> getBroadcasterList() {
        if (mAdapter != null) {
            return mAdapter.getBroadcasterList();
        }
        return null;
    }

    /**
     * The adapter's lists and notify calls are changed only inside posts to the main looper, so
     * each response is handed over through a new Handler.
     */
    @Override
    public void onAudienceListResponse(UserListResponse response) {
        super.onAudienceListResponse(response);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> setAudienceList(response.data.list, response.data.nextId, response.data.total, response.data.anonymousTotal));
    }

    @Override
    public void onCreatorListResponse(UserListResponse response) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> setCreatorList(response.data.list, response.data.total));
    }

    @Override
    public void onSponsorListResponse(UserListResponse response) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> setSponsorList(response.data.list, response.data.total));
    }

    @Override
    public void onMoreAudienceListResponse(UserListResponse response) {
        super.onMoreAudienceListResponse(response);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> appendAudienceList(response.data.list, response.data.nextId, response.data.total, response.data.anonymousTotal));
    }

    /**
     * Every list request in this class uses command 104. An error for any of them clears the flag,
     * so the next idle scroll at the bottom may try paging again.
     */
    @Override
    public void onResponseError(int command, int code, String message) {
        super.onResponseError(command, code, message);

        switch (command) {
            case 104:
                mIsRequesting = false;
                break;
        }
    }

    /**
     * Works before or after init. If the adapter already exists, it gets the own user id here;
     * otherwise init does it because mFragment is now set.
     */
    public void setup(BaseFragment fragment, String roomId, String roomName) {
        mFragment = fragment;
        mRoomId = roomId;
        mRoomName = roomName;

        if (mAdapter != null) {
            mAdapter.setMyUserId(config().getUserProfile().getUserId());
        }
    }

    /**
     * Reloads all three listener sections from scratch and clears the paging cursor. For the
     * sponsor and creator requests, the last argument equals the group value that addUser maps to
     * the same section (3 sponsor, 4 creator). mIsRequesting stays true until the audience page
     * arrives or a 104 error clears it.
     */
    public void requestUsers(int total) {
        mIsRequesting = true;
        mNextPageId = null;

        UserListRequest sponsorReq = new UserListRequest(token(), mRoomId, null, total, 2, 3);
        proxy().sendRequest(104, sponsorReq);

        UserListRequest creatorReq = new UserListRequest(token(), mRoomId, null, total, 2, 4);
        proxy().sendRequest(104, creatorReq);

        UserListRequest audienceReq = new UserListRequest(token(), mRoomId, null, 2, 1);
        proxy().sendRequest(104, audienceReq);
    }

    public void setSponsorList(List<User> list, int total) {
        if (mAdapter != null) {
            mAdapter.setSponsorList(list, total);
        }
    }

    public void setCreatorList(List<User> list, int total) {
        if (mAdapter != null) {
            mAdapter.setCreatorList(list, total);
        }
    }

    public void setBroadcasterList(List<User> list) {
        if (mAdapter != null) {
            mAdapter.setBroadcasterList(list);
        }
    }

    /**
     * Replaces the first page: it stores the new cursor and releases the paging guard before the
     * adapter swaps its list and counts.
     */
    public void setAudienceList(List<User> list, String nextPageId, int total, int anonymousTotal) {
        mIsRequesting = false;
        mNextPageId = nextPageId;
        if (mAdapter != null) {
            mAdapter.setAudienceList(list, total, anonymousTotal);
        }
    }

    /**
     * Same bookkeeping as setAudienceList, but the adapter merges the page into the users already
     * loaded instead of replacing them.
     */
    public void appendAudienceList(List<User> list, String nextPageId, int total, int anonymousTotal) {
        mIsRequesting = false;
        mNextPageId = nextPageId;
        if (mAdapter != null) {
            mAdapter.appendAudienceList(list, total, anonymousTotal);
        }
    }

    public void setOwner(User owner) {
        if (mAdapter != null) {
            mAdapter.setOwner(owner);
        }
    }

    /**
     * The adapter compares this total with its own estimate and may start a full reload through
     * requestUsers.
     */
    public void updateUserCount(int total) {
        if (mAdapter != null) {
            mAdapter.updateUserCount(total);
        }
    }

    public void audioIndicate(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
        if (mAdapter != null) {
            mAdapter.audioIndicate(speakers);
        }
    }

    /**
     * Role 2 is the broadcaster list; role 3 picks sponsor, creator or audience by the user's
     * group. Joining a seat and audience-to-seat both move the user from a listener section into
     * broadcasters. Seat-to-audience moves them back. A plain leave only removes them from
     * broadcasters and does not re-add them as a listener. Other events change nothing.
     */
    public void updateUserOnSeatStateChanged(int event, User user) {
        if (mAdapter != null) {
            if (event == SeatStateMessage.EVENT_JOIN_TO_SEAT) {
                mAdapter.addUser(2, user);
                mAdapter.removeUser(3, user);
            } else if (event == SeatStateMessage.EVENT_LEAVE_FROM_SEAT) {
                mAdapter.removeUser(2, user);
            } else if (event == SeatStateMessage.EVENT_AUDIENCE_TO_SEAT) {
                mAdapter.addUser(2, user);
                mAdapter.removeUser(3, user);
            } else if (event == SeatStateMessage.EVENT_SEAT_TO_AUDIENCE) {
                mAdapter.removeUser(2, user);
                mAdapter.addUser(3, user);
            }
        }
    }

    /**
     * Event 1 adds the user and event 0 removes them, in the section their own role selects; any
     * other event is ignored.
     */
    public void updateUserOnChannelNotificationReceived(int event, User user) {
        if (mAdapter != null) {
            if (event == 1) {
                mAdapter.addUser(user.role, user);
            } else if (event == 0) {
                mAdapter.removeUser(user.role, user);
            }
        }
    }

    /**
     * Flat layout: [0 room title][broadcasters][sponsor title][sponsors][creator
     * title][creators][audience title][audience][anonymous cell only when mAnonymousCount > 0].
     * Example: 2 broadcasters, 1 sponsor, 0 creators, 3 audience and 5 anonymous give 0 title, 1–2
     * broadcasters, 3 sponsor title, 4 sponsor, 5 creator title, 6 audience title, 7–9 audience,
     * 10 anonymous, so 11 items.
     */
    public class RoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_ROOM_TITLE = 0;
        public static final int TYPE_BROADCASTER = 1;
        public static final int TYPE_SPONSOR_TITLE = 2;
        public static final int TYPE_SPONSOR = 3;
        public static final int TYPE_CREATOR_TITLE = 4;
        public static final int TYPE_CREATOR = 5;
        public static final int TYPE_AUDIENCE_TITLE = 6;
        public static final int TYPE_AUDIENCE = 7;
        public static final int TYPE_ANONYMOUS = 8;

        private final List<User> mBroadcasterList;
        private final List<User> mSponsorList;
        private final List<User> mCreatorList;
        private final List<User> mAudienceList;
        /**
         * mSponsorCount and mCreatorCount are server totals read only by updateUserCount.
         * mAudienceCount starts as the server total and moves with single adds and removes.
         * mAnonymousCount decides whether the anonymous cell exists and feeds the audience title.
         */
        private int mSponsorCount = 0;
        private int mCreatorCount = 0;
        private int mAudienceCount = 0;
        private int mAnonymousCount = 0;
        /**
         * Both are recomputed in setBroadcasterList from the own user's entry and control the
         * pop-up icon on broadcaster cells.
         */
        private boolean mIsOwner = false;
        private boolean mIsBroadcaster = false;
        private String mMyUserId;
        /**
         * Set by setOwner. The sponsor title uses its membership to decide whether to show the
         * sponsor hint link.
         */
        private User mOwner;

        private RoomAdapter() {
            mBroadcasterList = new ArrayList<>();
            mSponsorList = new ArrayList<>();
            mCreatorList = new ArrayList<>();
            mAudienceList = new ArrayList<>();
        }

        /**
         * Creators and audience share one layout and holder class, and any unknown type also falls
         * back to the audience layout.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_ROOM_TITLE || viewType == TYPE_SPONSOR_TITLE ||
                    viewType == TYPE_CREATOR_TITLE || viewType == TYPE_AUDIENCE_TITLE) {
                View v = mInflater.inflate(R.layout.cr_room_item_title, parent, false);
                return new TitleViewHolder(v);
            }
            if (viewType == TYPE_BROADCASTER) {
                View v = mInflater.inflate(R.layout.cr_room_item_broadcaster, parent, false);
                return new BroadcasterViewHolder(v);
            }
            if (viewType == TYPE_SPONSOR) {
                View v = mInflater.inflate(R.layout.cr_room_item_sponsor, parent, false);
                return new SponsorViewHolder(v);
            }
            if (viewType == TYPE_CREATOR || viewType == TYPE_AUDIENCE) {
                View v = mInflater.inflate(R.layout.cr_room_item_audience, parent, false);
                return new AudienceViewHolder(v);
            }
            if (viewType == TYPE_ANONYMOUS) {
                View v = mInflater.inflate(R.layout.cr_room_item_anonymous, parent, false);
                return new AnonymousViewHolder(v);
            }

            View v = mInflater.inflate(R.layout.cr_room_item_audience, parent, false);
            return new AudienceViewHolder(v);
        }

        /**
         * Click listeners are set again on every bind, so the user each lambda captures always
         * matches the position just bound.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type == TYPE_ROOM_TITLE) {
                TitleViewHolder vh = (TitleViewHolder)holder;
                vh.titleTextView.setVisibility(View.VISIBLE);
                vh.messageTextView.setVisibility(View.GONE);
                vh.setTitleText(mRoomName);
                vh.setTitleTextColor(getResources().getColor(R.color.cr_text_color_primary));
            } else if (type == TYPE_BROADCASTER) {
                // The room title occupies position 0, so broadcaster n sits at position n + 1.
                User user = mBroadcasterList.get(position - 1);
                BroadcasterViewHolder vh = (BroadcasterViewHolder)holder;
                vh.setUserInfo(user.userName, user.avatar, user.verified, user.isSponsor());

                // Any enableAudio value other than 1 shows the mute icon and hides the voice
                // indicator. A hidden indicator also makes startVoiceIndicate do nothing.
                vh.setMuted(user.enableAudio != 1);

                // The owner sees the pop-up icon on every other broadcaster but not on their own
                // cell. A broadcaster who is not the owner sees it only on their own cell, and a
                // listener sees it on no cell.
                boolean isPopUp = mIsOwner && !user.userId.equals(mMyUserId);
                boolean isMute = !mIsBroadcaster ? false : !mIsOwner && user.userId.equals(mMyUserId);

                if (!isPopUp && !isMute) {
                    vh.popUpIcon.setVisibility(View.GONE);
                } else {
                    vh.popUpIcon.setVisibility(View.VISIBLE);
                    vh.popUpIcon.setOnClickListener((v) -> {
                        if (mListener != null) {
                            mListener.onUserPopUpButtonClicked(user.userId, v);
                        }
                    });
                }

                vh.iconLayout.setOnClickListener((v) -> {
                    if (mListener != null) {
                        mListener.onUserIconClicked(user.userId, user.userName, user.avatar);
                    }
                });

                vh.iconLayout.setOnLongClickListener((v) -> {
                    if (mListener != null) {
                        return mListener.onUserIconLongClicked(user.userId, user.userName);
                    }
                    return false;
                });
            } else if (type == TYPE_SPONSOR) {
                // The index is counted from the section's title, so the sponsor directly under the
                // title is index 0.
                int index = position - getTitlePosition(SECTION_SPONSOR) - 1;
                User user = mSponsorList.get(index);
                SponsorViewHolder vh = (SponsorViewHolder)holder;
                vh.setUserInfo(user.userName, user.avatar, user.verified);

                vh.iconLayout.setOnClickListener((v) -> {
                    if (mListener != null) {
                        mListener.onUserIconClicked(user.userId, user.userName, user.avatar);
                    }
                });

                vh.iconLayout.setOnLongClickListener((v) -> {
                    if (mListener != null) {
                        return mListener.onUserIconLongClicked(user.userId, user.userName);
                    }
                    return false;
                });
            } else if (type == TYPE_CREATOR) {
                int index = position - getTitlePosition(SECTION_CREATOR) - 1;
                User user = mCreatorList.get(index);
                AudienceViewHolder vh = (AudienceViewHolder)holder;
                vh.setUserInfo(user.userName, user.avatar, user.verified);

                vh.iconLayout.setOnClickListener((v) -> {
                    if (mListener != null) {
                        mListener.onUserIconClicked(user.userId, user.userName, user.avatar);
                    }
                });

                vh.iconLayout.setOnLongClickListener((v) -> {
                    if (mListener != null) {
                        return mListener.onUserIconLongClicked(user.userId, user.userName);
                    }
                    return false;
                });
            } else if (type == TYPE_AUDIENCE) {
                int index = position - getTitlePosition(SECTION_AUDIENCE) - 1;
                User user = mAudienceList.get(index);
                AudienceViewHolder vh = (AudienceViewHolder)holder;
                vh.setUserInfo(user.userName, user.avatar, user.verified);

                vh.iconLayout.setOnClickListener((v) -> {
                    if (mListener != null) {
                        mListener.onUserIconClicked(user.userId, user.userName, user.avatar);
                    }
                });

                vh.iconLayout.setOnLongClickListener((v) -> {
                    if (mListener != null) {
                        return mListener.onUserIconLongClicked(user.userId, user.userName);
                    }
                    return false;
                });
            } else if (type == TYPE_SPONSOR_TITLE) {
                TitleViewHolder vh = (TitleViewHolder)holder;
                vh.titleTextView.setVisibility(View.GONE);
                vh.messageTextView.setVisibility(View.GONE);
                // The count is the number of sponsors loaded, not mSponsorCount, and the title
                // stays hidden while the list is empty.
                int total = mSponsorList.size();
                if (total > 0) {
                    vh.titleTextView.setVisibility(View.VISIBLE);
                    String count = ViewUtils.getCountFormatString(total);
                    vh.setTitleText(getResources().getString(R.string.cr_room_sponsor_title) + " (" + count + ")");
                    vh.setTitleTextColor(getResources().getColor(R.color.cr_text_color_secondary));
                }

                // For a viewer who is not the owner, an owner with membership forces the title
                // visible and adds a hint with a sponsor link. The link uses the first podcast's
                // mbId, so podcasts must be non-empty whenever hasMembership is true.
                if (!mIsOwner && mOwner != null && mOwner.hasMembership()) {
                    if (total == 0) {
                        vh.titleTextView.setVisibility(View.VISIBLE);
                        vh.setTitleText(getResources().getString(R.string.cr_room_sponsor_title));
                        vh.setTitleTextColor(getResources().getColor(R.color.cr_text_color_secondary));
                    }

                    vh.messageTextView.setVisibility(View.VISIBLE);
                    String mbId = mOwner.podcasts.get(0).mbId;
                    vh.setSponsorMessageText(getContext(), getResources().getString(R.string.cr_room_sponsor_empty_message), mbId, mRoomId, mRoomName);
                }
            } else if (type == TYPE_CREATOR_TITLE) {
                TitleViewHolder vh = (TitleViewHolder)holder;
                vh.titleTextView.setVisibility(View.GONE);
                vh.messageTextView.setVisibility(View.GONE);
                // Like the sponsor title, this counts loaded entries and hides when the list is
                // empty, but it never shows a hint.
                int total = mCreatorList.size();
                if (total != 0) {
                    vh.titleTextView.setVisibility(View.VISIBLE);
                    String count = ViewUtils.getCountFormatString(total);
                    vh.setTitleText(getResources().getString(R.string.cr_room_creator_title) + " (" + count + ")");
                    vh.setTitleTextColor(getResources().getColor(R.color.cr_text_color_secondary));
                }
            } else if (type == TYPE_AUDIENCE_TITLE) {
                TitleViewHolder vh = (TitleViewHolder)holder;
                vh.titleTextView.setVisibility(View.GONE);
                vh.messageTextView.setVisibility(View.GONE);
                // Uses the server totals rather than the loaded list, because the audience is
                // paged. Example: 20 loaded, mAudienceCount 57 and mAnonymousCount 3 show "(60)".
                int total = mAudienceCount + mAnonymousCount;
                if (total > 0) {
                    vh.titleTextView.setVisibility(View.VISIBLE);
                    vh.setTitleText(getResources().getString(R.string.cr_room_audience_title) + " (" + total + ")");
                    vh.setTitleTextColor(getResources().getColor(R.color.cr_text_color_secondary));
                }
            } else if (type == TYPE_ANONYMOUS) {
                AnonymousViewHolder vh = (AnonymousViewHolder) holder;
                vh.setAnonymousCount(mAnonymousCount);
            }
        }

        /**
         * The four title rows are always counted, even for empty sections. Anonymous users add one
         * cell in total, not one per user.
         */
        @Override
        public int getItemCount() {
            int totalCount = mBroadcasterList.size();
            totalCount++; // for broadcaster title item
            totalCount++; // for sponsor title item
            totalCount += mSponsorList.size();
            totalCount++; // for creator title item
            totalCount += mCreatorList.size();
            totalCount++; // for audience title item
            totalCount += mAudienceList.size();
            if (mAnonymousCount > 0) {
                totalCount++; // for anonymous item
            }
            return totalCount;
        }

        /**
         * Titles are checked first because the broadcaster, sponsor and creator ranges are judged
         * only as "before the next title". With the example layout, 4 is a sponsor, 9 is audience,
         * and 10 (last, anonymous 5) is the anonymous cell.
         */
        @Override
        public int getItemViewType(int position) {
            int roomTitlePosition = getTitlePosition(SECTION_BROADCASTER);
            int sponsorTitlePosition = getTitlePosition(SECTION_SPONSOR);
            int creatorTitlePosition = getTitlePosition(SECTION_CREATOR);
            int audienceTitlePosition = getTitlePosition(SECTION_AUDIENCE);

            if (position == roomTitlePosition) {
                return TYPE_ROOM_TITLE;
            }

            if (position == sponsorTitlePosition) {
                return TYPE_SPONSOR_TITLE;
            }

            if (position == creatorTitlePosition) {
                return TYPE_CREATOR_TITLE;
            }

            if (position == audienceTitlePosition) {
                return TYPE_AUDIENCE_TITLE;
            }

            if (position < sponsorTitlePosition) {
                return TYPE_BROADCASTER;
            }

            if (position < creatorTitlePosition) {
                return TYPE_SPONSOR;
            }

            if (position < audienceTitlePosition) {
                return TYPE_CREATOR;
            }

            int anonymousCount = mAnonymousCount;
            int itemCount = getItemCount();

            if (position == itemCount - 1 && anonymousCount != 0) {
                return TYPE_ANONYMOUS;
            }

            return TYPE_AUDIENCE;
        }

        /**
         * Each earlier section contributes its list size plus one title row. Example: 2
         * broadcasters and 1 sponsor put the sponsor title at 3, the creator title at 5 and, with
         * no creators, the audience title at 6.
         */
        public int getTitlePosition(int section) {
            int broadcasterCount = mBroadcasterList.size() + 1;
            int sponsorCount = mSponsorList.size() + 1;
            int creatorCount = mCreatorList.size() + 1;
            if (section == SECTION_BROADCASTER) {
                return 0;
            }
            if (section == SECTION_SPONSOR) {
                return broadcasterCount;
            }
            if (section == SECTION_CREATOR) {
                return broadcasterCount + sponsorCount;
            }
            if (section == SECTION_AUDIENCE) {
                return broadcasterCount + sponsorCount + creatorCount;
            }
            return -1;
        }

        /**
         * Turns a list index into an adapter position. Role 2 adds one for the room title. For
         * role 3, group 3 maps to sponsors, 4 to creators, and 1 or 2 to the audience; group 2
         * with index = audience size lands on the anonymous cell. Example: 2 broadcasters, 1
         * sponsor, 0 creators, 3 audience give (3, 2, 3) → 3+2+1+1+3 = 10. Only earlier sections'
         * sizes are used, so calling it after mutating the target list stays correct.
         */
        private int getUserPosition(int role, int userLevel, int index) {
            if (index == -1) {
                return -1;
            }
            if (role == 2) {
                return index + 1;
            } else if (role == 3) {
                int broadcasterSectionSize = mBroadcasterList.size() + 1;
                int sponsorSectionSize = mSponsorList.size() + 1;
                int creatorSectionSize = mCreatorList.size() + 1;
                if (userLevel == 3) {
                    return broadcasterSectionSize + 1 + index;
                } else if (userLevel == 4) {
                    return broadcasterSectionSize + sponsorSectionSize + 1 + index;
                } else if (userLevel == 1 || userLevel == 2) {
                    return broadcasterSectionSize + sponsorSectionSize + creatorSectionSize + 1 + index;
                } else {
                    return -1;
                }
            }
            return -1;
        }

        /**
         * For every speaker it scans all broadcasters and animates the matching cell at adapter
         * position i + 1. Cells that are off screen have no holder and are skipped, so they show
         * no indicator.
         */
        public void audioIndicate(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
            for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
                for (int i = 0; i < mBroadcasterList.size(); i++) {
                    User user = mBroadcasterList.get(i);

                    if (speaker.uid != 0) {
                        if (speaker.uid == user.uid) {
                            BroadcasterViewHolder vh = (BroadcasterViewHolder)findViewHolderForAdapterPosition(i + 1);
                            if (vh != null) {
                                vh.startVoiceIndicate();
                            }
                        }
                    } else {
                        // uid 0 表示本地用户
                        int myAgoraId = (int)config().getUserProfile().getAgoraUid();
                        if (myAgoraId == user.uid) {
                            BroadcasterViewHolder vh = (BroadcasterViewHolder)findViewHolderForAdapterPosition(i + 1);
                            if (vh != null) {
                                vh.startVoiceIndicate();
                            }
                        }
                    }
                }
            }
        }

        /**
         * Duplicates by userId are not added, and addToList reports them as -1. A -1 from a
         * duplicate, an unknown role or group 2 falls through to the anonymous branch. So any
         * anonymous or group-2 user, even a duplicate, raises the anonymous count.
         */
        public void addUser(int role, User user) {
            int userPosition;
            int userLevel = user.getGroup();

            int index;
            if (role == 2) {
                index = addToList(mBroadcasterList, user);
            } else if (role == 3) {
                if (userLevel == 3) {
                    index = addToList(mSponsorList, user);
                } else if (userLevel == 4) {
                    index = addToList(mCreatorList, user);
                } else if (userLevel == 1) {
                    index = addToList(mAudienceList, user);
                    if (index >= 0) {
                        mAudienceCount++;
                    }
                } else {
                    index = -1;
                }
            } else {
                index = -1;
            }

            if (index >= 0) {
                userPosition = getUserPosition(role, userLevel, index);
                // Every cell after the insertion point is rebound, because its position, and with
                // it the index each bind computes, has shifted by one.
                notifyItemInserted(userPosition);
                notifyItemRangeChanged(userPosition, getItemCount() - userPosition);

                // Section titles show counts, so the title of the section that grew is rebound.
                // Broadcasters have no count in their title.
                if (role == 3) {
                    if (userLevel == 3) {
                        notifyItemChanged(getTitlePosition(SECTION_SPONSOR));
                    } else if (userLevel == 4) {
                        notifyItemChanged(getTitlePosition(SECTION_CREATOR));
                    } else if (userLevel == 1) {
                        notifyItemChanged(getTitlePosition(SECTION_AUDIENCE));
                    }
                }
            } else if (user.anonymous || userLevel == 2) {
                mAnonymousCount++;

                // The anonymous cell sits right after the last loaded audience user. A count of 1
                // means the cell has just appeared and must be inserted; higher counts only
                // refresh its badge.
                userPosition = getUserPosition(3, 2, mAudienceList.size());
                if (mAnonymousCount == 1) {
                    notifyItemInserted(userPosition);
                } else {
                    notifyItemChanged(userPosition);
                }

                notifyItemChanged(getTitlePosition(SECTION_AUDIENCE));
            }
        }

        /**
         * notifyDataSetChanged only schedules a rebind for the next layout pass, by which time the
         * owner and broadcaster flags below are already updated. A matching entry with role 1
         * makes the viewer the owner.
         */
        @SuppressLint("NotifyDataSetChanged")
        public void setBroadcasterList(List<User> list) {
            mBroadcasterList.clear();
            mBroadcasterList.addAll(list);
            notifyDataSetChanged();

            mIsOwner = false;
            mIsBroadcaster = false;
            for (User user : mBroadcasterList) {
                if (user.userId.equals(mMyUserId)) {
                    if (user.role == 1) {
                        mIsOwner = true;
                    }
                    mIsBroadcaster = true;
                    break;
                }
            }
        }

        /**
         * The total is kept only for updateUserCount's estimate; the creator title counts the list
         * itself.
         */
        public void setCreatorList(List<User> list, int total) {
            mCreatorList.clear();
            mCreatorList.addAll(list);
            notifyDataSetChanged();

            mCreatorCount = total;
        }

        public void setSponsorList(List<User> list, int total) {
            mSponsorList.clear();
            mSponsorList.addAll(list);
            notifyDataSetChanged();

            mSponsorCount = total;
        }

        @SuppressLint("NotifyDataSetChanged")
        public void setAudienceList(List<User> list, int total, int anonymousTotal) {
            mAudienceList.clear();
            mAudienceList.addAll(list);
            notifyDataSetChanged();

            mAudienceCount = total;
            mAnonymousCount = anonymousTotal;
        }

        /**
         * Users already present, matched by userId, are skipped. The insert range begins after the
         * audience that was there before and covers the new users, plus the anonymous cell only
         * when that cell newly appears.
         */
        public void appendAudienceList(List<User> list, int total, int anonymousTotal) {
            // The old count is kept because whether the anonymous cell existed before and after
            // decides the shape of the notifications below.
            int oldAnonymousCount = mAnonymousCount;
            mAudienceCount = total;
            mAnonymousCount = anonymousTotal;

            boolean changed = false;
            int listSize = mAudienceList.size();
            // Matching is by userId against the whole current list, so a page that overlaps
            // earlier data adds only the new users. If every user was already present, the counts
            // still change but no notify call is made.
            for (User user : list) {
                boolean contains = false;
                for (User u : mAudienceList) {
                    if (u.userId.equals(user.userId)) {
                        contains = true;
                        break;
                    }
                }
                if (!contains) {
                    mAudienceList.add(user);
                    changed = true;
                }
            }

            if (changed) {
                // The first position after the previously loaded audience, which is where the
                // anonymous cell sat if it existed.
                int position = getTitlePosition(SECTION_AUDIENCE) + listSize + 1;
                // Example: audience title 6, 3 loaded, anonymous 5 makes 11 items and position 10.
                // Two new users with anonymous still 5 give 13 items, kept 1, so 2 are inserted at
                // 10. If anonymous drops to 0, the old cell is removed first, then 12 − 10 = 2 are
                // inserted. From 0 to 4, 13 − 10 = 3 are inserted: the users plus the new cell.
                if (oldAnonymousCount > 0 && mAnonymousCount == 0) {
                    notifyItemRemoved(position);
                }
                int keptCells = (oldAnonymousCount > 0 && mAnonymousCount > 0) ? 1 : 0;
                notifyItemRangeInserted(position, getItemCount() - position - keptCells);
                // Rebinding from the insertion point onward also refreshes the anonymous badge
                // when that cell survived with a new count.
                notifyItemRangeChanged(position, getItemCount() - position);
            }
        }

        public List<User> getAudienceList() {
            return mAudienceList;
        }

        public List<User> getBroadcasterList() {
            return mBroadcasterList;
        }

        /**
         * Overwrites the first broadcaster entry with the owner. The owner passed as payload still
         * leads to a full bind, since only the two-argument onBindViewHolder is overridden. mOwner
         * is stored even when there are no broadcasters.
         */
        public void setOwner(User owner) {
            mOwner = owner;

            if (mBroadcasterList.size() > 0) {
                mBroadcasterList.set(0, owner);
                notifyItemChanged(1, owner);
            }
        }

        /**
         * Mirrors addUser. Group 2 and unknown groups never touch a list, and the anonymous branch
         * only runs while the count is positive.
         */
        public void removeUser(int role, User user) {
            int userPosition;
            int userLevel = user.getGroup();

            int index;
            if (role == 2) {
                index = removeFromList(mBroadcasterList, user);
            } else if (role == 3) {
                if (userLevel == 3) {
                    index = removeFromList(mSponsorList, user);
                } else if (userLevel == 4) {
                    index = removeFromList(mCreatorList, user);
                } else if (userLevel == 1) {
                    index = removeFromList(mAudienceList, user);
                    if (index >= 0) {
                        mAudienceCount--;
                    }
                } else {
                    index = -1;
                }
            } else {
                index = -1;
            }
            if (index >= 0) {
                userPosition = getUserPosition(role, userLevel, index);
                // Everything after the removed cell is rebound, because each later cell's
                // position, and the index its bind derives, moved up by one.
                notifyItemRemoved(userPosition);
                notifyItemRangeChanged(userPosition, getItemCount() - userPosition);

                if (role == 3) {
                    if (userLevel == 3) {
                        notifyItemChanged(getTitlePosition(SECTION_SPONSOR));
                    } else if (userLevel == 4) {
                        notifyItemChanged(getTitlePosition(SECTION_CREATOR));
                    } else if (userLevel == 1) {
                        notifyItemChanged(getTitlePosition(SECTION_AUDIENCE));
                    }
                }
            } else if ((user.anonymous || userLevel == 2) && mAnonymousCount > 0) {
                // Leaves that arrive while the count is already zero are ignored. The cell is
                // removed exactly when the count reaches 0.
                mAnonymousCount--;

                // Computed after the decrement, so it is the anonymous cell's position, which is
                // unaffected because the audience list did not change in this branch.
                userPosition = getUserPosition(3, 2, mAudienceList.size());
                if (mAnonymousCount == 0) {
                    notifyItemRemoved(userPosition);
                } else {
                    notifyItemChanged(userPosition);
                }

                notifyItemChanged(getTitlePosition(SECTION_AUDIENCE));
            }
        }

        /**
         * Linear scan by userId; a new user is appended at the end and its index returned. A
         * duplicate returns -1 and the list is left unchanged.
         */
        private int addToList(List<User> list, User user) {
            boolean contains = false;
            for (User u : list) {
                if (u.userId.equals(user.userId)) {
                    contains = true;
                    break;
                }
            }

            if (!contains) {
                list.add(user);
                return list.size() - 1;
            } else {
                return -1;
            }
        }

        /**
         * Scans from the end, removes only the last entry whose userId matches, and returns its
         * former index, or -1 when none matches.
         */
        private int removeFromList(List<User> list, User user) {
            for (int i = list.size() - 1; i >= 0; i--) {
                User u = list.get(i);
                if (u.userId.equals(user.userId)) {
                    list.remove(i);
                    return i;
                }
            }
            return -1;
        }

        /**
         * Estimates the room size from the broadcaster list size plus the stored sponsor, creator,
         * audience and anonymous totals. A gap of 50 or more triggers a full reload. Example: 3 +
         * 10 + 5 + 100 + 2 = 120; a total of 175 (gap 55) reloads, while 160 (gap 40) does not.
         */
        public void updateUserCount(int total) {
            int count = mBroadcasterList.size() + mSponsorCount + mCreatorCount + mAudienceCount + mAnonymousCount;
            if (Math.abs(count - total) >= 50) {
                requestUsers(total);
            }
        }

        public void setMyUserId(String myId) {
            mMyUserId = myId;
        }
    }

    /**
     * Splits the spacing s across n columns with left = s·i/n and right = s − s·(i+1)/n, so
     * neighbouring gaps add up to s. Example s = 12, n = 3: column 0 gets 0/8, column 1 gets 4/4
     * and column 2 gets 8/0, giving gaps of 12. Columns are counted from the first cell after each
     * title, since each title starts a new row.
     */
    public class RoomItemDecoration extends RecyclerView.ItemDecoration {
        private int BROADCASTER_COUNT_IN_ROW = 3; // 一行显示的主播数量
        private int AUDIENCE_COUNT_IN_ROW = 4; // 一行显示的听众数量

        private RoomItemDecoration() {}

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // A child that is being removed reports -1, which falls in no branch and gets no
            // offset. Title positions also match no branch, so titles keep zero offsets.
            int position = parent.getChildAdapterPosition(view);

            int titlePosition1 = mAdapter.getTitlePosition(SECTION_BROADCASTER);
            int titlePosition2 = mAdapter.getTitlePosition(SECTION_SPONSOR);
            int titlePosition3 = mAdapter.getTitlePosition(SECTION_CREATOR);
            int titlePosition4 = mAdapter.getTitlePosition(SECTION_AUDIENCE);

            if (position > titlePosition1 && position < titlePosition2) { // 主播
                int i = (position - titlePosition1 - 1) % BROADCASTER_COUNT_IN_ROW;
                outRect.left = mBroadcasterItemSpacing * i / BROADCASTER_COUNT_IN_ROW;
                outRect.right = mBroadcasterItemSpacing - mBroadcasterItemSpacing * (i + 1) / BROADCASTER_COUNT_IN_ROW;
            } else if (position > titlePosition2 && position < titlePosition3) {  // 赞助人
                int i = (position - titlePosition2 - 1) % AUDIENCE_COUNT_IN_ROW;
                outRect.left = mAudienceItemSpacing * i / AUDIENCE_COUNT_IN_ROW;
                outRect.right = mAudienceItemSpacing - mAudienceItemSpacing * (i + 1) / AUDIENCE_COUNT_IN_ROW;
            } else if (position > titlePosition3 && position < titlePosition4) {  // 创作者
                int i = (position - titlePosition3 - 1) % AUDIENCE_COUNT_IN_ROW;
                outRect.left = mAudienceItemSpacing * i / AUDIENCE_COUNT_IN_ROW;
                outRect.right = mAudienceItemSpacing - mAudienceItemSpacing * (i + 1) / AUDIENCE_COUNT_IN_ROW;
            } else if (position > titlePosition4) { // 听众
                int i = (position - titlePosition4 - 1) % AUDIENCE_COUNT_IN_ROW;
                outRect.left = mAudienceItemSpacing * i / AUDIENCE_COUNT_IN_ROW;
                outRect.right = mAudienceItemSpacing - mAudienceItemSpacing * (i + 1) / AUDIENCE_COUNT_IN_ROW;
            }
        }
    }

    /**
     * Shows the anonymous count in a badge, formatted by ViewUtils.getCountFormatString.
     */
    public static class AnonymousViewHolder extends RecyclerView.ViewHolder {
        private final TextView badgeTextView;

        public AnonymousViewHolder(@NonNull View itemView) {
            super(itemView);

            badgeTextView = itemView.findViewById(R.id.cr_room_item_anonymous_badge_tv);
        }

        public void setAnonymousCount(int count) {
            String text = ViewUtils.getCountFormatString(count);
            badgeTextView.setText(text);
        }
    }

    /**
     * One holder class serves all four title types. Each bind sets both text views' visibility,
     * because a recycled holder may carry state from another title type.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleTextView;
        private final TextView messageTextView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);

            titleTextView = itemView.findViewById(R.id.cr_room_item_title_tv);
            messageTextView = itemView.findViewById(R.id.cr_room_item_title_message_tv);

            // Without a movement method, the ClickableSpan set in setSponsorMessageText would not
            // receive taps.
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public void setTitleText(String text) {
            titleTextView.setText(text);
        }

        public void setSponsorMessageText(Context context, String text, final String sponsorId, final String roomId, final String roomName) {
            // 赞助人提示文字 根据 ##LINK LINK## 分解,##LINK表示赞助人提示文字的链接开始，LINK##表示结束
            int start = text.indexOf("##LINK");
            text = text.replace("##LINK", "");
            int end = text.indexOf("LINK##");
            text = text.replace("LINK##", "");

            // A tap opens the sponsor page through the SDK's podcaster interface when one is
            // registered, and logs an analytics event in either case.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    DraritraSDK.PodcasterInterface podcaster = DraritraSDK.getInstance().getPodcasterInterface();
                    if (podcaster != null) {
                        podcaster.openSponsorPage(sponsorId, "DraritraRoomSponsorHint");
                    }
                    Map<String, Object> params = AnalyticUtils.getRoomParams(roomId, roomName);
                    params.put("type", "sponsorHint");
                    params.put("mbId", sponsorId);
                    AnalyticUtils.log(context, "clickButtonInRoom", params);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(context, R.color.cr_blue));
                    ds.setUnderlineText(true);// 下划线
                }
            };

            SpannableString ss= new SpannableString(text);
            ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageTextView.setText(ss);
        }

        public void setTitleTextColor(int color) {
            titleTextView.setTextColor(color);
        }
    }

    /**
     * Holds the broadcaster cell's views. The pop-up icon, mute icon and voice indicator are
     * driven from the adapter's bind and audioIndicate.
     */
    public static class BroadcasterViewHolder extends RecyclerView.ViewHolder {
        private final View iconLayout;
        private final TextView iconTextView;
        private final ImageView iconImageView;
        private final TextView nameTextView;
        private final ImageView verifiedImageView;
        private final View popUpIcon;
        private final View muteIcon;
        private final View sponsorBadgeIcon;
        private final VoiceIndicateGifView voiceIndicate;

        public BroadcasterViewHolder(@NonNull View itemView) {
            super(itemView);

            iconLayout = itemView.findViewById(R.id.cr_room_item_broadcaster_icon_layout);
            iconTextView = itemView.findViewById(R.id.cr_room_item_broadcaster_icon_tv);
            iconImageView = itemView.findViewById(R.id.cr_room_item_broadcaster_icon_iv);
            nameTextView = itemView.findViewById(R.id.cr_room_item_broadcaster_name_tv);
            verifiedImageView = itemView.findViewById(R.id.cr_room_item_broadcaster_verified);
            popUpIcon =  itemView.findViewById(R.id.cr_room_item_broadcaster_pop_up_icon);
            muteIcon = itemView.findViewById(R.id.cr_room_item_broadcaster_mute_icon);
            sponsorBadgeIcon = itemView.findViewById(R.id.cr_room_item_broadcaster_badge_icon);
            voiceIndicate = itemView.findViewById(R.id.cr_room_item_broadcaster_voice_indicate);
        }

        /**
         * isMember controls the sponsor badge; the adapter passes user.isSponsor() here.
         */
        public void setUserInfo(String name, String avatar, boolean verified, boolean isMember) {
            ViewUtils.setUserName(nameTextView, name);
            ViewUtils.setUserIcon(iconTextView, iconImageView, name, avatar);
            verifiedImageView.setVisibility(verified ? View.VISIBLE : View.GONE);
            sponsorBadgeIcon.setVisibility(isMember ? View.VISIBLE : View.GONE);
        }

        /**
         * The mute icon and the voice indicator are mutually exclusive.
         */
        public void setMuted(boolean mute) {
            muteIcon.setVisibility(mute ? View.VISIBLE : View.GONE);
            voiceIndicate.setVisibility(mute ? View.GONE : View.VISIBLE);
        }

        /**
         * Only a visible indicator, meaning an unmuted broadcaster, is started.
         */
        public void startVoiceIndicate() {
            if (voiceIndicate != null && voiceIndicate.getVisibility() == View.VISIBLE) {
                voiceIndicate.start(1500L);
            }
        }
    }

    /**
     * Sponsor cells show only name, avatar and verified mark, and have no mute or pop-up state.
     */
    public static class SponsorViewHolder extends RecyclerView.ViewHolder {
        private final View iconLayout;
        private final TextView iconTextView;
        private final ImageView iconImageView;
        private final TextView nameTextView;
        private final ImageView verifiedImageView;

        public SponsorViewHolder(@NonNull View itemView) {
            super(itemView);

            iconLayout = itemView.findViewById(R.id.cr_room_item_sponsor_icon_layout);
            iconTextView = itemView.findViewById(R.id.cr_room_item_sponsor_icon_tv);
            iconImageView = itemView.findViewById(R.id.cr_room_item_sponsor_icon_iv);
            nameTextView = itemView.findViewById(R.id.cr_room_item_sponsor_nickname);
            verifiedImageView = itemView.findViewById(R.id.cr_room_item_sponsor_verified);
        }

        public void setUserInfo(String name, String avatar, boolean verified) {
            ViewUtils.setUserName(nameTextView, name);
            ViewUtils.setUserIcon(iconTextView, iconImageView, name, avatar);
            verifiedImageView.setVisibility(verified ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Used for both creator and audience cells, which share one layout.
     */
    public static class AudienceViewHolder extends RecyclerView.ViewHolder {
        private final View iconLayout;
        private final TextView iconTextView;
        private final ImageView iconImageView;
        private final TextView nameTextView;
        private final ImageView verifiedImageView;

        public AudienceViewHolder(@NonNull View itemView) {
            super(itemView);

            iconLayout = itemView.findViewById(R.id.cr_room_item_audience_icon_layout);
            iconTextView = itemView.findViewById(R.id.cr_room_item_audience_icon_tv);
            iconImageView = itemView.findViewById(R.id.cr_room_item_audience_icon_iv);
            nameTextView = itemView.findViewById(R.id.cr_room_item_audience_nickname);
            verifiedImageView = itemView.findViewById(R.id.cr_room_item_audience_verified);
        }

        public void setUserInfo(String name, String avatar, boolean verified) {
            ViewUtils.setUserName(nameTextView, name);
            ViewUtils.setUserIcon(iconTextView, iconImageView, name, avatar);
            verifiedImageView.setVisibility(verified ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Callbacks for taps on user cells. The long-click result is returned straight to the view's
     * long-click listener, so true consumes the event; without a listener, false is returned.
     */
    public interface RoomRecyclerViewListener {
        void onUserIconClicked(String userId, String userName, String avatar);
        boolean onUserIconLongClicked(String userId, String userName);
        void onUserPopUpButtonClicked(String userId, View v);
    }
}
