/*
 * Holds the JSON option keys ef, nm and v, plus mutable slots for parsed path points, tangents and
 * path data.
 */
package unnamed;

public final class PropertyReader {
   public static final JsonReader.Options effectKey = JsonReader.Options.of("ef");
   public static final JsonReader.Options nameValueKey = JsonReader.Options.of("nm", "v");

   public AnimatableValue outPoints;
   public ListDataSourceFactory pathData;
   public AnimatableValue inTangents;
   public AnimatableValue outTangents;
   public AnimatableValue inPoints;
}
