/*
 * Coroutine body that reads the he_she.json asset as UTF-8 text and turns each object of its
 * top-level JSON array into a Substitute. It then launches TeacherListSync with the list on the
 * view model's scope and the IO dispatcher, and sets the progress bar to 90. Any exception,
 * including the checked IOException and JSONException, leaves unchanged through sneakyThrow.
 */
package app.onboarding;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.model.Substitute;
import app.substitute.SubstituteViewModel;
import app.substitute.TeacherListSync;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import app.util.AppUtils;
import kotlin.text.Charsets;
import kotlin.io.TextStreamsKt;

import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class SubstituteSeeder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final ProgressBar progressBar;
    public final SubstituteViewModel viewModel;

    public SubstituteSeeder(Context context, SubstituteViewModel substituteViewModel, ProgressBar progressBar, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.viewModel = substituteViewModel;
        this.progressBar = progressBar;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubstituteSeeder(this.context, this.viewModel, this.progressBar, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubstituteSeeder substituteSeeder = (SubstituteSeeder) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitResult = Unit.INSTANCE;
        substituteSeeder.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            BufferedReader bufferedReader;
            ResultKt.throwOnFailure(obj);
            // The context must be a FragmentActivity, or the cast throws; a missing asset makes
            // open throw IOException.
            InputStream open = ((FragmentActivity) this.context).getAssets().open("he_she.json");
            Intrinsics.checkNotNullExpressionValue(open, "context.assets.open(\"he_she.json\")");
            InputStreamReader inputStreamReader = new InputStreamReader(open, Charsets.UTF_8);
            if ((Object) inputStreamReader instanceof BufferedReader) {
                bufferedReader = (BufferedReader) (Object) inputStreamReader;
            } else {
                bufferedReader = new BufferedReader(inputStreamReader, 8192);
            }
            String text;
            // If the read fails, AppUtils.closeFinally gets the reader and the error in the
            // finally block before the error propagates. On success it is called with null
            // instead.
            try {
                text = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    AppUtils.closeFinally(bufferedReader, th);
                }
            }
            AppUtils.closeFinally(bufferedReader, null);
            // The whole file must be one JSON array, or the JSONArray constructor throws
            // JSONException; an empty array yields an empty list.
            JSONArray jSONArray = new JSONArray(text);
            ArrayList arrayList = new ArrayList();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // getString throws JSONException when "male", "female" or "medium" is missing.
                String string = jSONObject.getString("male");
                String string2 = jSONObject.getString("female");
                String string3 = jSONObject.getString("medium");
                Intrinsics.checkNotNullExpressionValue(string3, "jObj.getString(\"medium\")");
                // Every row gets id 0. medium must be a decimal integer from -128 to 127, such as
                // "2". Anything else makes Byte.parseByte throw NumberFormatException and ends the
                // whole seed.
                arrayList.add(new Substitute(0, string, string2, Byte.valueOf(Byte.parseByte(string3))));
            }
            SubstituteViewModel substituteViewModel = this.viewModel;
            // Not awaited: the log line and progress update follow at once.
            BuildersKt.launch(ViewModelKt.getViewModelScope(substituteViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TeacherListSync(substituteViewModel, arrayList, null));
            Log.d("CCEDatabase", "substitute Added...");
            this.progressBar.setProgress(90);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
