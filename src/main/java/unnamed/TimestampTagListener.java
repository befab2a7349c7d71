package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * The local player's "send timestamp tag" check box: while it is checked, the timestamp and its
 * tag are shown with the comment; unchecked, the tag is hidden and the timestamp dimmed.
 */
public final class TimestampTagListener implements CompoundButton.OnCheckedChangeListener {
    public final TextView timestampView;
    public final TextView tagView;

    public TimestampTagListener(TextView timestampView, TextView tagView) {
        this.timestampView = timestampView;
        this.tagView = tagView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        timestampView.setAlpha(isChecked ? 1f : 0.5f);
        tagView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
