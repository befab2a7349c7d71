/*
 * Renders an animation composition inside Compose. Omitted arguments are resolved from
 * defaultMask. A LottieDrawable, a Matrix and a MutableState are each created only when their
 * composer slot holds the Empty sentinel. If the composition is non-null with a non-zero duration,
 * a Canvas sized from its bounds draws it through DrawCallback, which pushes every setting into
 * the drawable and draws with a fit-and-align matrix; otherwise an empty Box is laid out. Both
 * branches attach a restart callback that calls LottieAnimation again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Typeface;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidCanvas;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.ScaleFactor;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSizeKt;

import java.util.Map;

public final class LottieAnimationComposables {
    /**
     * progress is read through invoke on each draw rather than once per composition; changed,
     * changedDefault and defaultMask are bit flags, and defaultMask bits 4 through 4096 mark which
     * arguments fall back to defaults.
     */
    @Composable
    public static final void LottieAnimation(Easing composition, Supplier2<Float> progress, Modifier modifier, boolean clipToComposition, boolean cacheLayers, boolean enableMergePaths, RenderMode renderMode, boolean enableAsync, ComposeStabilityMarker stabilityMarker, Alignment alignment, ContentScale scale, boolean outlineMasks, Map<String, ? extends Typeface> fontMap, Composer composer, int changed, int changedDefault, int defaultMask) {
        // Only progress is null-checked; composition may be null, which selects the empty Box
        // branch.
        KotlinIntrinsics.checkNotNullParameter(progress, "progress");
        ComposerImpl composerImpl = composer.h(185150686);
        // Each bit of defaultMask replaces one argument with its default; for example, defaultMask
        // 36 (4 + 32) defaults modifier and enableMergePaths and keeps the other passed values.
        Modifier modifierCopy = (defaultMask & 4) != 0 ? Modifier.Q4 : modifier;
        boolean clipCopy = (defaultMask & 8) != 0 ? false : clipToComposition;
        boolean cacheCopy = (defaultMask & 16) != 0 ? false : cacheLayers;
        boolean mergePathsCopy = (defaultMask & 32) != 0 ? false : enableMergePaths;
        RenderMode renderModeCopy = (defaultMask & 64) != 0 ? RenderMode.AUTOMATIC : renderMode;
        boolean asyncCopy = (defaultMask & 128) != 0 ? false : enableAsync;
        ComposeStabilityMarker stabilityCopy = (defaultMask & 256) != 0 ? null : stabilityMarker;
        Alignment alignmentCopy = (defaultMask & 512) != 0 ? Alignment.Companion.f : alignment;
        ContentScale scaleCopy = (defaultMask & 1024) != 0 ? ContentScale.Companion.c : scale;
        // outlineMasks is the only boolean whose default is true; the other booleans default to
        // false.
        boolean outlineCopy = (defaultMask & 2048) != 0 ? true : outlineMasks;
        Map fontMapCopy = (defaultMask & 4096) != 0 ? null : fontMap;
        composerImpl.t(-3687241);
        Object drawableSlot = composerImpl.f0();
        Composer.a.getClass();
        Composer$Companion$Empty$1 empty = Composer.Companion.b;
        // A new drawable is created only when the slot value is the Composer$Companion$Empty$1
        // sentinel; otherwise the object already found there is reused.
        if (drawableSlot == empty) {
            drawableSlot = new LottieDrawable();
            composerImpl.J0(drawableSlot);
        }
        composerImpl.U(false);
        final LottieDrawable lottieDrawable = (LottieDrawable) drawableSlot;
        composerImpl.t(-3687241);
        Object matrixSlot = composerImpl.f0();
        // The Matrix follows the same pattern, and DrawCallback resets and rebuilds it on every
        // draw.
        if (matrixSlot == empty) {
            matrixSlot = new Matrix();
            composerImpl.J0(matrixSlot);
        }
        composerImpl.U(false);
        final Matrix matrix = (Matrix) matrixSlot;
        composerImpl.t(-3687241);
        Object stateSlot = composerImpl.f0();
        // The state starts as null and holds the stability marker that DrawCallback compares
        // against.
        if (stateSlot == empty) {
            stateSlot = SnapshotStateKt.f(null);
            composerImpl.J0(stateSlot);
        }
        composerImpl.U(false);
        final MutableState<ComposeStabilityMarker> stateHolder = (MutableState<ComposeStabilityMarker>) stateSlot;
        composerImpl.t(185151463);
        final Easing easing = composition;
        // Only draw once a composition with a non-zero duration is available
        if (composition != null && composition.getDuration() != 0.0f) {
            composerImpl.U(false);
            float dpi = DensityUtils.dpScale();
            // The Canvas size is the composition bounds divided by the density scale; for example,
            // a 300-pixel-wide composition at scale 1.5 gives a width of 200.
            float dpSizeInPoints = composition.bounds.width() / dpi;
            Dp.Companion dp = Dp.d;
            // Runs on every draw of the Canvas, so all settings are reapplied from the captured
            // values each time, not only at composition.
            final class DrawCallback extends KotlinLambda implements DrawableCallback {
                DrawCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    DrawScope drawScope = (DrawScope) obj;
                    KotlinIntrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                    Alignment alignment2 = alignmentCopy;
                    Canvas canvas = drawScope.H0().a();
                    Easing easing2 = composition;
                    long compositionSize = androidx.compose.ui.geometry.SizeKt.a(easing2.bounds.width(), easing2.bounds.height());
                    long drawSize = drawScope.c();
                    // canvasSize rounds both dimensions of the draw area to the nearest int before
                    // alignment uses them.
                    long canvasSize = IntSizeKt.a(MathUtils.roundToInt(Size.e(drawSize)), MathUtils.roundToInt(Size.c(drawScope.c())));
                    long contentSize = drawScope.c();
                    ContentScale contentScale = scaleCopy;
                    long scaleFactor = contentScale.a(compositionSize, contentSize);
                    // The scaled dimensions are truncated by an int cast, not rounded, so 100.9
                    // becomes 100.
                    long scaledSize = IntSizeKt.a((int) (Size.e(compositionSize) * ScaleFactor.a(scaleFactor)), (int) (Size.c(compositionSize) * ScaleFactor.b(scaleFactor)));
                    long offset = alignment2.a(scaledSize, canvasSize, drawScope.getLayoutDirection());
                    Matrix matrix2 = matrix;
                    // Resetting keeps transforms from earlier draws out of this one; preTranslate
                    // followed by preScale means points are scaled first and then moved to the
                    // aligned offset.
                    matrix2.reset();
                    // The upper 32 bits of offset carry the x translation.
                    matrix2.preTranslate((int) (offset >> 32), IntOffset.c(offset));
                    matrix2.preScale(ScaleFactor.a(scaleFactor), ScaleFactor.b(scaleFactor));
                    LottieDrawable lottieDrawable2 = lottieDrawable;
                    boolean mergePaths = mergePathsCopy;
                    // These settings are written only when they differ from the drawable's current
                    // values, so an unchanged draw skips the follow-up calls.
                    if (lottieDrawable2.o != mergePaths) {
                        lottieDrawable2.o = mergePaths;
                        if (lottieDrawable2.c_3 != null) {
                            lottieDrawable2.c();
                        }
                    }
                    lottieDrawable2.w = renderModeCopy;
                    lottieDrawable2.e();
                    lottieDrawable2.m(easing2);
                    Map map = lottieDrawable2.m;
                    Map map2 = fontMapCopy;
                    // The maps are compared by reference, so a new but equal map still triggers
                    // invalidateSelf.
                    if (map2 != map) {
                        lottieDrawable2.m = map2;
                        lottieDrawable2.invalidateSelf();
                    }
                    ComposeStabilityMarker currentMarker = stateHolder.getValue();
                    ComposeStabilityMarker newMarker = stabilityCopy;
                    if (newMarker != currentMarker) {
                        if (stateHolder.getValue() != null) {
                            throw null;
                        }
                        if (newMarker != null) {
                            throw null;
                        }
                        stateHolder.setValue(newMarker);
                    }
                    boolean clip = clipCopy;
                    if (lottieDrawable2.u != clip) {
                        lottieDrawable2.u = clip;
                        CompositionLayer compositionLayer = lottieDrawable2.r;
                        if (compositionLayer != null) {
                            compositionLayer.r(clip);
                        }
                    }
                    // The cache and async flags are assigned on every draw, with no change check.
                    lottieDrawable2.v = cacheCopy;
                    lottieDrawable2.p = asyncCopy;
                    boolean outline = outlineCopy;
                    // An outline change is copied to the layer's H field when r exists, and it
                    // invalidates the drawable even when r is null.
                    if (outline != lottieDrawable2.q) {
                        lottieDrawable2.q = outline;
                        CompositionLayer compositionLayer2 = lottieDrawable2.r;
                        if (compositionLayer2 != null) {
                            compositionLayer2.H = outline;
                        }
                        lottieDrawable2.invalidateSelf();
                    }
                    // The progress supplier is read here at draw time, so each draw uses its
                    // current value.
                    lottieDrawable2.y(((Number) progress.invoke()).floatValue());
                    // The bounds use the composition's own pixel size; scaling to the Canvas comes
                    // from the matrix, not from these bounds.
                    lottieDrawable2.setBounds(0, 0, composition.bounds.width(), composition.bounds.height());
                    android.graphics.Canvas emptyCanvas = AndroidCanvas_androidKt.a;
                    KotlinIntrinsics.checkNotNullParameter(canvas, "<this>");
                    // Assumes the Compose canvas is an AndroidCanvas; the cast fails for any other
                    // implementation.
                    android.graphics.Canvas nativeCanvas = ((AndroidCanvas) canvas).a;
                    CompositionLayer compositionLayer3 = lottieDrawable2.r;
                    Easing easing3 = lottieDrawable2.c_3;
                    // Nothing is drawn until r and c_3 are both non-null.
                    if (compositionLayer3 != null && easing3 != null) {
                        if (lottieDrawable2.x) {
                            // save and restore keep the concatenated matrix from affecting later
                            // drawing on the same canvas.
                            nativeCanvas.save();
                            nativeCanvas.concat(matrix2);
                            lottieDrawable2.k(nativeCanvas, compositionLayer3);
                            nativeCanvas.restore();
                        } else {
                            // When x is false, the matrix goes to the layer's h call instead of
                            // being concatenated onto the canvas.
                            compositionLayer3.h(nativeCanvas, matrix2, lottieDrawable2.s);
                        }
                        lottieDrawable2.K = false;
                    }
                    return UnitResult.INSTANCE;
                }
            }
            CanvasKt.a(SizeKt.s(modifierCopy, dpSizeInPoints, composition.bounds.height() / dpi), new DrawCallback(), composerImpl, 0);
            // A restart callback is attached only when X() returns a non-null scope.
            RecomposeScopeImpl recomposeScope = composerImpl.X();
            if (recomposeScope != null) {
                final Modifier modifier2 = modifierCopy;
                final boolean clip = clipCopy;
                final boolean cache = cacheCopy;
                final boolean mergePaths = mergePathsCopy;
                final RenderMode renderMode2 = renderModeCopy;
                final boolean async = asyncCopy;
                final ComposeStabilityMarker marker = stabilityCopy;
                final Alignment alignment2 = alignmentCopy;
                final ContentScale contentScale = scaleCopy;
                final boolean outline = outlineCopy;
                final Map map = fontMapCopy;
                // Captures the already-defaulted values but passes the original defaultMask, so
                // the same bits are resolved again on restart; changed | 1 sets the lowest bit of
                // changed.
                final class RestartCallback extends KotlinLambda implements TriFunction {
                    RestartCallback() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        Composer composer2 = (Composer) obj;
                        ((Number) obj2).intValue();
                        LottieAnimationComposables.LottieAnimation(easing, progress, modifier2, clip, cache, mergePaths, renderMode2, async, marker, alignment2, contentScale, outline, map, composer2, changed | 1, changedDefault, defaultMask);
                        return UnitResult.INSTANCE;
                    }
                }
                recomposeScope.d = new RestartCallback();
                return;
            }
            return;
        }
        // The Box receives bits 7 to 9 of changed, moved down to bits 1 to 3; for example, changed
        // 896 gives (896 >> 6) & 14 = 14.
        BoxKt.a(modifierCopy, composerImpl, (changed >> 6) & 14);
        composerImpl.U(false);
        RecomposeScopeImpl recomposeScope2 = composerImpl.X();
        if (recomposeScope2 != null) {
            final Modifier modifier3 = modifierCopy;
            final boolean clip = clipCopy;
            final boolean cache = cacheCopy;
            final boolean mergePaths = mergePathsCopy;
            final RenderMode renderMode3 = renderModeCopy;
            final boolean async = asyncCopy;
            final ComposeStabilityMarker marker = stabilityCopy;
            final Alignment alignment3 = alignmentCopy;
            final ContentScale contentScale2 = scaleCopy;
            final boolean outline = outlineCopy;
            final Map map2 = fontMapCopy;
            // Mirrors RestartCallback for the empty branch and re-invokes with the same, possibly
            // null, composition.
            final class EmptyRestartCallback extends KotlinLambda implements TriFunction {
                EmptyRestartCallback() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    LottieAnimationComposables.LottieAnimation(easing, progress, modifier3, clip, cache, mergePaths, renderMode3, async, marker, alignment3, contentScale2, outline, map2, composer2, changed | 1, changedDefault, defaultMask);
                    return UnitResult.INSTANCE;
                }
            }
            recomposeScope2.d = new EmptyRestartCallback();
        }
    }
}
