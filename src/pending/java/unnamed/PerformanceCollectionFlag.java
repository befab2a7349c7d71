/*
 * Log source whose prefix is the fixed firebase_performance_collection_deactivated string;
 * instance is a shared static slot.
 */
package unnamed;

public final class PerformanceCollectionFlag extends LogSourceBase {
    public static PerformanceCollectionFlag instance;

    @Override
    public final String getPrefix() {
        return "firebase_performance_collection_deactivated";
    }
}
