package unnamed;

public interface CoroutineContext {
    <R> R fold(R initial, TriFunction<? super R, ? super Element2, ? extends R> operation);

    <E extends Element2> E get(Key2<E> key);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(Key2<?> key);

    /**
     * A key for an element of the {@link CoroutineContext}.
     *
     * @see Element2
     */
    interface Key2<E extends Element2> { }

    /**
     * An element of the {@link CoroutineContext}. An element of the coroutine context is a context by
     * itself.
     */
    interface Element2 extends CoroutineContext {
        /**
         * A key of this coroutine context element.
         */
        Key2<?> getKey();

        final class Helpers {
            public static <E extends Element2> E get(Element2 element, Key2<E> key) {
                KotlinIntrinsics.f(key, "key");
                return !KotlinIntrinsics.a(element.getKey(), key) ? null : (E) element;
            }

            public static CoroutineContext minusKey(Element2 element, Key2<?> key) {
                KotlinIntrinsics.f(key, "key");
                return KotlinIntrinsics.a(element.getKey(), key) ? EmptyContext.c : element;
            }
        }
    }

    final class Companion {
        public static CoroutineContext plus(CoroutineContext left, CoroutineContext context) {
            KotlinIntrinsics.f(context, "context");
            return context != EmptyContext.c
                    ? context.fold(left, CombineOp.INSTANCE)
                    : left;
        }
    }
}
