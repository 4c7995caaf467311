/*
 * Abstract base that leaves every CharSequence method to subclasses.
 */
package app.kotlin;

public abstract class CharSequenceBase implements CharSequence {
}
