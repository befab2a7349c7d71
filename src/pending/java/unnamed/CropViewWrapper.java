/*
 * Holder that keeps one UCropView behind the CropViewHolder interface.
 */
package unnamed;

import com.yalantis.ucrop.view.UCropView;

public final class CropViewWrapper implements CropViewHolder{
  public final UCropView cropView;

  public CropViewWrapper(UCropView cropView) {
    this.cropView = cropView;
  }
}
