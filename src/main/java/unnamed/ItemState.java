/*
 * Item state: readable value, position, enabled and visible flags, plus a settable count and
 * title.
 */
package unnamed;

public interface ItemState<T> {
    Long getCount();
    boolean isEnabled();
    T getValue();
    Integer getPosition();
    boolean isVisible();
    void setCount(Long count);
    void setTitle(String title);
    String getTitle();
}
