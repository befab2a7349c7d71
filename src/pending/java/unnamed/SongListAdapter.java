package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The song page's adapter: an ItemAdapter whose rows at hiddenPositions (indexes into its items,
 * set by SongFragment's filter option) are drawn hidden. Written for the build from its caller,
 * SongFragment.
 */
public final class SongListAdapter extends ItemAdapter {
    public final ArrayList<Integer> hiddenPositions = new ArrayList<>();

    public SongListAdapter(String fragtag) {
        super(fragtag);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View row = super.getView(i, view, viewGroup);
        if (row != null) {
            row.setVisibility(hiddenPositions.contains(i) ? View.GONE : View.VISIBLE);
        }
        return row;
    }
}
