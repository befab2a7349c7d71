package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention lets fields and methods be read by reflection. alternate defaults to no extra
 * names.
 */
@Documented
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigKey {

    /**
     * Defines the default key's name for the parameter.
     */
    String value();

    /**
     * Alternative names to the main configuration key
     */
    String[] alternate() default {};
}
