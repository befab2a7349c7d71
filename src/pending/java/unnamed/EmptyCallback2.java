/*
 * Marker implementation of KeyFormatProto with no members of its own.
 */
package unnamed;

public final class EmptyCallback2 implements KeyFormatProto {
}
