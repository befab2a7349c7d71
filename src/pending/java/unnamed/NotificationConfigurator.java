/*
 * Configures the NotificationCompat.Builder it receives. It first passes the builder to xm1.f with
 * a receiver label, then sets field j_3 to 2 and field w to "alarm". It passes a title string to f
 * and a message formatted with the ring name to e, calls h(2, true) and g(4), and returns the unit
 * result.
 */
package unnamed;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationConfigurator extends fu1 implements DrawableCallback {
    public final Context $context;
    public final String $notifyRingName;

    public NotificationConfigurator(Context context, String notifyRingName) {
        super(1);
        this.$context = context;
        this.$notifyRingName = notifyRingName;
    }

    @Override // unnamed.DrawableCallback
    public final Object invoke(Object obj) {
        NotificationCompat.Builder builder = (NotificationCompat.Builder) obj;
        xm1.f(builder, "$this$notificationBuilder");
        builder.j_3 = 2;
        builder.w = "alarm";
        builder.f(this.$context.getString(NotificationStrings.notify_title));
        builder.e(this.$context.getString(NotificationStrings.notify_msg, this.$notifyRingName));
        builder.h(2, true);
        builder.g(4);
        return UnitResult.INSTANCE;
    }
}
