/*
 * Routes taps on the profile menu to their actions. It looks up the tapped entry in the fragment's
 * menuItems and branches on the entry's type, not its position, since the rating entry may be
 * missing from the list. Basic information starts a load with a progress dialog; the history, Q&A
 * and contact entries push a new fragment onto the activity; terms of use opens a web dialog; and
 * the star entry opens the store page.
 */
package app.fennetia.sdk.fragment;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import app.fennetia.sdk.control.UserGetBasicInformationV2Control;

import unnamed.AppRating;
import unnamed.ControlCallback;
import unnamed.IndividualPageItem;
import unnamed.Dialogs;
import unnamed.WebDialogFactory;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final IndividualPageV4Fragment individualPageV4Fragment;

    MenuItemClickListener(IndividualPageV4Fragment individualPageV4Fragment) {
        this.individualPageV4Fragment = individualPageV4Fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IndividualPageItem me = individualPageV4Fragment.menuItems.get(position);

        if (me.type == IndividualPageV4Fragment.basicInformationType) {
            // the same dialog is shown while loading and dismissed afterwards
            ProgressDialog progressDialog = Dialogs.create(individualPageV4Fragment.activity);
            // ShowDialogCallback goes in as the first callback and DismissDialogCallback as the
            // second, both wrapping this one dialog.
            ControlCallback onLoadedCallback = new ShowDialogCallback(
                    individualPageV4Fragment,
                    progressDialog);
            ControlCallback onSuccessCallback = new DismissDialogCallback (
                    individualPageV4Fragment,
                    progressDialog);

            UserGetBasicInformationV2Control.loadBasicInformation(individualPageV4Fragment.activity, individualPageV4Fragment, individualPageV4Fragment.requestHelper, onLoadedCallback, onSuccessCallback);
        } else if (me.type == IndividualPageV4Fragment.huntHistoryType) {
            // A new fragment instance is built on every tap.
            individualPageV4Fragment.activity.pushFragment(new HuntHistoryV4Fragment());
        } else if (me.type == IndividualPageV4Fragment.luckyHistoryType) {
            individualPageV4Fragment.activity.pushFragment(new LuckyHistoryV4Fragment());
        } else if (me.type == IndividualPageV4Fragment.qaType) {
            individualPageV4Fragment.activity.pushFragment(new QAV4Fragment());
        } else if (me.type == IndividualPageV4Fragment.contactUsType) {
            individualPageV4Fragment.activity.pushFragment(new ContactUsV4Fragment());
        } else if (me.type == IndividualPageV4Fragment.termsOfUseType) {
            // Terms of use opens as an in-app web dialog rather than a pushed fragment.
            WebDialogFactory.create(
                    individualPageV4Fragment.activity,
                    "https://assets.example/in-app-docs/terms_of_use.html").show();
        } else if (me.type == IndividualPageV4Fragment.starType) {
            AppRating.openStorePage(individualPageV4Fragment.activity);
        }
    }
}
