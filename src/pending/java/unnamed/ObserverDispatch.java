/*
 * LiveData observer that routes each change by kind: kind 0 passes the string to
 * MainPage.handleObservedString with both flags false; any other kind writes the integer into the
 * email verify activity's fourth code field. The activity must be of the type its kind expects.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.MBEmailVerifyActivity;

public final class ObserverDispatch implements Observer{
    public final AppCompatActivity activity;
    public final int kind;

    public ObserverDispatch(AppCompatActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind){
            case 0:
                ((MainPage)activity).handleObservedString((String)o, false, false);
                break;
            default: {
                // Every kind other than 0 lands here, and a mismatched activity type throws
                // ClassCastException.
                MBEmailVerifyActivity verifyActivity = (MBEmailVerifyActivity) activity;
                Integer i = (Integer) o;
                int initMarker = MBEmailVerifyActivity.initMarker;
                TextView codeInput4 = verifyActivity.codeInput4;
                if (codeInput4 != null) {
                    // String.valueOf(Object) is chosen, so a null value shows as the text null.
                    codeInput4.setText(String.valueOf(i));
                }
            }
        }
    }
}
