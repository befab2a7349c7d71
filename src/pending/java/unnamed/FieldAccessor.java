/*
 * Reads and writes one field by reflection on a fixed target object. get casts the value to the
 * stored type. Both get and set wrap any failure in a zzbx that carries a formatted message and
 * the cause.
 */
package unnamed;

import com.google.android.play.core.internal.zzbx;

import java.lang.reflect.Field;

public class FieldAccessor {
    public final Object target;
    public final Field field;
    public final Class type;

    public FieldAccessor(Object target, Field field, Class type) {
        this.target = target;
        this.field = field;
        this.type = type;
    }

    public final Object get() {
        Object target = this.target;
        Field field = this.field;
        Class type = this.type;
        try {
            // type.cast makes a value of the wrong type fail here with a ClassCastException, which
            // the catch then wraps. A null field value passes the cast.
            return type.cast(field.get(target));
        } catch (Exception e) {
            throw new zzbx(String.format("Failed to get value of field %s of type %s on object of type %s", new Object[]{field.getName(), target.getClass().getName(), type.getName()}), e);
        }
    }

    public final void set(Object value) {
        Object target = this.target;
        Field field = this.field;
        try {
            // set does no type check of its own; the Field rejects any value it cannot hold.
            field.set(target, value);
        } catch (Exception e) {
            throw new zzbx(String.format("Failed to set value of field %s of type %s on object of type %s", new Object[]{field.getName(), target.getClass().getName(), this.type.getName()}), e);
        }
    }
}
