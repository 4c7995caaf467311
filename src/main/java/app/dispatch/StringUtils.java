package app.dispatch;

/**
 * Small string and hash helpers that R8 outlined from the app's data classes and messages: each is
 * the StringBuilder chain or the "(acc + hash) * 31" step its callers were compiled from.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String concat(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }

    public static StringBuilder concatToBuilder(String head, int value, String tail) {
        return new StringBuilder(head).append(value).append(tail);
    }

    public static StringBuilder builderOf(String head, int value, String tail) {
        return new StringBuilder(head).append(value).append(tail);
    }

    public static String finish(StringBuilder sb, int value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static String appendEnd(StringBuilder sb, int value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static StringBuilder appendFields(StringBuilder sb, Object a, String between, Object b, String tail) {
        return sb.append(a).append(between).append(b).append(tail);
    }

    public static StringBuilder buildFields(String head, Object a, String between, Object b, String tail) {
        return new StringBuilder(head).append(a).append(between).append(b).append(tail);
    }

    /** One step of a data class's hashCode: (acc + hash of value) * multiplier, null hashing to 0. */
    public static int hashByte(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashStep(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
