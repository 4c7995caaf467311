package androidx.activity;

import androidx.fragment.app.FragmentActivity;

import functions.ResultSupplier;

public final class c_2 implements ResultSupplier {
    public final ComponentActivity activity;

    public c_2(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final Object call() {
        // Reports the activity as fully drawn whenever it is called; always returns null.
        activity.reportFullyDrawn();
        return null;
    }
}
