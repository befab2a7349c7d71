/*
 * Finds the earliest position, at or after a start index, where any of a list of strings occurs in
 * a text. It returns that position with the matched string's length, or null when none occurs. A
 * lone string searched case-sensitively goes through a single indexOf call; otherwise every
 * position is tried in turn against each candidate. The String and general CharSequence branches
 * differ only in the region-matching helper they call.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AnyOfIndexSearch extends Lambda implements TriFunction {
    public final List<String> strings;
    public final boolean ignoreCase;

    @Override
    public final Object invoke(Object receiver, Object startIndexArg) {
        Pair2 result;
        Object match;
        Pair2 pair;
        String item;
        CharSequence text = (CharSequence) receiver;
        int startIndex = ((Number) startIndexArg).intValue();
        Intrinsics.checkNotNullParameter(text, "$this$$receiver");
        Collection<String> list = this.strings;
        boolean ignoreCase = this.ignoreCase;
        // Example: ["ab"] with ignoreCase false takes the indexOf path; ["ab", "c"], or any list
        // with ignoreCase true, takes the scan.
        if (ignoreCase || list.size() != 1) {
            // Negative start indexes are clamped to 0. The range runs to text.length() inclusive,
            // so the position just past the end is tried too, where only an empty string can
            // match.
            int index = startIndex < 0 ? 0 : startIndex;
            IntProgression range = new IntRange(index, text.length());

            if (text instanceof String) {
                int step = range.step;
                int last = range.last;
                // A start past the text length gives an empty range and so no match.
                if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                    while (true) {
                        // Candidates are tried in list order, and the first that matches at this
                        // position wins; with ["a", "ab"] on "abc" the result is position 0 with
                        // length 1, not 2.
                        Iterator it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                match = null;
                                break;
                            }
                            match = it.next();
                            String candidate = (String) match;
                            if (StringReplaceUtils.regionMatches(0, index, candidate.length(), candidate, (String) text, ignoreCase)) {
                                break;
                            }
                        }
                        item = (String) match;
                        if (item == null) {
                            if (index == last) {
                                pair = null;
                                break;
                            }
                            index += step;
                        } else {
                            pair = new Pair2(Integer.valueOf(index), item);
                            break;
                        }
                    }
                } else {
                    pair = null;
                }
            } else {
                int step = range.step;
                int last = range.last;
                if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                    while (true) {
                        Iterator it2 = list.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                match = null;
                                break;
                            }
                            match = it2.next();
                            String candidate = (String) match;
                            // Same scan as above, for CharSequences that are not Strings.
                            if (StringUtils.regionMatchesImpl(candidate, 0, text, index, candidate.length(), ignoreCase)) {
                                break;
                            }
                        }
                        item = (String) match;
                        if (item == null) {
                            if (index == last) {
                                pair = null;
                                break;
                            }
                            index += step;
                        } else {
                            pair = new Pair2(Integer.valueOf(index), item);
                            break;
                        }
                    }
                } else {
                    pair = null;
                }
            }
        } else {
            String single = (String) CollectionUtils.single(list);
            // A negative result means the string was not found and maps to null.
            int foundIndex = StringUtils.indexOf(text, single, startIndex, false, 4);
            if (foundIndex >= 0) {
                Object boxedIndex = foundIndex;
                pair = new Pair2(boxedIndex, single);
            } else {
                pair = null;
            }
        }
        if (pair != null) {
            match = pair.second;
            // Only the start and the matched string's length are returned, e.g. (4, 2) for "ab"
            // found at 4.
            result = new Pair2(pair.first, Integer.valueOf(((String) match).length()));
        } else {
            result = null;
        }
        return result;
    }

    public AnyOfIndexSearch(List<String> list, boolean ignoreCase) {
        super(2);
        this.strings = list;
        this.ignoreCase = ignoreCase;
    }
}
