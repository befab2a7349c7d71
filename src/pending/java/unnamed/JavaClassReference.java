/*
 * Wraps a plain Java Class as a class reference. Two references are equal exactly when they wrap
 * the same class, and the hash comes from that class. toString notes that Kotlin reflection is not
 * available.
 */
package unnamed;

public final class JavaClassReference implements ReflectionFactory {
    public final Class<?> type;

    public JavaClassReference(Class<?> cls) {
        Intrinsics.checkNotNullParameter(cls, "jClass");
        this.type = cls;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof JavaClassReference) && Intrinsics.areEqual(this.type, ((JavaClassReference) obj).type);
    }

    @Override // unnamed.ReflectionFactory
    public final Class<?> getJavaClass() {
        return this.type;
    }

    public final int hashCode() {
        return this.type.hashCode();
    }

    public final String toString() {
        return this.type.toString() + " (Kotlin reflection is not available)";
    }
}
