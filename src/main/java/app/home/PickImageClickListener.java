/*
 * Handles two buttons on the PickImage screen chosen by an int code: code 0 shows the device's
 * Android ID as a message and closes the activity, and any other code opens the app's store
 * listing.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.dravivik.cce._setting.PickImage;

import app.util.AppUtils;

public final class PickImageClickListener implements View.OnClickListener {

    public final int action;
    public final PickImage activity;

    public PickImageClickListener(PickImage activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Passes the device's Android ID on, then closes the screen
                String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                AppUtils.showMessage(androidId, activity, (byte) 1);
                activity.finish();
                return;
            }
            default: {
                // Opens the store page, falling back to the web page when no store app is present
                String packageName = activity.getPackageName();
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                return;
            }
        }
    }
}
