/*
 * Holds one list row's settings: a fixed int type plus whichever of the enabled flag, label or
 * leaderboard page each constructor sets, with the rest left at false or null.
 */
package unnamed;

public final class ListItemOption {

    public final int type;
    public boolean enabled;
    public String label;
    public String text;
    public LeaderboardFragment.LeaderboardPage config;

    public ListItemOption(int type) { this.type = type; }

    public ListItemOption(int type, String label) {
        this.type = type;
        this.label = label;
    }

    public ListItemOption(int type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    public ListItemOption(LeaderboardFragment.LeaderboardPage config) {
        this.type = 10;
        this.config = config;
    }

    /**
     * The third argument is ignored; the only difference from the two-argument label form is that
     * enabled is set to true.
     */
    public ListItemOption(int type, String label, int unused) {
        this.type = type;
        this.label = label;
        this.enabled = true;
    }
}
