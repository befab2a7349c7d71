/*
 * Each frame links to the frame of its caller through getCallerFrame.
 */
package unnamed;

public interface StackFrame2 {
    public StackFrame2 getCallerFrame();
}
