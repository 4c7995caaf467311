/*
 * Turns one of three actions of AttendanceReportFragment into an Intent, picked by the value given
 * at construction. Value 0 opens AddUpdateAttendanceActivity for the fragment's class section and
 * waits for a result. Value 1 asks the system document picker to create a new .xlsx file with a
 * generated title. Any other value shows the fragment's loading dialog and asks the picker to open
 * an existing .xls or .xlsx file. The fragment's fields are read only when run is called, so they
 * must be set by then.
 */
package app.attendance;

import android.app.Dialog;
import android.content.Intent;

import com.dravivik.cce._attendance.AddUpdateAttendanceActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.model.Setting;

public final class AttendanceActionRunnable implements Runnable {

    /**
     * Selects the branch in run: 0, 1, or anything else.
     */
    public final int value;
    public final AttendanceReportFragment fragment;

    public AttendanceActionRunnable(AttendanceReportFragment fragment, int value) {
        this.value = value;

        this.fragment = fragment;
    }

    @Override
    public final void run() {

        switch(this.value) {
            case 0: {
                Intent intent = new Intent(fragment.getContext(), AddUpdateAttendanceActivity.class);
                intent.putExtra("year-sem-std-div-sub", fragment.classSection);
                // The fragment receives this activity's reply under request code 2.
                fragment.startActivityForResult(intent, 2, null);
                return;
            }
            case 1: {
                // Ten digits for day, month, two-digit year, hour and minute in the default time
                // zone, so two exports in the same minute get the same suggested name.
                String stamp = (new SimpleDateFormat("ddMMyyHHmm", Locale.ENGLISH)).format(new Date());
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                Setting setting = fragment.classSection;
                byte year = setting.getYear();
                setting = fragment.classSection;
                byte std = setting.getStd();
                setting = fragment.classSection;
                // Year, std and div are joined as decimal numbers with no separator; for example,
                // year 2, std 5 and div 1 give CCE_Attend_251_ followed by the stamp and .xlsx.
                intent.putExtra("android.intent.extra.TITLE", "CCE_Attend_" + ((int) year) + ((int) std) + ((int) setting.getDiv()) + "_" + stamp + ".xlsx");
                fragment.importLauncher.launch(intent);
                return;
            }
            default: {
                Dialog dialog = fragment.loadingDialog;
                // The dialog is shown before the picker opens, and nothing in this method
                // dismisses it.
                dialog.show();
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/vnd.ms-excel application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                // setType can hold only one MIME type, so EXTRA_MIME_TYPES lists both spreadsheet
                // formats the picker should offer.
                intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"});
                fragment.exportLauncher.launch(intent);
                return;
            }
        }
    }
}
