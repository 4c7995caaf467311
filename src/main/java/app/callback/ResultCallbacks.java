package app.callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

// Stand-in: the first result launcher of ReportSettingFragment is never launched; its callback's body is not in the sources.
public final class ResultCallbacks implements ActivityResultCallback<ActivityResult> {
    public static final ResultCallbacks INSTANCE = new ResultCallbacks();

    private ResultCallbacks() {
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
    }
}
