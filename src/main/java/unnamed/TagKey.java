/*
 * Key that pairs a name with a tag prefixed by "#". Equality and hashing use only the name, so
 * keys with the same name and different tags are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Nullable;

public final class TagKey {
    public final String name;
    public final String tag;

    public TagKey(String name, String tag) {
        this.name = name;
        this.tag = Intrinsics.stringPlus("#", tag);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        return other instanceof TagKey && name.equals(((TagKey) other).name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }
}
