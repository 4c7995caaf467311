package activity.result.contract;

import android.content.Intent;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * A contract turns an input into an Intent to launch, and turns the launch's result code and
 * intent into an output. getSynchronousResult can return a result directly so that nothing is
 * launched.
 */
public abstract class ActivityResultContract {
    /**
     * Creates the intent that is launched for the given input.
     *
     * @param context The context to use as needed.
     * @param input   The input of the launch.
     * @return The intent to launch.
     */
    public abstract Intent createIntent(Context context, Object input);

    /**
     * Returns a result that is used without launching anything, or {@code null} when the
     * contract has to be launched through {@link #createIntent(Context, Object)}.
     *
     * @param context The context to use if needed.
     * @param input   The input of the launch.
     * @return {@code null} by default.
     */
    public CallbackHolder getSynchronousResult(Context context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    /**
     * Converts the result code and intent of a finished launch into the output of this contract.
     *
     * @param resultCode the result code of the launch.
     * @param intent     the intent returned by the launch.
     * @return the output of this contract.
     */
    public abstract Object parseResult(int resultCode, Intent intent);
}
