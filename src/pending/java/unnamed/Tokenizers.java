/*
 * Provides one tokenizer factory for the whole process, chosen when the class loads: a
 * TokenizerImpl created by reflection, or a fallback that hands out a single no-op tokenizer. The
 * nested types describe what a tokenizer exposes, namely options, rule lookup and character
 * classes. NullTokenizer answers these with echoed keys, empty maps or null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class Tokenizers {
    
    /**
     * Assigned once in the static block and shared by all callers.
     */
    public static final TokenizerFactory factory;
    
    // Falls back to a pass-through tokenizer when the implementation cannot be instantiated.
    static {
        TokenizerFactory impl;
        try {
            // newInstance calls the no-argument constructor; the cast throws if TokenizerImpl is
            // not a TokenizerFactory.
            impl = (TokenizerFactory) TokenizerImpl.class.newInstance();
        } catch (Throwable unused) {
            // Catching Throwable also covers linkage errors when the class cannot load; every
            // request then gets the same shared instance.
            impl = new TokenizerFactory() {
                @Override
                public final Tokenizer create(Request2 request) {
                    return NullTokenizer.INSTANCE;
                }
            };
        }
        factory = impl;
    }
    
    public static final class CharClasses {
        /**
         * The default repeats the same three strings for both the primary and the alternate set.
         */
        public static final CharClasses DEFAULT = new CharClasses(
                "[:letter:]", "[:digit:]", " ",
                "[:letter:]", "[:digit:]", " "
        );
        /**
         * The primary set; the Alt fields form a second set in the same order.
         */
        public final String letters;
        public final String digits;
        public final String spaces;
        public final String lettersAlt;
        public final String digitsAlt;
        public final String spacesAlt;
        
        public CharClasses(
                String letters,
                String digits,
                String spaces,
                String lettersAlt,
                String digitsAlt,
                String spacesAlt
        ) {
            this.letters = letters;
            this.digits = digits;
            this.spaces = spaces;
            this.lettersAlt = lettersAlt;
            this.digitsAlt = digitsAlt;
            this.spacesAlt = spacesAlt;
        }
    }
    
    /**
     * Holds a pattern with the start and end characters given to it; nothing is validated.
     */
    public static final class TokenRule {
        public final String pattern;
        public final char start;
        public final char end;
        
        public TokenRule(String pattern, char start, char end) {
            this.pattern = pattern;
            this.start = start;
            this.end = end;
        }
    }
    
    public static final class NullTokenizer extends Tokenizer {
        /**
         * The shared enabled instance that the fallback factory returns.
         */
        public static final NullTokenizer INSTANCE = new NullTokenizer(true);
        /**
         * When false, options, values and character classes come back null instead of empty or
         * echoed.
         */
        public final boolean enabled;
        
        public NullTokenizer(boolean enabled) {
            this.enabled = enabled;
        }
        
        @Override
        public final Map<String, String> getOptions() {
            return enabled ? Collections.<String, String>emptyMap() : null;
        }
        
        @Override
        public final String getValue(String key, String defaultValue) {
            // Echoes the key and ignores defaultValue, so "a" returns "a".
            return enabled ? key : null;
        }
        
        @Override
        public final Map<String, String> getHeaders() {
            // Headers and query parameters are empty whether or not the tokenizer is enabled.
            return Collections.emptyMap();
        }
        
        @Override
        public final Map<String, String> getQueryParams() {
            return Collections.emptyMap();
        }
        
        @Override
        public final TokenRule findRule(String id) {
            // There are no rules, so every id yields null.
            return null;
        }
        
        @Override
        public final CharClasses getCharClasses() {
            return enabled ? CharClasses.DEFAULT : null;
        }
        
        @Override
        public final String get(String key) {
            // The same echo as getValue: returns the key when enabled.
            return enabled ? key : null;
        }
    }
    
    /**
     * Adds options, rule lookup and character classes to what KeyValueStore declares.
     */
    public static abstract class Tokenizer extends KeyValueStore {
        public abstract Map<String, String> getOptions();
        public abstract TokenRule findRule(String id);
        public abstract CharClasses getCharClasses();
    }
    
    /**
     * Makes one tokenizer per request; the fallback ignores the request.
     */
    public interface TokenizerFactory {
        Tokenizer create(Request2 request);
    }
}
