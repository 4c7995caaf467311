package messaging;

import j7.c_2;

/**
 * a() returns the declared number, so reordering constants never changes it.
 */
public enum MessageEventType implements c_2{
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int value;

    private MessageEventType(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        return this.value;
    }

}
