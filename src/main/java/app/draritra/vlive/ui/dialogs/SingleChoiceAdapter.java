/*
 * Adapts a list of strings for a ListView in which at most one row is marked as chosen. getView
 * reuses row views through a ViewHolder stored in each view's tag. It draws a green checked radio
 * icon on the row at mChosenIndex and an unchecked icon on every other row. Clicking a row makes
 * it the chosen one and redraws the list, and getChosenIndex lets the owner read the choice.
 */
package app.draritra.vlive.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.draritra.R;
import app.draritra.vlive.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceAdapter extends ArrayAdapter<String> {

    private Context mContext;
    /**
     * Position of the checked row; -1, or any index outside the list, leaves every row unchecked.
     */
    private int mChosenIndex;

    public static class ViewHolder {
        public View rootView;
        public TextView nameTextView;
        public ImageView checkImageView;

        private ViewHolder() {}
    }

    public SingleChoiceAdapter(Context context, List<String> list, int chosenIndex) {
        // Resource 0 is never used for rows because getView inflates its own layout. The list is
        // copied, so later changes to the caller's list do not reach the adapter.
        super(context, 0, new ArrayList<>(list));
        mContext = context;
        mChosenIndex = chosenIndex;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        // A row view is inflated only when none is given for reuse; otherwise the holder in its
        // tag saves the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cr_dialog_single_choice_item, null);
            viewHolder = new ViewHolder();
            viewHolder.rootView = convertView.findViewById(R.id.cr_dialog_single_choice_rl);
            viewHolder.nameTextView = convertView.findViewById(R.id.cr_dialog_single_choice_tv);
            viewHolder.checkImageView = convertView.findViewById(R.id.cr_dialog_single_choice_check_iv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String name = getItem(position);
        viewHolder.nameTextView.setText(name);

        // Colour and icon are set in both branches because a reused row may still show its
        // previous state.
        if (position == mChosenIndex) {

            ViewUtils.changeIconicsColor(viewHolder.checkImageView, mContext.getResources().getColor(R.color.cr_green));
            ViewUtils.changeIconicsIcon(viewHolder.checkImageView, mContext.getString(R.string.gmd_radio_button_checked));

        } else {

            ViewUtils.changeIconicsColor(viewHolder.checkImageView, mContext.getResources().getColor(R.color.cr_text_color_primary));
            ViewUtils.changeIconicsIcon(viewHolder.checkImageView, mContext.getString(R.string.gmd_radio_button_unchecked));

        }

        // The listener is set again on every bind so it captures the row's current position.
        // notifyDataSetChanged redraws all rows, which clears the previous checkmark.
        viewHolder.rootView.setOnClickListener(v -> {
            mChosenIndex = position;
            notifyDataSetChanged();
        });

        return convertView;
    }

    public int getChosenIndex() {
        return mChosenIndex;
    }
}
