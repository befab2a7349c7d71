/*
 * Shows a bottom list dialog of four report reasons and passes the song id, source and extra data
 * to a ReportViolationListener that handles the choice.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class ReportDialogs {
    /**
     * Listed in the same order as the four menu items built below, whose last arguments run from 0
     * to 3.
     */
    public static final String[] reportReasons = new String[]{"spam", "sexual", "violent", "hateful"};

    public static void showReportDialog(Context context, String songId, String source, JSONObject extra) {
        ArrayList<HashMap<String, Object>> options = new ArrayList<>();
        MixerBoxUtils.addMenuItem(options, context.getResources().getString(R.string.report_spam), 0, 0);
        MixerBoxUtils.addMenuItem(options, context.getResources().getString(R.string.report_sexual), 0, 1);
        MixerBoxUtils.addMenuItem(options, context.getResources().getString(R.string.report_violent), 0, 2);
        MixerBoxUtils.addMenuItem(options, context.getResources().getString(R.string.report_hateful), 0, 3);

        DialogFactory.createBottomListDialog(context, options, new ReportViolationListener(context, songId, source, extra), false).show();
    }
}
