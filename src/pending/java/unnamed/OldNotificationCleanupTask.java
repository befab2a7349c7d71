/*
 * Task that passes the database helper the notification table, a created_time condition and a
 * cutoff of seven days before now, in epoch seconds.
 */
package unnamed;

public final class OldNotificationCleanupTask extends MaxPriorityRunnable {

    public OldNotificationCleanupTask(com.onesignal.i1 dbHelper) {
        super();
        this.dbHelper = dbHelper;
    }

    public final com.onesignal.i1 dbHelper;

    @Override
    public final void run() {
        super.run();
        com.onesignal.e2.x.getClass();
        // Notifications created more than seven days ago
        String expiredTime = String.valueOf(((System.currentTimeMillis() / 1000L) - 604800L));
        // The cutoff binds to the ? in the where clause; for example, 1,000,000,000 ms gives
        // 1,000,000 - 604,800 = 395,200.
        String[] whereArgs = new String[]{expiredTime};
        this.dbHelper.a.a("notification", "created_time < ?", whereArgs);
    }
}
