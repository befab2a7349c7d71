/*
 * Value key that pairs a target class with a qualifier annotation type. equals and hashCode use
 * both parts, so two keys built from the same pair match in hash-based maps and sets. Unqualified
 * keys use the nested marker annotation as their qualifier, and toString leaves the qualifier out
 * for them.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class QualifierKey<T> {
    public QualifierKey(Class<? extends Annotation> annotationType, Class<T> type) {
        this.annotationType = annotationType;
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses an exact class comparison rather than instanceof, so only QualifierKey instances
        // can be equal to this one.
        if (QualifierKey.class != obj.getClass()) {
            return false;
        }
        QualifierKey other = (QualifierKey) obj;
        if (!this.type.equals(other.type)) {
            return false;
        }
        if (!this.annotationType.equals(other.annotationType)) {
            return false;
        }
        return true;
    }



    /**
     * Produces the unqualified key for a class. Two calls with the same class give equal keys.
     */
    public static <T> QualifierKey<T> forClass(Class<T> cls) {
        return new QualifierKey(Unqualified.class, cls);
    }

    public final int hashCode() {
        // Example: a type hash of 7 and an annotation hash of 3 give 7 * 31 + 3 = 220.
        return (this.type.hashCode() * 31) + this.annotationType.hashCode();
    }

    public final String toString() {
        Class cls = this.annotationType;
        Class cls2 = this.type;
        StringBuilder sb = new StringBuilder();
        // forClass(String.class) prints as java.lang.String. A qualified key prints as @, the
        // annotation's binary name, a space and then the type name.
        if (cls == Unqualified.class) {
            sb.append(cls2.getName());
        } else {
            sb.append("@");
            sb.append(cls.getName());
            sb.append(" ");
            sb.append(cls2.getName());
        }
        return sb.toString();
    }

    /**
     * Both fields must be non-null, because equals, hashCode and toString dereference them.
     */
    public final Class<? extends Annotation> annotationType;
    public final Class<T> type;

    public @interface Unqualified {
    }
}
