package unnamed;

import androidx.annotation.NonNull;

/**
 * Notified when a selection is added or removed.
 */
public abstract interface ItemListener
{
   public abstract void onItemAdded( @NonNull BaseSelection selection );

   public abstract void onItemRemoved( @NonNull BaseSelection selection );
}
