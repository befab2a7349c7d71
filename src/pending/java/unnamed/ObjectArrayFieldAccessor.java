/*
 * Grows an object-array field reached through FieldAccessor. Each append builds a larger array of
 * the field's component type, copies in the existing elements, adds the new ones and stores the
 * result with set. appendList puts new items after the existing elements, while appendCollection
 * puts them first and shifts the existing ones behind them. A null current array counts as empty.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ObjectArrayFieldAccessor extends FieldAccessor {

    public ObjectArrayFieldAccessor(Object object, Field field, Class<?> clazz) {
        // Passes the array type of clazz to the superclass, so String gives String[].
        super(object, field, Array.newInstance(clazz, 0).getClass());
    }

    public final void appendList(List<?> list) {
        Object[] objects = (Object[]) get();

        int i = objects == null ? 0 : objects.length;

        Object[] newArray = (Object[]) Array.newInstance(field.getType().getComponentType(), list.size() + i);

        if (objects != null) {
            System.arraycopy(objects, 0, newArray, 0, objects.length);
        }

        for (Object obj : list) {
            newArray[i] = obj;
            i++;
        }

        set(newArray);
    }

    public final void appendCollection(Collection<?> collection) {
        Object[] objects = (Object[]) get();
        int index = 0;
        int length = objects == null ? 0 : objects.length;
        Object[] newArray = (Object[]) Array.newInstance(field.getType().getComponentType(), collection.size() + length);
        if (objects != null) {
            // Existing elements start at index collection.size(), so [a,b] plus {x} becomes
            // [x,a,b].
            System.arraycopy(objects, 0, newArray, collection.size(), objects.length);
        }

        Iterator<?> iterator = collection.iterator();

        while (iterator.hasNext()) {
            newArray[index] = iterator.next();
            index++;
        }

        set(newArray);
    }
}
