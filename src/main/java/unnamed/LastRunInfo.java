/*
 * Immutable value holding how the previous run ended: a consecutive launch crash count and two
 * crash flags, all printed by toString.
 */
package unnamed;

public final class LastRunInfo {

    public final int consecutiveLaunchCrashes;
    public final boolean crashed;
    public final boolean crashedDuringLaunch;

    public LastRunInfo(int consecutiveLaunchCrashes, boolean crashed, boolean crashedDuringLaunch) {
        this.consecutiveLaunchCrashes = consecutiveLaunchCrashes;
        this.crashed = crashed;
        this.crashedDuringLaunch = crashedDuringLaunch;
    }

    @Override
    public String toString() {
        StringBuilder a = new StringBuilder();
        a.append("LastRunInfo(consecutiveLaunchCrashes=").append(this.consecutiveLaunchCrashes);
        a.append(", crashed=").append(this.crashed);
        a.append(", crashedDuringLaunch=").append(this.crashedDuringLaunch);
        a.append(')');
        return a.toString();
    }

}
