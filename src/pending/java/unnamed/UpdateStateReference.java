/*
 * Serializable reference to the updateState method of one AsyncImageState receiver; the owner
 * class, name and JVM signature are fixed in the constructor. Two references are equal only when
 * every field matches, and the hash mixes the same fields.
 */
package unnamed;

import java.io.Serializable;

public class UpdateStateReference implements FunctionBase, Serializable {
    public final Class ownerClass;
    public final Object receiver;
    public final int arity;
    public final int flags;
    public final boolean isTopLevel;
    public final String name;
    public final String signature;

    public UpdateStateReference(AsyncImageState receiver) {
        this.receiver = receiver;
        this.ownerClass = AsyncImageState.class;
        this.name = "updateState";
        // The descriptor names a method that takes an AsyncImagePainter.State and returns void.
        this.signature = "updateState(Lcoil/compose/AsyncImagePainter$State;)V";
        this.isTopLevel = false;
        this.arity = 2;
        this.flags = 2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof UpdateStateReference)) {
            return false;
        }

        UpdateStateReference otherF = (UpdateStateReference) other;

        // Name and signature can be compared with equals directly, because the constructor always
        // sets them to non-null constants.
        return isTopLevel == otherF.isTopLevel &&
                arity == otherF.arity &&
                flags == otherF.flags &&
                KotlinIntrinsics.areEqual(receiver, otherF.receiver) &&
                KotlinIntrinsics.areEqual(ownerClass, otherF.ownerClass) &&
                name.equals(otherF.name) &&
                signature.equals(otherF.signature);
    }

    @Override
    public final int hashCode() {
        // A null receiver or owner class adds 0 to the hash.
        int result = (receiver != null ? receiver.hashCode() : 0) * 31;
        result = (result + (ownerClass != null ? ownerClass.hashCode() : 0)) * 31;
        result = HashUtils.hashStep(name, result, 31);
        // The boolean adds 1231 or 1237, the same values Boolean.hashCode uses.
        result = HashUtils.hashStep(signature, result, 31) + (isTopLevel ? 1231 : 1237);
        result = 31 * result + arity;
        result = 31 * result + flags;
        return result;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final String toString() {
        return LambdaRenderer.render(this);
    }
}
