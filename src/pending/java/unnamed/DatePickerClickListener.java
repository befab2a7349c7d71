/*
 * Click listener that forwards each click, with the clicked view, to DatePickerQuestionKt.b along
 * with the three objects given at construction.
 */
package unnamed;

import android.view.View;

import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

public final class DatePickerClickListener implements View.OnClickListener {

    /**
     * The fields are typed Object, so the casts in onClick throw ClassCastException if answer is
     * not an Answer or listener is not a DrawableCallback.
     */
    public final Object picker;
    public final Object answer;
    public final Object listener;

    public DatePickerClickListener(com.google.android.material.timepicker.b picker, Object answer, Object listener) {
        this.picker = picker;
        this.answer = answer;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        DatePickerQuestionKt.b((com.google.android.material.timepicker.b) picker, (Answer) answer, (DrawableCallback) listener, v);
    }
}
