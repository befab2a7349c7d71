package unnamed;

import java.io.Serializable;

public final class Delimiters implements Serializable {

    /** Serializable version identifier. */
    private static final long serialVersionUID = 1L;

    public static class Marker implements Serializable {}

    public final static Separator SPACE = new Separator(" ");

    /**
     * The read value is unused; it only triggers static initialization of Defaults.
     */
    public Delimiters() {
        // reading the field makes sure Defaults is initialized
        int value = Defaults.value;
    }

}
