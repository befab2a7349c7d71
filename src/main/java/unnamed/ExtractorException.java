/*
 * Unchecked exception that carries an integer error code, which is -1 when a constructor is given
 * none.
 */
package unnamed;

public final class ExtractorException extends RuntimeException {
    public final int errorCode;

    public ExtractorException(String str, int errorCode) {
        super(str);
        this.errorCode = errorCode;
    }

    public ExtractorException(String str) {
        super(str);
        this.errorCode = -1;
    }

    public ExtractorException(String str, Exception e) {
        super(str, e);
        this.errorCode = -1;
    }

    /**
     * Takes the code first and the message last, unlike the two-argument constructor that also
     * takes a code.
     */
    public ExtractorException(int i, Exception e, String str) {
        super(str, e);
        this.errorCode = i;
    }

}
