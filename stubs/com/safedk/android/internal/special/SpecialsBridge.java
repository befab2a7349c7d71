// Stand-in for SafeDK's com.safedk.android.internal.special.SpecialsBridge: dialogShow only shows
// the dialog, as the real bridge does after its own bookkeeping.
package com.safedk.android.internal.special;

import android.app.Dialog;

public class SpecialsBridge {
    public static void dialogShow(Dialog dialog) {
        dialog.show();
    }
}
