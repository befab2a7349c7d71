/*
 * Dialog button listener that passes a stored item and list to a handler, whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

public final class ConfirmClickListener implements DialogInterface.OnClickListener
{
    public final com.onesignal.m0 handler;
    public final ItemModel item;
    public final List items;
    
    public ConfirmClickListener(final com.onesignal.m0 handler, final ItemModel item, final List items) {
        this.handler = handler;
        this.item = item;
        this.items = items;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // The button index is ignored, so every button wired to this listener triggers the same
        // call with the same item and list.
        this.handler.s(this.item, this.items);
    }
}
