/*
 * Single-method callback contract, restricted to the library group, whose work runs when execute
 * is called.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface Job2<S> {


    void execute();
}
