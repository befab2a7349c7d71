package unnamed;

/**
 * The dialog-action side of the ACPS page's "commonLib" bridge (CommonLibJsInterface). Its only
 * caller, ACPSWebView, creates it and hands it to the bridge; no action of it is called from the
 * first commit's code.
 */
public final class DialogActionHandler {
    public DialogActionHandler() {
    }
}
