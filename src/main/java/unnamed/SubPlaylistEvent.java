/*
 * Immutable event that carries one playlist id. Its equality, hash code and text form are all
 * based on that id, and a null id is rejected when the event is built.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SubPlaylistEvent {
    public final String listId;

    public SubPlaylistEvent(String listId) {
        Intrinsics.checkNotNullParameter(listId, "listId");
        this.listId = listId;
    }

    @Override
    public final String toString() {
        return "SubPlaylistEvent(listId=" + this.listId + ')';
    }

    @Override
    public final int hashCode() {
        // listId is never null here, because the constructor rejects null.
        return this.listId.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubPlaylistEvent)) {
            return false;
        }
        SubPlaylistEvent subPlaylistEvent = (SubPlaylistEvent) other;
        if (!Intrinsics.areEqual(this.listId, subPlaylistEvent.listId)) {
            return false;
        }
        return true;
    }
}
