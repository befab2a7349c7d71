/*
 * EnumSizeHolder subclass that only fixes serialVersionUID at 1.
 */
package unnamed;

public final class SerializableMarker extends EnumSizeHolder {

   private static final long serialVersionUID = 1L;
   
}
