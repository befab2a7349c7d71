/*
 * Provides one Comparator whose ordering depends on the kind passed in: layout nodes,
 * case-insensitive strings, or instrument data compared through ANRHandler.b.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;

import java.util.Comparator;

public final class SortingComparator implements Comparator {
   public final int kind;

   public SortingComparator(int kind) {
      this.kind = kind;
   }

   // kind 0: layout nodes by H, then by w; kind 1: strings ignoring case; otherwise instrument data
   @Override
    public final int compare(Object o, Object o2) {
        int compareByName;
        switch (this.kind) {
            case 0:
                LayoutNode a = (LayoutNode) o;
                LayoutNode b = (LayoutNode) o2;
                float zA = a.H;
                float zB = b.H;
                // w is compared, via CompareUtils, only when the H values are equal; otherwise
                // Float.compare orders by H, e.g. an H of 1.0 against 2.0 gives a negative result.
                if (zA == zB) {
                    return CompareUtils.compare(a.w, b.w);
                }
                return Float.compare(zA, zB);

            case 1:
                return ((String) o).compareToIgnoreCase((String) o2);

            default:
                compareByName = ANRHandler.b((InstrumentData) o, (InstrumentData) o2);
                return compareByName;
        }
    }
}
