/*
 * Creates an ObservableDelegate from the given initial value and an action that invalidates the
 * view and returns Unit; a null view is rejected first.
 */
package unnamed;

import android.view.View;

public final class ViewInvalidateKt {
    public static final ObservableDelegate rememberInvalidator(View view, Object constructor) {
        KotlinIntrinsics.checkNotNullParameter(view, "<this>");

        final class InvalidateAction extends Lambda implements Supplier2 {
            @Override
            public final Object invoke() {
                view.invalidate();
                return UnitResult.INSTANCE;
            }

            public InvalidateAction() {
                super(0);
            }
        }

        return new ObservableDelegate(constructor, new InvalidateAction());
    }
}
