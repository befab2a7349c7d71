/*
 * Forwards lifecycle Observer updates to one of two activities, picking the action by the which
 * value fixed at construction. Mode 0 opens an artist page on MainPage; any other value shows a
 * countdown number on an email verification screen.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.model.RecommendArtistList;

public final class ActivityObserver implements Observer {
    public final AppCompatActivity activity;
    public final int which;

    public ActivityObserver(AppCompatActivity activity2, int which) {
        this.which = which;
        this.activity = activity2;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.which;
        AppCompatActivity activity2 = this.activity;

        switch (i) {
            case 0:
                // Mode 0 requires the activity to be a MainPage and the value a
                // RecommendArtistList, or the casts throw.
                MainPage mainPage = (MainPage) activity2;
                RecommendArtistList recommendArtistList = (RecommendArtistList) obj;
                mainPage.openArtistPage(recommendArtistList.getArtistName(), recommendArtistList.getArtistId(), recommendArtistList.getSource());
                return;

            default:
                // Every other mode requires an MBEmailVerifyActivity and an Integer value.
                MBEmailVerifyActivity mBEmailVerifyActivity = (MBEmailVerifyActivity) activity2;
                Integer num = (Integer) obj;
                int i2 = MBEmailVerifyActivity.ZERO;
                KotlinIntrinsics.checkNotNull(mBEmailVerifyActivity, "this$0");
                TextView textView = mBEmailVerifyActivity.countdownText;
                // The text view may be absent; String.valueOf turns 30 into "30" and a null
                // Integer into "null".
                if (textView != null) {
                    textView.setText(String.valueOf(num));
                }
        }
    }
}
