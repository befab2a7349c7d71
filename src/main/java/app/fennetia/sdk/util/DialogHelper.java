package app.fennetia.sdk.util;

import unnamed.Dialogs;

/** The gift module's dialogs under the name some of its files use (see unnamed.Dialogs). */
public class DialogHelper extends Dialogs {
}
