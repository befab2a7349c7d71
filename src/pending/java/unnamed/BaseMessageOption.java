package unnamed;

/**
 * Empty abstract base for MessageOption; concrete subclasses must supply every method the
 * interface requires.
 */
public abstract class BaseMessageOption implements MessageOption {

}
