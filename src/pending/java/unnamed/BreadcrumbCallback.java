/*
 * Records each call as a Bugsnag STATE breadcrumb, casting the first argument to the message
 * String and the second to the metadata Map, and returns null.
 */
package unnamed;

import com.bugsnag.android.BreadcrumbType;

import java.util.Map;

public final class BreadcrumbCallback implements TriFunction {
    public final BugsnagClient breadcrumbs;

    public BreadcrumbCallback(BugsnagClient bugsnagClient) {
        this.breadcrumbs = bugsnagClient;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object message, Object metadata) {
        this.breadcrumbs.addBreadcrumb(BreadcrumbType.STATE, (String) message, (Map) metadata);
        return null;
    }
}
