package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marker annotation for parameters, methods and fields.
 */
@Target(value = {ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface MemberMarker {
}
