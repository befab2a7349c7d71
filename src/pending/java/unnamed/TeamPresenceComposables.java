/*
 * Emits a column layout of team presence content and registers itself for recomposition. The
 * avatars always come first. A temporary expectations component is added below them only when an
 * expectation string is present. The defaults bitmask decides which arguments fall back to
 * defaults. When a recompose scope exists, it gets a lambda that calls this function again with
 * the resolved arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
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
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import io.intercom.android.sdk.m5.components.TemporaryExpectationsComponentKt;
import io.intercom.android.sdk.views.holder.TeamPresenceState;
import io.intercom.android.sdk.views.holder.TeamPresenceViewHolderKt;

public final class TeamPresenceComposables {
    /**
     * Bit 1 of defaults swaps in Modifier.Q4 for the given modifier, and bit 4 makes the
     * expectation null. With defaults = 5 both fall back, and with defaults = 0 both arguments are
     * used as passed.
     */
    @Composable
    @ComposableTarget
    public static final void TeamPresenceColumn(final Modifier modifier, final TeamPresenceState teamPresenceState, final String str, final Composer composer, final int changed, final int defaults) {
        // Set only inside the recompose branch, so that the lambda captures the already resolved
        // expectation.
        String capturedExpectation;
        ComposerImpl composerImpl = composer.h(1242986459);
        final Modifier modifier2 = (defaults & 1) != 0 ? Modifier.Q4 : modifier;
        String expectation = (defaults & 4) != 0 ? null : str;
        FlowChannel flowChannel = ComposerKt.a;
        Arrangement arrangement = Arrangement.a;
        Dp.Companion companion = Dp.d;
        // The column spaces its children with this SpacedAligned value built from 16, and the
        // measure policy below is built from it.
        Arrangement.SpacedAligned spacing = Arrangement.g(16);
        composerImpl.t(-483455358);
        MeasurePolicy measurePolicy = ColumnKt.a(spacing, Alignment.Companion.n, composerImpl);
        composerImpl.t(-1323940314);
        Density density = (Density) composerImpl.K(CompositionLocalsKt.e);
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.K(CompositionLocalsKt.k);
        ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.K(CompositionLocalsKt.p);
        NoArgFunction<ComposeUiNode> constructor = ComposeUiNode.Companion.b;
        ComposableLambdaImpl content = LayoutKt.a(modifier2);
        // The masks remove every bit of changed. For changed = 14, ((14 | 48) << 3) & 112 is 112,
        // and 112 << 9 is 57344, which shares no bit with 7168. So packedFlags is always 6.
        int packedFlags = ((((((changed & 14) | 48) << 3) & 112) << 9) & 7168) | 6;
        // If composerImpl.b is not an Applier, the method calls ComposablesKt.a() and then throw
        // null raises a NullPointerException, so no node is emitted.
        if (!(composerImpl.b instanceof Applier)) {
            ComposablesKt.a();
            throw null;
        }
        composerImpl.A();
        if (composerImpl.M) {
            composerImpl.x(constructor);
        } else {
            composerImpl.m();
        }
        composerImpl.y = false;
        // The measure policy, density and layout direction are written to the node before the
        // content runs, so the content is laid out with them.
        Updater.b(composerImpl, measurePolicy, ComposeUiNode.Companion.f);
        Updater.b(composerImpl, density, ComposeUiNode.Companion.e);
        Updater.b(composerImpl, layoutDirection, ComposeUiNode.Companion.g);
        // With packedFlags at 6, (6 >> 3) & 112 is 0, so the content is invoked with a flag value
        // of 0, after the view configuration is set through UpdaterHelper.
        WindowUtils.invokeContent((packedFlags >> 3) & 112, content, UpdaterHelper.setAndWrap(composerImpl, viewConfiguration, ComposeUiNode.Companion.h, composerImpl), composerImpl, 2058660585);
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.a;
        // The avatars are emitted on every composition with the flag values 64 and 1 exactly as
        // they stand.
        TeamPresenceViewHolderKt.TeamPresenceAvatars(null, teamPresenceState, composerImpl, 64, 1);
        composerImpl.t(1847737636);
        // Passing bit 4 in defaults hides this component even when str is not null.
        if (expectation != null) {
            TemporaryExpectationsComponentKt.TemporaryExpectationsComponent(expectation, null, composerImpl, 0, 2);
        }
        ParamBuilder.updateBooleans(composerImpl, false, false, true, false);
        composerImpl.U(false);
        // A null scope means nothing will recompose this call, so no lambda is stored.
        RecomposeScopeImpl scope = composerImpl.X();
        if (scope != null) {
            capturedExpectation = expectation;
            // Re-invokes this composable when the scope is recomposed
            final class RecomposeLambda extends ArityLambda implements TwoArgFunction {
                RecomposeLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // The call passes the resolved modifier2 and the captured expectation together
                    // with the original defaults, and changed | 1 goes through
                    // RecomposeScopeImplKt.a first.
                    TeamPresenceComposables.TeamPresenceColumn(modifier2, teamPresenceState, capturedExpectation, composer2, RecomposeScopeImplKt.a(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            }
            scope.d = new RecomposeLambda();
        }
    }
}
