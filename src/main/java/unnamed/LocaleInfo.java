package unnamed;

/**
 * The language and country that MyApplication hands to the login SDK: the locale is the app's
 * "language-country" string, the locale code its language part.
 */
public final class LocaleInfo {
    private String locale = "";
    private String country = "";
    private boolean urlSchemeEnabled = true;

    public void setLocale(String locale) {
        this.locale = locale == null ? "" : locale;
    }

    public String getLocale() {
        return locale;
    }

    public void setCountry(String country) {
        this.country = country == null ? "" : country;
    }

    public String getCountry() {
        return country;
    }

    public void setUrlSchemeEnabled(boolean enabled) {
        this.urlSchemeEnabled = enabled;
    }

    public boolean getUrlSchemeEnabled() {
        return urlSchemeEnabled;
    }

    /** The language part of the locale ("en" for "en-tw", also when the dash is URL-encoded). */
    public String getLocaleCode() {
        String decoded = locale.replace("%2D", "-").replace("%2d", "-");
        int dash = decoded.indexOf('-');
        return dash < 0 ? decoded : decoded.substring(0, dash);
    }
}
