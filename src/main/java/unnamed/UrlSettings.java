package unnamed;

/**
 * A web page in-app ad: the page's url, the title shown in the dialog's header and the header's
 * colours (text, background, close button). Built by IaaSettingsKt.buildIaaConfig, shown by
 * AdSlots.handleIaa.
 */
public final class UrlSettings implements IaaTypes.IaaConfig {
    public final String url;
    public final String text;
    public final String headerTextColor;
    public final String headerBgColor;
    public final String headerCloseBtnColor;

    public UrlSettings(String url, String text, String headerTextColor, String headerBgColor, String headerCloseBtnColor) {
        this.url = url;
        this.text = text;
        this.headerTextColor = headerTextColor;
        this.headerBgColor = headerBgColor;
        this.headerCloseBtnColor = headerCloseBtnColor;
    }
}
