/*
 * Static helpers that build Sequence objects from an iterator, from a seed and step function, or
 * from varargs elements.
 */
package unnamed;

import java.util.Iterator;

public class Sequences extends SequenceBase {
    public static <T> Sequence<T> asSequence(Iterator<? extends T> asSequence) {
        Intrinsics.checkNotNullParameter(asSequence, "<this>");
        // The anonymous sequence hands back the same iterator object on every iterator() call, and
        // constrainOnce then wraps it.
        return constrainOnce(new Sequence<T>() {
            @Override
            public final Iterator<T> iterator() {
                return (Iterator<T>) asSequence;
            }
        });
    }

    public static Sequence generateSequence(DrawableCallback nextFunction, Object obj) {
        Intrinsics.checkNotNullParameter(nextFunction, "nextFunction");
        // A null seed gives the empty sequence. Otherwise a GeneratedSequence starts from a
        // SingleValueSource holding the seed and uses nextFunction.
        return obj == null ? EmptySequence.instance : new GeneratedSequence(new SingleValueSource(obj), nextFunction);
    }

    public static <T> Sequence<T> sequenceOf(T... elements) {
        // Zero elements yield the shared EmptySequence instance instead of an array-backed one.
        return elements.length == 0 ? EmptySequence.instance : new ArraySequence<>(elements);
    }

    public static <T> Sequence<T> constrainOnce(Sequence<? extends T> constrainOnce) {
        // A sequence that is already a ConstrainedSequence is returned as it is, so wrappers never
        // stack.
        return !(constrainOnce instanceof ConstrainedSequence) ? new ConstrainedSequence<>(constrainOnce) : (Sequence<T>) constrainOnce;
    }
}
