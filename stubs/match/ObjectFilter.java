// Stand-in for an unidentified library interface (R8-renamed match.ObjectFilter); activity/result/contract/CallbackHolder only implements it.
package match;

public interface ObjectFilter {
    boolean test(Object o);
}
