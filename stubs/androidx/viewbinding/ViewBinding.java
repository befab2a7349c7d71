// Stand-in for androidx.databinding:viewbinding's ViewBinding (an AAR served only by Google's
// Maven repository, which can't be reached here): the interface every generated *Binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
