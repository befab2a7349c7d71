/*
 * Fixed application version 1.8.10, checked so each component lies in 0..255 and packed into one
 * integer code. Ordering, equality and hashing all use that code, while toString prints the dotted
 * form.
 */
package unnamed;

/**
 * A version made of major, minor and patch components, each in the range 0..255.
 */
public final class AppVersion implements Comparable {
    public static final AppVersion CURRENT = new AppVersion();
    public final int major;
    public final int minor;
    public final int patch;
    public final int versionCode;

    public AppVersion() {
        int i = 1;
        int i2 = 8;
        int i3 = 10;
        // Any component outside 0..255 leads to the IllegalArgumentException below, which keeps
        // each component within 8 bits of the packed code.
        if ((!new IntRange(0, 255).contains(1) || !new IntRange(0, 255).contains(8) || !new IntRange(0, 255).contains(10) ? false : true) != false) {
            this.major = i;
            this.minor = i2;
            this.patch = i3;
            // Packs major, minor and patch into bits 16–23, 8–15 and 0–7, so 1.8.10 gives 65536 +
            // 2048 + 10 = 67594.
            this.versionCode = (i << 16) + (8 << 8) + i3;
            return;
        }
        throw new IllegalArgumentException(("Version components are out of range: " + i + "." + i2 + "." + i3).toString());
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        AppVersion appVersion = (AppVersion) obj;
        Intrinsics.checkNotNullParameter(appVersion, "other");
        // Subtraction cannot overflow because codes lie between 0 and 16777215; a negative result
        // means this version is older.
        return this.versionCode - appVersion.versionCode;
    }

    public final boolean equals(Object obj) {
        AppVersion appVersion;
        if (this == obj) {
            return true;
        }
        if (obj instanceof AppVersion) {
            appVersion = (AppVersion) obj;
        } else {
            appVersion = null;
        }
        if (appVersion == null || this.versionCode != appVersion.versionCode) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.versionCode;
    }

    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
