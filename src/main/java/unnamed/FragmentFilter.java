/*
 * Matches only PlayerSheet fragments whose shown flag is true, for filtering fragment lists. The
 * and, negate and or methods just call Predicate's default versions.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

import lanmevia.mb32.MainPage;

public final class FragmentFilter implements Predicate {
    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Any argument that is not a Fragment makes this cast throw ClassCastException, so callers
        // should pass only fragments.
        Fragment fragment = (Fragment) obj;
        int i = MainPage.pageIndex;
        // Both the type check and the flag must pass. Example: a PlayerSheet with shown false
        // returns false.
        return (fragment instanceof PlayerSheet) && ((PlayerSheet) fragment).shown;
    }
}
