/*
 * Transition that sends an image result to a DrawableProvider according to the result's type. A
 * DrawableResult goes to onSuccess with its drawable, an ErrorResult goes to onError with
 * getDrawable(), and any other result is ignored. The nested Factory builds one dispatcher per
 * handler and result pair.
 */
package unnamed;

public final class SingleResultDispatcher implements Transition {
    public final DrawableProvider resultHandler;
    public final ImageResult task;

    public SingleResultDispatcher(DrawableProvider resultHandler, ImageResult task) {
        this.resultHandler = resultHandler;
        this.task = task;
    }

    @Override
    public final void transition() {
        ImageResult result = this.task;
        if (result instanceof DrawableResult) {
            this.resultHandler.onSuccess(((DrawableResult)result).drawable);
        } else if (result instanceof ErrorResult) {
            this.resultHandler.onError(result.getDrawable());
        }
    }

    public static final class Factory implements Transition.Factory {
        @Override
        public final Transition create(DrawableProvider g, ImageResult eh) {
            return new SingleResultDispatcher(g, eh);
        }

        @Override
        public final boolean equals(Object other) {
            // Every Factory instance is equal to every other, and hashCode uses the class hash to
            // match.
            return other instanceof Factory;
        }

        @Override
        public final int hashCode() {
            return Factory.class.hashCode();
        }
    }
}
