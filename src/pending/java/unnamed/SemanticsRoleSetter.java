/*
 * Compose semantics block that, for each receiver, passes the stored description to
 * SemanticsPropertiesKt.f and the Role.g value to SemanticsPropertiesKt.g, then returns Unit.
 */
package unnamed;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SemanticsRoleSetter extends Lambda implements DrawableCallback {
    public final String description;

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
        String str = this.description;
        SemanticsPropertiesKt.f(receiver, str);
        // getClass here only forces a null check on Role.b.
        Role.b.getClass();
        int i = Role.g;
        SemanticsPropertiesKt.g(receiver, i);
        return UnitResult.INSTANCE;
    }

    public SemanticsRoleSetter(String str) {
        super(1);
        this.description = str;
    }
}
