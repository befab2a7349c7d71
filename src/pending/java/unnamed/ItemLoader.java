/*
 * Declares one loading method that takes a value holder, plus a nested class holding two strategy
 * instances created once at class initialization.
 */
package unnamed;

public interface ItemLoader {

    final class Factories {
        public static final EagerSharingStrategy ITEMS_FACTORY = new EagerSharingStrategy();
        public static final LazySharingStrategy ERROR_FACTORY = new LazySharingStrategy();
    }

    Flow2<SharingCommand> loadItems(ValueHolder<Integer> value);

}
