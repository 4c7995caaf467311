package app.text;

import android.view.Menu;
import android.view.MenuInflater;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8-outlined helpers shared by several screens: Kotlin's String.format(format, *args) and the
 * null-checked menu inflation of onCreateOptionsMenu. (Owners of other outlined helpers add theirs
 * here.)
 */
public final class Formatter {
    private Formatter() {
    }

    /** String.format over the first count arguments; tag is the Kotlin null-check message. */
    public static String format(Object[] args, int count, String format, String tag) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, tag);
        return result;
    }

    /** Checks menu and inflater (named menuName/inflaterName) and inflates menuRes into target. */
    public static void inflateMenu(Menu menu, String menuName, MenuInflater inflater, String inflaterName, int menuRes, Menu target) {
        Intrinsics.checkNotNullParameter(menu, menuName);
        Intrinsics.checkNotNullParameter(inflater, inflaterName);
        inflater.inflate(menuRes, target);
    }

    /** Same as inflateMenu. */
    public static void inflateChecked(Menu menu, String menuName, MenuInflater inflater, String inflaterName, int menuRes, Menu target) {
        inflateMenu(menu, menuName, inflater, inflaterName, menuRes, target);
    }

    /** The three texts joined in order (the outlined string concatenation "a" + b + "c"). */
    public static String concat(String first, Object middle, String last) {
        return first + middle + last;
    }

    /** One step of a data class's hashCode: (previous + the text's hash, 0 for null) * multiplier. */
    public static int hashString(String value, int previous, int multiplier) {
        return (previous + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Same as inflateMenu: null checks of menu and inflater, then inflater.inflate(menuRes, target). */
    public static void checkAndInflate(Menu menu, String menuName, MenuInflater inflater, String inflaterName, int menuRes, Menu target) {
        inflateMenu(menu, menuName, inflater, inflaterName, menuRes, target);
    }

    /** Outlined StringBuilder start: a new builder with the five parts appended in order (null as "null"). */
    public static StringBuilder build(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** The same toString tail under the name SwapNote calls. */
    public static String appendAndBuild(StringBuilder sb, String value, String tail) {
        return buildString(sb, value, tail);
    }

    /** The same hashCode step as hashString, under the name SwapNote calls. */
    public static int hashStep(String value, int previous, int multiplier) {
        return hashString(value, previous, multiplier);
    }

    /** Outlined toString tail of a data class: sb + value + tail. */
    public static String buildString(StringBuilder sb, String value, String tail) {
        return sb.append(value).append(tail).toString();
    }
}
