/*
 * Maps a menu code to an action: codes 0, 1, 3 and 4 schedule a NavigateRunnable on the main
 * looper 300 ms later, code 2 opens a web page through a VIEW intent, code 5 shows a message, and
 * any other code launches a coroutine.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.util.AppUtils;

/**
 * Handles the menu entries of the settings screen; navigation is posted with a short delay.
 */
public final class MenuClickListener implements View.OnClickListener {

    /**
     * The listener passes a different code on to NavigateRunnable, so 0 becomes 1 and 1 becomes 4,
     * which falls to that runnable's default branch.
     */
    public final int action;
    public final SettingFragment fragment;

    public MenuClickListener(SettingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                new Handler(Looper.getMainLooper()).postDelayed(new NavigateRunnable(fragment, 1), 300L);
                return;
            case 1:
                new Handler(Looper.getMainLooper()).postDelayed(new NavigateRunnable(fragment, 4), 300L);
                return;
            case 2:
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://video.example/app-guide")));
                return;
            case 3:
                new Handler(Looper.getMainLooper()).postDelayed(new NavigateRunnable(fragment, 2), 300L);
                return;
            case 4:
                new Handler(Looper.getMainLooper()).postDelayed(new NavigateRunnable(fragment, 3), 300L);
                return;
            case 5:
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                AppUtils.showMessage("CCE", fragment.requireContext(), (byte) 1);
                return;
            default:
                AppUtils.launch(new RequestSucceedCoroutine(fragment, null));
                return;
        }
    }
}
