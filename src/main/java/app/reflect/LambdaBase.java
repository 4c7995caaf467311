/*
 * Base for serializable lambdas that fix their arity at construction and render their text through
 * Kotlin's lambda rendering.
 */
package app.reflect;

import java.io.Serializable;

public abstract class LambdaBase implements LambdaArity, Serializable {
    public final int arity;

    public LambdaBase(int arity) {
        super();
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String result = kotlin.jvm.internal.Reflection.renderLambdaToString(this);
        // Fails with an exception if the rendered text is null, so toString never returns null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "renderLambdaToString(this)");
        return result;
    }
}
