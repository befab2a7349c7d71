/*
 * Binds and unbinds the contact fragment's eight view fields. The constructor looks each one up by
 * id in the inflated view, with a type check, and assigns it to the target. unbind clears the same
 * eight fields. ButterKnife.bind finds this class by the fragment's class name, so the name and
 * package must match the fragment.
 */
package app.fennetia.sdk.fragment;

import androidx.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.fennetia.sdk.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ContactUsV4Fragment_ViewBinding implements Unbinder {
    private ContactUsV4Fragment target;

    public ContactUsV4Fragment_ViewBinding(ContactUsV4Fragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another class, and
        // names the quoted field in the error. Fields after a failing lookup stay unassigned.
        target.mMail = Utils.findRequiredViewAsType(source, R.id.fragment_contactus_mail_et, "field 'mMail'", EditText.class);
        target.mQuestion = Utils.findRequiredViewAsType(source, R.id.fragment_contactus_question_et, "field 'mQuestion'", EditText.class);
        target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.fragment_contactus_save_button_tv, "field 'mSaveButton'", TextView.class);
        target.mWarningText = Utils.findRequiredViewAsType(source, R.id.fragment_contactus_warning_tv, "field 'mWarningText'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_contactus_progressbar_pb, "field 'mProgressBar'", ProgressBar.class);
        target.mListContainer = Utils.findRequiredViewAsType(source, R.id.fragment_contactus_list_container_ll, "field 'mListContainer'", LinearLayout.class);
        target.mListSubContainer = Utils.findRequiredViewAsType(source, R.id.fragment_contactus_list_sub_container_ll, "field 'mListSubContainer'", LinearLayout.class);
        target.mListDescriptionText = Utils.findRequiredViewAsType(source, R.id.fragment_contactus_list_description_tv, "field 'mListDescriptionText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactUsV4Fragment target = this.target;
        // The target is read and cleared before the fields, so a second unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the old view tree. A field added
        // to the fragment must be added here and in the constructor.
        target.mMail = null;
        target.mQuestion = null;
        target.mSaveButton = null;
        target.mWarningText = null;
        target.mProgressBar = null;
        target.mListContainer = null;
        target.mListSubContainer = null;
        target.mListDescriptionText = null;
    }
}
