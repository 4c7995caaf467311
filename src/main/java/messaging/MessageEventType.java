package messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * getNumber() returns the declared number, so reordering constants never changes it.
 */
public enum MessageEventType implements ProtoEnum{
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int value;

    private MessageEventType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

}
