/*
 * Runtime-visible annotation holding names; its empty target set allows it only nested inside
 * other annotations.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface NamedOption {

    String[] names();

}
