/*
 * Keeps a fixed-size table of room seats and applies incoming seat-state messages to it, telling a
 * listener when the local user gains a seat, loses a seat or has their audio mute state changed.
 * updateStates feeds each message to refreshSeatStates, which compares the old and new seat state
 * to pick a transition. Lookups read the same table to find free seats, seated users and the
 * current broadcasters. The seat count lives in a static field shared by all instances, and the
 * local user id is read once from the global config at construction.
 */
package app.draritra.vlive.ui.components;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.Config;
import app.draritra.vlive.agora.rtm.model.SeatStateMessage;
import app.draritra.vlive.protocol.model.model.Seat;
import app.draritra.vlive.protocol.model.model.User;

import java.util.ArrayList;
import java.util.List;

public class RoomSeat {
    /**
     * Static, so each new RoomSeat overwrites the count that every other instance and updateStates
     * use.
     */
    public static int MAX_SEAT;

    // seat state
    private final static int SEAT_STATE_NO_USER = 0;
    private final static int SEAT_STATE_USED = 1;
    private final static int SEAT_STATE_TAKEN = 3;

    // audio mute state
    public final static int AUDIO_MUTED_BY_ME = 0;
    public final static int AUDIO_MUTED_BY_OWNER = 2;
    public final static int MUTE_NONE = 1;

    // video mute state
    public final static int VIDEO_MUTED = 0;

    private Config config() {
        return DraritraManager.getInstance().config();
    }

    private List<SeatItem> mSeatList;
    private RoomSeatListener mListener;
    private String mMyUserId;

    /**
     * Builds one empty seat per position from 0 to maxSeat - 1, so a seat's list index always
     * equals its position.
     */
    public RoomSeat(Activity activity, int maxSeat) {
        MAX_SEAT = maxSeat;
        mSeatList = new ArrayList<>(MAX_SEAT);
        for (int i = 0; i < MAX_SEAT; ++i) {
            mSeatList.add(new SeatItem(i));
        }
        mMyUserId = config().getUserProfile().getUserId();
    }

    public RoomSeat(int maxSeat) {
        MAX_SEAT = maxSeat;
        mSeatList = new ArrayList<>(MAX_SEAT);
        for (int i = 0; i < MAX_SEAT; ++i) {
            mSeatList.add(new SeatItem(i));
        }
        mMyUserId = config().getUserProfile().getUserId();
    }

    private void clearSeatStates(@NonNull SeatItem item) {
        item.userId = null;
        item.userName = null;
        item.avatar = null;
        // verified and groups are not reset here; they keep their old values until setSeatStates
        // overwrites them.
        item.rtcUid = (int) 0;
        item.audioMuteState = MUTE_NONE;
        item.seatState = SEAT_STATE_NO_USER;
    }

    /**
     * The seat state comes from seat and everything else from user, so both must be non-null;
     * refreshSeatStates only calls this on a state change, which implies a non-null seat.
     */
    private void setSeatStates(@NonNull SeatItem item, Seat seat, User user) {
        item.userId = user.userId;
        item.userName = user.userName;
        item.avatar = user.avatar;
        item.rtcUid = user.uid;
        item.verified = user.verified;
        item.groups = user.groups;
        item.audioMuteState = user.enableAudio;
        item.seatState = seat.state;
    }

    /**
     * Collects the positions of every empty seat and returns one chosen uniformly at random, or -1
     * when all seats are occupied. For free seats [1, 4, 6] and a random value of 0.7, the index
     * is (int) 2.1 = 2, giving seat 6.
     */
    public int getAvailableSeatPosition() {
        List<Integer> av = new ArrayList<>();
        for (SeatItem item : mSeatList) {
            if (item.seatState == SEAT_STATE_NO_USER) {
                av.add(item.position);
            }
        }

        if (!av.isEmpty()) {
            // pick a random free seat
            int randomIndex = (int) (Math.random() * av.size());
            return av.get(randomIndex);
        }

        return -1;
    }

    /**
     * Returns new User objects copied from each used seat that has a user id, all with role 2;
     * changing them does not change the seat table.
     */
    public List<User> getBroadcasterList() {
        List<User> b = new ArrayList<>();
        for (SeatItem item : mSeatList) {
            if (item.seatState == SEAT_STATE_USED
                && item.userId != null) {
                User u = new User();
                u.userId = item.userId;
                u.userName = item.userName;
                u.avatar = item.avatar;
                u.verified = item.verified;
                u.role = 2;
                u.uid = item.rtcUid;
                u.enableAudio = item.audioMuteState;
                u.groups = item.groups;
                b.add(u);
            }
        }

        return b;
    }

