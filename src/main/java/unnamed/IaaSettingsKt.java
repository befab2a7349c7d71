/*
 * Builds one of two display configurations from a JSON object, and offers two small helpers for
 * store links and string lists. buildIaaConfig looks up each field under a key read from string
 * resources and trims the value in an inline loop only to test it for emptiness. Its checks are
 * nested, so the first blank required field abandons the IaaSettings path and the method tries the
 * title-and-url path for UrlSettings. BaseIaaItem and its two subclasses carry a url and title
 * exposed through PageEvent.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class IaaSettingsKt {

/**
 * Each item exposes a url and title pair set once in the constructor; the subclasses only decide
 * which pair is passed up.
 */
public abstract static class BaseIaaItem implements PageEvent {
    public final String url;
    public final String title;

    public static final class EmptyIaaItem extends BaseIaaItem {
        /**
         * This item carries no url or title: getUrl and getTitle both return null.
         */
        public EmptyIaaItem(int id, String name) {
            super(null, null);
        }
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    public static final class UrlIaaItem extends BaseIaaItem {

        /**
         * url and title are passed to the base and come back from getUrl and getTitle.
         */
        public UrlIaaItem(int id, String url, String title, String extra) {
            super(url, title);
        }
    }

    /**
     * Both values are final, so an item's url and title never change after construction.
     */
    public BaseIaaItem(String url, String title) {
        this.url = url;
        this.title = title;
    }
}

