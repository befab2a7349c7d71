package unnamed;

import java.util.function.Predicate;

/**
 * Whether a link starts with one of the app's hosts (DeepLinkHandler: such a link was given without
 * a scheme and gets one).
 */
public final class HostMatchPredicate implements Predicate<String> {
    public final String url;

    public HostMatchPredicate(String url) {
        this.url = url;
    }

    @Override
    public boolean test(String host) {
        return url.startsWith(host);
    }
}
