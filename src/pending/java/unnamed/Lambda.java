/*
 * Base for function objects: it keeps the arity fixed at construction and builds toString through
 * ReflectionToString.renderLambdaToString.
 */
package unnamed;

import java.io.Serializable;

public abstract class Lambda<R> implements FunctionBase<R>, Serializable {
    private final int arity;

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        ReflectionHolder.reflectionFactory.getClass();
        String rendered = ReflectionToString.renderLambdaToString(this);
        // The rendered text is checked to be non-null before it is returned.
        KotlinIntrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        return rendered;
    }

    public Lambda(int arity) {
        this.arity = arity;
    }
}