    /**
     * Returns an IaaSettings when all seven required image-ad fields are non-blank, else a
     * UrlSettings when title and url are non-blank, else null. Missing keys read as "" through
     * optString, so they count as blank.
     */
    public static IaaTypes.IaaConfig buildIaaConfig(JSONObject jsonObject, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // Stays null unless every required field passes the nested checks below.
        IaaSettings iaaSettings = null;
        // The JSON field names come from string resources, so they depend on those resources and
        // not on literals in this code.
        String imageUrl = jsonObject.optString(context.getString(StringKeys.iaa_image_url));
        Intrinsics.checkNotNullExpressionValue(imageUrl, "imageUrl");
        // Trim characters <= ' ' from both ends before checking for an empty value
        int imageEnd = imageUrl.length() - 1;
        // Trace for "  ab ": end starts at 4. The front scan moves start past indexes 0 and 1 and
        // stops on 'a' at 2. The back scan drops the space at 4 and stops on 'b' at 3, so
        // subSequence(2, 4) is "ab". For "   " start runs past end and the slice is empty; for ""
        // the loop never runs.
        int imageStart = 0;
        boolean imageStartFound = false;
        while (imageStart <= imageEnd) {
            // Any char with code at most 32 counts as blank, so tabs, newlines and other control
            // characters are trimmed as well as spaces. Until a non-blank front char is found only
            // start moves; after that only end moves.
            boolean isBlank = Intrinsics.compare(imageUrl.charAt(!imageStartFound ? imageStart : imageEnd), 32) <= 0;
            if (!imageStartFound) {
                if (!isBlank) {
                    imageStartFound = true;
                } else {
                    imageStart++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                imageEnd--;
            }
        }
                // Only this trimmed copy is tested; the untrimmed imageUrl is what IaaSettings
                // receives, so "  a.png " passes and is stored with its spaces.
                if (!(imageUrl.subSequence(imageStart, imageEnd + 1).toString().length() == 0)) {
                    // Each required field is read only after the previous one passed, so a blank
                    // image url skips all six later lookups and leaves iaaSettings null.
                    String acceptBtnText = jsonObject.optString(context.getString(StringKeys.iaa_acceptBtnText));
                    Intrinsics.checkNotNullExpressionValue(acceptBtnText, "acceptBtnText");
                    int acceptTextEnd = acceptBtnText.length() - 1;
                    int acceptTextStart = 0;
                    boolean acceptTextStartFound = false;
                    while (acceptTextStart <= acceptTextEnd) {
                        boolean isBlank = Intrinsics.compare(acceptBtnText.charAt(!acceptTextStartFound ? acceptTextStart : acceptTextEnd), 32) <= 0;
                        if (!acceptTextStartFound) {
                            if (!isBlank) {
                                acceptTextStartFound = true;
                            } else {
                                acceptTextStart++;
                            }
                        } else {
                            if (!isBlank) {
                                break;
                            }
                            acceptTextEnd--;
                        }
                    }
                            // A button text made only of spaces counts as missing and ends the
                            // IaaSettings attempt here.
                            if (!(acceptBtnText.subSequence(acceptTextStart, acceptTextEnd + 1).toString().length() == 0)) {
                                // Each field repeats the loop with its own counters, so no state
                                // carries from one field's trim to the next.
                                String acceptBtnTextColor = jsonObject.optString(context.getString(StringKeys.iaa_acceptBtnTextColor));
                                Intrinsics.checkNotNullExpressionValue(acceptBtnTextColor, "acceptBtnTextColor");
                                int acceptTextColorEnd = acceptBtnTextColor.length() - 1;
                                int acceptTextColorStart = 0;
                                boolean acceptTextColorStartFound = false;
                                while (acceptTextColorStart <= acceptTextColorEnd) {
                                    boolean isBlank = Intrinsics.compare(acceptBtnTextColor.charAt(!acceptTextColorStartFound ? acceptTextColorStart : acceptTextColorEnd), 32) <= 0;
                                    if (!acceptTextColorStartFound) {
                                        if (!isBlank) {
                                            acceptTextColorStartFound = true;
                                        } else {
                                            acceptTextColorStart++;
                                        }
                                    } else {
                                        if (!isBlank) {
                                            break;
                                        }
                                        acceptTextColorEnd--;
                                    }
                                }
                                        // Colour values are only tested for being non-blank; this
                                        // method does not check their format.
                                        if (!(acceptBtnTextColor.subSequence(acceptTextColorStart, acceptTextColorEnd + 1).toString().length() == 0)) {
                                            String acceptBtnBgColor = jsonObject.optString(context.getString(StringKeys.iaa_acceptBtnBgColor));
                                            Intrinsics.checkNotNullExpressionValue(acceptBtnBgColor, "acceptBtnBgColor");
                                            int acceptBgColorEnd = acceptBtnBgColor.length() - 1;
                                            int acceptBgColorStart = 0;
                                            boolean acceptBgColorStartFound = false;
                                            while (acceptBgColorStart <= acceptBgColorEnd) {
                                                boolean isBlank = Intrinsics.compare(acceptBtnBgColor.charAt(!acceptBgColorStartFound ? acceptBgColorStart : acceptBgColorEnd), 32) <= 0;
                                                if (!acceptBgColorStartFound) {
                                                    if (!isBlank) {
                                                        acceptBgColorStartFound = true;
                                                    } else {
                                                        acceptBgColorStart++;
                                                    }
                                                } else {
                                                    if (!isBlank) {
                                                        break;
                                                    }
                                                    acceptBgColorEnd--;
                                                }
                                            }
                                                    // The accept background colour is the fourth
                                                    // required field and, like the others, is passed on
                                                    // untrimmed.
                                                    if (!(acceptBtnBgColor.subSequence(acceptBgColorStart, acceptBgColorEnd + 1).toString().length() == 0)) {
                                                        String cancelBtnTextColor = jsonObject.optString(context.getString(StringKeys.iaa_cancelBtnTextColor));
                                                        Intrinsics.checkNotNullExpressionValue(cancelBtnTextColor, "cancelBtnTextColor");
                                                        int cancelTextColorEnd = cancelBtnTextColor.length() - 1;
                                                        int cancelTextColorStart = 0;
                                                        boolean cancelTextColorStartFound = false;
                                                        while (cancelTextColorStart <= cancelTextColorEnd) {
                                                            boolean isBlank = Intrinsics.compare(cancelBtnTextColor.charAt(!cancelTextColorStartFound ? cancelTextColorStart : cancelTextColorEnd), 32) <= 0;
                                                            if (!cancelTextColorStartFound) {
                                                                if (!isBlank) {
                                                                    cancelTextColorStartFound = true;
                                                                } else {
                                                                    cancelTextColorStart++;
                                                                }
                                                            } else {
                                                                if (!isBlank) {
                                                                    break;
                                                                }
                                                                cancelTextColorEnd--;
                                                            }
                                                        }
                                                                if (!(cancelBtnTextColor.subSequence(cancelTextColorStart, cancelTextColorEnd + 1).toString().length() == 0)) {
                                                                    String cancelBtnBgColor = jsonObject.optString(context.getString(StringKeys.iaa_cancelBtnBgColor));
                                                                    Intrinsics.checkNotNullExpressionValue(cancelBtnBgColor, "cancelBtnBgColor");
                                                                    int cancelBgColorEnd = cancelBtnBgColor.length() - 1;
                                                                    int cancelBgColorStart = 0;
                                                                    boolean cancelBgColorStartFound = false;
                                                                    while (cancelBgColorStart <= cancelBgColorEnd) {
                                                                        boolean isBlank = Intrinsics.compare(cancelBtnBgColor.charAt(!cancelBgColorStartFound ? cancelBgColorStart : cancelBgColorEnd), 32) <= 0;
                                                                        if (!cancelBgColorStartFound) {
                                                                            if (!isBlank) {
                                                                                cancelBgColorStartFound = true;
                                                                            } else {
                                                                                cancelBgColorStart++;
                                                                            }
                                                                        } else {
                                                                            if (!isBlank) {
                                                                                break;
                                                                            }
                                                                            cancelBgColorEnd--;
                                                                        }
                                                                    }
                                                                            // The cancel background colour is the sixth required
                                                                            // field. Both cancel colours must be present, though
                                                                            // IaaSettings holds no cancel button text.
                                                                            if (!(cancelBtnBgColor.subSequence(cancelBgColorStart, cancelBgColorEnd + 1).toString().length() == 0)) {
                                                                                String marketUrl = jsonObject.optString(context.getString(StringKeys.iaa_marketUrl));
                                                                                Intrinsics.checkNotNullExpressionValue(marketUrl, "marketUrl");
                                                                                int marketEnd = marketUrl.length() - 1;
                                                                                int marketStart = 0;
                                                                                boolean marketStartFound = false;
                                                                                while (marketStart <= marketEnd) {
                                                                                    boolean isBlank = Intrinsics.compare(marketUrl.charAt(!marketStartFound ? marketStart : marketEnd), 32) <= 0;
                                                                                    if (!marketStartFound) {
                                                                                        if (!isBlank) {
                                                                                            marketStartFound = true;
                                                                                        } else {
                                                                                            marketStart++;
                                                                                        }
                                                                                    } else {
                                                                                        if (!isBlank) {
                                                                                            break;
                                                                                        }
                                                                                        marketEnd--;
                                                                                    }
                                                                                }
                                                                                        // marketUrl is the seventh and last required field:
                                                                                        // with the other six set, a market url of "  " still
                                                                                        // sends the method to the UrlSettings path.
                                                                                        if (!(marketUrl.subSequence(marketStart, marketEnd + 1).toString().length() == 0)) {
                                                                                            // Optional fields: text style is null when its key
                                                                                            // is absent, text size falls back to 0, minimum
                                                                                            // display duration to -1 and auto-redirect to false.
                                                                                            // SettingsProvider is built from the same JSON and
                                                                                            // context, and save() later writes its first to
                                                                                            // fourth values.
                                                                                            String string = context.getString(StringKeys.iaa_acceptBtnTextStyle);
                                                                                            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.iaa_acceptBtnTextStyle)");
                                                                                            iaaSettings = new IaaSettings(imageUrl, acceptBtnText, acceptBtnTextColor, acceptBtnBgColor, cancelBtnTextColor, cancelBtnBgColor, marketUrl, jsonObject.has(string) ? jsonObject.optString(string) : null, jsonObject.optInt(context.getString(StringKeys.iaa_acceptBtnTextSize), 0), jsonObject.optInt(context.getString(StringKeys.iaa_minDisplayDuration), -1), jsonObject.optBoolean(context.getString(StringKeys.iaa_autoRedirect), false), new SettingsProvider(jsonObject, context));
                                                                                        }
                                                                            }
                                                                }
                                                    }
                                        }
                            }
                }
        // A complete image configuration wins; the title-and-url path is tried only when some
        // required field was blank.
        if (iaaSettings != null) {
            return iaaSettings;
        }
        // The title is tested trimmed but handed to UrlSettings untrimmed, while the url is passed
        // trimmed: title " Hi " with url " u " gives url "u" and title " Hi ".
        String settingIaaTitle = jsonObject.optString(context.getString(StringKeys.iaa_title));
        Intrinsics.checkNotNullExpressionValue(settingIaaTitle, "settingIaaTitle");
        int titleEnd = settingIaaTitle.length() - 1;
        int titleStart = 0;
        boolean titleStartFound = false;
        while (titleStart <= titleEnd) {
            boolean isBlank = Intrinsics.compare(settingIaaTitle.charAt(!titleStartFound ? titleStart : titleEnd), 32) <= 0;
            if (!titleStartFound) {
                if (!isBlank) {
                    titleStartFound = true;
                } else {
                    titleStart++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                titleEnd--;
            }
        }
                // A blank title returns null without reading the url.
                if (!(settingIaaTitle.subSequence(titleStart, titleEnd + 1).toString().length() == 0)) {
                    String url = jsonObject.optString(context.getString(StringKeys.iaa_url));
                    Intrinsics.checkNotNullExpressionValue(url, "jsonObject.optString(con\u2026String(R.string.iaa_url))");
                    int urlEnd = url.length() - 1;
                    int urlStart = 0;
                    boolean urlStartFound = false;
                    while (urlStart <= urlEnd) {
                        boolean isBlank = Intrinsics.compare(url.charAt(!urlStartFound ? urlStart : urlEnd), 32) <= 0;
                        if (!urlStartFound) {
                            if (!isBlank) {
                                urlStartFound = true;
                            } else {
                                urlStart++;
                            }
                        } else {
                            if (!isBlank) {
                                break;
                            }
                            urlEnd--;
                        }
                    }
                    // Unlike the other fields, the trimmed url is kept and passed on, so
                    // UrlSettings never receives surrounding whitespace in its url.
                    String trimmedUrl = url.subSequence(urlStart, urlEnd + 1).toString();
                    if (!(trimmedUrl.length() == 0)) {
                        // The three header colours are optional: each is null when its key is
                        // absent or holds JSON null, and any other value comes back as a string.
                        String headerTextColorKey = context.getString(StringKeys.iaa_headerTextColor);
                        Intrinsics.checkNotNullExpressionValue(headerTextColorKey, "context.getString(R.string.iaa_headerTextColor)");
                        String headerTextColor = optStringOrNull(headerTextColorKey, jsonObject);
                        String headerBgColorKey = context.getString(StringKeys.iaa_headerBgColor);
                        Intrinsics.checkNotNullExpressionValue(headerBgColorKey, "context.getString(R.string.iaa_headerBgColor)");
                        String headerBgColor = optStringOrNull(headerBgColorKey, jsonObject);
                        String headerCloseBtnColorKey = context.getString(StringKeys.iaa_headerCloseBtnColor);
                        Intrinsics.checkNotNullExpressionValue(headerCloseBtnColorKey, "context.getString(R.stri\u2026.iaa_headerCloseBtnColor)");
                        // Arguments in order: trimmed url, untrimmed title, then text, background
                        // and close-button colours, any of which may be null.
                        UrlSettings headerConfig = new UrlSettings(trimmedUrl, settingIaaTitle, headerTextColor, headerBgColor, optStringOrNull(headerCloseBtnColorKey, jsonObject));
                        // Always true after the constructor call, so a non-blank title and url
                        // always return the UrlSettings.
                        if (headerConfig != null) {
                            return headerConfig;
                        }
                    }
                }
        // Reached when both paths fail, for example with an empty object, or with a title but a
        // blank url.
        return null;
    }

    public static String extractMarketId(String marketUrl) {
        if (StringsKt.startsWith(marketUrl, "market://details?", false)) {
            // split with limit 0 cuts at every "id=", and index 1 is the text after the first one
            // up to any second one. For a query of id=abc&x=1 it is "abc&x=1", which the '&' cut
            // turns into "abc".
            String afterId = (String) StringsKt.split(marketUrl, new String[]{"id="}, false, 0).get(1);
            // With no '&' the whole tail is returned, so id=abc gives "abc".
            return StringsKt.substringBefore(afterId, '&', afterId);
        }
        return null;
    }

    /**
     * Returns a new list without any element equal to value, keeping the order of the rest and
     * leaving the input unchanged: ["a","b","a"] without "a" gives ["b"]. areEqual is null-safe,
     * so a null value removes null elements. Each element is cast to String, so a non-String
     * element throws ClassCastException.
     */
    public static ArrayList removeValue(String value, ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList result = new ArrayList();
        for (Object element : list) {
            if (!Intrinsics.areEqual((String) element, value)) {
                result.add(element);
            }
        }
        return result;
    }

    /** The string under key, or null when the object has no (or a null) value there (header colours). */
    static String optStringOrNull(String key, JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        // {"k":null} and {} both give null, {"k":"#fff"} gives "#fff", and {"k":5} gives "5"
        // because optString converts non-string values.
        if (!jsonObject.has(key) || jsonObject.isNull(key)) {
            return null;
        }
        return jsonObject.optString(key);
    }
}
