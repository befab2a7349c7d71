package unnamed;

import android.view.View;

/**
 * A tap on a clamped subtext (tag TRUE: shown at 5 lines) shows all its lineCount lines; a tap on
 * the expanded text clamps it to 5 lines again.
 */
public final class ExpandTextClickListener implements View.OnClickListener {
    public final TextListItem2.ViewHolder holder;
    public final int lineCount;

    public ExpandTextClickListener(TextListItem2.ViewHolder holder, int lineCount) {
        this.holder = holder;
        this.lineCount = lineCount;
    }

    @Override
    public void onClick(View view) {
        if (Boolean.TRUE.equals(holder.subTextView.getTag())) {
            holder.subTextView.setTag(Boolean.FALSE);
            holder.subTextView.setMaxLines(lineCount);
        } else {
            holder.subTextView.setTag(Boolean.TRUE);
            holder.subTextView.setMaxLines(5);
        }
    }
}
