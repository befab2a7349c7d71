package unnamed;

/** The gift module's dialogs under the name some of its files use (see Dialogs). */
public class LoadingDialogs extends Dialogs {
}
