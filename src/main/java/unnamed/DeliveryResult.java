/*
 * Lists three outcome values: DELIVERED, UNDELIVERED and FAILURE.
 */
package unnamed;

public enum DeliveryResult {
    DELIVERED,
    UNDELIVERED,
    FAILURE,
}
