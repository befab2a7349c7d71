/*
 * A serializable base that pairs a shared SharedSettings object with a long bit mask of feature
 * flags, both final. The self-referencing type parameter ties each subclass to its own type.
 */
package unnamed;

import java.io.Serializable;

public abstract class FlagSetBase<T extends FlagSetBase<T>>
        implements Serializable
{
    private static final long serialVersionUID = 2L;

    public final SharedSettings _features;

    public final long _mask;

    // touches the shared format and inclusion defaults so their classes load
    static {
        FormatValue emptyFormat = FormatValue.EMPTY;
        int defaultInclusion = IncludeSettings.DEFAULT_FLAGS;
    }

    public FlagSetBase(SharedSettings f, long mask)
    {
        _features = f;
        _mask = mask;
    }

    public static <F extends Enum<F> & ConfigFeature> int defaultMask(Class<F> enumClass)
    {
        int flags = 0;
        // Example: constants with masks 1, 2 and 4, where the first and third are enabled by
        // default, give 1 | 4 = 5.
        for (F f : enumClass.getEnumConstants()) {
            if (f.enabledByDefault()) {
                flags |= f.getMask();
            }
        }
        return flags;
    }

    public FlagSetBase(FlagSetBase<T> base, long mask)
    {
        // The base's shared settings are reused as is; only the mask is replaced.
        _features = base._features;
        _mask = mask;
    }
}
