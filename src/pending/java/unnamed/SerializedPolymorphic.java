/*
 * Abstract base whose subclasses are marked, through SerializeWith, to use
 * SerializedPolymorphicSerializer.
 */
package unnamed;

@SerializeWith(with = SerializedPolymorphicSerializer.class)
public abstract class SerializedPolymorphic {
}
