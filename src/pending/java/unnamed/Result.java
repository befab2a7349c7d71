package unnamed;

import java.io.Serializable;

/**
 * Holder for a result value; a failed outcome is represented by a {@link Failure}.
 */
public final class Result<T> implements Serializable {

    /**
     * Returns the wrapped exception if the given value is a failure, or {@code null} otherwise.
     */
    public static final Throwable exceptionOrNull(Object value) {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }

    /**
     * Equal to another Failure when both exceptions compare equal. The constructor rejects null,
     * so hashCode can call the exception directly.
     */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            RuntimeChecks.checkParameterNotNull(exception, "exception");
            this.exception = exception;
        }

        @Override
        public final boolean equals(Object other) {
            if (other instanceof Failure) {
                Throwable otherException = ((Failure) other).exception;
                if (RuntimeChecks.areEqual(this.exception, otherException)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Consistent with equals only as long as the exception's own equals and hashCode agree.
         */
        @Override
        public final int hashCode() {
            return exception.hashCode();
        }

        @Override
        public final String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
