/*
 * Counts days by the Julian rules before a cutover and by the Gregorian rules from it on.
 * computeFields turns a day number into month, day of month, day of year, extended year, era and
 * year. getFixedDateForMonth and getFixedDate go the other way and together handle the year in
 * which the rules switch. Leap-year tests, month lengths and year lengths all change rules at
 * gregorianCutoverYear.
 */
package unnamed;

public final class HybridGregorianCalendar extends BaseCalendar {
    private static final long serialVersionUID = 9199388694351062137L;
    /**
     * Per month: the length in a common year, the length in a leap year, then the days before the
     * month in a common and in a leap year.
     */
    public static final int[][] MONTH_TABLE = {new int[]{31, 31, 0, 0}, new int[]{28, 29, 31, 31}, new int[]{31, 31, 59, 60}, new int[]{30, 30, 90, 91}, new int[]{31, 31, 120, 121}, new int[]{30, 30, 151, 152}, new int[]{31, 31, 181, 182}, new int[]{31, 31, 212, 213}, new int[]{30, 30, 243, 244}, new int[]{31, 31, 273, 274}, new int[]{30, 30, 304, 305}, new int[]{31, 31, 334, 335}};
    public static final int[][] LIMITS_TABLE = {new int[]{0, 0, 1, 1}, new int[]{1, 1, 5828963, 5838270}, new int[]{0, 0, 11, 11}, new int[]{1, 1, 52, 53}, new int[0], new int[]{1, 1, 28, 31}, new int[]{1, 1, 365, 366}, new int[0], new int[]{-1, -1, 4, 5}, new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[]{-5838270, -5838270, 5828964, 5838271}, new int[0], new int[]{-5838269, -5838269, 5828963, 5838270}, new int[0], new int[0]};

    /**
     * Read here only by hashCode and isEqualTo; the arithmetic uses the transient cutover date and
     * year.
     */
    public long gregorianCutover = -12219292800000L;
    public transient boolean gregorian;
    public transient int gregorianCutoverDate = 2299161;
    public transient int gregorianCutoverYear = 1582;
    public transient boolean gregorianCutoverYearJulian;

    public HybridGregorianCalendar() {
        this(CalendarTimeZone.getDefault(), Request2.getDefault(Request2.Category.FORMAT));
    }

    @Override // unnamed.BaseCalendar
    public final void computeFields(int julianDay) {
        int month;
        int dayOfMonth;
        int dayOfYear;
        int year;
        // Days from gregorianCutoverDate on take the gregorian values already held; earlier days
        // go through the Julian branch.
        if (julianDay >= this.gregorianCutoverDate) {
            month = this.gregorianMonth;
            dayOfMonth = this.gregorianDayOfMonth;
            dayOfYear = this.gregorianDayOfYear;
            year = this.gregorianYear;
        } else {
            // Julian calendar fields for days before the cutover
            long julianEpochDay = julianDay - 1721424;
            // Example for day 2299160: epoch day 577736 gives quadDays 2312408 and year 1582, and
            // dayIndex is 577736 - (395 + 577065) = 276. It is a common year, so 2 is added, and
            // month is (278 * 12 + 6) / 367 = 9, day of month 276 - 273 + 1 = 4, day of year 277.
            // The ternaries floor-divide so that negative counts still give the right year.
            long quadDays = 4 * julianEpochDay + 1464;
            year = (int) (quadDays >= 0 ? quadDays / 1461 : ((quadDays + 1) / 1461) - 1);
            int previousYear = year - 1;
            int dayIndex = (int) (julianEpochDay - ((previousYear >= 0 ? previousYear / 4 : ((previousYear + 1) / 4) - 1) + previousYear * 365));
            boolean isLeap = (year & 3) == 0;
            month = (((dayIndex >= (isLeap ? 60 : 59) ? isLeap ? 1 : 2 : 0) + dayIndex) * 12 + 6) / 367;
            dayOfMonth = (dayIndex - MONTH_TABLE[month][isLeap ? 3 : 2]) + 1;
            dayOfYear = dayIndex + 1;
        }
        internalSet(2, month);
        internalSet(5, dayOfMonth);
        internalSet(6, dayOfYear);
        internalSet(19, year);
        int era;
        // Years below 1 are stored in era 0, counted backwards: year 0 becomes 1 and year -1
        // becomes 2.
        if (year < 1) {
            year = 1 - year;
            era = 0;
        } else {
            era = 1;
        }
        internalSet(0, era);
        internalSet(1, year);
    }

    /**
     * Calls the base constructor directly, so the time is not first set to now. It sets field 0 to
     * 1, the era computeFields gives years 1 and later, then year, month and day.
     */
    public HybridGregorianCalendar(int year, int month, int dayOfMonth) {
        super(CalendarTimeZone.getDefault(), Request2.getDefault(Request2.Category.FORMAT));
        set(0, 1);
        set(1, year);
        set(2, month);
        set(5, dayOfMonth);
    }

