/*
 * Holds mutable data for one track. Text fields start empty, counters start at 0 and file at null,
 * while progress is not set by the constructor and keeps the Java default 0.0.
 */
package unnamed;

import java.io.File;

public final class TrackInfo {
    public String title;
    public String subtitle;
    public int retries;
    public int priority;

    public File file;

    public int offset;
    public int size;
    public int position;
    public int count;

    public double progress;

    public TrackInfo() {
        this.title = "";
        this.subtitle = "";
        this.retries = 0;
        this.priority = 0;
        this.file = null;
        this.offset = 0;
        this.size = 0;
        this.position = 0;
        this.count = 0;
    }
}
