/*
 * Declares getArity on top of Kotlin's FunctionBase for lambda-like objects.
 */
package app.reflect;

public interface LambdaArity extends kotlin.jvm.internal.FunctionBase {
    int getArity();
}
