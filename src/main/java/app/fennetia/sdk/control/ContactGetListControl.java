/*
 * Fetches the user's contact history and rebuilds the fragment's list from it. On a "SUCCESS"
 * status, the old rows are cleared and one row is inflated per entry. Each row gets the question,
 * a formatted time, a filled button when a reply exists, an alternating background and a click
 * listener. An empty list switches the description text instead of revealing the list container.
 * The progress bar is hidden only on this success path. The caller's callback runs from onFinish.
 */
package app.fennetia.sdk.control;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.fennetia.sdk.R;
import app.fennetia.sdk.fragment.ContactHistoryClickListener;
import app.fennetia.sdk.fragment.ContactUsV4Fragment;
import app.fennetia.sdk.result.ContactGetListResult;

import retrofit2.Call;
import app.fennetia.sdk.util.ApiCallback;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.fennetia.sdk.util.CommonUtils;
import retrofit2.http.POST;
import unnamed.SimpleCallback;

/**
 * Control class of contact/get_list
 */
public class ContactGetListControl {

    /** Tag of this class. */
    private static final String logTag = ContactGetListControl.class.getName();

    /**
     * Main function of this class
     */
    public static void fetchContactList(
            final Activity activity,
            final ContactUsV4Fragment fragment,
            final Retrofit apiClient,
            final SimpleCallback cb){

        // set calling api info
        Call<ContactGetListResult> call = apiClient.create(Service.class).getResult();

        // execute callback
        call.enqueue(new ApiCallback<ContactGetListResult>(
                activity, call, false, (byte) 0){

            // Inflation below uses the fragment's activity field, which shadows the activity
            // parameter.
            @Override
            public void onResponse(Call<ContactGetListResult> call, Response<ContactGetListResult> response){

                // success get result
                try {
                    // On a non-2xx response, the old rows, the description text and the progress
                    // bar are all left as they were.
                    if(response.raw().isSuccessful()) {
                        final ContactGetListResult result = response.body();
                        // Only an exact "SUCCESS" status rebuilds the list.
                        if(result.getStatus().equals("SUCCESS")) {

                            //create list item
                            final Activity activity = fragment.activity;

                            //remove prev items
                            fragment.mListSubContainer.removeAllViews();

                            // getList() is read on every pass, and the loop ends when i reaches
                            // its size; an empty list skips the loop.
                            for(int i=0; i<result.getList().size(); i++) {
                                final ContactGetListResult.ListBean item = result.getList().get(i);
                                // The row is inflated against the sub-container for its layout
                                // parameters but not attached; it is added explicitly after it is
                                // filled in.
                                View listItemView = LayoutInflater.from(activity).inflate(R.layout.fennetia_listitem_contact_history, fragment.mListSubContainer, false);
                                TextView questionTextview = (TextView) listItemView.findViewById(R.id.listitem_contact_history_question_tv);
                                TextView timeTextview = (TextView) listItemView.findViewById(R.id.listitem_contact_history_time_tv);
                                TextView buttonTextView = (TextView) listItemView.findViewById(R.id.listitem_contact_history_button_tv);

                                questionTextview.setText(item.getQuestion());
                                // Raw times go through CommonUtils.formatTime before display.
                                timeTextview.setText(CommonUtils.formatTime(item.getTime()));

                                // Only a non-empty reply swaps in the filled button drawable; an
                                // empty reply keeps the layout's default.
                                if(!item.getReply().equals("")) buttonTextView.setBackground(fragment.getResources().getDrawable(R.drawable.fennetia_filled_button));

                                // Indices 0, 2 and 4 are the first, third and fifth rows, so those
                                // rows get the colored background and the others keep the layout's
                                // own.
                                if(i % 2 == 0) listItemView.setBackgroundColor(fragment.getResources().getColor(R.color.fennetia_listitem_gift_hunthistory_odd_background));

                                // Each row's listener receives the fragment and that row's own
                                // item.
                                listItemView.setOnClickListener(new ContactHistoryClickListener(fragment, item));

                                // Rows are appended in list order, so the first entry of the
                                // response ends up at the top.
                                fragment.mListSubContainer.addView(listItemView);
                            }

                            // With zero entries, only the description text changes and the
                            // container's visibility is not touched.
                            if(result.getList().size() == 0) {
                                fragment.mListDescriptionText.setText(fragment.getString(R.string.fennetia_fragment_contactus_list_description_empty));
                            }
                            else{
                                // A non-empty list makes the container visible; nothing here hides
                                // it again.
                                fragment.mListContainer.setVisibility(View.VISIBLE);
                            }
                            // Runs for both empty and non-empty lists, but only after a successful
                            // "SUCCESS" response.
                            fragment.mProgressBar.setVisibility(View.GONE);
                        }
                    }

                } catch(IllegalStateException e){
                    // Only IllegalStateException is reported; other exception types are not caught
                    // here.
                    CommonUtils.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }

                // Reached after list handling on every path.
                super.onResponse(call, response);
            }

            // Runs the caller's callback, if one was given, before ApiCallback finishes.
            @Override
            public void onFinish() {
                if(cb != null){ cb.run(); }
                super.onFinish();
            }

        });
    }

    /**
     * Interface of api
     */
    interface Service {
        /**
         * A bodiless POST to contact/get_list, relative to the client's base URL.
         */
        @POST("contact/get_list")
        Call<ContactGetListResult> getResult();
    }
}
