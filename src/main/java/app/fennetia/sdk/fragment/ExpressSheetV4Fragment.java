/*
 * Shows and edits an address form for one gift. newInstance stores the gift id and type in the
 * arguments, and onCreate reads them back. onActivityCreated builds the Retrofit client, loads the
 * sheet through GiftGetExpressSheetControl and wires one button that toggles between edit and
 * save. The button's own label holds the mode. The edit label enables all seven fields and
 * switches to the save label; any other label sends the field values with the gift id to
 * GiftUpdateExpressSheetControl. onDestroyView removes the activity's loading view.
 */
package app.fennetia.sdk.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.R2;
import app.fennetia.sdk.control.GiftGetExpressSheetControl;
import app.fennetia.sdk.control.GiftUpdateExpressSheetControl;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.fennetia.sdk.util.Action;
import app.fennetia.sdk.util.ActionCallback;
import retrofit2.Retrofit;
import unnamed.ApiClientBuilder;
import app.fennetia.sdk.util.DialogUtils;
import unnamed.LoadingViewHelper;

public class ExpressSheetV4Fragment extends Fragment {
    /**
     * Both are filled only from the arguments in onCreate, so the fragment must be created through
     * newInstance.
     */
    public int giftId;
    public int giftType;

    @BindView(R2.id.fragment_expresssheet_full_name_et) public EditText mFullName;
    @BindView(R2.id.fragment_expresssheet_phone_et) public EditText mPhone;
    @BindView(R2.id.fragment_expresssheet_region_et) public EditText mRegion;
    @BindView(R2.id.fragment_expresssheet_city_et) public EditText mCity;
    @BindView(R2.id.fragment_expresssheet_zip_et) public EditText mZip;
    @BindView(R2.id.fragment_expresssheet_street_address_et) public EditText mStreetAddress;
    @BindView(R2.id.fragment_expresssheet_mail_et) public EditText mMail;
    @BindView(R2.id.fragment_expresssheet_save_button_tv) public TextView mSaveButton;
    @BindView(R2.id.fragment_expresssheet_progress_pb) ProgressBar mProgress;
    @BindView(R2.id.fragment_expresssheet_virtual_container_ll) public LinearLayout mVirtualContainer;
    @BindView(R2.id.fragment_expresssheet_entity_container_ll) public LinearLayout mEntityContainer;
    @BindView(R2.id.fragment_expresssheet_full_name_container_ll) public LinearLayout mFullNameContainer;
    @BindView(R2.id.fragment_expresssheet_hint_tv) public TextView mHint;

    public MainPageV4Activity activity;
    private Retrofit session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // argument からパラメータを取得
        giftId = getArguments().getInt("GiftId");
        giftType = getArguments().getInt("GiftType");
    }

    /**
     * The ids travel in the arguments Bundle, which the framework keeps when it recreates the
     * fragment, unlike plain fields.
     */
    public static final ExpressSheetV4Fragment newInstance(int giftId, int giftType) {
        ExpressSheetV4Fragment fragment = new ExpressSheetV4Fragment();
        Bundle args = new Bundle();
        args.putInt("GiftId", giftId);
        args.putInt("GiftType", giftType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fennetia_fragment_expresssheet, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (MainPageV4Activity)getActivity();
        // Each fragment builds its own client from the shared base URL.
        session = new ApiClientBuilder(activity, MainPageV4Activity.apiBaseUrl).client;

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextViewに設定されている文字をみて編集モードか保存モードかを判定
                CharSequence state = mSaveButton.getText();
                // Example: if the label equals the edit string, the seven fields are enabled and
                // the label becomes the save string; the next click then falls to the save branch.
                // A label matching neither string also saves on the first click.
                if(state.equals(getString(R.string.fennetia_fragment_expresssheet_edit))){
                    // 編集モードにして、ボタン表示も変える
                    mMail.setEnabled(true);
                    mFullName.setEnabled(true);
                    mStreetAddress.setEnabled(true);
                    mCity.setEnabled(true);
                    mRegion.setEnabled(true);
                    mZip.setEnabled(true);
                    mPhone.setEnabled(true);
                    mSaveButton.setText(getString(R.string.fennetia_fragment_expresssheet_save));
                }else{
                    // GiftUpdateExpressSheetControl を呼ぶ
                    final ProgressDialog dialog = DialogUtils.createProgressDialog(activity);

                    // Field values are read at click time and passed after giftId in the order
                    // mail, full name, street address, city, region, zip, phone, which must match
                    // the control's parameter order.
                    GiftUpdateExpressSheetControl.updateExpressSheet(activity, ExpressSheetV4Fragment.this, session, new ActionCallback() {
                        @Override
                        public void call() {
                            dialog.show();
                        }
                    }, new ActionCallback() {
                        @Override
                        public void call() {
                            dialog.dismiss();
                        }
                    }, giftId, mMail.getText().toString(), mFullName.getText().toString(), mStreetAddress.getText().toString(), mCity.getText().toString(), mRegion.getText().toString(), mZip.getText().toString(), mPhone.getText().toString());
                }
            }
        });

        // GiftGetExpressSheetControl を呼ぶ
        GiftGetExpressSheetControl.fetchExpressSheet(activity, this, session, new Action() {
            // Completion callback, of type Action rather than ActionCallback; when it runs is
            // decided by fetchExpressSheet. It only hides the progress bar.
            @Override
            public void call() {
                // ProgressBar を Gone
                mProgress.setVisibility(View.GONE);
            }
        }, giftId);
    }

    @Override
    public void onDestroyView() {
        // Runs before super while the activity reference is still set. It removes the loading view
        // when this view goes away, whatever state a request is in.
        LoadingViewHelper.remove(activity);
        super.onDestroyView();
    }
}