    @Override // unnamed.BaseCalendar
    public final int getFixedDate(int field) {
        // Clears the flip before the first pass. If the gregorian choice left after computing
        // disagrees with which side of the cutover date the result fell on, the flip makes
        // getFixedDateForMonth use the other rules and the date is computed once more.
        this.gregorianCutoverYearJulian = false;
        int fixedDate = super.getFixedDate(field);
        if (this.gregorian != (fixedDate >= this.gregorianCutoverDate)) {
            this.gregorianCutoverYearJulian = true;
            fixedDate = super.getFixedDate(field);
        }
        return fixedDate;
    }

    @Override // unnamed.BaseCalendar
    public final int getFixedDateForMonth(int year, int month) {
        if (month < 0 || month > 11) {
            int[] remainder = new int[1];
            // Folds an out-of-range month into the year, using floorDivide's quotient and the
            // remainder it stores in the array.
            year += BaseCalendar.floorDivide(month, 12, remainder);
            month = remainder[0];
        }
        boolean isLeap = year % 4 == 0;
        int previousYear = year - 1;
        int fixedDate = (previousYear >= 0 ? previousYear / 4 : ((previousYear + 1) / 4) - 1) + previousYear * 365 + 1721423;
        // gregorian is kept as state for getFixedDate to compare with; the flip inverts this
        // year-based choice during the recomputation.
        this.gregorian = year >= this.gregorianCutoverYear;
        if (this.gregorianCutoverYearJulian) {
            this.gregorian = !this.gregorian;
        }
        if (this.gregorian) {
            isLeap = isLeap && (year % 100 != 0 || year % 400 == 0);
            // Example for year 1582, month 0: the Julian count is 395 + 577065 + 1721423 =
            // 2298883. The Gregorian correction 3 - 15 + 2 = -10 gives 2298873, and month 9 would
            // add 273 more.
            fixedDate += (previousYear >= 0 ? previousYear / 400 : ((previousYear + 1) / 400) - 1) - (previousYear >= 0 ? previousYear / 100 : ((previousYear + 1) / 100) - 1) + 2;
        }
        return month != 0 ? fixedDate + MONTH_TABLE[month][isLeap ? 3 : 2] : fixedDate;
    }

    @Override // unnamed.BaseCalendar
    public final int getEarliestYear() {
        // Uses field 1 with its era when it was stamped later than field 19, with era 0 giving 1 -
        // year; otherwise it uses field 19. 1970 is the default passed to internalGet in each
        // case.
        return this.stamp[1] > this.stamp[19] ? internalGet(0, 1) == 0 ? 1 - internalGet(1, 1) : internalGet(1, 1970) : internalGet(19, 1970);
    }

    @Override // unnamed.BaseCalendar
    public final int getLimit(int field, int limitType) {
        // Rows are fields and columns are limit types, read directly without any adjustment.
        return LIMITS_TABLE[field][limitType];
    }

    @Override // unnamed.BaseCalendar
    public final int getMonthLength(int year, int month) {
        if (month < 0 || month > 11) {
            int[] remainder = new int[1];
            year += BaseCalendar.floorDivide(month, 12, remainder);
            month = remainder[0];
        }
        boolean isLeap = true;
        // Gregorian years need divisibility by 4 and, for century years, by 400, while Julian
        // years need only 4. With cutover year 1582, February 1700 has 28 days but February 1500
        // has 29.
        if (year >= this.gregorianCutoverYear ? (year % 4 != 0 || (year % 100 == 0 && year % 400 != 0)) : year % 4 != 0) {
            isLeap = false;
        }
        return MONTH_TABLE[month][isLeap ? 1 : 0];
    }

    @Override // unnamed.BaseCalendar
    public final int getYearLength(int year) {
        // Same leap rule as getMonthLength: 1900 gives 365, while 2000 and 1500 give 366.
        return (year >= this.gregorianCutoverYear ? !(year % 4 != 0 || (year % 100 == 0 && year % 400 != 0)) : year % 4 == 0) ? 366 : 365;
    }

    @Override // unnamed.BaseCalendar
    public final int hashCode() {
        // Mixes in the low 32 bits of the cutover, which isEqualTo also compares.
        return super.hashCode() ^ ((int) this.gregorianCutover);
    }

    @Override // unnamed.BaseCalendar
    public final boolean isEqualTo(BaseCalendar other) {
        return super.isEqualTo(other) && this.gregorianCutover == ((HybridGregorianCalendar) other).gregorianCutover;
    }

    public HybridGregorianCalendar(CalendarTimeZone timeZone, Request2 locale) {
        super(timeZone, locale);
        // Starts at the current time, so the fields reflect now in the given zone.
        setTimeInMillis(System.currentTimeMillis());
    }
}
