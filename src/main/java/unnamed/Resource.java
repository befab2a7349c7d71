/*
 * Contract for a held value of type Z, with its class, size and a release hook.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Resource<Z> {

  @NonNull
  Z get();

  @NonNull
  Class<Z> getResourceClass();

  int getSize();

  void recycle();

}
