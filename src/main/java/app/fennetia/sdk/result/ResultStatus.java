/*
 * Fixed status strings. Two of them contain a space, so comparisons must use the exact text, such
 * as "NOT ENOUGH".
 */
package app.fennetia.sdk.result;

public class ResultStatus {
    public final static String SUCCESS = "SUCCESS";
    public final static String FAILED = "FAILED";
    public final static String CLOSED = "CLOSED";
    public final static String NOT_ENOUGH = "NOT ENOUGH";
    public final static String NEED_DEPENDENCY = "NEED DEPENDENCY";

}
