/*
 * Collects a room name from the user, sends a create-room request built from the launch arguments,
 * and on success opens the room screen as its owner. onCreate reads the arguments: the prefilled
 * name, the unlimited and topic flags, the chosen options, the analytics source and the
 * end-when-leave flag. onCreateView prefills and wires the views, and onClick trims the input and
 * calls createRoom. The response then arrives in either onCreateRoomResponse, which logs analytics
 * and calls goToRoom, or onResponseError, which closes the dialog. mIsCreating is set before the
 * request and cleared in both callbacks, so repeated taps in between are ignored.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.protocol.model.model.CreateRoomOption;
import app.draritra.vlive.protocol.model.request.CreateRoomRequest;
import app.draritra.vlive.protocol.model.response.CreateRoomResponse;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.UserUtil;
import app.draritra.vlive.utils.ViewUtils;

import java.util.List;
import java.util.Map;

import unnamed.StringBuilderUtils;

public class CreateRoomDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private View mCloseButton;
    private View mActionButton;
    private EditText mEditText;
    /**
     * True from the action tap until request 100 answers; while set, further action taps return
     * early so the request is not sent twice.
     */
    private boolean mIsCreating;

    /**
     * Filled from response.data on success and handed to the room screen.
     */
    private String mRoomId;
    /**
     * Prefills the edit text when it comes in as an argument; replaced with the trimmed input on
     * each action tap.
     */
    private String mRoomName;
    private boolean mUnlimited = false;
    //indicate whether the room assigned with topics
    private boolean mAssignedTopic = false;
    private List<CreateRoomOption> mCreateRoomOptions;
    /**
     * Analytics source sent as "from" with the createRoom event; defaults to "button" when the
     * arguments do not supply one.
     */
    private String mCreateFrom;
    // 是否选择点击close后，需要发送关闭通知
    private boolean mCreateRoomEndWhenLeave = false;

    /**
     * Only the fragment tag is put in the arguments here, so the create-room-* keys read in
     * onCreate stay absent and fall back to their defaults.
     */
    public static CreateRoomDialogFragment newInstance(String fragmentTag) {
        Bundle b = StringBuilderUtils.createBundle(
                "fragment-tag", fragmentTag);

        CreateRoomDialogFragment fragment = new CreateRoomDialogFragment();
        fragment.setArguments(b);

        return fragment;
    }

    public boolean getCreateRoomEndWhenLeave() {
        return mCreateRoomEndWhenLeave;
    }

    @Override
    public void finish() {
        // runOnUiThread runs the hide immediately on the UI thread and queues it from any other
        // thread, while super.finish() runs right away.
        getActivity().runOnUiThread(() -> {
            hideKeyboardFromFinish();
        });
        super.finish();
    }

    private void goToRoom() {
        getActivity().runOnUiThread(() -> hideKeyboardFromGoToRoom());
        Bundle rb = new Bundle();
        // The creator is always opened as owner, with the owner id taken from the current user
        // profile.
        rb.putBoolean("is-room-owner", true);
        rb.putString("room-owner-id", config().getUserProfile().getUserId());
        rb.putString("room-name", mRoomName);
        rb.putString("room-id", mRoomId);
        rb.putString("override-fragment-tag", mFragmentTag);
        // Passes the close behaviour flag on to the room screen.
        rb.putBoolean("end-when-leave", mCreateRoomEndWhenLeave);
        DraritraManager.getInstance().setFragment(2, rb);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.cr_fragment_create_room, null);

        mCloseButton = root.findViewById(R.id.cr_close_iv);
        mActionButton = root.findViewById(R.id.cr_dialog_create_room_action_tv);
        mEditText = root.findViewById(R.id.cr_dialog_create_room_et);
        TextView contentTextView = root.findViewById(R.id.cr_dialog_create_room_content_tv);

        // India and Japan get the hashtag hint text
        String country = config().getUserSettings().getRegion();
        // A region from user settings wins; the system-derived country is used only when that is
        // null.
        if (country == null) {
            // 通过系统地区读取
            country = UserUtil.getUserCountry(getContext());
        }
        // For any other country the layout's default content text stays.
        if (country.equals("IN") || country.equals("JP")) {
            contentTextView.setText(getContext().getString(R.string.cr_dialog_start_room_hashtag_hint));
        }

        mCloseButton.setOnClickListener(this);
        mActionButton.setOnClickListener(this);

        if (mRoomName != null && !mRoomName.isEmpty()) {
            mEditText.setText(mRoomName);
        }

        return root;
    }

    /**
     * Checks only for null or empty; whitespace-only input is already empty here because onClick
     * trims it first.
     */
    private boolean isRoomNameValid() {
        return (mRoomName != null && !mRoomName.isEmpty());
    }

    private void createRoom() {
        CreateRoomRequest request = new CreateRoomRequest();
        request.token = config().getUserProfile().getToken();
        request.type = 2;
        request.roomName = mRoomName;
        request.unlimited = mUnlimited;
        request.createRoomOptions = mCreateRoomOptions;
        // A room with an assigned topic sends its own name as the single tag.
        if (mAssignedTopic) {
            try {
                request.tags = new String[] {mRoomName};
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Id 100 is the one matched in onResponseError; a successful reply arrives in
        // onCreateRoomResponse.
        proxy().sendRequest(100, request);
    }

    private void hideKeyboardFromClick() {
        Global.hideKeyboard(mEditText);
    }

    private void hideKeyboardFromFinish() {
        Global.hideKeyboard(mEditText);
    }

    private void hideKeyboardFromGoToRoom() {
        Global.hideKeyboard(mEditText);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cr_close_iv) {
            // When end-when-leave is set and a listener exists, the keyboard is hidden and the SDK
            // is reported finished instead of calling finish here; in every other case the dialog
            // just finishes.
            if (mCreateRoomEndWhenLeave) {
                if (DraritraSDK.getInstance().getEventListener() != null) {
                    Activity act = getActivity();
                    if (act != null) {
                        act.runOnUiThread(() -> hideKeyboardFromClick());
                    }

                    DraritraSDK.getInstance().getEventListener().onSdkFinished();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else if (id == R.id.cr_dialog_create_room_action_tv) {
            if (mIsCreating) {
                return;
            }

            // For example, "  Music " becomes "Music", and "   " becomes "", which then fails
            // validation.
            mRoomName = mEditText.getText() == null ? "" : mEditText.getText().toString().trim();
            if (isRoomNameValid()) {
                mIsCreating = true;
                createRoom();
            } else {
                // mIsCreating stays false, so the user can correct the name and tap again.
                ViewUtils.showShortToast(getContext(), getContext().getResources().getString(R.string.cr_error_message_empty_room_name));
            }
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        if (b != null) {
            mCreateFrom = b.getString("create-room-from");
            mUnlimited = b.getBoolean("create-room-with-unlimited");
            mAssignedTopic = b.getBoolean("create-room-with-assigned-topic");
            mRoomName = b.getString("create-room-with-name");

            // Options chosen in the option dialog; null when the key is absent, and passed to the
            // request as is.
            mCreateRoomOptions = b.getParcelableArrayList("create-room-with-options");
            mCreateRoomEndWhenLeave = b.getBoolean("create-room-end-when-leave");
        }

        if (mCreateFrom == null) {
            mCreateFrom = "button";
        }
    }

    @Override
    public void onResponseError(int requestId, int errorCode, String errMsg) {
        super.onResponseError(requestId, errorCode, errMsg);
        switch (requestId) {
            case 100:
                // Failure clears the guard and closes the dialog rather than letting the user
                // retry.
                mIsCreating = false;
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateRoomResponse(CreateRoomResponse response) {
        mIsCreating = false;
        // The response body's data field is taken as the new room id.
        mRoomId = response.data;
        Map<String, Object> map = AnalyticUtils.getRoomParams(mRoomId, mRoomName);
        map.put("from", mCreateFrom);
        AnalyticUtils.log(mActivity, "createRoom", map);
        goToRoom();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The impression is logged only while the fragment is not hidden.
        if (!isHidden()) {
            Map<String, Object> map = AnalyticUtils.getPageImpressionParams("createRoomName", null, null);
            AnalyticUtils.log(mActivity, "pageImpression", map);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so mEditText is already bound when focus and the keyboard are
        // requested.
        mEditText.requestFocus();
        Global.showKeyboard(mEditText);
    }
}
