/*
 * Routes item clicks from two list adapters through one listener: kind 0 sends an invite for a
 * User in the audience invitation adapter, and any other kind rejects a DialogInfo entry in the
 * seat application adapter. The adapter and item are cast to the types of the chosen branch.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.draritra.vlive.protocol.model.model.DialogInfo;
import app.draritra.vlive.protocol.model.model.User;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public AdapterItemClickListener(RecyclerView.Adapter adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AudienceInvitationDialogFragment.InviteAudienceAdapter.onInviteClick(
                        (AudienceInvitationDialogFragment.InviteAudienceAdapter) adapter, (User) item, view);
                return;
            // Every kind other than 0 lands here, so the adapter and item must match the seat
            // application types.
            default:
                SeatApplicationDialogFragment.SeatApplicationAdapter.onRejectClick(
                        (SeatApplicationDialogFragment.SeatApplicationAdapter) adapter, (DialogInfo) item, view);
                return;
        }
    }
}
