package unnamed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

/**
 * Adds nothing to AsyncQueryHandler, so the completion callbacks keep its empty defaults.
 */
public final class QueryHandler extends AsyncQueryHandler {

    /**
     * Instantiates a new query handler.
     *
     * @param cr The ContentResolver to use
     */
    public QueryHandler(ContentResolver cr) {
      super(cr);
    }
}
