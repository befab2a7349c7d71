/*
 * Composable image display: asyncImage fills in default arguments, gives the image request a size
 * resolver when none is defined, remembers an AsyncImageState for the request and loader, and
 * passes that state to drawImage as the painter. drawImage emits one layout node measured by
 * BoxMeasurePolicy, whose modifier chain carries optional semantics, ClipKt.b and a
 * PainterModifierElement. Both composables register a block on their recompose scope that calls
 * the same function again with the arguments they resolved.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class ImageKt {
    @Composable
    public static final void asyncImage(Object model, String contentDescription, ImageLoader imageLoader, Modifier modifier,
            Function1<? super AsyncImageState.State, ? extends AsyncImageState.State> transform,
            Function1<? super AsyncImageState.State, UnitResult> onState, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, Composer composer,
            int changed, int changed1, int defaults) {
        ComposerImpl impl = composer.h(-2030202961);
        // Parameters whose bit is set in the defaults mask take their default values.
        Modifier modifier1;
        // Bit to argument: 0x8 modifier, 0x10 transform, 0x20 onState (null), 0x40 alignment, 0x80
        // contentScale, 0x100 alpha (1.0), 0x200 colorFilter (null), 0x400 filterQuality; for
        // example defaults 0x108 keeps every caller value except modifier, which becomes
        // Modifier.Q4, and alpha, which becomes 1.0.
        if ((defaults & 8) != 0) {
            modifier1 = Modifier.Q4;
        } else {
            modifier1 = modifier;
        }
        Function1 transform1;
        if ((defaults & 0x10) != 0) {
            transform1 = AsyncImageState.DEFAULT_TRANSFORM;
        } else {
            transform1 = transform;
        }
        Function1 onState1;
        if ((defaults & 0x20) != 0) {
            onState1 = null;
        } else {
            onState1 = onState;
        }
        Alignment alignment1;
        if ((defaults & 0x40) != 0) {
            Alignment.a.getClass();
            alignment1 = Alignment.Companion.f;
        } else {
            alignment1 = alignment;
        }
        ContentScale contentScale1;
        if ((defaults & 0x80) != 0) {
            ContentScale.a.getClass();
            contentScale1 = ContentScale.Companion.c;
        } else {
            contentScale1 = contentScale;
        }
        if ((defaults & 0x100) != 0) {
            alpha = 1.0f;
        }
        ColorFilter colorFilter1;
        if ((defaults & 0x200) != 0) {
            colorFilter1 = null;
        } else {
            colorFilter1 = colorFilter;
        }
        if ((defaults & 0x400) != 0) {
            DrawScope.S4.getClass();
            filterQuality = DrawScope.Companion.c;
        }
        ComposerOperation operation = ComposerKt.a;
        // The request built from the model passes through withDefaultPainter first, so the state
        // is remembered for a request whose size resolver was filled in when none was defined.
        ImageRequest request = withDefaultPainter(RequestFactory.create(model, impl), contentScale1, impl);
        // The last drawImage argument repacks bit groups of changed: 0x70 shifted left by 3 lands
        // on 0x380, and the groups at 0x380000, 0x1c00000, 0xe000000 and 0x70000000 shifted right
        // by 9 land on 0x1c00, 0xe000, 0x70000 and 0x380000, the masks that keep them; all other
        // bits are dropped.
        int shifted = changed >> 9;
        AsyncImageState rememberAsyncImageState = AsyncImageStateFactory.rememberAsyncImageState(request, imageLoader,
                transform1, onState1, contentScale1, filterQuality, impl, 0);
        SizeResolver sizeResolver = request.sizeResolver;
        // When the resolver is a ConstraintsModifier it is also appended to the modifier through
        // j0; any other resolver leaves the modifier as given.
        drawImage(sizeResolver instanceof ConstraintsModifier ? modifier1.j0((Modifier) sizeResolver) : modifier1,
                rememberAsyncImageState, contentDescription, alignment1, contentScale1, alpha, colorFilter1, impl,
                shifted & 0x1c00 | changed << 3 & 0x380 | 0xe000 & shifted | 0x70000 & shifted | shifted & 0x380000);
        // The block captures values after defaults were applied and passes defaults again, so a
        // replay gets the same arguments; changed goes through RecomposeScopeImplKt.a with bit 0
        // set.
        RecomposeScopeImpl scope = impl.X();
        if (scope != null) {
            Modifier recomposeModifier = modifier1;
            Function1 recomposeTransform = transform1;
            Function1 recomposeOnState = onState1;
            Alignment recomposeAlignment = alignment1;
            ContentScale recomposeContentScale = contentScale1;
            float recomposeAlpha = alpha;
            ColorFilter recomposeColorFilter = colorFilter1;
            int recomposeFilterQuality = filterQuality;
            final class AsyncImageBlock extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer composer2 = (Composer) o1;
                    ((Number) o2).intValue();
                    ImageKt.asyncImage(model, contentDescription, imageLoader, recomposeModifier, recomposeTransform,
                            recomposeOnState, recomposeAlignment, recomposeContentScale, recomposeAlpha,
                            recomposeColorFilter, recomposeFilterQuality, composer2,
                            RecomposeScopeImplKt.a(changed | 1), RecomposeScopeImplKt.a(changed1), defaults);
                    return UnitResult.INSTANCE;
                }

                public AsyncImageBlock() {
                    super(2);
                }
            }
            scope.d = new AsyncImageBlock();
        }
    }

    @Composable
    @ComposableTarget
    public static final void drawImage(Modifier modifier, Painter painter, final String contentDescription,
            final Alignment alignment, final ContentScale contentScale, final float alpha,
            final ColorFilter colorFilter, Composer composer, final int changed) {
        ComposerImpl h2 = composer.h(10290533);
        ComposerOperation operation = ComposerKt.a;
        // A non-null contentDescription adds a semantics modifier built with SemanticsRoleSetter;
        // ClipKt.b then wraps the result, and a PainterModifierElement carrying painter,
        // alignment, scale, alpha and color filter is appended last.
        Modifier modifier2 = ClipKt.b(contentDescription != null
                ? SemanticsModifierKt.a(modifier, false, new SemanticsRoleSetter(contentDescription))
                : modifier)
                .j0(new PainterModifierElement(painter, alignment, contentScale, alpha, colorFilter));
        BoxMeasurePolicy boxMeasurePolicy = BoxMeasurePolicy.INSTANCE;
        h2.t(544976794);
        // Density, layout direction and view configuration are read from composition locals and
        // set on the node below along with the measure policy and modifier.
        Density density = (Density) h2.K(CompositionLocalsKt.e);
        LayoutDirection layoutDirection = (LayoutDirection) h2.K(CompositionLocalsKt.k);
        ViewConfiguration viewConfiguration = (ViewConfiguration) h2.K(CompositionLocalsKt.p);
        Modifier c = ComposedModifierKt.c(h2, modifier2);
        ComposeUiNode.T4.getClass();
        Function0 function0 = ComposeUiNode.Companion.b;
        h2.t(1405779621);
        if (!(h2.b instanceof Applier)) {
            ComposablesKt.a();
            throw null;
        }
        h2.A();
        // When M is set the node is created by a block calling ComposeUiNode.Companion.b;
        // otherwise m() is called and no node is built here.
        if (h2.M) {
            final class NodeConstructorBlock extends Lambda implements Function0 {
                public NodeConstructorBlock() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return function0.invoke();
                }
            }
            h2.x(new NodeConstructorBlock());
        } else {
            h2.m();
        }
        // Each Updater.b call pairs one value with a ComposeUiNode.Companion target: f the policy,
        // e density, g layout direction, h view configuration, d the modifier.
        Updater.b(h2, boxMeasurePolicy, ComposeUiNode.Companion.f);
        Updater.b(h2, density, ComposeUiNode.Companion.e);
        Updater.b(h2, layoutDirection, ComposeUiNode.Companion.g);
        Updater.b(h2, viewConfiguration, ComposeUiNode.Companion.h);
        Updater.b(h2, c, ComposeUiNode.Companion.d);
        h2.U(true);
        h2.U(false);
        h2.U(false);
        // As in asyncImage, the block reruns drawImage with the same arguments and bit 0 of
        // changed set.
        RecomposeScopeImpl X = h2.X();
        if (X != null) {
            final class DrawImageBlock extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer composer2 = (Composer) o;
                    ((Number) o1).intValue();
                    ImageKt.drawImage(modifier, painter, contentDescription, alignment, contentScale, alpha,
                            colorFilter, composer2, RecomposeScopeImplKt.a(changed | 1));
                    return UnitResult.INSTANCE;
                }

                public DrawImageBlock() {
                    super(2);
                }
            }
            X.d = new DrawImageBlock();
        }
    }

    /**
     * Fills in a size resolver only when the request defines none: ContentScale.Companion.g gets a
     * FixedSizeResolver for Constraints2.ORIGINAL, any other scale gets a ConstraintsModifier, and
     * the request is rebuilt through its builder; a request with a defined resolver is returned
     * unchanged.
     */
    @Composable
    public static final ImageRequest withDefaultPainter(ImageRequest imageRequest, ContentScale contentScale,
            Composer composer) {
        composer.t(402368983);
        ComposerOperation operation = ComposerKt.a;
        if (imageRequest.defined.sizeResolver == null) {
            ContentScale.a.getClass();
            SizeResolver obj;
            if (KotlinIntrinsics.areEqual(contentScale, ContentScale.Companion.g)) {
                Constraints2 constraints2 = Constraints2.ORIGINAL;
                obj = new FixedSizeResolver(constraints2);
            } else {
                composer.t(-492369756);
                // When u() returns the Composer.Companion.b marker a new ConstraintsModifier is
                // made and handed to n(); otherwise the stored one is reused, so recompositions
                // share one instance.
                Object u = composer.u();
                Composer.a.getClass();
                if (u == Composer.Companion.b) {
                    u = new ConstraintsModifier();
                    composer.n(u);
                }
                composer.I();
                obj = (SizeResolver) u;
            }
            ImageRequest.Builder builder = ImageRequest.toBuilder(imageRequest);
            builder.sizeResolver = obj;
            builder.finishOptions();
            imageRequest = builder.build();
        }
        composer.I();
        return imageRequest;
    }
}
