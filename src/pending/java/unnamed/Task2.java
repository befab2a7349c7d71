/*
 * Completion listener that decides, while holding the helper's lock, whether to act. It calls a(),
 * then uses the Boolean c when it is set, and otherwise the result of a_4.h() on the owning
 * object. Only when that value is true does it call h() on the owning object, after the lock is
 * released.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class Task2 implements Listener {
    public final FirebaseMessaging.a helper;

    public Task2(FirebaseMessaging.a aVar) {
        this.helper = aVar;
    }

    @Override
    public final void onComplete(TaskResult2 TaskResult) {
        FirebaseMessaging.a aVar = this.helper;
        boolean z;
        synchronized (aVar) {
            aVar.a();
            Boolean bool = aVar.c;
            if (bool != null) {
                z = bool.booleanValue();
            } else {
                z = aVar.this$0.a_4.h();
            }
        }
        if (z) {
            com.google.firebase.messaging.a aVar2 = FirebaseMessaging.n;
            this.helper.this$0.h();
        }
    }
}
