/*
 * Shows the create-room options from the user profile as a checklist and passes the checked ones
 * to fragment 12 under "create-room-with-options", the key CreateRoomDialogFragment reads in
 * onCreate. The inner adapter keeps one boolean per option at the same index as the list; tapping
 * a row's check icon flips that entry and redraws the icon. On the action tap, getSelectedOptions
 * collects the checked entries in list order. Closing reports the SDK finished or finishes the
 * dialog, depending on the end-when-leave argument.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.protocol.model.model.CreateRoomOption;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.StringBuilderUtils;

public class CreateRoomOptionDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private CreateRoomOptionsAdapter mAdapter;
    /**
     * Read from the arguments in onCreate and forwarded unchanged to the next dialog.
     */
    private boolean mCreateRoomEndWhenLeave = false;

    public static CreateRoomOptionDialogFragment newInstance(String fragmentTag) {
        Bundle b = StringBuilderUtils.createBundle(
                "fragment-tag", fragmentTag);

        CreateRoomOptionDialogFragment fragment = new CreateRoomOptionDialogFragment();
        fragment.setArguments(b);

        return fragment;
    }

    public boolean getCreateRoomEndWhenLeave() {
        return mCreateRoomEndWhenLeave;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.cr_fragment_create_room_option, null);

        root.findViewById(R.id.cr_close_iv).setOnClickListener(this);
        root.findViewById(R.id.cr_dialog_create_room_option_action_tv).setOnClickListener(this);

        mAdapter = new CreateRoomOptionsAdapter(mContext);
        // setOptions sizes the check array from this list, so it expects a non-null list.
        List<CreateRoomOption> options = config().getUserProfile().getCreateRoomAvailableOptions();
        mAdapter.setOptions(options);
        ListView listView = root.findViewById(R.id.cr_dialog_create_room_option_lv);
        listView.setAdapter(mAdapter);

        return root;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cr_close_iv) {
            // Same close rule as the other create-room dialogs: notify the SDK listener when
            // end-when-leave is set and a listener exists, otherwise finish.
            if (mCreateRoomEndWhenLeave) {
                if (DraritraSDK.getInstance().getEventListener() != null) {
                    DraritraSDK.getInstance().getEventListener().onSdkFinished();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else if (id == R.id.cr_dialog_create_room_option_action_tv) {
            // For example, with options A, B, C and only C checked, the list is [C]; with nothing
            // checked it is empty, and the next dialog still opens.
            ArrayList<CreateRoomOption> options = mAdapter.getSelectedOptions();
            Bundle b = new Bundle();
            b.putParcelableArrayList("create-room-with-options", options);
            b.putString("override-fragment-tag", mFragmentTag);
            b.putBoolean("create-room-end-when-leave", mCreateRoomEndWhenLeave);
            DraritraManager.getInstance().setFragment(12, b);
            for (CreateRoomOption option : options) {
                String opt = option.description;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        if (b != null) {
            mCreateRoomEndWhenLeave = b.getBoolean("create-room-end-when-leave");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            Map<String, Object> map = AnalyticUtils.getPageImpressionParams("createRoomOptions", null, null);
            AnalyticUtils.log(mActivity, "pageImpression", map);
        }
    }

    public class CreateRoomOptionsAdapter extends ArrayAdapter<CreateRoomOption> {
        private List<CreateRoomOption> mOptions;
        // true means selected
        private boolean[] mChecked;

        public CreateRoomOptionsAdapter(@NonNull Context context) {
            // Resource 0 is passed because getView inflates its own row layout, and getCount is
            // overridden to use mOptions rather than the base adapter's items.
            super(context, 0);
        }

        public void setOptions(List<CreateRoomOption> options) {
            mOptions = options;
            mChecked = new boolean[mOptions.size()];
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Must not be called before setOptions, because mOptions is still null until then.
            return mOptions.size();
        }

        public ArrayList<CreateRoomOption> getSelectedOptions() {
            ArrayList<CreateRoomOption> options = new ArrayList<>();

            for (int i = 0; i < mChecked.length; i++) {
                if (mChecked[i]) {
                    // Skips any index past the end of mOptions in case the list shrank after
                    // mChecked was sized.
                    if (i < mOptions.size()) {
                        options.add(mOptions.get(i));
                    }
                }
            }

            return options;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and its holder stored in the tag; recycled rows reuse that
            // holder instead of looking up the views again.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cr_fragment_create_room_option_item, null);
                holder = new ViewHolder();
                holder.nameTextView = convertView.findViewById(R.id.cr_dialog_create_room_option_item_tv);
                holder.checkImageView = convertView.findViewById(R.id.cr_dialog_create_room_option_item_check_iv);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CreateRoomOption option = mOptions.get(position);
            // A null entry gets no text or click listener for this position.
            if (option != null) {
                holder.nameTextView.setText(option.description);
                setChecked(holder.checkImageView, mChecked[position]);

                // The listener is set again on every bind, so a recycled row toggles the position
                // it currently shows; mChecked stays the source of truth and the icon is redrawn
                // from it.
                holder.checkImageView.setOnClickListener(v -> {
                    mChecked[position] = !mChecked[position];
                    setChecked(holder.checkImageView, mChecked[position]);
                });
            }

            return convertView;
        }

        /**
         * Checked shows a filled box in green; unchecked shows an empty outline in the primary
         * text colour.
         */
        private void setChecked(ImageView imageView, boolean isChecked) {
            if (isChecked) {
                ViewUtils.changeIconicsIcon(imageView, mContext.getString(R.string.gmd_check_box));
                ViewUtils.changeIconicsColor(imageView, getResources().getColor(R.color.cr_green));
            } else {
                ViewUtils.changeIconicsIcon(imageView, mContext.getString(R.string.gmd_check_box_outline_blank));
                ViewUtils.changeIconicsColor(imageView, getResources().getColor(R.color.cr_text_color_primary));

            }
        }

        public class ViewHolder {
            public TextView nameTextView;
            public ImageView checkImageView;

            private ViewHolder() {}
        }
    }
}
