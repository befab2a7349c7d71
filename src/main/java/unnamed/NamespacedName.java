/*
 * Immutable name value pairing a local name with an optional namespace. It has null-safe equality,
 * a namespace-aware hash and a "{namespace}name" text form, and deserialization maps empty names
 * onto the shared EMPTY instance.
 */
package unnamed;

import java.io.Serializable;

/**
 * Name made of a local name and an optional namespace.
 */
public final class NamespacedName implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Canonical empty name; code can compare against it by identity only because readResolve
     * collapses deserialized copies onto it.
     */
    public static final NamespacedName EMPTY = new NamespacedName("");

    static {
        new NamespacedName(new String(""));
    }

    public final String name;

    /** Namespace of this name; null if none. */
    public final String namespace;

    public NamespacedName(String localName)
    {
        this.name = localName;
        this.namespace = null;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) return true;
        if (other == null) return false;
        if (other.getClass() != NamespacedName.class) return false;

        NamespacedName otherName = (NamespacedName) other;
        String name = otherName.name;

        if (this.name == null) {
            if (name != null) return false;
        } else if (!this.name.equals(name)) return false;

        String ns = otherName.namespace;

        if (namespace == null) return ns == null;
        return namespace.equals(ns);
    }

    @Override
    public final int hashCode()
    {
        int hash = name.hashCode();
        // The namespace hash is XORed in only when a namespace is present, so a name with no
        // namespace hashes exactly like its local name.
        return (namespace == null) ? hash : (hash ^ namespace.hashCode());
    }

    public Object readResolve()
    {
        if (namespace == null) {
            // A null or empty local name without a namespace resolves to EMPTY; any other name
            // keeps its own deserialized instance.
            if (name == null || "".equals(name)) return EMPTY;
        }
        return this;
    }

    @Override
    public final String toString()
    {
        if (namespace == null) return name;
        // Capacity covers both strings plus the two braces; namespace "a" with name "b" yields
        // "{a}b".
        StringBuilder sb = new StringBuilder(name.length() + namespace.length() + 2);
        sb.append('{');
        sb.append(namespace);
        sb.append('}');
        sb.append(name); return sb.toString();
    }
}
