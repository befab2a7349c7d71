package unnamed;

import androidx.fragment.app.Fragment;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import lanmevia.mb32.MainPage;

/**
 * Matches only a PlayerSheet that is currently shown. Other fragment types and null fail the
 * instanceof test.
 */
public final class FragmentFilter implements Predicate {
    @Override // j$.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override // j$.util.function.Predicate
    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override // j$.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override // j$.util.function.Predicate
    public final boolean test(Object obj) {
        Fragment fragment = (Fragment) obj;
        int i = MainPage.pageIndex;
        return (fragment instanceof PlayerSheet) && ((PlayerSheet) fragment).shown;
    }
}
