/*
 * Marker annotation for parameters, methods and fields. It has no elements and no retention, so
 * the default class retention applies.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({
  ElementType.PARAMETER,
  ElementType.METHOD,
  ElementType.FIELD
})
public @interface ReflectionTarget {}
