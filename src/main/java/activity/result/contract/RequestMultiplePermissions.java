/*
 * Requests several runtime permissions and reports a map from each permission name to whether it
 * was granted. createIntent packs the names into a request intent. getSynchronousResult answers
 * without a launch when nothing is asked or everything is already granted. After a launch,
 * parseResult pairs the returned names with their grant codes.
 */
package activity.result.contract;

import android.content.Intent;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;


import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;

import kotlin.Pair;

public final class RequestMultiplePermissions extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object o) {
        String[] input = (String[]) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        Intent putExtra = new Intent(
                "androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra(
                "androidx.activity.result.contract.extra.PERMISSIONS", input);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override
    public final ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object o) {
        String[] input = (String[]) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // No permissions were requested, so an empty map is returned at once and no intent is
        // launched.
        if (input.length == 0) {
            return new ActivityResultContract.SynchronousResult(MapsKt.emptyMap());
        }
        boolean allMatch = true;
        int length2 = input.length;
        int i = 0;
        while (i < length2) {
            String str = input[i];
            i++;
            // checkSelfPermission returns 0 for a granted permission; the scan stops at the first
            // permission that is not granted.
            if (ContextCompat.checkSelfPermission(context, str) != 0) {
                allMatch = false;
                break;
            }
        }
        // Returning null means the contract must be launched through createIntent so the user is
        // asked.
        if (!allMatch) {
            return null;
        }
        // Every permission is already granted, so each name maps to TRUE. The map keeps input
        // order and is sized with a floor of 16.
        int capacity = MapsKt.mapCapacity(input.length);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        int length3 = input.length;
        int i2 = 0;
        while (i2 < length3) {
            String str2 = input[i2];
            i2++;
            linkedHashMap.put(str2, Boolean.TRUE);
        }
        return new ActivityResultContract.SynchronousResult(linkedHashMap);
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        Map result;
        // -1 is the OK result code; a cancelled launch or a missing intent yields an empty map
        // rather than a failure.
        if (i != -1 || intent == null) {
            return MapsKt.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra(
                "androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra(
                "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return MapsKt.emptyMap();
        }
        ArrayList arrayList = new ArrayList(intArrayExtra.length);
        int length = intArrayExtra.length;
        int i2 = 0;
        boolean z = false;
        while (true) {
            if (i2 >= length) {
                break;
            }
            int i3 = intArrayExtra[i2];
            i2++;
            // Grant code 0 means granted, so each code becomes TRUE for 0 and FALSE otherwise. z
            // is reset so it never carries over to the next code.
            if (i3 == 0) {
                z = true;
            }
            arrayList.add(Boolean.valueOf(z));
            z = false;
        }
        ArrayList arrayList2 = new ArrayList();
        int length2 = stringArrayExtra.length;
        int i4 = 0;
        while (true) {
            if (i4 >= length2) {
                break;
            }
            String str = stringArrayExtra[i4];
            i4++;
            // Null names are dropped before pairing.
            if (str != null) {
                arrayList2.add(str);
            }
        }
        Iterator it = arrayList2.iterator();
        Iterator it2 = arrayList.iterator();
        ArrayList arrayList3 = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(arrayList2, 10), CollectionsKt.collectionSizeOrDefault(arrayList, 10)));
        while (true) {
            // Names and grants are zipped until the shorter list ends, e.g. names [A, B, C] with
            // codes [0, -1] give {A=true, B=false}. If a name appears twice, toMap keeps the later
            // pair.
            if (!it.hasNext() || !it2.hasNext()) {
                break;
            }
            arrayList3.add(new Pair(it.next(), it2.next()));
        }
        result = MapsKt.toMap(arrayList3);
        return result;
    }
}
