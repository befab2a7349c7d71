package unnamed;



/**
 * String builders outlined from the app's URL code. (The R8-merged Compose layout, Firebase
 * measurement and messaging-registrar members, which only those libraries called, are not kept.)
 */
public final class ComposeHelpers {
    /**
     * Example: ("a", 1, "b", 2, "c") yields "a1b2c".
     */
    public static String joinMixed(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3).toString();
    }

    /**
     * Appends onto the caller's builder, so its existing content is kept and it stays changed
     * after return.
     */
    public static String appendTwo(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static void noOp() {
    }

    public static void noOpAlt() {
    }

}