    public static class SeatItem {
        public int position;
        public String userId;
        public String userName;
        public String avatar;
        public boolean verified;
        int rtcUid;
        public int seatState;
        public int audioMuteState;
        public List<Integer> groups;

        public SeatItem(int position) {
            this.position = position;
            this.seatState = SEAT_STATE_NO_USER;
            this.audioMuteState = MUTE_NONE;
        }
    }

    /**
     * Returns null for any position outside 0 to MAX_SEAT - 1 instead of throwing.
     */
    public SeatItem getSeatItem(int position) {
        SeatItem foundItem = null;
        if (position >= 0 && position < MAX_SEAT) {
            foundItem = mSeatList.get(position);
        }
        return foundItem;
    }

    /**
     * Only seats in the used state match, so a user id left on a seat in another state is not
     * found; the first match in position order wins.
     */
    public SeatItem getSeatItem(@NonNull String userId) {
        SeatItem foundItem = null;
        for (SeatItem item : mSeatList) {
            if (item.seatState == SEAT_STATE_USED
                && userId.equals(item.userId)) {
                foundItem = item;
                break;
            }
        }
        return foundItem;
    }

    /**
     * True when any seat is in the taken state (3), checked across the whole table.
     */
    public boolean isSeatTempTaken() {
        boolean found = false;
        for (SeatItem item : mSeatList) {
            if (item.seatState == SEAT_STATE_TAKEN) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Without a seat the new state equals the current one, so no transition happens, and without a
     * user the mute update is skipped as well; a call with both null changes nothing.
     */
    public void refreshSeatStates(int seatIndex,
                                     @Nullable Seat seat,
                                     @Nullable User user) {
        // Only indices at or past the list size are dropped here.
        if (seatIndex >= mSeatList.size()) return;
        SeatItem item = mSeatList.get(seatIndex);
        int newSeatState = seat == null ? item.seatState : seat.state;

        if (item.seatState != newSeatState) {
            // A used seat going to empty or to state 2 is treated as a broadcaster leaving.
            if (item.seatState == SEAT_STATE_USED
                && (newSeatState == SEAT_STATE_NO_USER
                || newSeatState == 2)) {
                // broadcaster leaves the seat and becomes audience
                if (mListener != null && mMyUserId.equals(item.userId)) {
                    mListener.onMeBecomeAudience();
                }
                clearSeatStates(item);
                // Set after clearing, because clearSeatStates always writes the empty state and
                // would otherwise lose state 2.
                item.seatState = newSeatState;
            } else if (newSeatState == SEAT_STATE_USED
                && (item.seatState == SEAT_STATE_NO_USER ||
                item.seatState == SEAT_STATE_TAKEN)
                && user != null) {
                // audience takes an available seat and becomes broadcaster
                if (mListener != null && mMyUserId.equals(user.userId)) {
                    // The flag passed is true for any enableAudio value other than MUTE_NONE (1),
                    // so both muted-by-me (0) and muted-by-owner (2) count as muted.
                    mListener.onMeBecomeBroadcaster(user.enableAudio != MUTE_NONE);
                }
                setSeatStates(item, seat, user);
            } else {
                // seat may be held and then released, in that case the same seat can
                // switch between empty and taken state
                item.seatState = newSeatState;
            }
        } else if (newSeatState == SEAT_STATE_USED && user != null
            && item.audioMuteState != user.enableAudio) {
            // update audio mute state
            if (mListener != null && mMyUserId.equals(user.userId)) {
                mListener.onMyAudioMuted(user.enableAudio != MUTE_NONE);
            }

            item.audioMuteState = user.enableAudio;
        }
    }

    public void updateStates(@Nullable List<SeatStateMessage.SeatStateMessageDataItem> ssList) {
        if (ssList == null) {
            for (int i = 0; i < RoomSeat.MAX_SEAT; ++i) {
                refreshSeatStates(i, null, null);
            }
        } else {
            for (int i = 0; i < ssList.size(); ++i) {
                SeatStateMessage.SeatStateMessageDataItem item2 = ssList.get(i);
                Seat seat = item2.seat;
                // Seat numbers in messages start at 1 while the table starts at 0, so seat number
                // 3 updates index 2.
                refreshSeatStates(seat.no - 1, seat, item2.user);
            }
        }
    }

    public interface RoomSeatListener {
        /**
         * Audience take a seat, and become broadcaster
         */
        void onMeBecomeBroadcaster(boolean muted);

        /**
         * Broadcaster quit a seat and become audience
         */
        void onMeBecomeAudience();

        /**
         * Owner mute user after user took a seat
         */
        void onMyAudioMuted(boolean muted);
    }

    /**
     * With no listener set, seat changes are still applied but no callbacks fire.
     */
    public void setSeatListener(RoomSeatListener listener) {
        mListener = listener;
    }
}
