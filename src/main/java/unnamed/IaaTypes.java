package unnamed;

/** The kinds of in-app ad (IAA) a config response describes (IaaSettingsKt.buildIaaConfig). */
public final class IaaTypes {
    private IaaTypes() {
    }

    /** One IAA: an image ad (IaaSettings) or a web page ad (UrlSettings). */
    public interface IaaConfig {
    }
}
