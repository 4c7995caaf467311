package messaging;

import j7.c_2;

/**
 * a() returns the declared number, so reordering constants never changes it.
 */
public enum MessageType implements c_2{
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    private MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        return this.value;
    }
}
