/*
 * Collapses a description longer than two lines to two and marks the view with tag true. A tap
 * then hands the full line count to ExpandClickListener.
 */
package unnamed;

public final class LineCountRunnable implements Runnable {
    public final DescriptionBinder host;

    @Override
    public final void run() {
        // Must run after layout, because TextView.getLineCount returns 0 before a layout exists.
        final int lineCount = host.binding.descriptionView.getLineCount();
        if(lineCount > 2) {
            host.binding.descriptionView.setTag(true);
            host.binding.descriptionView.setMaxLines(2);
            host.binding.descriptionView.setOnClickListener(new ExpandClickListener(lineCount, 0, this));
        }
    }

    public LineCountRunnable(DescriptionBinder host) {
        this.host = host;
    }
}
