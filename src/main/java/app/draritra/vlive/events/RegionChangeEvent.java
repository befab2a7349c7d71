/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package app.draritra.vlive.events;

public class RegionChangeEvent {
}
