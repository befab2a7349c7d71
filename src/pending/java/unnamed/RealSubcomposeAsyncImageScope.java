/*
 * Scope that pairs an enclosing BoxScope with image drawing settings: extra state, description,
 * alignment, content scale, alpha and color filter. Getters return the stored values and box
 * modifiers go to the parent scope. equals, hashCode and toString cover all seven fields the way a
 * Kotlin data class does.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Stable;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

public final class RealSubcomposeAsyncImageScope implements ImageBoxScope, BoxScope {
    public final BoxScope parentScope;
    public final AsyncImageState args;
    public final String contentDescription;
    public final Alignment alignment;
    public final ContentScale contentScale;
    /**
     * Compared in equals with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
     */
    public final float alpha;
    public final ColorFilter colorFilter;

    public RealSubcomposeAsyncImageScope(BoxScope parentScope, AsyncImageState args, String contentDescription, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter) {
        this.parentScope = parentScope;
        this.args = args;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
    }

    @Override
    public final Alignment getAlignment() {
        return this.alignment;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final ColorFilter getColorFilter() {
        return this.colorFilter;
    }

    @Override
    public final String getContentDescription() {
        return this.contentDescription;
    }

    @Override
    public final ContentScale getContentScale() {
        return this.contentScale;
    }

    @Override
    public final AsyncImageState getExtra() {
        return this.args;
    }

    @Override
    public final int hashCode() {
        // Hashes fold each field in declaration order as h = (h + fieldHash) * 31, starting from
        // the parent scope; for parent hash 1 and args hash 2, the second step gives (2 + 31) * 31
        // = 1023.
        int scopeHash = this.parentScope.hashCode() * 31;
        int painterHash = (this.args.hashCode() + scopeHash) * 31;
        // A null description adds 0; parentScope, args, alignment and contentScale are
        // dereferenced, so they must not be null here.
        int descriptionHash = (painterHash + (this.contentDescription == null ? 0 : this.contentDescription.hashCode())) * 31;
        int alignmentHash = (this.alignment.hashCode() + descriptionHash) * 31;
        int scaleHash = (this.contentScale.hashCode() + alignmentHash) * 31;
        int alphaHash = HashHelper.combineFloat(this.alpha, scaleHash, 31);
        // colorFilter is added last without a further multiply, and counts as 0 when null.
        return alphaHash + (this.colorFilter != null ? this.colorFilter.hashCode() : 0);
    }

    @Override
    @Stable
    public final Modifier g(Modifier modifier, BiasAlignment biasAlignment) {
        // Forwards both arguments to the parent scope's g and returns its result as is.
        return this.parentScope.g(modifier, biasAlignment);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only the same class matches; the fields are then checked in declaration order, returning
        // false at the first difference.
        if (!(object instanceof RealSubcomposeAsyncImageScope)) {
            return false;
        }
        RealSubcomposeAsyncImageScope other = (RealSubcomposeAsyncImageScope) object;
        if (!KotlinIntrinsics.areEqual(this.parentScope, other.parentScope)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.args, other.args)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.contentDescription, other.contentDescription)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.alignment, other.alignment)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.contentScale, other.contentScale)) {
            return false;
        }
        if (Float.compare(this.alpha, other.alpha) != 0) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.colorFilter, other.colorFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // args prints under the label painter, so log lines show painter= for that field.
        return "RealSubcomposeAsyncImageScope(parentScope=" + this.parentScope + ", painter=" + this.args
                + ", contentDescription=" + this.contentDescription + ", alignment=" + this.alignment
                + ", contentScale=" + this.contentScale + ", alpha=" + this.alpha
                + ", colorFilter=" + this.colorFilter + ")";
    }
}
