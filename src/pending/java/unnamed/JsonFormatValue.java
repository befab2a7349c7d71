/*
 * Immutable set of format options (pattern, shape, locale, time zone, features, lenient flag) with
 * value equality. The no-argument constructor yields the defaults, which EMPTY holds, and equals,
 * hashCode and toString all read these same fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonFormatValue implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int DEFAULT_FEATURES = 0;

    public final String pattern;
    public final FormatShape shape;
    public final Locale locale;
    public final String timeZoneId;
    /**
     * Transient, so Java serialization skips it and a deserialized copy has it null while
     * timeZoneId survives.
     */
    public final transient TimeZone timeZone;
    public final FormatFeatures features;
    public final Boolean lenient;

    private final static JsonFormatValue EMPTY = new JsonFormatValue();

    public JsonFormatValue() {
        FormatShape defaultShape = FormatShape.ANY;
        FormatFeatures defaultFeatures = FormatFeatures.EMPTY;

        this.pattern = "";
        this.shape = defaultShape;
        this.locale = null;
        this.timeZone = null;
        this.timeZoneId = null;
        this.features = defaultFeatures;
        this.lenient = null;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        if(o == null) {
            return false;
        }
        // Requires the exact class, so only another JsonFormatValue can match.
        if(o.getClass() != JsonFormatValue.class) {
            return false;
        }

        final JsonFormatValue l = (JsonFormatValue) o;
        return (this.shape == l.shape)
                && (this.features.equals(l.features))
                && valuesEqual(this.lenient, l.lenient)
                && valuesEqual(this.timeZoneId, l.timeZoneId)
                && valuesEqual(this.pattern, l.pattern)
                && valuesEqual(this.timeZone, l.timeZone)
                && valuesEqual(this.locale, l.locale);
    }

    /**
     * Null-safe comparison: two nulls match, one null fails, otherwise equals decides; for example
     * (null, "x") gives false.
     */
    public static boolean valuesEqual(Serializable elem1, Serializable elem2) {
        if (elem1 == null) {
            return elem2 == null;
        }

        if (elem2 == null) {
            return false;
        }
        return elem1.equals(elem2);
    }

    @Override
    public int hashCode() {
        // Mixes fields by XOR and addition; timeZone is left out, which keeps it consistent with
        // equals. For the default value: no zone id gives 1, the empty pattern XORs in 0, then the
        // shape hash is added.
        int hash = (this.timeZoneId == null) ? 1 : this.timeZoneId.hashCode();

        if (this.pattern != null) {
            hash ^= this.pattern.hashCode();
        }

        hash += this.shape.hashCode();

        if (this.lenient != null) {
            hash ^= this.lenient.hashCode();
        }

        if (this.locale != null) {
            hash += this.locale.hashCode();
        }

        hash ^= this.features.disabledFlags + this.features.enabledFlags;

        return hash;
    }

    @Override
    public String toString() {
        return String.format("JsonFormat.Value(pattern=%s,shape=%s,lenient=%s,locale=%s,timezone=%s,features=%s)",
                this.pattern, this.shape, this.lenient, this.locale, this.timeZoneId, this.features);
    }
}
