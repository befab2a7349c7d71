/*
 * Draws one filled shape: the paths of the contents after it are merged into one Path, transformed
 * by the parent matrix, and painted with a color whose alpha combines the parent alpha with an
 * animated opacity. The constructor registers the color, opacity, blur and drop-shadow animations
 * with the layer and listens to each, so every value change invalidates the drawable and brings a
 * redraw. addValueCallback lets callers override these values, and getBounds reports the bounds of
 * the merged path.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ShapeContent implements ContentNode, DataSource.Listener, CertifiedKey {
   @Nullable
   public StaticKeyframeAnimation colorFilterAnimation;
   public final ListDataSource colorAnimation;
   public final BaseShapeLayer layer;
   public final IntegerKeyframeAnimation opacityAnimation;
   public final String name;
   @Nullable
   public DropShadowContent dropShadow;
   @Nullable
   public DataSource blurRadiusAnimation;
   /**
    * Last blur radius seen by draw; the mask filter is replaced only when the radius differs from
    * it.
    */
   public float previousBlurRadius;
   /**
    * Copied from the fill's antiAlias field; while it is true, draw paints nothing.
    */
   public final boolean hidden;
   public final LottieDrawable drawable;
   public final Path path = new Path();
   public final CompatPaint fillPaint = new CompatPaint(1);
   /**
    * PathHolder contents collected by setContents, which getBounds and draw read to rebuild path.
    */
   public final ArrayList paths = new ArrayList();

   public ShapeContent(LottieDrawable drawable, BaseShapeLayer layer, ShapeFillContent fill) {
      this.layer = layer;
      this.name = fill.name;
      this.hidden = fill.antiAlias;
      this.drawable = drawable;
      // Without a blur effect, blurRadiusAnimation stays null until a BLUR_RADIUS callback creates
      // one.
      if(layer.getBlurEffect() != null) {
         this.blurRadiusAnimation = ((FloatDataSource)layer.getBlurEffect().blurriness).createAnimation();
         this.blurRadiusAnimation.addUpdateListener(this);
         layer.addAnimation(this.blurRadiusAnimation);
      }

      if(layer.getDropShadowEffect() != null) {
         this.dropShadow = new DropShadowContent(this, layer, layer.getDropShadowEffect());
      }

      // Color and opacity are set up only as a pair; if either is missing both stay null and the
      // fill type stays at its default.
      if(fill.color != null && fill.opacity != null) {
         this.path.setFillType(fill.fillType);
         DataSource color = fill.color.createDataSource();
         this.colorAnimation = (ListDataSource)color;
         color.addUpdateListener(this);
         layer.addAnimation(color);
         DataSource opacity = fill.opacity.createAnimation();
         this.opacityAnimation = (IntegerKeyframeAnimation)opacity;
         opacity.addUpdateListener(this);
         layer.addAnimation(opacity);
      } else {
         this.colorAnimation = null;
         this.opacityAnimation = null;
      }
   }

   @Override
   public final void setContents(List contentsBefore, List contentsAfter) {
      // Only contents after this one are scanned, and each call appends to paths without clearing
      // it.
      for(int index = 0; index < contentsAfter.size(); ++index) {
         ShapeContent2 content = (ShapeContent2)contentsAfter.get(index);
         if(content instanceof PathHolder) {
            this.paths.add((PathHolder)content);
         }
      }

   }

   @Override
   public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
      this.path.reset();

      for(int index = 0; index < this.paths.size(); ++index) {
         this.path.addPath(((PathHolder)this.paths.get(index)).getPath(), parentMatrix);
      }

      this.path.computeBounds(outBounds, false);
      float left = outBounds.left;
      float top = outBounds.top;
      float right = outBounds.right;
      float bottom = outBounds.bottom;
      // Grows the bounds by one unit on every side; for example 10, 10, 50, 50 becomes 9, 9, 51,
      // 51.
      outBounds.set(left - 1.0F, top - 1.0F, right + 1.0F, bottom + 1.0F);
   }

   @Override
   public final void addValueCallback(@Nullable LottieValueCallback callback, Object property) {
      // Properties are compared by identity, so only the LottieProperty constants themselves
      // match; any other property is ignored.
      if(property == LottieProperty.COLOR) {
         this.colorAnimation.setValueCallback(callback);
      } else if(property == LottieProperty.OPACITY) {
         this.opacityAnimation.setValueCallback(callback);
      } else if(property == LottieProperty.COLOR_FILTER) {
         // The old color filter animation is detached from the layer first, so replacing or
         // clearing it leaves no stale animation attached.
         StaticKeyframeAnimation colorFilter = this.colorFilterAnimation;
         if(colorFilter != null) {
            this.layer.removeAnimation(colorFilter);
         }

         if(callback == null) {
            this.colorFilterAnimation = null;
         } else {
            this.colorFilterAnimation = new StaticKeyframeAnimation(callback, (Object)null);
            this.colorFilterAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
         }
      } else if(property == LottieProperty.BLUR_RADIUS) {
         DataSource blurRadius = this.blurRadiusAnimation;
         // An existing blur animation takes the callback; otherwise a static one is built and
         // registered the way the constructor does it.
         if(blurRadius != null) {
            blurRadius.setValueCallback(callback);
         } else {
            this.blurRadiusAnimation = new StaticKeyframeAnimation(callback, (Object)null);
            this.blurRadiusAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.blurRadiusAnimation);
         }
      } else {
         Integer dropShadowColor = LottieProperty.DROP_SHADOW_COLOR;
         DropShadowContent shadow = this.dropShadow;
         // Shadow properties apply only when the layer had a drop shadow effect; otherwise the
         // callback is dropped.
         if(property == dropShadowColor && shadow != null) {
            shadow.colorAnimation.setValueCallback(callback);
         } else if(property == LottieProperty.DROP_SHADOW_OPACITY && shadow != null) {
            shadow.setOpacityCallback(callback);
         } else if(property == LottieProperty.DROP_SHADOW_DIRECTION && shadow != null) {
            shadow.directionAnimation.setValueCallback(callback);
         } else if(property == LottieProperty.DROP_SHADOW_DISTANCE && shadow != null) {
            shadow.distanceAnimation.setValueCallback(callback);
         } else if(property == LottieProperty.DROP_SHADOW_RADIUS && shadow != null) {
            shadow.radiusAnimation.setValueCallback(callback);
         }
      }
   }

   @Override
   public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      if(!this.hidden) {
         ListDataSource color = this.colorAnimation;
         int colorValue = color.getIntValue(color.getCurrentKeyframe(), color.getInterpolatedProgress());
         // Scales the parent alpha by the opacity percentage: parentAlpha 255 with opacity 50
         // gives 127.5, cut to 127, and parentAlpha 128 with opacity 100 gives 128.
         int alpha = (int)((float)parentAlpha / 255.0F * (float)((Integer)this.opacityAnimation.getValue()).intValue() / 100.0F * 255.0F);
         PointF point = DisplayConstants.tempPoint;
         alpha = Math.min(255, alpha);
         // Clamped to 0..255 and placed in the top byte, replacing the color's own alpha while the
         // 16777215 mask keeps its RGB bits.
         colorValue = Math.max(0, alpha) << 24 | colorValue & 16777215;
         this.fillPaint.setColor(colorValue);
         StaticKeyframeAnimation colorFilter = this.colorFilterAnimation;
         if(colorFilter != null) {
            this.fillPaint.setColorFilter((ColorFilter)colorFilter.getValue());
         }

         DataSource blur = this.blurRadiusAnimation;
         if(blur != null) {
            float blurRadius = ((Float)blur.getValue()).floatValue();
            // A zero radius removes the blur; an unchanged nonzero radius keeps the paint's
            // current mask filter.
            if(blurRadius == 0.0F) {
               this.fillPaint.setMaskFilter(null);
            } else if(blurRadius != this.previousBlurRadius) {
               BaseShapeLayer layer = this.layer;
               BlurMaskFilter filter;
               // the layer caches the last mask filter for its radius
               if(layer.blurMaskFilterRadius == blurRadius) {
                  filter = layer.blurMaskFilter;
               } else {
                  // BlurMaskFilter gets half the animated radius, and the filter and radius are
                  // stored on the layer so a later request for the same radius reuses it.
                  filter = layer.blurMaskFilter = new BlurMaskFilter(blurRadius / 2.0F, BlurMaskFilter.Blur.NORMAL);
                  layer.blurMaskFilterRadius = blurRadius;
               }

               this.fillPaint.setMaskFilter(filter);
            }

            this.previousBlurRadius = blurRadius;
         }

         DropShadowContent shadow = this.dropShadow;
         if(shadow != null) {
            shadow.applyTo(this.fillPaint);
         }

         this.path.reset();

         // Rebuilt on every draw, so changes to the paths and to the matrix both show.
         for(int index = 0; index < this.paths.size(); ++index) {
            this.path.addPath(((PathHolder)this.paths.get(index)).getPath(), parentMatrix);
         }

         canvas.drawPath(this.path, this.fillPaint);
         TraceUtils.endSection();
      }
   }

   @Override
   public final void onValueChanged() {
      // An update from any registered animation requests a redraw.
      this.drawable.invalidateSelf();
   }

   @Override
   public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
      DisplayConstants.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
   }

   @Override
   public final String getName() {
      return this.name;
   }
}
