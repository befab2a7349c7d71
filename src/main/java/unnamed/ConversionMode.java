/*
 * Enumerates four conversion mode constants: Fail, TryConvert, AsNull and AsEmpty, in that order.
 */
package unnamed;

public enum ConversionMode {
   Fail,
   TryConvert,
   AsNull,
   AsEmpty;
}
