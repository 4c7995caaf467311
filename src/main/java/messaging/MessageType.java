package messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * getNumber() returns the declared number, so reordering constants never changes it.
 */
public enum MessageType implements ProtoEnum{
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    private MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
