package activity.result.contract;

import android.content.Intent;

import androidx.activity.k_2;
import androidx.activity.result.ActivityResult;

import app.kotlin.KotlinChecks;

/**
 * The input Intent is launched as given. The result code and returned intent are wrapped in an
 * ActivityResult without further interpretation.
 */
public final class StartActivityForResult extends ActivityResultContract {
    @Override
    public final Intent createIntent(k_2 context, Object o) {
        Intent input = (Intent) o;
        KotlinChecks.checkParameter(context, "context");
        KotlinChecks.checkParameter(input, "input");
        return input;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        return new ActivityResult(i, intent);
    }
}
