package unnamed;

import java.util.List;

/**
 * Writes the sponsor ad ids shown when music closes under "closemusicsponsoriaaids" (as the list's
 * text, as the cache holds it), on the preference cache's executor.
 */
public final class CloseMusicIdsTask implements Runnable {
    public final PreferenceCache owner;
    public final List<Integer> ids;

    public CloseMusicIdsTask(PreferenceCache owner, List<Integer> ids) {
        this.owner = owner;
        this.ids = ids;
    }

    @Override
    public void run() {
        owner.settingsPrefs.edit().putString("closemusicsponsoriaaids", ids.toString()).commit();
    }
}
