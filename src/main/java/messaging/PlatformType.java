package messaging;

import j7.c_2;

/**
 * a() returns the declared number, so reordering constants never changes it.
 */
public enum PlatformType implements c_2 {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int value;

    private PlatformType(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        return this.value;
    }
}
