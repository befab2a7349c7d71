package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

/**
 * "More" on the my page header: a bottom list with share profile, create a live room and the
 * library options, in the order the header's item listener (DelegatingListener2) reads them.
 */
public final class ProfileMoreClickListener implements View.OnClickListener {
    public final ContinueItem item;
    public final int kind;

    public ProfileMoreClickListener(ContinueItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainPage mainPage = item.mainPage;
        ArrayList<HashMap<String, Object>> menu = new ArrayList<>();
        int[] titles = {R.string.my_page_more_share_profile, R.string.my_page_more_create_live_room, R.string.my_page_more_library_options};
        for (int title : titles) {
            HashMap<String, Object> row = new HashMap<>();
            row.put("title", mainPage.getString(title));
            row.put("icon", 0);
            menu.add(row);
        }
        DialogFactory.createBottomListDialog(mainPage, menu, new DelegatingListener2(item, kind), false).show();
    }
}
