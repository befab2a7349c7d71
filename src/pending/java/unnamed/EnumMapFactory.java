/*
 * Creates an empty EnumMap for a Gson type by reading the key enum class from the first type
 * argument of a parameterized type. A raw type, or a key argument that is not a plain Class (such
 * as a wildcard or type variable), raises JsonIOException instead.
 */
package unnamed;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

public final class EnumMapFactory implements ObjectCreator<Object> {
    public final Type type;

    public EnumMapFactory(Type javaType) {
        this.type = javaType;
    }

    @Override
    public final Object create() {
        Type mapType = this.type;
        if (!(mapType instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + mapType.toString());
        }
        Type keyType = ((ParameterizedType) mapType).getActualTypeArguments()[0];
        if (!(keyType instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + mapType.toString());
        }
        return new EnumMap<>((Class) keyType);
    }
}
