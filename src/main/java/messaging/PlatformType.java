package messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * getNumber() returns the declared number, so reordering constants never changes it.
 */
public enum PlatformType implements ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int value;

    private PlatformType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
