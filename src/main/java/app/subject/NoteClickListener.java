/*
 * Pages through groups of notes held in a JSON object and shows up to four notes of the current
 * group in a ListView, followed by a total line. Each group's key is the current setting's std
 * value, an underscore and a page number kept in a shared Ref.IntRef. Mode 0 steps forward and
 * wraps to 1 after limit; any other mode steps backward and wraps from 0 to limit. Both directions
 * use the same counter, list and label, so listeners built over one Ref move a single cursor.
 * Checked exceptions from the JSON calls are rethrown without being declared.
 */
package app.subject;

import app.model.Setting;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class NoteClickListener implements View.OnClickListener {

    /**
     * The page counter, read and changed on every click. After a click it points one step past the
     * page just shown, in that click's direction.
     */
    public final Ref.IntRef subCode;
    /**
     * The highest page number; pages run from 1 to limit.
     */
    public final int limit;
    /**
     * Backing list for the adapter, emptied and refilled on every click.
     */
    public final ArrayList list;
    public final TextView subString;
    public final SubjectSheetFragment owner;
    /**
     * The raw JSON text, used only to test whether a key occurs before jsonObject is asked for
     * that key.
     */
    public final String json;
    public final JSONObject jsonObject;
    public final Context context;
    public final ListView noteRv;
    public final int mode;

    public NoteClickListener(Ref.IntRef intRef, int i, ArrayList list, TextView subSubString, SubjectSheetFragment subjectSheetFragment, String jsonString, JSONObject jsonObject, Context context, ListView noteRv, int i2) {
        this.mode = i2;
        this.subCode = intRef;
        this.limit = i;
        this.list = list;
        this.subString = subSubString;
        this.owner = subjectSheetFragment;
        this.json = jsonString;
        this.jsonObject = jsonObject;
        this.context = context;
        this.noteRv = noteRv;
    }

    @Override
    public final void onClick(View view) {
        try {
            int i = this.mode;
            int i2 = this.limit;
            ListView listView = this.noteRv;
            Context context2 = this.context;
            JSONObject jSONObject = this.jsonObject;
            String str = this.json;
            SubjectSheetFragment subjectSheetFragment = this.owner;
            TextView identifier = this.subString;
            ArrayList arrayList = this.list;
            Ref.IntRef intRef = this.subCode;
            int i3 = 0;
            switch (i) {
                // Backward branch.
                default:
                    int i4 = SubjectSheetFragment.initialMode;
                    Intrinsics.checkNotNullParameter(intRef, "$subCode");
                    Intrinsics.checkNotNullParameter(arrayList, "$list");
                    Intrinsics.checkNotNullParameter(identifier, "$subString");
                    Intrinsics.checkNotNullParameter(subjectSheetFragment, "this$0");
                    Intrinsics.checkNotNullParameter(str, "$json");
                    Intrinsics.checkNotNullParameter(jSONObject, "$jsonObject");
                    Intrinsics.checkNotNullParameter(context2, "$context");
                    Intrinsics.checkNotNullParameter(listView, "$noteRv");
                    // With limit 5, a counter of 0 becomes 5, page 5 is shown and the counter ends
                    // at 4, so the next backward click shows page 4.
                    if (intRef.element == 0) {
                        intRef.element = i2;
                    }
                    // The list is cleared first, so a page whose key is absent leaves the ListView
                    // empty.
                    arrayList.clear();
                    Setting setting = subjectSheetFragment.yssdsItem;
                    Intrinsics.checkNotNull(setting);
                    // The label shows the key being displayed, e.g. std 7 and page 3 give "7_3".
                    identifier.setText((int) setting.getStd() + "_" + intRef.element);
                    Setting setting2 = subjectSheetFragment.yssdsItem;
                    Intrinsics.checkNotNull(setting2);
                    // This text search comes before getJSONArray, which throws JSONException for a
                    // missing key.
                    if (StringsKt.contains(str, (int) setting2.getStd() + "_" + intRef.element, false)) {
                        Setting setting3 = subjectSheetFragment.yssdsItem;
                        Intrinsics.checkNotNull(setting3);
                        JSONArray jSONArray = jSONObject.getJSONArray((int) setting3.getStd() + "_" + intRef.element);
                        int length = jSONArray.length();
                        // At most four notes are shown per page.
                        if (length > 4) {
                            length = 4;
                        }
                        for (int i6 = 0; i6 < length; i6++) {
                            String string = jSONArray.getString(i6);
                            Intrinsics.checkNotNullExpressionValue(string, "noteString");
                            // shift characters U+FE80..U+FEF2 down into the U+0900 block
                            for (int i7 = 65152; i7 < 65267; i7++) {
                                // Each pass replaces every copy of one character, so 115 passes
                                // run for each note. For example U+FE85 becomes U+0905, since
                                // 65157 − 62848 = 2309.
                                string = StringsKt.replace(string, (char) i7, (char) (i7 - 62848), false);
                            }
                            arrayList.add(string);
                        }
                        // The total counts every note under the key, not just the ones shown.
                        // Seven notes give four rows plus "+More Total : 7".
                        StringBuilder sb = new StringBuilder("+More Total : ");
                        sb.append(jSONArray.length());
                        arrayList.add(sb.toString());
                    }
                    // A new adapter is set on each click, so the ListView always reflects the list
                    // as it was just rebuilt.
                    listView.setAdapter(new ArrayAdapter(context2, android.R.layout.simple_list_item_1, arrayList));
                    intRef.element--;
                    return;
                case 0:
                    int i8 = SubjectSheetFragment.initialMode;
                    Intrinsics.checkNotNullParameter(intRef, "$subCode");
                    Intrinsics.checkNotNullParameter(arrayList, "$list");
                    Intrinsics.checkNotNullParameter(identifier, "$subString");
                    Intrinsics.checkNotNullParameter(subjectSheetFragment, "this$0");
                    Intrinsics.checkNotNullParameter(str, "$json");
                    Intrinsics.checkNotNullParameter(jSONObject, "$jsonObject");
                    Intrinsics.checkNotNullParameter(context2, "$context");
                    Intrinsics.checkNotNullParameter(listView, "$noteRv");
                    // Forward wrap: with limit 5, a counter of 6 becomes 1, page 1 is shown and
                    // the counter ends at 2.
                    if (intRef.element > i2) {
                        intRef.element = 1;
                    }
                    arrayList.clear();
                    Setting setting4 = subjectSheetFragment.yssdsItem;
                    Intrinsics.checkNotNull(setting4);
                    identifier.setText((int) setting4.getStd() + "_" + intRef.element);
                    Setting setting5 = subjectSheetFragment.yssdsItem;
                    Intrinsics.checkNotNull(setting5);
                    if (StringsKt.contains(str, (int) setting5.getStd() + "_" + intRef.element, false)) {
                        Setting setting6 = subjectSheetFragment.yssdsItem;
                        Intrinsics.checkNotNull(setting6);
                        JSONArray jSONArray2 = jSONObject.getJSONArray((int) setting6.getStd() + "_" + intRef.element);
                        int length2 = jSONArray2.length();
                        if (length2 > 4) {
                            length2 = 4;
                        }
                        while (i3 < length2) {
                            String string2 = jSONArray2.getString(i3);
                            Intrinsics.checkNotNullExpressionValue(string2, "noteString");
                            // shift characters U+FE80..U+FEF2 down into the U+0900 block
                            for (int i9 = 65152; i9 < 65267; i9++) {
                                string2 = StringsKt.replace(string2, (char) i9, (char) (i9 - 62848), false);
                            }
                            arrayList.add(string2);
                            i3++;
                        }
                        StringBuilder sb2 = new StringBuilder("+More Total : ");
                        sb2.append(jSONArray2.length());
                        arrayList.add(sb2.toString());
                    }
                    listView.setAdapter(new ArrayAdapter(context2, android.R.layout.simple_list_item_1, arrayList));
                    // The counter is incremented only after the page is shown, so it now names the
                    // next page in the forward direction.
                    intRef.element++;
                    return;
            }
        } catch (Throwable th) {
            // sneakyThrow never returns; at runtime it rethrows the original throwable unchanged,
            // such as a JSONException. The throw here only tells the compiler that the path ends.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to a type variable is erased, so no check happens at runtime and the original
        // throwable is thrown as is.
        throw (T) thrown;
    }
}
