/*
 * Interface for anything that yields a FieldType result through getResult.
 */
package unnamed;

public interface Element
{
    FieldType getResult();
}
