/*
 * Posted to a sub-text view so it runs after layout, when the line count is known; text longer
 * than five lines is clamped to five, tagged Boolean.TRUE, and given an ExpandTextClickListener
 * that receives the full line count.
 */
package unnamed;

public final class MaxLinesRunnable implements Runnable {
    public final TextListItem2.ViewHolder holder;

    @Override
    public final void run() {
        TextListItem2.ViewHolder holder = this.holder;
        int lineCount = holder.subTextView.getLineCount();
        // Text of five lines or fewer is left as it is, with no click listener attached.
        if (lineCount > 5) {
            holder.subTextView.setTag(Boolean.TRUE);
            holder.subTextView.setMaxLines(5);
            holder.subTextView.setOnClickListener(new ExpandTextClickListener(holder, lineCount));
        }
    }

    public MaxLinesRunnable(TextListItem2.ViewHolder holder) {
        this.holder = holder;
    }
}
