/*
 * Declares a single yes-or-no test, accepts, over any value.
 */
package app.callback2;

public interface Acceptor extends na.g_2 {
    boolean accepts(Object value);
}
