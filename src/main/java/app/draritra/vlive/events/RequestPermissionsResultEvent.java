/*
 * Pairs a permission request code with whether it was granted; OnboardingFragment opens the avatar
 * picker only for code 200 when granted.
 */
package app.draritra.vlive.events;

public class RequestPermissionsResultEvent {
    private int mRequestCode;
    private boolean mPermissionGranted;

    public RequestPermissionsResultEvent(int requestCode, boolean isPermissionGranted) {
        mRequestCode = requestCode;
        mPermissionGranted = isPermissionGranted;
    }

    public boolean getIsPermissionGranted() {
        return mPermissionGranted;
    }

    public int getRequestCode() {
        return mRequestCode;
    }
}
