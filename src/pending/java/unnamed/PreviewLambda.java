/*
 * Singleton three-argument composable body that takes a scope, a Composer and change flags. It may
 * skip its work, and otherwise renders ThemeCardComposable with only the scope set and default
 * arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class PreviewLambda extends LambdaBase
        implements TriFunction2 {
    public static final PreviewLambda INSTANCE = new PreviewLambda();

    public PreviewLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object t1, Object t2, Object t3) {
        ImageBoxScope scope = (ImageBoxScope) t1;
        Composer composer = (Composer) t2;
        int changed = ((Number) t3).intValue();
        // When bits 1 to 3 are all clear, they are filled in as 4 or 2 depending on
        // composer.J(scope). For example, changed 0 with J true becomes 4.
        if ((changed & 0xE) == 0) {
            changed |= composer.J(scope) ? 4 : 2;
        }
        // With mask 0x5B the value must equal 18, for example changed 18, and composer.i() must be
        // true; only then is C called instead of rendering.
        if ((changed & 0x5B) == 18 && composer.i()) {
            composer.C();
        } else {
            TriFunction2 traceFunction = ComposerKt.a;
            // Only the scope bits are passed on as the change value, together with 127 as the
            // final argument.
            ThemeCardComposable.Render(scope, null, null, null, null, null, 0.0F, null, composer, changed & 0xE, 127);
        }
        return UnitResult.instance;
    }
}
