/*
 * Builds a summary of the export metadata stored in the current school's database and asks the
 * user whether to import the file. invoke creates a fresh copy via create and runs invokeSuspend
 * immediately. The body reads OnboardingActivity.schoolCode, fetches ExportInfo through
 * AppUtils.getDatabase, formats it into the dialog message and shows a confirm dialog tied to the
 * activity. Nothing here waits for the user's answer.
 */
package app.onboarding;

import android.app.Dialog;

import com.dravivik.cce._onboarding.OnboardingActivity;

import app.dispatch.StringUtils;
import kotlin.ResultKt;
import app.model.ExportInfo;
import app.text.Formatter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.util.AppUtils;

public final class ImportDataDialogTask
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final OnboardingActivity activity;

    public ImportDataDialogTask(OnboardingActivity onboardingActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = onboardingActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ImportDataDialogTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ImportDataDialogTask importDataDialogTask = (ImportDataDialogTask)this.create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        importDataDialogTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        OnboardingActivity onboardingActivity = this.activity;
        String schoolCode = onboardingActivity.schoolCode;
        // schoolCode must be set before this task runs; a null value throws here rather than
        // opening a database.
        Intrinsics.checkNotNull(schoolCode);
        ExportInfo exportInfo = AppUtils.getDatabase(schoolCode).getExportInfo();
        // When no ExportInfo exists, all four fields become null and are still passed to the
        // formatter, so the dialog still appears.
        String udise = exportInfo != null ? exportInfo.getUdise() : null;
        String user = exportInfo != null ? exportInfo.getUser() : null;
        String phone = exportInfo != null ? exportInfo.getPhone() : null;
        String exportDate = exportInfo != null ? exportInfo.getExportDate() : null;
        StringBuilder sb = Formatter.build("Udise:", udise, "\nUser:", user, "\nPhone:");
        String message = StringUtils.concat(sb, phone, "\nDate:", exportDate, "\nImport File?");
        Dialog confirmDialog = AppUtils.showConfirmDialog(onboardingActivity, new androidx.activity.b_2(onboardingActivity, 20), "Import Data", message, false, "No", "Yes", "", false, "Data will be inserted.", false);
        confirmDialog.show();
        // Printed right after show returns, which is before the user picks Yes or No, so it marks
        // the dialog being shown, not the import.
        System.out.println("cce-database-fileimport-> done!");
        return Unit.INSTANCE;
    }
}
