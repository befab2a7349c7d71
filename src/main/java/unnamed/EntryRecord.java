package unnamed;

/**
 * An entry whose label the user edits (EntryEditor); a changed label is announced on the event
 * bus (BusEvent 2, the entry as payload). Written for the build from its caller
 * (DispatchRunnable2 2).
 */
public final class EntryRecord {
    public String label = "";
}
