/*
 * Launches the caller's own Intent unchanged and wraps the result code and returned intent into an
 * ActivityResult; the input must be a non-null Intent.
 */
package activity.result.contract;

import android.content.Intent;

import android.content.Context;
import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivityForResult extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object o) {
        Intent input = (Intent) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return input;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        return new ActivityResult(i, intent);
    }
}
