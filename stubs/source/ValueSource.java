// Stand-in for an unidentified library interface (R8-renamed source.ValueSource); activity/result/contract/CallbackHolder only implements it.
package source;

public interface ValueSource {
    Object get();

    void dispose();
}
