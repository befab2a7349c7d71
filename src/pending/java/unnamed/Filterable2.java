/*
 * Contract for objects with a name and description that test whether given data matches.
 */
package unnamed;

public interface Filterable2<T> extends Named, Describable {
        String getName();

        String getDescription();

        boolean matches(Object data);
}
