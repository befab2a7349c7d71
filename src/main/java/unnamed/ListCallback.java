/*
 * Callback interface that receives a finished list of ListItem entries.
 */
package unnamed;

import java.util.ArrayList;

public interface ListCallback {
    void onItemsReady(ArrayList<ListItem> adapter);
}
