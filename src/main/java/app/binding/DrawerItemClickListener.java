/*
 * Handles clicks on navigation drawer entries. The mode given at construction picks which screen
 * the activity loads, and the drawer is closed after every choice.
 */
package app.binding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dravivik.cce.MainActivity;

import app.progress.ProgressFragment;

import app.backup.ReportSettingFragment;

import app.report.ReportFragment;

import app.school2.UserInfoFragment;

public final class DrawerItemClickListener implements View.OnClickListener {
    /**
     * 0 opens progress, 1 opens the report settings and 2 opens the report screen; any other value
     * falls through to the user info screen.
     */
    public final int mode;
    public final MainActivity activity;

    public DrawerItemClickListener(MainActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view){
        switch (this.mode) {
            case 0: {
                // A new fragment instance is created on every click, and each case passes its own
                // tag string to loadFragment.
                this.activity.loadFragment(new ProgressFragment(), "progress-fragment");
                DrawerLayout drawerLayout = this.activity.drawerLayout;
                // Closing comes after loadFragment, so the new screen is already requested when
                // the drawer slides away.
                drawerLayout.closeDrawers();
                return;
            }
            case 1: {
                this.activity.loadFragment(new ReportSettingFragment(), "app-setting-fragment");
                DrawerLayout drawerLayout = this.activity.drawerLayout;
                drawerLayout.closeDrawers();
                return;
            }
            case 2: {
                this.activity.loadFragment(new ReportFragment(), "report-fragment");
                DrawerLayout drawerLayout = this.activity.drawerLayout;
                drawerLayout.closeDrawers();
                return;
            }
            default: {
                this.activity.loadFragment(new UserInfoFragment(), "app-info-fragment");
                DrawerLayout drawerLayout = this.activity.drawerLayout;
                drawerLayout.closeDrawers();
                return;
            }
        }
    }
}
