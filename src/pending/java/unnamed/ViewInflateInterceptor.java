/*
 * Creates the view for an inflation request directly through the request's ViewCreator, without
 * passing the chain on. The result is wrapped in an InflatedView.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ViewInflateInterceptor implements Interceptor {
    @Override
    public final InflatedView intercept(Interceptor.Chain chain) {
        // Assumes a RealInterceptorChain. Any other Chain implementation causes a
        // ClassCastException.
        ViewRequest viewRequest = ((RealInterceptorChain) chain).request;
        ViewCreator viewCreator = viewRequest.viewCreator;
        View view = viewRequest.parent;
        String str = viewRequest.name;
        Context context = viewRequest.context;
        AttributeSet attributeSet = viewRequest.attrs;
        View onCreateView = viewCreator.onCreateView(view, str, context, attributeSet);
        // Uses the created view's class name, or the requested name when the creator returned
        // null.
        return new InflatedView(onCreateView, onCreateView != null ? onCreateView.getClass().getName() : str, context, attributeSet);
    }
}
