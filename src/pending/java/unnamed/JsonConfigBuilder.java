/*
 * Keeps two maps from class to encoder, an explicit one and a fallback one. The constructor seeds
 * fallbacks for String, Boolean and Date. Registering a type adds it to serializers and removes it
 * from the fallbacks, so each shown method leaves a type in at most one of the two maps.
 * Registration returns this, so calls can be chained. Dates are written as UTC strings with
 * millisecond precision.
 */
package unnamed;

import androidx.annotation.NonNull;

import j$.util.DesugarTimeZone;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class JsonConfigBuilder implements SelfTyped<JsonConfigBuilder> {
    public static final MissingEncoder objectEncoder = new MissingEncoder();
    public static final StringEncoder stringEncoder = new StringEncoder();
    public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
    public static final IsoDateSerializer dateSerializer = new IsoDateSerializer();
    public final HashMap serializers = new HashMap();
    public final HashMap fallbackSerializers = new HashMap();
    public final MissingEncoder defaultSerializer = objectEncoder;

    public JsonConfigBuilder() {
        fallbackSerializers.put(String.class, stringEncoder);
        serializers.remove(String.class);
        fallbackSerializers.put(Boolean.class, booleanEncoder);
        serializers.remove(Boolean.class);
        fallbackSerializers.put(Date.class, dateSerializer);
        serializers.remove(Date.class);
    }

    @NonNull
    public final SelfTyped registerSerializer(@NonNull Class type, @NonNull ObjectEncoder objectEncoder2) {
        serializers.put(type, objectEncoder2);
        fallbackSerializers.remove(type);
        return this;
    }

    public static final class IsoDateSerializer implements ValueEncoder {
        public static final SimpleDateFormat isoFormat;

        static {
            // 'T' and 'Z' are literal characters in the pattern, so the trailing Z is right only
            // because the time zone below is fixed to UTC.
            isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            isoFormat.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(@NonNull Object value, @NonNull Object writerObj) throws IOException {
            // Throws ClassCastException if value is not a Date or writerObj is not a ValueWriter.
            Date date = (Date) value;
            ValueWriter valueWriter = (ValueWriter) writerObj;
            String isoDate = isoFormat.format(date);
            valueWriter.write(isoDate);
        }
    }

    public boolean serializeNulls = false;
}
