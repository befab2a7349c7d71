package unnamed;

import java.util.ArrayList;

/**
 * Simple class that holds an ArrayList<String>.
 */
public final class StringListHolder {
    /**
     * List of strings.
     */
    public final ArrayList<String> values;

    /**
     * Main constructor for ArrayList<String>.
     *
     * @param values the string list
     */
    public StringListHolder(ArrayList<String> values) {
        this.values = values;
    }
}
