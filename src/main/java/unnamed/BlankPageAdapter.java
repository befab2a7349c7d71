/*
 * Adapter that draws each row through its parent adapter but shows a blank layout instead at any
 * position listed in blankPositions.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import mb32r.musica.gratis.music.player.free.download.R;

public final class BlankPageAdapter extends ItemAdapter {
    public final ArrayList<Integer> blankPositions = new ArrayList();

    public BlankPageAdapter(String str) {
        super(str);
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        view = super.getView(position, view, viewGroup);
        // Every listed position is checked; a match throws away the parent's view, and a duplicate
        // entry simply inflates the blank layout again.
        Iterator it = this.blankPositions.iterator();
        while (it.hasNext()) {
            if (position == ((Integer) it.next()).intValue()) {
                view = this.inflater.inflate(R.layout.blank_layout, null);
            }
        }
        return view;
    }

    @Override
    public final int getCount() {
        // A null item list counts as empty, so no rows are shown.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }
}
