/*
 * Runs one of two deferred actions chosen by the constructor. Kind 0 passes the stored long and
 * string to ActivityLifecycleTracker.e. Kind 1 formats the stored time as a date and sets an error
 * message built from it on the payload. It then copies that error into the payload's selection and
 * calls its listener.
 */
package unnamed;

import android.os.Build;

import com.facebook.appevents.internal.ActivityLifecycleTracker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DeferredTask2 implements Runnable {
    public final int kind;
    public final long timeMillis;
    public final Object payload;

    public DeferredTask2(long personId, String uri) {
        super();
        kind = 0;
        this.timeMillis = personId;
        this.payload = uri;
    }

    public DeferredTask2(com.google.android.material.datepicker.a selectionProvider, long timeMillis) {
        super();
        kind = 1;
        this.payload = selectionProvider;
        this.timeMillis = timeMillis;
    }

    /**
     * The default branch casts the payload both to the datepicker type and to DateInputWatcher, so
     * a kind 1 payload must be both or a ClassCastException follows.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ActivityLifecycleTracker.e(timeMillis, (String) payload);
                break;
            default: {
                com.google.android.material.datepicker.a watcher = (com.google.android.material.datepicker.a) payload;
                Calendar today = DateHelper.todayCalendar();
                Calendar target = DateHelper.newCalendar(null);
                target.setTimeInMillis(timeMillis);
                String dateString;
                // A date in the current year is shown without a year; other years use
                // DateFormatter.formatDate.
                if (today.get(Calendar.YEAR) == target.get(Calendar.YEAR)) {
                    Locale locale = Locale.getDefault();
                    // API 24 and above build a month-day format from the MMMd skeleton. Older
                    // versions take the locale's medium pattern and cut the year out of it.
                    if (Build.VERSION.SDK_INT >= 24) {
                        dateString = DateHelper.skeletonFormat(locale, "MMMd").format(new Date(timeMillis));
                    } else {
                        SimpleDateFormat format = (SimpleDateFormat) DateHelper.dateFormat(2, locale);
                        String pattern = format.toPattern();
                        // strip the year part from the localized pattern
                        int yearIndex = DateHelper.findCharIndex(1, 0, pattern, "yY");
                        // The text between the E, M or d before the year and the next E, M or d
                        // after it becomes a space. A comma also stops the backward search when a
                        // field follows the year. Example: "MMM d, y" finds the year at 7 and no
                        // later field, so ", y" is removed, leaving "MMM d".
                        if (yearIndex < pattern.length()) {
                            int nextIndex = DateHelper.findCharIndex(1, yearIndex, pattern, "EMd");
                            pattern = pattern.replace(pattern.substring(DateHelper.findCharIndex(-1, yearIndex, pattern,
                                    nextIndex < pattern.length() ? "EMd," : "EMd") + 1, nextIndex), " ").trim();
                        }
                        format.applyPattern(pattern);
                        dateString = format.format(new Date(timeMillis));
                    }
                } else {
                    dateString = DateFormatter.formatDate(timeMillis);
                }
                // Non-breaking spaces keep the formatted date from being split across lines inside
                // the message.
                String message = String.format(watcher.f, dateString.replace(' ', '\u00a0'));
                watcher.c.setError(message);
                DateInputWatcher inputWatcher = (DateInputWatcher) watcher;
                CharSequence error = inputWatcher.inputLayout.getError();
                inputWatcher.selection.error = error;
                inputWatcher.listener.onChanged();
                break;
            }
        }
    }
}
