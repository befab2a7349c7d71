// Stand-in for androidx.databinding:databinding-runtime (DataBindingComponent), which is served
// only by Google's Maven repository, not by Maven Central. The app's layouts use no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
