/*
 * Final subclass of IoTask that declares no members of its own.
 */
package unnamed;

public final class DefaultIoTask extends IoTask {
}
