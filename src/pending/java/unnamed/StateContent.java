/*
 * A composable lambda that picks which image content to draw from the AsyncImageState in the image
 * box scope's extra. It runs the success, failure or loading slot that matches the current state.
 * Each branch sits inside its own composer.t/composer.I pair with a distinct key. If the matching
 * slot is null, or the state is Empty or of another kind, it falls back to
 * ThemeCardComposable.render. The int argument is a bit field that decides whether anything
 * renders at all; otherwise composer.C() is called.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class StateContent extends fu1 implements TriFunction2 {
    public final ComposeFunction5<ImageBoxScope, AsyncImageState.State.Failure, Composer, Integer, UnitResult> $failureContent;
    public final ComposeFunction5<ImageBoxScope, AsyncImageState.State.Loading, Composer, Integer, UnitResult> $loadingContent;
    public final ComposeFunction5<ImageBoxScope, AsyncImageState.State.Success, Composer, Integer, UnitResult> $successContent;

    public StateContent(
            ComposeFunction5<? super ImageBoxScope, ? super AsyncImageState.State.Success, ? super Composer, ? super Integer, UnitResult> success,
            ComposeFunction5<? super ImageBoxScope, ? super AsyncImageState.State.Failure, ? super Composer, ? super Integer, UnitResult> failure,
            ComposeFunction5<? super ImageBoxScope, ? super AsyncImageState.State.Loading, ? super Composer, ? super Integer, UnitResult> loading) {
        // The unchecked casts narrow the wildcard types; any of the three slots may be null, which
        // leads to the fallback.
        super(3);
        this.$successContent = (ComposeFunction5<ImageBoxScope, AsyncImageState.State.Success, Composer, Integer, UnitResult>) success;
        this.$failureContent = (ComposeFunction5<ImageBoxScope, AsyncImageState.State.Failure, Composer, Integer, UnitResult>) failure;
        this.$loadingContent = (ComposeFunction5<ImageBoxScope, AsyncImageState.State.Loading, Composer, Integer, UnitResult>) loading;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        UnitResult result;
        ImageBoxScope imageBoxScope = (ImageBoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Bits 14 (0b1110) belong to the scope argument. When they are all zero they are filled
        // with 4 if composer.J(scope) is true, otherwise 2.
        if ((intValue & 14) == 0) {
            intValue |= composer.J(imageBoxScope) ? 4 : 2;
        }
        // 91 is 0b1011011. Flags of 2 give 2 & 91 = 2, which is not 18, so content renders. Only a
        // masked value of 18 together with composer.i() true goes to composer.C().
        if ((intValue & 91) != 18 || !composer.i()) {
            TriFunction2 composableLambda = ComposerKt.a;
            // The state is read fresh from the scope's extra on each invoke, so a new state picks
            // another branch next time.
            AsyncImageState.State value = (AsyncImageState.State) imageBoxScope.getExtra().state.getValue();
            if (value instanceof AsyncImageState.State.Success) {
                result = null;
                composer.t(-418307549);
                ComposeFunction5<ImageBoxScope, AsyncImageState.State.Success, Composer, Integer, UnitResult> compose = this.$successContent;
                // The child gets the scope bits (intValue & 14) with bit 64 added.
                if (compose != null) {
                    ((ComposeFunction5) compose).invoke(imageBoxScope, value, composer, Integer.valueOf((intValue & 14) | 64));
                    result = UnitResult.INSTANCE;
                }
                composer.I();
            } else if (value instanceof AsyncImageState.State.Failure) {
                result = null;
                composer.t(-418307455);
                ComposeFunction5<ImageBoxScope, AsyncImageState.State.Failure, Composer, Integer, UnitResult> compose2 = this.$failureContent;
                if (compose2 != null) {
                    ((ComposeFunction5) compose2).invoke(imageBoxScope, value, composer, Integer.valueOf((intValue & 14) | 64));
                    result = UnitResult.INSTANCE;
                }
                composer.I();
            } else if (value instanceof AsyncImageState.State.Loading) {
                result = null;
                composer.t(-418307363);
                ComposeFunction5<ImageBoxScope, AsyncImageState.State.Loading, Composer, Integer, UnitResult> compose3 = this.$loadingContent;
                if (compose3 != null) {
                    ((ComposeFunction5) compose3).invoke(imageBoxScope, value, composer, Integer.valueOf((intValue & 14) | 64));
                    result = UnitResult.INSTANCE;
                }
                composer.I();
            } else {
                // Empty and any other state open and close an empty group under different keys,
                // and result stays null.
                if (value instanceof AsyncImageState.State.Empty) {
                    composer.t(-418307275);
                    composer.I();
                } else {
                    composer.t(-418307215);
                    composer.I();
                }
                result = null;
            }
            // result is null when no slot handled the state, for example Success with a null
            // successContent.
            if (result == null) {
                // The fallback gets the scope, null arguments, 0.0F, the scope bits and the
                // constant 127.
                ThemeCardComposable.render(imageBoxScope, null, null, null, null, null, 0.0F, null, composer, intValue & 14, 127);
            }
        } else {
            composer.C();
        }
        return UnitResult.INSTANCE;
    }
}
