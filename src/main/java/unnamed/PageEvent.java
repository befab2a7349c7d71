/*
 * Read-only contract for a page event that exposes its title and URL.
 */
package unnamed;

public interface PageEvent {
    String getTitle();

    String getUrl();
}
