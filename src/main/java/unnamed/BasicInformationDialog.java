/*
 * Fills a dialog with the nickname and age from a server result and lets the user edit and save
 * them. On save it trims both fields, parses the age and hands them to
 * UserSetBasicInformationControl with the dialog, activity and Retrofit. It also passes two
 * DoneListener callbacks that show and dismiss one shared progress dialog.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.control.UserSetBasicInformationControl;
import app.fennetia.sdk.result.UserGetBasicInformationResult;

import retrofit2.Retrofit;

/** The user's nickname and age, as the server has them, to edit and save. */
public class BasicInformationDialog extends Dialog {
    public final MainPageV4Activity activity;
    public final Retrofit retrofit;

    public BasicInformationDialog(MainPageV4Activity activity, Retrofit retrofit, UserGetBasicInformationResult result) {
        super(activity);
        this.activity = activity;
        this.retrofit = retrofit;
        setContentView(R.layout.fennetia_dialog_basic_information);
        final EditText nickname = findViewById(R.id.dialog_basic_information_nickname_et);
        final EditText age = findViewById(R.id.dialog_basic_information_age_et);
        if (result != null) {
            nickname.setText(result.getNickname());
            // An age of zero or less leaves the field empty instead of showing 0.
            if (result.getAge() > 0) age.setText(String.valueOf(result.getAge()));
        }
        final ProgressDialog loading = Dialogs.createProgressDialog(activity);
        View save = findViewById(R.id.dialog_basic_information_save_button_tv);
        save.setOnClickListener(v -> {
            int years;
            try {
                years = Integer.parseInt(age.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Empty or non-numeric age text is sent as -1, so "" or "12a" both become -1
                // rather than throwing.
                years = -1;
            }
            // The first listener shows the loading dialog and the second dismisses it; when each
            // runs is decided by the control.
            UserSetBasicInformationControl.setBasicInformationForDialog(activity, this, retrofit,
                    new DoneListener() {
                        @Override
                        public void onDone() {
                            loading.show();
                        }
                    },
                    new DoneListener() {
                        @Override
                        public void onDone() {
                            loading.dismiss();
                        }
                    }, nickname.getText().toString().trim(), years);
        });
    }

    public void close() {
        dismiss();
    }
}
