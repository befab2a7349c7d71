/*
 * Lets the user pick a public or private room and routes the action tap to fragment 12 for public
 * or fragment 11 for private. Both routes carry this dialog's tag and the end-when-leave flag. The
 * current choice lives in each button's view tag as a Boolean written by setButtonSelected, with
 * public selected when the view is built. Closing reports the SDK finished or finishes the dialog,
 * depending on the end-when-leave argument.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.utils.AnalyticUtils;

import java.util.Map;

import unnamed.StringBuilderUtils;

public class CreateRoomTypeDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private View mPublicButton;
    private View mPrivateButton;

    // 是否选择点击close后，需要发送关闭通知
    private boolean mCreateRoomEndWhenLeave = false;

    public static CreateRoomTypeDialogFragment newInstance(String fragmentTag) {
        Bundle b = StringBuilderUtils.createBundle(
                "fragment-tag", fragmentTag);

        CreateRoomTypeDialogFragment fragment = new CreateRoomTypeDialogFragment();
        fragment.setArguments(b);

        return fragment;
    }

    public boolean getCreateRoomEndWhenLeave() {
        return mCreateRoomEndWhenLeave;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.cr_fragment_create_room_type, null);

        root.findViewById(R.id.cr_close_iv).setOnClickListener(this);
        root.findViewById(R.id.cr_dialog_create_room_type_action_tv).setOnClickListener(this);

        mPublicButton = root.findViewById(R.id.cr_dialog_create_room_type_public_ll);
        mPrivateButton = root.findViewById(R.id.cr_dialog_create_room_type_private_ll);

        mPublicButton.setOnClickListener(this);
        mPrivateButton.setOnClickListener(this);

        // Public starts selected; the tags must be set here because onClick unboxes
        // mPublicButton's tag and would fail on a null tag.
        setButtonSelected(mPublicButton, true);
        setButtonSelected(mPrivateButton, false);

        return root;
    }

    /**
     * The view tag holds the selection and the background mirrors it: a green outline when
     * selected, a primary-text stroke otherwise.
     */
    private void setButtonSelected(View v, boolean selected) {
        v.setTag(selected);
        v.setBackgroundResource(selected ? R.drawable.cr_color_round_rect_outlined_green : R.drawable.cr_color_round_rect_stroke_text_primary);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cr_close_iv) {
            if (mCreateRoomEndWhenLeave) {
                if (DraritraSDK.getInstance().getEventListener() != null) {
                    DraritraSDK.getInstance().getEventListener().onSdkFinished();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else if (id == R.id.cr_dialog_create_room_type_action_tv) {
            // Only the public tag is read; the two buttons are always updated as a pair, so
            // private is selected exactly when public is not.
            if ((boolean) mPublicButton.getTag()) {
                Bundle b = new Bundle();
                b.putString("override-fragment-tag", mFragmentTag);
                b.putBoolean("create-room-end-when-leave", mCreateRoomEndWhenLeave);
                DraritraManager.getInstance().setFragment(12, b);
            } else {
                Bundle b = new Bundle();
                b.putString("override-fragment-tag", mFragmentTag);
                b.putBoolean("create-room-end-when-leave", mCreateRoomEndWhenLeave);
                DraritraManager.getInstance().setFragment(11, b);
            }
        } else if (id == R.id.cr_dialog_create_room_type_public_ll) {
            // Tapping either option selects it and deselects the other, keeping exactly one
            // chosen.
            setButtonSelected(mPublicButton, true);
            setButtonSelected(mPrivateButton, false);
        } else if (id == R.id.cr_dialog_create_room_type_private_ll) {
            setButtonSelected(mPublicButton, false);
            setButtonSelected(mPrivateButton, true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        if (b != null) {
            // Defaults to false when no arguments are given.
            mCreateRoomEndWhenLeave = b.getBoolean("create-room-end-when-leave");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The impression is logged only while the fragment is not hidden.
        if (!isHidden()) {
            Map<String, Object> map = AnalyticUtils.getPageImpressionParams("createRoomCategory", null, null);
            AnalyticUtils.log(mActivity, "pageImpression", map);
        }
    }
}
