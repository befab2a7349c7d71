/*
 * Holds five lists of registered components; the middle three hold Pair2 entries that pair a
 * component with a Class. Builder gathers entries in raw ArrayLists, either empty or seeded from
 * an existing registry. build passes each list through AppConstants.toImmutableList into a new
 * registry. The constructor keeps the lists it is given without copying them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistry {
    public final List<ImageRequest> interceptors;
    public final List<Pair2<DataMapper<?, ?>, Class<?>>> mappers;
    public final List<Pair2<Formatter<?>, Class<?>>> fetchers;
    public final List<Pair2<ImageFetcher.FetcherFactory<?>, Class<?>>> keyers;
    public final List<DecoderSpec.Factory> decoders;

    public ComponentRegistry(
            List<? extends ImageRequest> interceptors,
            List<? extends Pair2<? extends DataMapper<?, ?>, ? extends Class<?>>> mappers,
            List<? extends Pair2<? extends Formatter<?>, ? extends Class<?>>> fetchers,
            List<? extends Pair2<? extends ImageFetcher.FetcherFactory<?>, ? extends Class<?>>> keyers,
            List<? extends DecoderSpec.Factory> decoders) {
        this.interceptors = (List<ImageRequest>) interceptors;
        // The detour through raw List is required because Java will not cast a list of wildcard
        // Pair2 types straight to a list of exact ones.
        this.mappers = (List<Pair2<DataMapper<?, ?>, Class<?>>>) (List) mappers;
        this.fetchers = (List<Pair2<Formatter<?>, Class<?>>>) (List) fetchers;
        this.keyers = (List<Pair2<ImageFetcher.FetcherFactory<?>, Class<?>>>) (List) keyers;
        this.decoders = (List<DecoderSpec.Factory>) decoders;
    }

    public ComponentRegistry() {
        // All five fields start as the same EmptyListValue.INSTANCE.
        this(EmptyListValue.INSTANCE, EmptyListValue.INSTANCE, EmptyListValue.INSTANCE, EmptyListValue.INSTANCE, EmptyListValue.INSTANCE);
    }

    /**
     * A builder for creating a new or modifying an existing {@link ComponentRegistry}.
     */
    public static final class Builder {
        public final ArrayList interceptors;
        public final ArrayList mappers;
        public final ArrayList fetchers;
        public final ArrayList keyers;
        public final ArrayList decoders;

        public Builder() {
            this.interceptors = new ArrayList();
            this.mappers = new ArrayList();
            this.fetchers = new ArrayList();
            this.keyers = new ArrayList();
            this.decoders = new ArrayList();
        }

        /**
         * Register an {@link ImageFetcher.FetcherFactory} for the given type.
         */
        public final void addKeyer(ImageFetcher.FetcherFactory keyer, Class type) {
            // Appends without a duplicate check, so the same keyer and type added twice gives two
            // entries in insertion order.
            this.keyers.add(new Pair2(keyer, type));
        }

        /**
         * Register a {@link DataMapper} for the given type.
         */
        public final void addMapper(DataMapper mapper, Class type) {
            // Follows the same append-only rule as addKeyer.
            this.mappers.add(new Pair2(mapper, type));
        }

        public final ComponentRegistry build() {
            // build does not clear the Builder's lists, so a later build also includes every entry
            // added before it.
            ComponentRegistry registry = new ComponentRegistry(
                    AppConstants.toImmutableList(this.interceptors),
                    AppConstants.toImmutableList(this.mappers),
                    AppConstants.toImmutableList(this.fetchers),
                    AppConstants.toImmutableList(this.keyers),
                    AppConstants.toImmutableList(this.decoders)
            );
            return registry;
        }

        public Builder(ComponentRegistry registry) {
            // Seeds each list from the registry via CollectionUtils.toMutableList, and later adds
            // go onto these lists.
            this.interceptors = CollectionUtils.toMutableList(registry.interceptors);
            this.mappers = CollectionUtils.toMutableList(registry.mappers);
            this.fetchers = CollectionUtils.toMutableList(registry.fetchers);
            this.keyers = CollectionUtils.toMutableList(registry.keyers);
            this.decoders = CollectionUtils.toMutableList(registry.decoders);
        }
    }
}
