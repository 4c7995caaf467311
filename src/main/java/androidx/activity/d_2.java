/*
 * Restores saved activity-result registrations as soon as a context is available, by taking the
 * bundle saved under the activity-result key and giving it to the activity's result registry.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class d_2 implements OnContextAvailableListener {
    public final ComponentActivity activity;

    public d_2(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // consumeRestoredStateForKey hands the bundle out only once and returns null when nothing
        // was saved or it was already consumed; that null is passed on to the registry unchanged.
        activity.getActivityResultRegistry().onRestoreInstanceState(activity.getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result"));
    }
}
