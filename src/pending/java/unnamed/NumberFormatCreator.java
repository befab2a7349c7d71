/*
 * Builds a number formatter for a Request2 and a style number. It starts from the style's pattern
 * and the request's FormatSymbols, and lets styles 1, 5 and 7 use the symbols' currency pattern.
 * If the request's DigitSystem is rule-based, it creates a RuleFormat and picks its default rule
 * set from the system description. Otherwise it creates a PatternFormat, which style 4 limits to
 * integers. Both kinds of formatter get their locales from the symbols before they are returned.
 */
package unnamed;

public final class NumberFormatCreator extends ServiceRegistry.RegistryFactory {
    @Override
    public final Object createFormat(Request2 request2, int i) {
        String pattern;
        NumberFormatter format;
        String pattern2 = NumberFormatter.getPattern(request2, i);
        FormatSymbols symbols = new FormatSymbols(request2);
        // A null currency pattern in the symbols keeps the style's own pattern.
        if (i == 1 || i == 5 || i == 7) {
            String str = symbols.currencyPattern;
            if (str != null) {
                pattern2 = str;
            }
        }
        if (i == 5) {
            // Every "¤" sign in the pattern is replaced, not only the first one.
            pattern2 = pattern2.replace("¤", NumberFormatter.currencyReplacement);
        }
        DigitSystem numberingSystem = DigitSystem.getInstance(request2);
        // rule-based formats default to type 4 unless the description names the spellout rules
        int ruleType = 4;
        if (numberingSystem.ruleBased) {
            String description = numberingSystem.description;
            int index2 = description.indexOf("/");
            int lastIndexOf = description.lastIndexOf("/");
            // Only a description with two distinct slashes is split; for "x/SpelloutRules/%y" the
            // request becomes Request2("x"), the rule type becomes 1 and the rule set name is
            // "%y". With one slash or none, indexOf equals lastIndexOf, so the whole description
            // is used as the rule set name and the request is kept.
            if (lastIndexOf > index2) {
                String substring = description.substring(0, index2);
                int i2 = index2 + 1;
                int i3 = lastIndexOf;
                String substring2 = description.substring(i2, i3);
                pattern = description.substring(lastIndexOf + 1);
                request2 = new Request2(substring);
                ruleType = substring2.equals("SpelloutRules") ? 1 : 4;
            } else {
                pattern = description;
            }
            RuleFormat ruleFormat = new RuleFormat(request2, ruleType);
            format = ruleFormat;
            // Without a rule set name, the first public rule set name is used; if there are none,
            // the fallback scans below apply.
            if (pattern == null) {
                String[] strArr = ruleFormat.publicRuleSetNames;
                if (strArr.length > 0) {
                    ruleFormat.defaultRuleSet = ruleFormat.findRuleSet(strArr[0]);
                } else {
                    ruleFormat.defaultRuleSet = null;
                    int length = ruleFormat.ruleSets.length;
                    // The scan runs from the last rule set backwards, and the first of the three
                    // well-known names wins. This branch returns early, so it sets the locales
                    // itself.
                    while (true) {
                        length--;
                        if (length < 0) {
                            break;
                        }
                        String str2 = ruleFormat.ruleSets[length].name;
                        if (str2.equals("%spellout-numbering") || str2.equals("%digits-ordinal") || str2.equals("%duration")) {
                            ruleFormat.defaultRuleSet = ruleFormat.ruleSets[length];
                            format.setLocale(Request2.current == Request2.primary ? symbols.actualLocale : symbols.validLocale, symbols.actualLocale);
                            return format;
                        }
                    }
                    // Second fallback: the last rule set whose name lacks the "%%" prefix; if
                    // every name has it, defaultRuleSet stays null.
                    int length2 = ruleFormat.ruleSets.length;
                    while (true) {
                        length2--;
                        if (length2 < 0) {
                            break;
                        } else if (!ruleFormat.ruleSets[length2].name.startsWith("%%")) {
                            ruleFormat.defaultRuleSet = ruleFormat.ruleSets[length2];
                            break;
                        }
                    }
                }
            } else if (pattern.startsWith("%%")) {
                throw new IllegalArgumentException("cannot use private rule set: " + pattern);
            } else {
                ruleFormat.defaultRuleSet = ruleFormat.findRuleSet(pattern);
            }
        } else {
            PatternFormat patternFormat = new PatternFormat(pattern2, symbols, i);
            // Style 4 is made integer-only: refreshSettings runs after the fraction limit changes,
            // and later parses stop at the decimal point.
            if (i == 4) {
                patternFormat.setMaximumFractionDigits(0);
                patternFormat.refreshSettings();
                patternFormat.decimalSeparatorAlwaysShown = false;
                patternFormat.parseIntegerOnly = true;
            }
            format = patternFormat;
        }
        // When Request2.current is Request2.primary, the actual locale fills both arguments;
        // otherwise the valid locale comes first.
        format.setLocale(Request2.current == Request2.primary ? symbols.actualLocale : symbols.validLocale, symbols.actualLocale);
        return format;
    }
}
