/*
 * A draw callback invoked with a ContentDrawScope receiver and driven by two animated values.
 * fadeState governs drawing the content and scaleState governs drawing the outline. A value
 * strictly between 0.01 and 0.99 is passed to the paint and its step runs between a pair of canvas
 * calls; a value above 0.99 runs the step directly; a lower value skips it. After both steps the
 * current size and layout direction go into the shared refs, so each drawOutline call sees the
 * previous invocation's size and direction along with the outline it returned last time.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.Ref;
import androidx.compose.ui.unit.LayoutDirection;

public final class FadeDrawModifier extends Lambda implements DrawableCallback
{
   public final Paint paint;
   /**
    * Holds the last outline returned by drawOutline, fed back into the next drawOutline call.
    */
   public final Ref<Outline> outline;
   public final Shape shape;
   public final long size;
   public final GraphicsLayerBlock layerBlock;
   public final Ref<LayoutDirection> layoutDirection;
   /**
    * Written at the end of each invoke, so during a call it holds the size from the call before.
    */
   public final Ref<Size> sizeRef;
   public final State<Float> fadeState;
   public final State<Float> scaleState;
   public final MutableState<Float> elevationState;


   @Override
   public final Object invoke( Object receiver )
   {
      ContentDrawScope $this$drawWithContent = (ContentDrawScope) receiver;
      KotlinIntrinsics.checkNotNullParameter( $this$drawWithContent, "$this$drawWithContent" );
      float fade = ((Number) this.fadeState.getValue()).floatValue();
      // Example: fade 0.5 takes this branch, 0.995 takes the direct branch below, and 0.005 draws
      // no content here.
      boolean shouldFade = fade >= 0.01F && fade <= 0.99F;
      Paint paint = this.paint;
      if (shouldFade) {
         paint.b( ((Number) this.fadeState.getValue()).floatValue() );
         Canvas canvas = $this$drawWithContent.H0().a();
         canvas.l( SizeKt.c( $this$drawWithContent.c() ), paint );
         $this$drawWithContent.T0();
         canvas.j();
      } else if (((Number) this.fadeState.getValue()).floatValue() >= 0.99F) {
         $this$drawWithContent.T0();
      }
      float scale = AnimationValuesKt.floatValue(this.scaleState);
      // Same thresholds as the fade check; the outline ref is overwritten in both drawing branches
      // and left unchanged when scale is below 0.01.
      boolean shouldShow = 0.01F <= scale && scale <= 0.99F;
      if (shouldShow) {
         paint.b(AnimationValuesKt.floatValue(this.scaleState));
         Shape shape = this.shape;
         long size = this.size;
         GraphicsLayerBlock layerBlock = this.layerBlock;
         Canvas canvas = $this$drawWithContent.H0().a();
         canvas.l( SizeKt.c( $this$drawWithContent.c() ), paint );
         Ref<Outline> outline = this.outline;
         outline.a = OutlineCalculatorKt.drawOutline( $this$drawWithContent, shape, size, layerBlock, ((Number) this.elevationState.getValue()).floatValue(), this.outline.a, this.layoutDirection.a, this.sizeRef.a );
         canvas.j();
      } else if (AnimationValuesKt.floatValue(this.scaleState) >= 0.99F) {
         this.outline.a = OutlineCalculatorKt.drawOutline( $this$drawWithContent, this.shape, this.size, this.layerBlock, ((Number) this.elevationState.getValue()).floatValue(), this.outline.a, this.layoutDirection.a, this.sizeRef.a );
      }

      // Saved after drawing, so the drawOutline calls above received the values from the previous
      // invocation.
      this.sizeRef.a = new Size( $this$drawWithContent.c() );
      this.layoutDirection.a = $this$drawWithContent.getLayoutDirection();
      return UnitResult.INSTANCE;
   }


   public FadeDrawModifier( Paint paint, Ref outline, Shape shape, long size, GraphicsLayerBlock layerBlock, Ref layoutDirection, Ref sizeRef, Transition.TransitionAnimationState fadeState, Transition.TransitionAnimationState scaleState, MutableState elevationState )
   {
      // Arity one, matching the single receiver argument that invoke takes.
      super( 1 );
      this.paint = paint;
      this.outline = outline;
      this.shape = shape;
      this.size = size;
      this.layerBlock = layerBlock;
      this.layoutDirection = layoutDirection;
      this.sizeRef = sizeRef;
      this.fadeState = fadeState;
      this.scaleState = scaleState;
      this.elevationState = elevationState;
   }
}
