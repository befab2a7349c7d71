/*
 * Case folding and comparison that touch only the ASCII letters A–Z and a–z, leaving every other
 * character as it is. The key class and compare both go through lowerFromFirstUpper, while
 * equalsAsciiIgnoreCase walks both strings a char at a time. Because both fold the same letters,
 * keys that are equal always hash alike. The char helpers at the bottom hold the per-character
 * tests and shifts the string methods use.
 */
package unnamed;

/**
 * String utility class.
 */
public final class CaseInsensitiveStrings {

    /**
     * Key that compares and hashes a string ignoring ASCII case.
     */
    public static final class CaseInsensitiveKey {
        public final String value;
        /**
         * Cached in the constructor from the lowercased form, so hashing never rebuilds the
         * string.
         */
        public final int hash;

        public CaseInsensitiveKey(String value) {
            this.value = value;
            hash = lowerFromFirstUpper(value).hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof CaseInsensitiveKey)) {
                return false;
            }

            String cs = ((CaseInsensitiveKey) other).value;
            // Compares the text itself, so keys whose hashes collide still stay unequal unless
            // they match ignoring case.
            boolean equal = equalsAsciiIgnoreCase(value, cs);
            return equal;
        }

        @Override
        public final int hashCode() {
            return hash;
        }
    }

    /**
     * Compares two strings, ignoring the case of ASCII letters.
     * @return True if strings equal
     */
    public static boolean equalsAsciiIgnoreCase(String s1, String s2) {
        // Also true when both are null; a single null reaches length() and throws
        // NullPointerException.
        if (s1 == s2) {
            return true;
        }

        int n = s1.length();
        if (n != s2.length()) {
            return false;
        }
        int i = 0;
        // Breaks at the first pair that still differs after lowering, so i == n only if all chars
        // matched: "Ab" and "aB" match, while "Ab" and "Ac" break at i = 1.
        while (i < n) {
            char c1 = s1.charAt(i);
            char c2 = s2.charAt(i);
            if (c1 != c2) {
                if (toLowerChar(c1) != toLowerChar(c2)) {
                    break;
                }
            }
            i++;
        }
        return i == n;
    }

    /**
     * An empty string passes, since the loop never runs; non-ASCII letters fail.
     */
    public static boolean isAlphanumeric(String name) {
        for (int i = 0; i < name.length(); i++) {
            if (!isLetterOrDigit(name.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAlphabetic(String name) {
        for (int i = 0; i < name.length(); i++) {
            if (!isLetter(name.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static int compare(String s1, String s2) {
        if (s1 == s2) {
            return 0;
        }
        // E.g. "b" and "A" compare as "b" and "a", so "A" sorts first.
        return lowerFromFirstUpper(s1).compareTo(lowerFromFirstUpper(s2));
    }

    public static String toLowerCamel(String string) {
        if (string.length() == 0) {
            return string;
        }
        int i = 0;
        char firstCharacter = string.charAt(0);

        if (firstCharacter >= 'a' && firstCharacter <= 'z') {
            i = 0;
        } else {
            // Only the first character is tested: an uppercase start keeps it, anything else leaves the string as is
            for (i = 1; i < string.length(); i++) {
                if (firstCharacter >= 'A' && firstCharacter <= 'Z') {
                    break;
                }
            }
        }
        // Reached for a start that is neither a–z nor A–Z, or for a lone uppercase char: "1ab" and
        // "A" both return unchanged.
        if (i == string.length()) {
            return string;
        }
        StringBuilder builder = new StringBuilder(string.substring(0, i));
        // A lowercase start is uppercased, so "abC" becomes "Abc"; an uppercase start was already
        // copied by substring, so "ABC" also becomes "Abc".
        if (i == 0) {
            builder.append(toUpperChar(string.charAt(i)));
            i++;
        }
        for (; i < string.length(); i++) {
            builder.append(toLowerChar(string.charAt(i)));
        }
        return builder.toString();
    }

    public static String lowerFromFirstUpper(String name) {
        int i;
        for (i = 0; i < name.length(); i++) {
            char letter = name.charAt(i);
            if (letter >= 'A' && letter <= 'Z') {
                break;
            }
        }
        // With no A–Z the same instance is returned; otherwise the prefix is kept and the rest
        // lowered, so "abCD1" becomes "abcd1".
        if (i == name.length()) {
            return name;
        }
        StringBuilder builder = new StringBuilder(name.substring(0, i));
        for (; i < name.length(); i++) {
            builder.append(toLowerChar(name.charAt(i)));
        }
        return builder.toString();
    }

    public static String upperFromFirstLower(String name) {
        int i;
        for (i = 0; i < name.length(); i++) {
            char letter = name.charAt(i);
            if (letter >= 'a' && letter <= 'z') {
                break;
            }
        }

        if (i == name.length()) {
            return name;
        }
        StringBuilder builder = new StringBuilder(name.substring(0, i));

        for (; i < name.length(); i++) {
            builder.append(toUpperChar(name.charAt(i)));
        }
        return builder.toString();
    }

    public static boolean isLetterOrDigit(char c) {
        return isLetter(c) || (c >= '0' && c <= '9');
    }

    public static boolean isLetter(char c) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }

    /**
     * Other chars, accented letters included, come back unchanged.
     */
    public static char toUpperChar(char c) {
        if (c >= 'a' && c <= 'z') {
            char upperCase = (char) (c - 'a' + 'A');
            return upperCase;
        }
        return (char) c;
    }

    public static char toLowerChar(char c) {
        if (c >= 'A' && c <= 'Z') {
            char lowerCase = (char) (c - 'A' + 'a');
            return lowerCase;
        }
        return (char) c;
    }

}
