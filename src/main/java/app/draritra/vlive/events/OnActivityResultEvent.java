/*
 * Holds the three values of an activity result unchanged: request code, result code and an Intent
 * that may be null. OnboardingFragment receives it as a sticky EventBus event and branches on the
 * request code.
 */
package app.draritra.vlive.events;

import android.content.Intent;

public class OnActivityResultEvent {
    private int mRequestCode;
    private int mResultCode;
    private Intent mData;

    public OnActivityResultEvent(int requestCode, int resultCode, Intent data) {
        mRequestCode = requestCode;
        mResultCode = resultCode;
        mData = data;
    }

    public Intent getData() {
        return mData;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public int getResultCode() {
        return mResultCode;
    }
}
