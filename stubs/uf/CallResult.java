// Stand-in for an unidentified library class (R8-renamed uf.CallResult) that ArrayElementSetter kind 8 reads: a result whose payload carries an entry.
package uf;

public final class CallResult {
    private final Payload payload;

    public CallResult(Payload payload) {
        this.payload = payload;
    }

    public Payload getPayload() {
        return payload;
    }

    // the payload of a result: the entry that kind 8 puts into its map
    public static final class Payload {
        private final Object entry;

        public Payload(Object entry) {
            this.entry = entry;
        }

        public Object getEntry() {
            return entry;
        }
    }
}
