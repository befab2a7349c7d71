/*
 * Attaches the address fragment's thirteen view fields to the inflated layout and releases them.
 * The constructor looks each field up by id with a type check and stores it on the target; unbind
 * nulls the same thirteen fields. The assignment order differs from the fragment's declaration
 * order, which has no effect because each lookup is independent. ButterKnife.bind builds this
 * object by matching the fragment's class name.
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

public class ExpressSheetV4Fragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards marks the binding as cleared.
     */
    private ExpressSheetV4Fragment target;

    public ExpressSheetV4Fragment_ViewBinding(ExpressSheetV4Fragment target, View source) {
        this.target = target;
        // If any id is absent or belongs to another view class, findRequiredViewAsType throws and
        // the fields after it stay unassigned.
        target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.fragment_expresssheet_save_button_tv, "field 'mSaveButton'", TextView.class);
        target.mFullName = Utils.findRequiredViewAsType(source, R.id.fragment_expresssheet_full_name_et, "field 'mFullName'", EditText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.fragment_expresssheet_phone_et, "field 'mPhone'", EditText.class);
        target.mRegion = Utils.findRequiredViewAsType(source, R.id.fragment_expresssheet_region_et, "field 'mRegion'", EditText.class);
        target.mCity = Utils.findRequiredViewAsType(source, R.id.fragment_expresssheet_city_et, "field 'mCity'", EditText.class);
        target.mZip = Utils.findRequiredViewAsType(source, R.id.fragment_expresssheet_zip_et, "field 'mZip'", EditText.class);
        target.mStreetAddress = Utils.findRequiredViewAsType(source, R.id.fragment_expresssheet_street_address_et, "field 'mStreetAddress'", EditText.class);
        target.mEntityContainer = Utils.findRequiredViewAsType(source, R.id.fragment_expresssheet_entity_container_ll, "field 'mEntityContainer'", LinearLayout.class);
        target.mMail = Utils.findRequiredViewAsType(source, R.id.fragment_expresssheet_mail_et, "field 'mMail'", EditText.class);
        target.mVirtualContainer = Utils.findRequiredViewAsType(source, R.id.fragment_expresssheet_virtual_container_ll, "field 'mVirtualContainer'", LinearLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.fragment_expresssheet_progress_pb, "field 'mProgress'", ProgressBar.class);
        target.mFullNameContainer = Utils.findRequiredViewAsType(source, R.id.fragment_expresssheet_full_name_container_ll, "field 'mFullNameContainer'", LinearLayout.class);
        target.mHint = Utils.findRequiredViewAsType(source, R.id.fragment_expresssheet_hint_tv, "field 'mHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpressSheetV4Fragment target = this.target;
        // Taking and clearing the target first makes a second unbind fail loudly instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the destroyed view tree be collected while the fragment
        // instance lives on. Any field added to the fragment must also be added here and in the
        // constructor.
        target.mSaveButton = null;
        target.mFullName = null;
        target.mPhone = null;
        target.mRegion = null;
        target.mCity = null;
        target.mZip = null;
        target.mStreetAddress = null;
        target.mEntityContainer = null;
        target.mMail = null;
        target.mVirtualContainer = null;
        target.mProgress = null;
        target.mFullNameContainer = null;
        target.mHint = null;
    }
}
