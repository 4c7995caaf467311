/*
 * Shows the records parsed from a spreadsheet for confirmation before import. Each Attendance
 * becomes one text line with its id, standard, division and twelve monthly values. The lines are
 * shown in a confirm-list dialog, with a TaskRunner holding the fragment and the same list. A null
 * list only produces a toast.
 */
package app.attendance;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.dispatch.TaskRunner;
import app.model.Attendance;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class ImportPreviewFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AttendanceReportFragment $this;
    /**
     * May be null, which takes the toast branch; an empty list still opens the dialog with no
     * lines.
     */
    public final List<Attendance> records;

    public ImportPreviewFlow(List<Attendance> list, AttendanceReportFragment attendanceFragment, Continuation continuation) {
        super(2, continuation);
        this.records = list;
        this.$this = attendanceFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImportPreviewFlow(this.records, this.$this, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportPreviewFlow) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a Kotlin Result failure.
        ResultKt.throwOnFailure(obj);
        List<Attendance> list = this.records;
        AttendanceReportFragment attendanceFragment = this.$this;
        if (list != null) {
            ArrayList preview = new ArrayList();
            for (Attendance attendance : list) {
                String id = attendance.getId();
                byte std = attendance.getStd();
                byte div = attendance.getDiv();
                Object jun = attendance.getJun();
                // Missing months print as "-"; records built by ImportExcelFlow always carry
                // numbers, since its parser returns 0.0 instead of null.
                if (jun == null) {
                    jun = "-";
                }
                Object jun2 = attendance.getJun();
                if (jun2 == null) {
                    jun2 = "-";
                }
                Object jul = attendance.getJul();
                if (jul == null) {
                    jul = "-";
                }
                Object aug = attendance.getAug();
                if (aug == null) {
                    aug = "-";
                }
                Object sep = attendance.getSep();
                if (sep == null) {
                    sep = "-";
                }
                Object oct = attendance.getOct();
                if (oct == null) {
                    oct = "-";
                }
                Object nov = attendance.getNov();
                if (nov == null) {
                    nov = "-";
                }
                Object dec = attendance.getDec();
                if (dec == null) {
                    dec = "-";
                }
                Object jan = attendance.getJan();
                if (jan == null) {
                    jan = "-";
                }
                Object feb = attendance.getFeb();
                if (feb == null) {
                    feb = "-";
                }
                Object mar = attendance.getMar();
                if (mar == null) {
                    mar = "-";
                }
                Object apr = attendance.getApr();
                if (apr == null) {
                    apr = "-";
                }
                Object may = attendance.getMay();
                if (may == null) {
                    may = "-";
                }
                // std and div are joined with no separator, and doubles print with a decimal
                // point: id S1, std 5, div 2 and 20.0 for every month gives "S1 Std=52
                // Attend=20.0,20.0,...".
                preview.add(id + " Std=" + ((int) std) + ((int) div) + " Attend=" + jun + "," + jul + "," + aug + "," + sep + "," + oct + "," + nov + "," + dec + "," + jan + "," + feb + "," + mar + "," + apr + "," + may);
            }
            // The dialog receives the display strings, while the TaskRunner receives the original
            // records.
            AppUtils.showConfirmListDialog(attendanceFragment.requireContext(), "Import Attendance from Excel", preview, new TaskRunner(17, attendanceFragment, list));
        } else {
            // Shown only when the list is null, not when it is empty.
            AppUtils.showToast("No data to import.", attendanceFragment.requireContext(), (byte) 1);
        }
        return Unit.INSTANCE;
    }
}
