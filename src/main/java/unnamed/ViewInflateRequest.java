/*
 * Value object holding what is needed to inflate one view by name: the context, the attributes, an
 * optional parent and a fallback creator. Equality, the hash and the string form all cover the
 * same five fields. As a result, two requests are equal only when every field is equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ViewInflateRequest {
    public final AttributeSet attrs;
    public final Context context;
    public final ViewCreator fallbackViewCreator;
    public final View parent;
    public final String viewName;

    /**
     * Shorter form that leaves parent null.
     */
    public ViewInflateRequest(String name, Context context, AttributeSet attributeSet, ViewCreator viewCreator) {
        this(name, context, attributeSet, (View) null, viewCreator);
    }

    public ViewInflateRequest(String name, Context context, AttributeSet attributeSet, View view, ViewCreator viewCreator) {
        // name, context and the fallback creator must be non-null, and Intrinsics throws
        // otherwise; attrs and parent may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewCreator, "fallbackViewCreator");
        this.viewName = name;
        this.context = context;
        this.attrs = attributeSet;
        this.parent = view;
        this.fallbackViewCreator = viewCreator;
    }

    /**
     * Identity short-circuits to true; otherwise all five fields are compared with the null-safe
     * areEqual.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ViewInflateRequest) {
                ViewInflateRequest viewInflateRequest = (ViewInflateRequest) obj;
                if (Intrinsics.areEqual((Object) this.viewName, (Object) viewInflateRequest.viewName) && Intrinsics.areEqual(this.context, viewInflateRequest.context) && Intrinsics.areEqual(this.attrs, viewInflateRequest.attrs) && Intrinsics.areEqual(this.parent, viewInflateRequest.parent) && Intrinsics.areEqual(this.fallbackViewCreator, viewInflateRequest.fallbackViewCreator)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.viewName;
        // Fields are folded in order with multiplier 31, and a null field adds 0. For field hashes
        // h1 to h5 the result is (((h1*31+h2)*31+h3)*31+h4)*31+h5.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Context context = this.context;
        int hashCode2 = (hashCode + (context != null ? context.hashCode() : 0)) * 31;
        AttributeSet attributeSet = this.attrs;
        int hashCode3 = (hashCode2 + (attributeSet != null ? attributeSet.hashCode() : 0)) * 31;
        View view = this.parent;
        int hashCode4 = (hashCode3 + (view != null ? view.hashCode() : 0)) * 31;
        ViewCreator viewCreator = this.fallbackViewCreator;
        return hashCode4 + (viewCreator != null ? viewCreator.hashCode() : 0);
    }

    public final String toString() {
        return "InflateRequest(name=" + this.viewName + ", context=" + this.context + ", attrs=" + this.attrs + ", parent=" + this.parent + ", fallbackViewCreator=" + this.fallbackViewCreator + ")";
    }
}
