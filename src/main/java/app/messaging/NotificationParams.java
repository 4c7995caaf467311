/*
 * Serves as a general adapter whose single target field holds a different object depending on
 * kind. The constructor sets both: a copied push-message Bundle (18), the messaging
 * SharedPreferences (19), a protobuf CodedOutputStream (23), a DisplayOptions holder, header
 * name/value strings (28), sheet behaviors or any object passed with an explicit kind. Most
 * methods cast target to the type they need without checking kind, so each must be called only on
 * an instance built for that type. Bundle readers all go through getRawValue, and the typed
 * getters parse the string it returns. The remaining methods are protobuf field writers and
 * callbacks for insets, navigation, ports, subscriptions and task failures.
 */
package app.messaging;

import app.model.Setting;

import app.inappmessaging.InAppDispatcher;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.Schema;
import com.dravivik.cce.MainActivity;
import com.dravivik.cce.R;

import app.attendance.AttendanceReportFragment;
import app.talvivia.TalviviaFragment;
import app.cast.CastFragment;
import app.classroom.ClassesFragment;
import app.defaults.DefaultFragment;
import app.velrilin.ui.VelriLinFragment;
import app.evaluation.DbUtil;
import app.evaluation.EvaluationFragment;
import app.gender.GenderFragment;
import app.notes.NotesFragment;
import app.report.ReportFragment;
import app.school.SchoolFragment;
import app.student.StudentListFragment;
import app.subject.SubjectListFragment;
import app.subject.SubjectViewModel;
import app.substitute.SubstituteFragment;
import app.teacher.TeacherListFragment;
import app.peldevan.PeldevanListFragment;
import app.workingday.WorkingDaysFragment;
import app.binding.ReportCallback;
import app.office.PairMapper;
import app.state.NavigationCallback;
import app.kotlin.Intrinsics;
import app.callback.EventListener;
import app.view.MenuBuilder;
import app.view.NavigationListener;
import app.port.PortProvider;
import app.request.ServerRequest;
import app.util.AppUtils;
import app.campaign.CampaignFetchRequest;
import app.campaign.ImpressionCache;
import app.tokens.TokenResult;
import app.options.DisplayOptions;
import app.headers.HeadersBuilder;
import app.compat.ContextSupport;
import app.storage.StorageDirs;
import app.net.ConnectionHelper;
import app.net.ConnectionHolder;
import app.net.FetchState;
import app.trace.TraceUtil;
import app.format.Formatter;
import app.encoding.Base64Encoder;
import app.tasks.TaskHolder;
import app.futures.TaskFailure;
import app.futures.TaskState;
import app.payload.Payload;
import app.textproto.ProtoTextConfig;
import app.textproto.ProtoTextWriter;
import app.logging.CoroutineHelper;
import app.scheme.SchemeUtil;
import app.dispatch.StringUtils;
import app.navigation.InsetNavigationView;
import app.navigation.InsetsPresenter;

import app.view.h2_2;
import app.view.i0_2;
import app.view.z0_2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.MissingFormatArgumentException;

import org.json.JSONArray;
import org.json.JSONException;

import app.events.Publisher;
import app.emitters.Subscriber;

public final class NotificationParams implements OnApplyWindowInsetsListener, EventListener, NavigationListener, PortProvider, PairMapper, Publisher {
    public Object target;
    public int kind;

