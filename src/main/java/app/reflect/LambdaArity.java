package app.reflect;

/**
 * Implementations here return a fixed arity set at construction.
 */
public interface LambdaArity extends jb.a_2 {
    int getArity();
}
