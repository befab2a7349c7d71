/*
 * Value stream interface whose elements are fixed to SessionState values.
 */
package unnamed;

public interface FlowSource extends ValueStream<SessionState> {

}
