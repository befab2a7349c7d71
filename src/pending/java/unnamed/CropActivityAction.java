/*
 * Holds a reference to a crop activity, exposed through the ActivityAware contract.
 */
package unnamed;

import com.yalantis.ucrop.UCropActivity;

public final class CropActivityAction implements ActivityAware {
    public final UCropActivity activity;

    public CropActivityAction(UCropActivity uCropActivity) {
        this.activity = uCropActivity;
    }
}
