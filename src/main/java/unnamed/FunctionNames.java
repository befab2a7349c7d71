package unnamed;

/**
 * The JavaScript calls that AcpsWebHelper makes on the ACPS page, as String.format templates:
 * evaluateJavascript takes the key, notifyWebviewData the format, the data and the info object.
 */
public final class FunctionNames {
    public static final String evaluateJavascript = "javascript:evaluateJavascript('%s')";
    public static final String notifyWebviewData = "javascript:notifyWebviewData('%s', %s, %s)";

    private FunctionNames() {
    }
}
