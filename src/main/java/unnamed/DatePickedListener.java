package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * The date picked for a curated post's time (the post editor's time text, ClickHandler's default
 * kind): the day goes into the calendar, then a time picker asks for the hour; the chosen moment
 * becomes the editor's updatedAt and is shown as a relative time. Written for the build from its
 * caller.
 */
public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {

    public final WidgetUpdater fragment;
    public final Calendar calendar;

    public DatePickedListener(WidgetUpdater fragment, Calendar calendar) {
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        new TimePickerDialog(fragment.activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long time = calendar.getTimeInMillis();
                fragment.updatedAt = time;
                if (fragment.timePickerText != null) {
                    fragment.timePickerText.setText(
                            DateUtils.getRelativeDateTimeString(fragment.activity, time, 1000L, 1000L, 1));
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(fragment.activity)).show();
    }
}
