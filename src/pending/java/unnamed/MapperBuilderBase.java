/*
 * Abstract base for mapper builders. A new builder starts from the default mapper feature mask, or
 * it copies the features of another builder. The self-referencing type parameter T lets subclass
 * methods return their own builder type.
 */
package unnamed;

public abstract class MapperBuilderBase<CFG extends MapperConfigBase,
        T extends MapperBuilderBase<CFG, T>>
    extends FlagSetBase<T>
{

    /** Default mask for features enabled for mapper
     */
    public final static long defaultFeatureMask;

    static {
        // The default mask is computed once, at class load, from each feature's default state. The
        // masks read after it are not stored.
        defaultFeatureMask = MapperFeature.collectLongDefaults();
        MapperFeature.AUTO_DETECT_FIELDS.getLongMask();
        MapperFeature.AUTO_DETECT_GETTERS.getLongMask();
        MapperFeature.AUTO_DETECT_IS_GETTERS.getLongMask();
        MapperFeature.AUTO_DETECT_SETTERS.getLongMask();
        MapperFeature.AUTO_DETECT_CREATORS.getLongMask();
    }

    public MapperBuilderBase(ClassIntrospector classIntrospector,
        TypeResolver typeResolver,
        SubtypeResolver subtypeResolver,
        SerializableSingleton serializableSingleton,
        ConfigHolder cfgOverrides,
        MappingContext cfgTypeResolverBindings)
    {
        super(classIntrospector, defaultFeatureMask);
        int defaultFlags = FeatureDefaults.INSTANCE.flags;
    }


    public MapperBuilderBase(MapperBuilderBase<CFG, T> src, long features) {
        super(src, features);
    }
}
