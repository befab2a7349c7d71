/*
 * Keeps one shared HybridGregorianCalendar. Passing true sets its cutover to Long.MAX_VALUE
 * milliseconds and derives the cutover day and year from that time.
 */
package unnamed;

import java.util.Date;

public final class EpochDateInitializer implements MessageOption {
    public static final HybridGregorianCalendar epochDate;

    static {
        new HybridGregorianCalendar();
        epochDate = new HybridGregorianCalendar();
    }

    public EpochDateInitializer(boolean z) {
        if (z) {
            Date date = new Date(Long.MAX_VALUE);
            HybridGregorianCalendar calendar = epochDate;
            long time = date.getTime();
            calendar.cutoverTime = time;
            // Times beyond either bound pin the day and year to the int extremes. Long.MAX_VALUE
            // is above the upper bound, so a true argument always takes the MAX_VALUE branch.
            if (time <= -184303902528000000L) {
                calendar.cutoverDay = Integer.MIN_VALUE;
                calendar.cutoverYear = Integer.MIN_VALUE;
            } else if (time >= 183882168921600000L) {
                calendar.cutoverDay = Integer.MAX_VALUE;
                calendar.cutoverYear = Integer.MAX_VALUE;
            } else {
                // floor division of the time by one day in milliseconds
                calendar.cutoverDay = (int) (time >= 0L ? time / 86400000L : (time + 1L) / 86400000L - 1L);
                BasicCalendar helper = new HybridGregorianCalendar(calendar.zone, LocaleInfo.getDefault(LocaleInfo.Category.FORMAT));
                helper.setTimeInMillis(date.getTime());
                calendar.cutoverYear = helper.get(19);
            }
        }
    }
}