    /**
     * Opens the "com.google.android.gms.appid" preferences. It uses a marker file in the no-backup
     * directory to spot a restored install: restored data can bring back the preferences, but that
     * directory is not backed up, so the marker is missing.
     */
    public NotificationParams(Context context) {
        this.kind = 19;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        Object lock = ContextSupport.LOCK;
        File noBackupDir = StorageDirs.getNoBackupDir(context);
        File marker = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        // Once the marker exists, later constructions skip the check entirely, so stored state is
        // cleared at most once per install.
        if (!marker.exists()) {
            try {
                // A newly created marker means the stored state came from a restore
                if (marker.createNewFile()) {
                    boolean empty;
                    // The emptiness check and the clear both hold this instance's monitor. commit
                    // writes synchronously, so the preferences are already empty when the
                    // constructor returns.
                    synchronized (this) {
                        empty = ((SharedPreferences) this.target).getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            ((SharedPreferences) this.target).edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // A failed file creation is only logged at level 3 (DEBUG). The preferences are
                // then kept as they are, and the check runs again on the next construction.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Copies the incoming bundle so later changes to the caller's bundle don't reach the getters.
     * A null bundle is rejected immediately.
     */
    public NotificationParams(Bundle bundle) {
        this.kind = 18;
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        this.target = new Bundle(bundle);
    }

    /**
     * Stores itself in the stream's k field. writeGroup hands stream.k to the schema, so nested
     * group bodies are written back through this same object.
     */
    public NotificationParams(CodedOutputStream output) {
        this.kind = 23;
        Charset charset = Internal.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.k = this;
    }

    /**
     * Kind 20 leaves target null. Any other kind gets a fresh DisplayOptions for the setter
     * methods to fill.
     */
    public NotificationParams(int kindValue) {
        this.kind = kindValue;
        if (kindValue != 20) {
            this.target = new DisplayOptions();
            return;
        }
        this.target = null;
    }

    /**
     * Kind 26 marks a FetchState target, which getPort reads.
     */
    public NotificationParams(FetchState state) {
        this(state, 26);
    }

    /**
     * Flattens the header entries into an array. getItemCount and toString read it as alternating
     * entries, index 2i paired with 2i+1.
     */
    public NotificationParams(HeadersBuilder data) {
        this.kind = 28;
        ArrayList entries = data.entries;
        this.target = (String[]) entries.toArray(new String[entries.size()]);
    }

    /**
     * The int argument is ignored, so this builds the same kind-28 instance as the single-argument
     * constructor.
     */
    public NotificationParams(HeadersBuilder data, int unused) {
        this(data);
    }

    public NotificationParams(SideSheetBehavior behavior) {
        this.kind = 8;
        this.target = behavior;
    }

    public NotificationParams(MaterialButtonToggleGroup group) {
        this(group, 1);
    }

    /**
     * Sets the behavior's g to 0.1 and h to 0.6, each clamped into 0..1 (both are already in
     * range), and its e to 0. target stays null, so methods that read target cannot be used on
     * this instance.
     */
    public NotificationParams(SwipeDismissBehavior behavior) {
        this.kind = 9;
        behavior.getClass();
        behavior.g = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.h = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.e = 0;
    }

    public NotificationParams(Object target, int thisType) {
        this.kind = thisType;
        this.target = target;
    }

    /**
     * Strips the six-character "gcm.n." prefix for log messages, so "gcm.n.link" becomes "link".
     * Other keys come back unchanged.
     */
    public static String stripGcmPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    /**
     * Returns true when the value is exactly "1" under either "gcm.n.e" or its long form
     * "gcm.notification.e". A missing key or any other value gives false.
     */
    public static boolean isEnabledFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * The DisplayOptions setters need the instance built by NotificationParams(int) with a kind
     * other than 20; otherwise target is null or another type.
     */
    public final void setPriorityValue(Integer value) {
        ((DisplayOptions) this.target).priorityValue = value;
    }

    public final void setScaleX(Float value) {
        ((DisplayOptions) this.target).scaleX = value;
    }

    public final void setScaleY(Float f) {
        ((DisplayOptions) this.target).scaleY = f;
    }

    public final void setDurationMs(Integer value) {
        ((DisplayOptions) this.target).durationMs = value;
    }

    public final void setTimeoutMs(Integer value) {
        ((DisplayOptions) this.target).timeoutMs = value;
    }

    public final void setOffsetY(Integer value) {
        ((DisplayOptions) this.target).offsetY = value;
    }

    public final void setRepeatCount(Integer value) {
        ((DisplayOptions) this.target).repeatCount = value;
    }

    /**
     * Kind 24 reports a ByteString's byte length. Every other kind assumes the kind-28 header
     * array and counts whole pairs, so an odd trailing string is dropped: 5 strings give 2.
     */
    public final int getItemCount() {
        switch (this.kind) {
            case 24:
                return ((ByteString) this.target).size();
            default:
                return ((String[]) this.target).length / 2;
        }
    }

    /**
     * Each writer forwards a protobuf field number and value to the wrapped stream, so the
     * instance must come from the CodedOutputStream constructor.
     */
    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((CodedOutputStream) this.target).N(fieldNumber, value);
    }

    public final void writeBytes(int i, ByteString byteString) throws IOException {
        ((CodedOutputStream) this.target).P(i, byteString);
    }

    /**
     * The double is passed as its raw 64-bit pattern, through the same stream call writeInt64
     * uses. NaN payload bits are kept as they are.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        CodedOutputStream stream = (CodedOutputStream) this.target;
        stream.getClass();
        stream.T(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * writeInt32 and writeUInt32 use the same stream call, so both produce identical output for
     * the same value.
     */
    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).V(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).R(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).T(fieldNumber, value);
    }

    /**
     * The float is converted to its raw 32-bit pattern before writing.
     */
    public final void writeFloat(int fieldNumber, float value) throws IOException {
        CodedOutputStream stream = (CodedOutputStream) this.target;
        stream.getClass();
        com.dravivik.cce.R(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * 3 and 4 are the protobuf start-group and end-group wire types, paired with the same field
     * number. The schema writes the group body between them, so their order cannot change.
     */
    public final void writeGroup(int fieldNumber, Schema schema, Object value) throws IOException {
        CodedOutputStream stream = (CodedOutputStream) this.target;
        com.google.protobuf.b_2 message = (com.google.protobuf.b_2) value;
        stream.b0(fieldNumber, 3);
        schema.e(message, stream.k);
        stream.b0(fieldNumber, 4);
    }

    public final void setChannelId(Integer value) {
        ((DisplayOptions) this.target).channelId = value;
    }

    public final void setAutoCancel(Boolean value) {
        ((DisplayOptions) this.target).autoCancel = value;
    }

    public final void setSilent(Boolean value) {
        ((DisplayOptions) this.target).silent = value;
    }

    public final void setSticky(Boolean value) {
        ((DisplayOptions) this.target).sticky = value;
    }

    /**
     * The path is "/" plus the method's full name. When a body is given, the connection is
     * switched to GET and the body, URL-safe Base64 encoded, is appended after "?".
     */
    public final void sendRequest(ServerRequest request, byte[] body) {
        TraceUtil.begin();
        String bId = "/" + ((ConnectionHolder) this.target).method.fullName;
        if (body != null) {
            ((ConnectionHolder) this.target).useGet = true;
            bId = Formatter.newBuilder(bId, "?").append(Base64Encoder.urlSafe.encode(body)).toString();
        }
        // Headers are sent while holding the state's lock. The trace section is closed in finally
        // even if sending throws.
        try {
            synchronized (((ConnectionHolder) this.target).state.lock) {
                ConnectionHelper.sendHeaders(((ConnectionHolder) this.target).state, request, bId);
            }
        } finally {
            TraceUtil.end();
        }
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).V(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).e0(fieldNumber, value);
    }

    public final void writeMessage(int i, Schema schema, Object obj2) throws IOException {
        ((CodedOutputStream) this.target).X(i, (com.google.protobuf.b_2) obj2, schema);
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).R(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).T(fieldNumber, value);
    }

    /**
     * Zigzag encoding maps small negative numbers to small unsigned ones: 0→0, -1→1, 1→2, -2→3.
     * For -1, (-1>>31) is all ones, and XOR with -2 gives 1.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).c0(fieldNumber, (value >> 31) ^ (value << 1));
    }

    /**
     * The 64-bit zigzag works the same way: for -3, (-3>>63) is all ones, (-3<<1) is -6, and their
     * XOR is 5.
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).e0(fieldNumber, (value >> 63) ^ (value << 1));
    }

    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).c0(fieldNumber, value);
    }

    @Override
    public final void onEvent(MenuBuilder menu) {
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).e0(fieldNumber, value);
    }

    /**
     * Accepts only a two-element array, a String followed by a TokenResult, and turns it into a
     * CampaignFetchRequest. The dispatcher target is only null-checked through getClass and is not
     * otherwise used.
     */
    @Override
    public final Object apply(Object input) {
        Object[] pair = (Object[]) input;
        if (pair.length != 2) {
            throw new IllegalArgumentException("Array of size 2 expected but got " + pair.length);
        }
        InAppDispatcher dispatcher = (InAppDispatcher) this.target;
        Object o1 = pair[0];
        Object o2 = pair[1];
        dispatcher.getClass();
        String s = (String) o1;
        TokenResult result = (TokenResult) o2;

        return new CampaignFetchRequest(s, result);
    }

    /**
     * The task is completed only when compareAndSet reports success for null→failure. If a result
     * is already present, this exception is discarded and completion is not repeated.
     */
    public final void setException(Exception e) {
        TaskHolder task = (TaskHolder) this.target;
        int defaultState = TaskHolder.DEFAULT_STATE;
        task.getClass();
        TaskFailure failure = new TaskFailure(e);
        if (TaskState.HELPER.compareAndSet(task, null, failure)) {
            TaskState.complete(task);
        }
    }

    /**
     * Builds a new writer for each call from the ProtoTextConfig target, writes the payload,
     * finishes it and flushes the given writer. The writer is left open for the caller.
     */
    public final void writeTo(Payload bufferedWriterProtoTextOutput, BufferedWriter bufferedWriter) throws IOException {
        ProtoTextConfig bufferedWriterProtoTextOutput2;
        ProtoTextWriter protoTextWriter = new ProtoTextWriter(bufferedWriter, (bufferedWriterProtoTextOutput2 = (ProtoTextConfig) this.target).encoders, bufferedWriterProtoTextOutput2.valueEncoders, bufferedWriterProtoTextOutput2.fallback, bufferedWriterProtoTextOutput2.skipNulls);
        protoTextWriter.write(bufferedWriterProtoTextOutput);
        protoTextWriter.finish();
        protoTextWriter.out.flush();
    }

    /**
     * Wraps the subscriber in a kind-16 instance, registers it under "fiam", and keeps the
     * returned handle on the cache.
     */
    @Override
    public final void subscribe(Subscriber subscriber) {
        CoroutineHelper.logMessage("Subscribing to analytics events.");
        ImpressionCache cache = (ImpressionCache) this.target;
        cache.handle = cache.connector.register(new NotificationParams(subscriber, 16), "fiam");
    }

    /**
     * Converts the FetchState scheme to an index: 0 gives port 443 and 1 gives port 80. Any other
     * index throws an AssertionError naming the scheme.
     */
    @Override
    public final int getPort() {
        int scheme =  ((FetchState) this.target).scheme;
        int code = SchemeUtil.toIndex(scheme);
        int port;
        if (code == 0) {
            port = 443;
        } else {
            if (code != 1) {
                throw new AssertionError(StringUtils.nameOf(scheme).concat(" not handled"));
            }
            port = 80;
        }
        return port;
    }

    /**
     * Returns false only when the navigation view has no callback. Otherwise it casts the callback
     * to MainActivity, acts on the item and returns true, even for ids it does not recognise.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuBuilder menu, MenuItem item) {
        NavigationCallback callback = ((NavigationView) this.target).D;
        boolean handled;
        if (callback != null) {
            MainActivity activity = (MainActivity) callback;
            activity.getClass();
            Intrinsics.n(item, "item");
            int itemId = item.getItemId();
            // The school-menus entry reveals the nine school items and then hides itself. It is
            // the only item that skips the drawer call at the end.
            if (itemId == R.id.nav_school_menus) {
                List<Integer> list = DbUtil.listOf(new Integer[]{R.id.nav_school_information, R.id.nav_gender_gender, R.id.nav_cast_category,
                        R.id.nav_class_teacher, R.id.nav_classes_classes, R.id.nav_subjects_subjects,
                        R.id.nav_default_value, R.id.nav_working_days, R.id.nav_he_items});

                // The bound 9 must match the list size. A shorter list would throw
                // IndexOutOfBoundsException, and a longer one would leave items hidden.
                for (int i = 0; i < 9; i++) {
                    NavigationView navigationView = activity.navigationView;
                    if (navigationView == null) {
                        Intrinsics.h0("navigationView");
                        throw null;
                    }
                    navigationView.getMenu().findItem(((Number) list.get(i)).intValue()).setVisible(true);
                }
                NavigationView navigationView = activity.navigationView;
                if (navigationView == null) {
                    Intrinsics.h0("navigationView");
                    throw null;
                }
                navigationView.getMenu().findItem(R.id.nav_school_menus).setVisible(false);
            } else

            if (itemId == R.id.nav_school_information) {
                activity.loadFragment(new SchoolFragment(), "school-fragment");
            } else if (itemId == R.id.nav_gender_gender) {
                activity.loadFragment(new GenderFragment(), "gender-fragment");
            } else if (itemId == R.id.nav_cast_category) {
                activity.loadFragment(new CastFragment(), "cast-fragment");
            } else if (itemId == R.id.nav_class_teacher) {
                activity.loadFragment(new TeacherListFragment(), "teacher-fragment");
            } else if (itemId == R.id.nav_classes_classes) {
                activity.loadFragment(new ClassesFragment(), "std-fragment");
            } else if (itemId == R.id.nav_subjects_subjects) {
                activity.loadFragment(new PeldevanListFragment(), "peldevan-fragment");
            } else if (itemId == R.id.nav_default_value) {
                activity.loadFragment(new DefaultFragment(), "default-fragment");
            } else if (itemId == R.id.nav_working_days) {
                activity.loadFragment(new WorkingDaysFragment(), "working-days-fragment");
            } else if (itemId == R.id.nav_he_items) {
                activity.loadFragment(new SubstituteFragment(), "he-she-fragment");
            } else if (itemId == R.id.nav_list_students) {
                Setting setting = AppUtils.getSetting(activity);
                Fragment fragment = new StudentListFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", setting);
                fragment.T(bundle);
                activity.loadFragment(fragment, "student-fragment");
            } else if (itemId == R.id.nav_subjects_subjects2) {
                SubjectListFragment subjectFragment = new SubjectListFragment();
                Setting setting = AppUtils.getSetting(activity);
                String std = setting.getStd();
                String div = setting.getDiv();
                ((SubjectViewModel) new ViewModelProvider.AndroidViewModelFactory(new Application()).create(SubjectViewModel.class)).load(std, div, setting.getYear())
                        .d(activity, new ReportCallback(setting, subjectFragment, activity, 0));
            } else if (itemId == R.id.nav_declare_weightage) {
                Setting setting = AppUtils.getSetting(activity);
                Fragment fragment = new TalviviaFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", setting);
                fragment.T(bundle);
                activity.loadFragment(fragment, "talvivia-fragment");
            } else if (itemId == R.id.nav_dropdown_list) {
                Setting setting = AppUtils.getSetting(activity);
                Fragment fragment = new VelriLinFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", setting);
                fragment.T(bundle);
                activity.loadFragment(fragment, "drop-note-fragment");
            } else if (itemId == R.id.nav_formative_evaluation) {
                Setting setting = AppUtils.getSetting(activity);
                Fragment fragment = new EvaluationFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", setting);
                fragment.T(bundle);
                activity.loadFragment(fragment, "evaluation-fragment");
            } else if (itemId == R.id.nav_descriptive_entries) {
                Setting setting = AppUtils.getSetting(activity);
                Fragment fragment = new NotesFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", setting);
                fragment.T(bundle);
                activity.loadFragment(fragment, "note-fragment");
            } else if (itemId == R.id.nav_attendance_attendance) {
                Setting setting = AppUtils.getSetting(activity);
                Fragment fragment = new AttendanceReportFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", setting);
                fragment.T(bundle);
                activity.loadFragment(fragment, "presenty-fragment");
            } else if (itemId == R.id.nav_print_report) {
                activity.loadFragment(new ReportFragment(), "report-fragment");
            }

            // Every id except school menus reaches the drawer call, including ids no branch above
            // handled.
            if (item.getItemId() != R.id.nav_school_menus) {
                DrawerLayout drawerLayout = activity.drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.h0("drawerLayout");
                    throw null;
                }
                drawerLayout.c();
            }
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Returns true for "1" or any capitalisation of "true". A missing key gives false, because
     * parseBoolean accepts null.
     */
    public final boolean getBoolean(String str) {
        String value = getRawValue(str);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /**
     * Subtracts the behavior's l and n from the height and floors the result at 0: 800 - 40 - 60
     * gives 700, while 50 - 40 - 60 gives 0.
     */
    public final int getAvailableHeight() {
        int height = getHeight();
        SideSheetBehavior thisSheet = (SideSheetBehavior) this.target;
        return Math.max(0, height - thisSheet.l - thisSheet.n);
    }

    public final int getHeight() {
        return ((SideSheetBehavior) this.target).m;
    }

    /**
     * Returns null with no log for an empty or missing value. Text such as "12a" is logged under
     * the short key and also gives null, so callers cannot tell the two cases apart.
     */
    public final Integer getInteger(String str) {
        String value = getRawValue(str);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException unused) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(str) + "(" + value + ") into an int");
            }
        }
        return null;
    }

    public final JSONArray getJsonArray(String str) {
        String value = getRawValue(str);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException unused) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(str) + ": " + value + ", falling back to default");
            }
        }
        return null;
    }

    /**
     * Expects exactly three entries: a color string followed by two ints. For example, ["#FF0000",
     * 100, 200] gives {-65536, 100, 200}.
     */
    public final int[] getLightSettings() {
        JSONArray jsonArray = getJsonArray("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        }
        int[] iArr = new int[3];
        try {
            if (jsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            // An unknown color string makes parseColor throw IllegalArgumentException, which is
            // logged below. Non-numeric second or third entries become 0 through optInt.
            int parseColor = Color.parseColor(jsonArray.optString(0));
            if (parseColor == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            iArr[0] = parseColor;
            iArr[1] = jsonArray.optInt(1);
            iArr[2] = jsonArray.optInt(2);
            return iArr;
        } catch (JSONException unused) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings");
            return null;
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". " + e.getMessage() + ". Skipping setting LightSettings");
            return null;
        }
    }

    /**
     * The Android-specific link takes priority, and the generic link is used only when it is empty
     * or missing.
     */
    public final Uri getLink() {
        String raw = getRawValue("gcm.n.link_android");
        if (TextUtils.isEmpty(raw)) {
            raw = getRawValue("gcm.n.link");
        }
        if (!TextUtils.isEmpty(raw)) {
            return Uri.parse(raw);
        }
        return null;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Kind 0 belongs to the bottom-sheet dialog, and every other kind to the inset navigation
        // view.
        switch (this.kind) {
            case 0:
                // Swaps the dialog's insets callback on every inset change. The old one is removed
                // from the behavior's W list, a new one is built from the fresh insets and bound
                // to the window, then added only if absent, so callbacks never pile up.
                ButtonClickListener2 dialog = (ButtonClickListener2) this.target;
                SheetInsetsCallback sheetInsetsCallback = dialog.insetsCallback;
                if (sheetInsetsCallback != null) {
                    dialog.behavior.W.remove(sheetInsetsCallback);
                }
                ButtonClickListener2 dialog2 = (ButtonClickListener2) this.target;
                dialog2.insetsCallback = new SheetInsetsCallback(dialog2.container, windowInsetsCompat);
                ButtonClickListener2 dialog3 = (ButtonClickListener2) this.target;
                dialog3.insetsCallback.setWindow(dialog3.getWindow());
                ButtonClickListener2 dialog4 = (ButtonClickListener2) this.target;
                BottomSheetBehavior behavior = dialog4.behavior;
                SheetInsetsCallback callback = dialog4.insetsCallback;
                ArrayList list = behavior.W;
                if (!list.contains(callback)) {
                    list.add(callback);
                }
                return windowInsetsCompat;
            default:
                InsetNavigationView navigationView = (InsetNavigationView) this.target;
                if (navigationView.insetRect == null) {
                    navigationView.insetRect = new Rect();
                }
                ((InsetNavigationView) this.target).insetRect.set(windowInsetsCompat.c(), windowInsetsCompat.e(), windowInsetsCompat.d(), windowInsetsCompat.b());

                InsetsPresenter presenter = ((NavigationView) this.target).C;
                presenter.getClass();
                int e = windowInsetsCompat.e();
                int lastTop = presenter.topInset;
                boolean z = false;
                // Top padding changes only when the stored top inset changes. It uses the inset
                // only if the header layout has no children and topInsetEnabled is set; otherwise
                // it uses 0.
                if (lastTop != e) {
                    presenter.topInset = e;
                    int padding = presenter.headerLayout.getChildCount() == 0 && presenter.topInsetEnabled ? presenter.topInset : 0;
                    View headerView = presenter.menuView;
                    headerView.setPadding(0, padding, 0, headerView.getPaddingBottom());
                }
                View headerView = presenter.menuView;
                // Bottom padding is refreshed on every call, unlike the top padding above.
                headerView.setPadding(0, headerView.getPaddingTop(), 0, windowInsetsCompat.b());
                z0_2.b(presenter.headerLayout, windowInsetsCompat);

                View root = (InsetNavigationView) this.target;
                h2_2 impl = windowInsetsCompat.a;
                // Nothing to draw without insets or without an overlay
                if (impl.j().equals(Insets.NONE) || ((InsetNavigationView) this.target).overlay == null) {
                    z = true;
                }
                root.setWillNotDraw(z);

                i0_2.k((InsetNavigationView) this.target);
                return impl.c();
        }
    }

    /**
     * Reads "<key>_loc_args" as a JSON array, turning each element into text with optString, so
     * [3, "x"] gives {"3", "x"}.
     */
    public final Object[] getLocArgs(String str) {
        JSONArray jsonArray = getJsonArray(str.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }
        int length = jsonArray.length();
        String[] strArr = new String[length];
        for (int i = 0; i < length; i++) {
            strArr[i] = jsonArray.optString(i);
        }
        return strArr;
    }

    public final String getLocKey(String str) {
        return getRawValue(str.concat("_loc_key"));
    }

    /**
     * Missing text gives null silently. Text that is not a long is logged and also gives null.
     */
    public final Long getEventTime() {
        String raw = getRawValue("gcm.n.event_time");
        if (!TextUtils.isEmpty(raw)) {
            try {
                return Long.parseLong(raw);
            } catch (NumberFormatException unused) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + raw + ") into a long");
            }
        }
        return null;
    }

    /**
     * Resolution order: a literal value under the key wins. Otherwise "<key>_loc_key" is looked up
     * as a string resource in the package named by str, formatted with "<key>_loc_args" when
     * present.
     */
    public final String getLocalizedString(Resources resources, String str, String str2) {
        String value = getRawValue(str2);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String locKey = getLocKey(str2);
        if (!TextUtils.isEmpty(locKey)) {
            int identifier = resources.getIdentifier(locKey, "string", str);
            // A resource id of 0 means the name was not found, so the method logs and falls
            // through to null.
            if (identifier == 0) {
                Log.w("NotificationParams", stripGcmPrefix(str2.concat("_loc_key")) + " resource not found: " + str2 + " Default value will be used.");
            } else {
                Object[] locArgs = getLocArgs(str2);
                if (locArgs == null) {
                    return resources.getString(identifier);
                }
                try {
                    return resources.getString(identifier, locArgs);
                } catch (MissingFormatArgumentException e) {
                    Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(str2) + ": " + Arrays.toString(locArgs) + " Default value will be used.", e);
                }
            }
        }
        return null;
    }

    /**
     * The exact key wins. Only when it is absent and starts with "gcm.n." is the long form tried,
     * so "gcm.n.title" falls back to "gcm.notification.title". When neither is present, the lookup
     * yields null.
     */
    public final String getRawValue(String str) {
        String str2;
        BaseBundle baseBundle = (Bundle) this.target;
        if (!baseBundle.containsKey(str) && str.startsWith("gcm.n.")) {
            if (!str.startsWith("gcm.n.")) {
                str2 = str;
            } else {
                str2 = str.replace("gcm.n.", "gcm.notification.");
            }
            if (((Bundle) this.target).containsKey(str2)) {
                str = str2;
            }
        }
        return baseBundle.getString(str);
    }

    /**
     * Needs at least two entries; an empty or one-entry array is logged and gives null.
     * Non-numeric entries become 0 through optLong.
     */
    public final long[] getVibrateTimings() {
        JSONArray jsonArray = getJsonArray("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }
        try {
            if (jsonArray.length() > 1) {
                int length = jsonArray.length();
                long[] jArr = new long[length];
                for (int i = 0; i < length; i++) {
                    jArr[i] = jsonArray.optLong(i);
                }
                return jArr;
            }
            throw new JSONException("vibrateTimings have invalid length");
        } catch (JSONException | NumberFormatException unused) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    @Override
    public final String toString() {
        // Kind 28 prints one "name: value" line per pair, so {"Host", "a", "Accept", "b"} gives
        // "Host: a\nAccept: b\n". Other kinds use Object.toString.
        switch (this.kind) {
            case 28:
                StringBuilder builder = new StringBuilder();
                int itemCount = getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    int i2 = i * 2;
                    String str = null;
                    String str2 = (i2 < 0 || i2 >= ((String[]) this.target).length) ? null : ((String[]) this.target)[i2];
                    builder.append(str2);
                    builder.append(": ");
                    int i3 = i2 + 1;
                    if (i3 >= 0 && i3 < ((String[]) this.target).length) {
                        str = ((String[]) this.target)[i3];
                    }
                    builder.append(str);
                    builder.append("\n");
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Keeps only keys starting with "google.c.a." plus "from". It iterates the target's key set
     * while removing from a copy, so the target is unchanged and never modified mid-iteration.
     */
    public final Bundle filterMessageData() {
        Bundle bundle = new Bundle((Bundle) this.target);
        for (String str : ((Bundle) this.target).keySet()) {
            if (!(str.startsWith("google.c.a.") || str.equals("from"))) {
                bundle.remove(str);
            }
        }
        return bundle;
    }
}
