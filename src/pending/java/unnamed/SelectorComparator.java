/*
 * Orders two objects by applying each selector in turn and comparing the results. The first
 * nonzero comparison decides, and an empty array or ties on every selector give 0.
 */
package unnamed;

import java.util.Comparator;

public final class SelectorComparator implements Comparator {
    public final DrawableCallback[] selectors;

    public SelectorComparator(DrawableCallback[] kFunctionArray) {
        selectors = kFunctionArray;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        DrawableCallback[] kFunctionArray = selectors;
        KotlinIntrinsics.checkNotNull(kFunctionArray, "$selectors");
        int n = 0;
        for (DrawableCallback kFunction2 : kFunctionArray) {
            n = NativeAdLoader.compareValues((Comparable) kFunction2.invoke(obj),
                    (Comparable) kFunction2.invoke(obj2));
            if (n != 0)
                break;
        }
        return n;
    }
}
