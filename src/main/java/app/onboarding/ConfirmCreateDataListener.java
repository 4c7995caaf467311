/*
 * Click handler that asks the user to confirm creating default data. On each click it packs its
 * captured count, progress bar, adapter and two strings into a new SetupDataTask, passes that task
 * to AppUtils.showConfirmDialog with the adapter's context, and shows the returned dialog, so
 * every click gets its own task object.
 */
package app.onboarding;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmCreateDataListener
implements View.OnClickListener {
    public final OnboardingAdapter owner;
    public final String label;
    public final String extra;
    public final int count;
    public final ProgressBar progressBar;

    /**
     * Argument order differs from field order: the int comes first and the two strings last.
     */
    public ConfirmCreateDataListener(int n, ProgressBar progressBar, OnboardingAdapter onboardingAdapter, String string, String string2) {
        this.owner = onboardingAdapter;
        this.label = string;
        this.extra = string2;
        this.count = n;
        this.progressBar = progressBar;
    }

    @Override
    public final void onClick(View view) {
        String string = this.label;
        String string2 = this.extra;
        int n = this.count;
        ProgressBar progressBar = this.progressBar;
        OnboardingAdapter onboardingAdapter = this.owner;
        Intrinsics.checkNotNullParameter(onboardingAdapter, "this$0");
        SetupDataTask setupDataTask = new SetupDataTask(n, progressBar, onboardingAdapter, string, string2);
        Dialog confirmDialog = AppUtils.showConfirmDialog(onboardingAdapter.context, setupDataTask, "Create Data", "Do you want to create CCE default data?", false, "Cancel", "Create", "Cancelled.", true, "Create soon.", true);
        confirmDialog.show();
    }
}
