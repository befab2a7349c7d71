/*
 * Turns text holding {xxx-icon-name} tokens into a SpannableString in which each recognized token
 * becomes one icon character with a typeface span. initFonts fills the shared prefix-to-font map
 * once. It does so from string resources whose names contain define_font_, each naming an IconFont
 * class. buildSpannable uses the fonts it was given, or else the shared map. It copies the text's
 * existing spans and rewrites the tokens. Then it shifts the copied spans to match and reapplies
 * them along with the icon spans and any extra styles.
 */
package unnamed;

import android.content.Context;
import android.text.ParcelableSpan;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

import com.mikepenz.iconics.utils.IconicsTypefaceSpan;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class FontIconParser {
    /**
     * Shared map keyed by three-character mapping prefix, filled only by initFonts.
     */
    public static final HashMap<String, IconFont> fontProviders = new HashMap<>();
    /**
     * Set true at the end of the first initFonts run even if no font loaded, so later runs return
     * at once and never retry.
     */
    public static boolean initialized = false;

    public static final class IconTextBuilder {
        public final List<IconFont> fonts;
        public final Spanned text;
        public final List<CharacterStyle> styles;
        public final HashMap<String, List<CharacterStyle>> styleMap;
        public final Context context;

        public IconTextBuilder(Context context, LinkedList<IconFont> fonts, SpannableString text, LinkedList<CharacterStyle> styles, HashMap<String, List<CharacterStyle>> styleMap) {
            this.context = context;
            this.fonts = fonts;
            this.text = text;

            this.styles = styles;
            this.styleMap = styleMap;
        }

        /**
         * builds a {@link SpannableString} for the text
         *
         * @return the styled {@link SpannableString}
         */
        public final SpannableString buildSpannable() {
            //init the map
            HashMap<String, IconFont> fontProviders = new HashMap<>();
            for (IconFont font : fonts) {
                // A duplicate prefix in the given list keeps the last font.
                fontProviders.put(font.getMappingPrefix(), font);
            }

            // make sure we initialized the font providers (if not already initialized)
            FontIconParser.initFonts(context);
            // initFonts is called first so the shared map is ready when no fonts were given and
            // the builder falls back to it.
            if (fontProviders.size() == 0) {
                fontProviders = FontIconParser.fontProviders;
            }

            LinkedList<StyledRange> inserts = new LinkedList<>();
            LinkedList<StyledRange> existingSpans = new LinkedList<>();

            // construct a list of spans to be moved around
            ParcelableSpan[] parcelableSpans = text.getSpans(0, text.length(), ParcelableSpan.class);
            // The rewritten text is built from plain characters, so existing spans are saved here
            // with their ranges and flags and set again afterwards.
            for (ParcelableSpan span : parcelableSpans) {
                existingSpans.add(new StyledRange(text.getSpanStart(span), text.getSpanEnd(span), span, text.getSpanFlags(span)));
            }

            // Character styles as well
            CharacterStyle[] characterStyles = text.getSpans(0, text.length(), CharacterStyle.class);
            for (CharacterStyle style : characterStyles) {
                existingSpans.add(new StyledRange(text.getSpanStart(style), text.getSpanEnd(style), style, text.getSpanFlags(style)));
            }

            SpannableStringBuilder correctedNonFormattedString = new SpannableStringBuilder();
            SpannableStringBuilder buffer = new SpannableStringBuilder();
            int bufferOffset = 0;
            for (int i = 0; i < text.length(); ++i) {
                Character currentCharacter = text.charAt(i);
                // A new '{' flushes any unfinished token as plain text, so in "{a{faw-x}" only
                // "{faw-x}" is treated as a token.
                if (currentCharacter == '{') {
                    correctedNonFormattedString.append(buffer);
                    buffer = new SpannableStringBuilder();
                    buffer.append(currentCharacter);
                } else if (currentCharacter == '}') {
                    buffer.append(currentCharacter);
                    // A closed token of five characters or fewer, such as "{faw}", is kept as text
                    // because it has no room for a name after the prefix.
                    if (buffer.length() <= 5) {
                        correctedNonFormattedString.append(buffer);
                    } else {
                        StyledRange insert = null;
                        if (buffer.length() >= 6) {
                            // decode string
                            String iconKey = buffer.subSequence(1, buffer.length() - 1).toString().replace("-", "_");
                            String fontKey = buffer.subSequence(1, 4).toString();
                            try {
                                // try to find iconized character
                                // if the character can not be found in any font just put the buffer to the string
                                // this will happen if we found no match or we have a non iconics string
                                IconFont theFont = fontProviders.get(fontKey);
                                if (theFont != null) {
                                    TypefacedCharacter theChar = theFont.getIcon(iconKey);
                                    if (theChar != null) {
                                        // replace string at index - 1 (since we discarded the {) -> length() is therefore correct
                                        correctedNonFormattedString.append(theChar.getCharacter());
                                        insert = new StyledRange(correctedNonFormattedString.length() - 1,
                                                correctedNonFormattedString.length(),
                                                iconKey,
                                                fontProviders.get(fontKey));
                                    }
                                }

                            } catch (IllegalArgumentException e) {
                                // keep the buffer as plain text
                            }
                        }

                        if (insert == null) {
                            correctedNonFormattedString.append(buffer);
                        } else {
                            inserts.add(insert);

                            //update other span positions influenced by the replaced string
                            for (StyledRange span : existingSpans) {
                                int spanStart = span.start;
                                int i2 = i - bufferOffset;
                                if (spanStart > i2) {
                                    span.start = spanStart - buffer.length() + 1;
                                }
                                int spanEnd = span.end;
                                if (spanEnd > i2) {
                                    span.end = spanEnd - buffer.length() + 1;
                                }
                            }
                            // Each replacement removes the token length minus one characters, e.g.
                            // 6 for a seven-character token; the running total keeps later
                            // comparisons aligned.
                            bufferOffset += buffer.length() - 1;
                        }
                    }
                    buffer = new SpannableStringBuilder();
                } else if (buffer.length() == 0) {
                    correctedNonFormattedString.append(currentCharacter);
                } else {
                    buffer.append(currentCharacter);
                }
            }
            // An unclosed trailing token, such as "x{faw", is kept as plain text.
            correctedNonFormattedString.append(buffer);
            inserts.addAll(existingSpans);

            SpannableString spannable = SpannableString.valueOf(correctedNonFormattedString);
            // stick the icons back in
            for (StyledRange icon : inserts) {
                CharacterStyle speedCharSt = icon.style;
                int flag = icon.flags;
                // Entries are told apart by which field is set: a copied CharacterStyle, a copied
                // ParcelableSpan, or an icon that gets a new typeface span from its font with
                // exclusive-exclusive flags.
                if (speedCharSt != null) {
                    spannable.setSpan(speedCharSt, icon.start, icon.end, flag);
                } else if (icon.span != null) {
                    spannable.setSpan(icon.span, icon.start, icon.end, flag); //ignore the style -> just take the existing ParcelableSpan
                } else {
                    spannable.setSpan(new IconicsTypefaceSpan(icon.font.getTypeface(context)), icon.start, icon.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Per-icon styles from styleMap take precedence over the general list, and each
                // style is wrapped so one style object can be attached to many ranges. This loop
                // covers the copied spans too, so the general styles also land on their ranges
                // unless styleMap holds their key.
                if (styleMap != null && styleMap.containsKey(icon.iconKey)) {
                    for (CharacterStyle style : styleMap.get(icon.iconKey)) {
                        spannable.setSpan(CharacterStyle.wrap(style), icon.start, icon.end, flag);
                    }
                } else if (styles != null) {
                    for (CharacterStyle style : styles) {
                        spannable.setSpan(CharacterStyle.wrap(style), icon.start, icon.end, flag);
                    }
                }
            }
            return spannable;
        }
    }

    /**
     * Finds the app's R$string by trying the package name and then each parent package: for
     * com.a.b it tries com.a.b, then com.a, then com, and stops when no dot remains.
     */
    public static void initFonts(Context context) {
        if (!initialized) {
            String fontConfigClass = context.getPackageName();
            Class<?> c = null;
            while (true) {
                try {
                    c = Class.forName(fontConfigClass + ".R$string");
                    break;
                } catch (ClassNotFoundException e) {
                    if (fontConfigClass.contains(".")) {
                        fontConfigClass = fontConfigClass.substring(0, fontConfigClass.lastIndexOf('.'));
                    } else {
                        fontConfigClass = "";
                    }
                    if (TextUtils.isEmpty(fontConfigClass)) {
                        break;
                    }
                }
            }
            String resources[];
            if (c != null) {
                Field[] fields = c.getFields();
                List<String> fontConfigs = new ArrayList<>();
                for (Field field : fields) {
                    if (field.getName().contains("define_font_")) {
                        // The id is looked up by field name in the app's own package; a missing id
                        // gives an empty class name, which fails to load below and is skipped.
                        int strResID = context.getResources().getIdentifier(field.getName(), "string", context.getPackageName());
                        String fontConfig = (strResID == 0) ? "" : context.getString(strResID);
                        fontConfigs.add(fontConfig);
                    }
                }
                resources = fontConfigs.toArray(new String[fontConfigs.size()]);
            } else {
                resources = new String[]{};
            }
            // Each value is an IconFont class name. Failures to load, instantiate or cast, and
            // prefixes not three characters long, are caught and skipped, so one bad entry does
            // not stop the rest.
            for (String fontClass : resources) {
                try {
                    IconFont font = (IconFont) Class.forName(fontClass).newInstance();
                    if (font.getMappingPrefix().length() != 3) {
                        throw new IllegalArgumentException("The mapping prefix of a font must be three characters long.");
                    }
                    fontProviders.put(font.getMappingPrefix(), font);
                } catch (Exception e) {
                }
            }
            initialized = true;

        }
    }
}
