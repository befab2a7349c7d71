/*
 * Shows a bottom sheet that lists pending seat applications, where each one can be accepted or
 * rejected. The caller passes in mSeatInteractionList and this class changes it directly: entries
 * are removed when handled, or all at once by clear all. The adapter rebuilds its own list from
 * that source and keeps only entries whose isInvitation is false. Accepting or rejecting runs the
 * entry's positive or negative runnable before removing it. Dismissal is reported through
 * SeatApplicationDialogInterface.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.draritra.R;
import app.draritra.vlive.protocol.model.model.DialogInfo;
import app.draritra.vlive.utils.ViewUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SeatApplicationDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Holds invitations as well as applications. It is the same list object given to the
     * constructor, so removals here are seen by the code that supplied it.
     */
    private LinkedList<DialogInfo> mSeatInteractionList;

    /**
     * Null when the no-argument constructor was used; onDismiss checks for that before calling it.
     */
    private SeatApplicationDialogFragment.SeatApplicationDialogInterface mInterface;

    // UI
    private View mBackButton;
    private View mEmptyMessage;
    private SeatApplicationAdapter mAdapter;

    /**
     * Returns a new list on each call, so the adapter's copy is separate from the source. For
     * example, entries [application A, invitation B, application C] give [A, C].
     */
    private ArrayList<DialogInfo> getSeatApplicationRequests() {
        if (mSeatInteractionList.size() == 0) {
            return new ArrayList<>();
        }
        ArrayList<DialogInfo> seatApplicationRuns = new ArrayList<>();
        for (DialogInfo runnable : mSeatInteractionList) {
            if (!runnable.isInvitation) {
                seatApplicationRuns.add(runnable);
            }

        }
        return seatApplicationRuns;
    }

    /**
     * Clears the whole source list, invitations included, then refreshes the adapter.
     */
    private void onClearAllClick(View view) {
        mSeatInteractionList.clear();
        updateData();
    }

    /**
     * Cancelling also dismisses the dialog, which leads to onDismiss and the interface callback.
     */
    private void onCloseClick(View view) {
        getDialog().cancel();
    }

    /**
     * Used when the framework recreates the fragment; starts with an empty list and no interface.
     */
    public SeatApplicationDialogFragment() {
        mSeatInteractionList = new LinkedList<>();
    }

    public SeatApplicationDialogFragment(LinkedList<DialogInfo> seatInteractionList, SeatApplicationDialogInterface inf) {
        mSeatInteractionList = seatInteractionList;
        mInterface = inf;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.cr_dialog_seat_application, null);
        View clearAllView = rootView.findViewById(R.id.cr_dialog_seat_application_clear_all_tv);
        clearAllView.setOnClickListener(this::onClearAllClick);
        mBackButton = rootView.findViewById(R.id.cr_dialog_seat_application_close);
        mBackButton.setOnClickListener(this::onCloseClick);
        mEmptyMessage = rootView.findViewById(R.id.cr_dialog_seat_application_empty_message_tv);
        // The adapter is built after mEmptyMessage is assigned, so its constructor can already set
        // the empty message's visibility.
        mAdapter = new SeatApplicationAdapter(getSeatApplicationRequests());
        RecyclerView recyclerView = rootView.findViewById(R.id.cr_dialog_seat_application_rv);
        recyclerView.setAdapter(mAdapter);
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mInterface != null) {
            mInterface.onDismiss();
        }
    }

    /**
     * Lets callers refresh the list after changing the shared source; does nothing before
     * onCreateView has built the adapter.
     */
    public void updateData() {
        if (mAdapter != null) {
            mAdapter.resetData();
        }
    }

    public class SeatApplicationAdapter extends RecyclerView.Adapter<SeatApplicationDialogFragment.ApplySeatRequestItemViewHolder> {

        /**
         * Runs the negative runnable if there is one, then removes the first entry equal to this
         * one from the source list and rebuilds the rows.
         */
        private void onRejectClick(DialogInfo dialogRunnable, View v) {
            if (dialogRunnable.negativeRunnable != null) {
                dialogRunnable.negativeRunnable.run();
            }
            mSeatInteractionList.remove(dialogRunnable);
            resetData();
        }

        /**
         * Same as onRejectClick but runs the positive runnable.
         */
        private void onConfirmClick(DialogInfo dialogRunnable, View v) {
            if (dialogRunnable.positiveRunnable != null) {
                dialogRunnable.positiveRunnable.run();
            }
            mSeatInteractionList.remove(dialogRunnable);
            resetData();
        }

        /**
         * Rebuilds the rows from the source list through the filter, so invitations never show. It
         * then shows the empty message when no applications remain.
         */
        private void resetData() {
            mSeatApplicationList.clear();
            mSeatApplicationList.addAll(getSeatApplicationRequests());
            notifyDataSetChanged();
            if (mEmptyMessage != null) {
                mEmptyMessage.setVisibility(mSeatApplicationList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * The adapter's filtered copy of the source list; only resetData refreshes it.
         */
        private List<DialogInfo> mSeatApplicationList;

        /**
         * Sets the empty message's visibility for the first list, as resetData does later.
         */
        public SeatApplicationAdapter(ArrayList<DialogInfo> list) {
            mSeatApplicationList = list;
            if (mEmptyMessage != null) {
                mEmptyMessage.setVisibility(mSeatApplicationList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull SeatApplicationDialogFragment.ApplySeatRequestItemViewHolder viewHolder, int i) {
            // Guards against a bind position past the end of the list.
            if (i >= mSeatApplicationList.size()) {
                return;
            }
            DialogInfo item = mSeatApplicationList.get(i);
            ViewUtils.setUserIcon(viewHolder.iconTextView, viewHolder.iconImageView, item.userName, item.avatar);
            viewHolder.nameTextView.setText(item.userName);
            // Both listeners capture this row's entry, so the click acts on that entry even if
            // positions have shifted since binding.
            viewHolder.rejectButton.setOnClickListener(v -> onRejectClick(item, v));
            viewHolder.confirmButton.setOnClickListener(v -> onConfirmClick(item, v));
        }

        @NonNull
        @Override
        public SeatApplicationDialogFragment.ApplySeatRequestItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflates with the parent but without attaching, as RecyclerView adds the row itself.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.cr_dialog_seat_application_item, viewGroup, false);
            SeatApplicationDialogFragment.ApplySeatRequestItemViewHolder mUserViewHolder = new SeatApplicationDialogFragment.ApplySeatRequestItemViewHolder(view);
            return mUserViewHolder;
        }

        @Override
        public int getItemCount() {
            return mSeatApplicationList.size();
        }
    }

    public static class ApplySeatRequestItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        TextView iconTextView;
        ImageView iconImageView;
        TextView confirmButton;
        TextView rejectButton;

        public ApplySeatRequestItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconTextView = itemView.findViewById(R.id.cr_dialog_seat_application_item_user_icon_tv);
            iconImageView = itemView.findViewById(R.id.cr_dialog_seat_application_item_user_icon_iv);
            nameTextView = itemView.findViewById(R.id.cr_dialog_seat_application_item_user_name);
            confirmButton = itemView.findViewById(R.id.cr_dialog_seat_application_item_confirm_action_tv);
            rejectButton = itemView.findViewById(R.id.cr_dialog_seat_application_item_reject_action_tv);
        }
    }

    public interface SeatApplicationDialogInterface {
        void onDismiss();
    }

    /** The click of the merged click dispatcher (unnamed.ClickDispatcher) for this fragment's view. */
    public static void onClearAllClick(SeatApplicationDialogFragment page, android.view.View view) {
        page.onClearAllClick(view);
    }

    /** The close click of the merged click dispatcher (unnamed.CloseClickListener). */
    public static void onCloseClick(SeatApplicationDialogFragment page, android.view.View view) {
        page.onCloseClick(view);
    }
}
