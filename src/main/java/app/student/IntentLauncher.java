/*
 * Runnable that starts one of two document-picker flows for the owning fragment, chosen by kind.
 * Kind 0 asks the user where to create a new .xlsx file through importLauncher, proposing a name
 * built from the class year, std and div plus a timestamp. Any other kind shows the progress
 * dialog and asks for an .xls or .xlsx file to open through addStudentLauncher.
 */
package app.student;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;

import app.model.Setting;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class IntentLauncher implements Runnable {

    public final int kind;
    public final StudentListFragment fragment;

    public IntentLauncher(StudentListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int index = kind;
        StudentListFragment owner = this.fragment;

        switch (index) {
            case 0:
                // Excel Export Intent
                boolean firstLaunch = StudentListFragment.sFirstLaunch;

                // The timestamp has ten digits: two each for day, month, year, hour and minute, in
                // 24-hour time.
                String dateStr = new SimpleDateFormat("ddMMyyHHmm", Locale.ENGLISH).format(new Date());
                Intent createIntent = new Intent("android.intent.action.CREATE_DOCUMENT");
                createIntent.addCategory("android.intent.category.OPENABLE");
                createIntent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");

                Setting cInfo = owner.classInfo;
                // classInfo must be loaded before an export; otherwise checkNotNull throws
                // NullPointerException.
                Intrinsics.checkNotNull(cInfo);
                String cYear = String.valueOf(cInfo.getYear());
                cInfo = owner.classInfo;
                Intrinsics.checkNotNull(cInfo);
                String cStd = String.valueOf(cInfo.getStd());
                cInfo = owner.classInfo;
                Intrinsics.checkNotNull(cInfo);
                String cDiv = String.valueOf(cInfo.getDiv());

                // With year 24, std 5 and div 1, the suggested title is CCE_Student_2451_ followed
                // by the ten timestamp digits and .xlsx.
                createIntent.putExtra(
                        "android.intent.extra.TITLE",
                        "CCE_Student_" + cYear + cStd + cDiv + "_" + dateStr + ".xlsx"
                );

                owner.importLauncher.launch(createIntent);
                break;

            default:
                // Excel Import Intent
                firstLaunch = StudentListFragment.sFirstLaunch;

                // The dialog goes up before the picker opens; DismissDialogCoroutine dismisses
                // this same dialog.
                Dialog dialog = owner.progressDialog;
                if (dialog != null) {
                    dialog.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                }

                Intent openIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
                openIntent.addCategory("android.intent.category.OPENABLE");
                openIntent.setType("application/vnd.ms-excel application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                // The picker filters on this list of the two spreadsheet types, the older .xls and
                // .xlsx.
                openIntent.putExtra(
                        "android.intent.extra.MIME_TYPES",
                        new String[]{
                                "application/vnd.ms-excel",
                                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        }
                );

                owner.addStudentLauncher.launch(openIntent);
                break;
        }
    }
}
