package app.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.model.GreatData;
import app.model.Setting;
import app.school.FolderPair;

import com.dravivik.cce.R;
import com.dravivik.cce.database.CCEDatabase;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * The app's shared helpers: toasts and dialogs, the current class setting, folders, report labels,
 * years and grades, licence codes and coroutine launchers. The decompiled sources import this one
 * class under several package names (app.util, app.utils, util, utils, ...); their callers point
 * here. An overload whose last int is a "mask" is the form the decompiled callers use for Kotlin
 * default arguments (bit n set = parameter n takes its default). Kotlin's top-level forms
 * (app.util.showToast, app.util.showConfirmDialog) are in Dialogs.kt.
 */
public final class AppUtils {

    private AppUtils() {
    }

    // ------------------------------------------------------------------ the current class setting

    private static final String SETTING_PREFS = "app_setting";
    private static final String SETTING_KEY = "class_info";

    /** The current class (year, sem, std, div ...), stored as JSON under "class_info" in "app_setting". */
    public static Setting getSetting(Context context) {
        String json = context.getSharedPreferences(SETTING_PREFS, Context.MODE_PRIVATE).getString(SETTING_KEY, null);
        Setting setting = new Setting();
        if (json == null || json.isEmpty()) {
            return setting;
        }
        try {
            JSONObject root = new JSONObject(json);
            JSONObject obj = root.optJSONObject("settingJson");
            if (obj == null) {
                obj = root;
            }
            setting.setYear(Byte.parseByte(obj.optString("year", String.valueOf(setting.getYear()))));
            setting.setSem(Byte.parseByte(obj.optString("sem", String.valueOf(setting.getSem()))));
            setting.setStd(Byte.parseByte(obj.optString("std", String.valueOf(setting.getStd()))));
            setting.setDiv(Byte.parseByte(obj.optString("div", String.valueOf(setting.getDiv()))));
            setting.setSub(Byte.parseByte(obj.optString("sub", String.valueOf(setting.getSub()))));
            setting.setDivLetter(obj.optString("divLetter", setting.getDivLetter()));
            setting.setTeacher1(obj.optString("teacher1", setting.getTeacher1()));
            setting.setTeacher2(obj.optString("teacher2", setting.getTeacher2()));
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        return setting;
    }

    public static Setting getSettings(Context context) {
        return getSetting(context);
    }

    public static Setting loadSetting(Context context) {
        return getSetting(context);
    }

    public static Setting readSetting(Context context) {
        return getSetting(context);
    }

    public static Setting readSettings(Context context) {
        return getSetting(context);
    }

    public static Setting currentSetting(Context context) {
        return getSetting(context);
    }

    public static Setting getCurrentSetting(Context context) {
        return getSetting(context);
    }

    public static Setting getAcademicYear(Context context) {
        return getSetting(context);
    }

    public static Setting getYearSem(Context context) {
        return getSetting(context);
    }

    public static Setting getProfile(Context context) {
        return getSetting(context);
    }

    public static Setting loadProfile(Context context) {
        return getSetting(context);
    }

    /** The "class_info" JSON of a setting, in the form getSetting reads ({"settingJson":{...}}). */
    public static String buildClassInfo(String year, String sem, String std, String div, String sub, String divLetter, String teacher1, String teacher2) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("year", year);
            obj.put("sem", sem);
            obj.put("std", std);
            obj.put("div", div);
            obj.put("sub", sub);
            obj.put("divLetter", divLetter);
            obj.put("teacher1", teacher1);
            obj.put("teacher2", teacher2);
            return new JSONObject().put("settingJson", obj).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ messages

    /** A toast. The type (1 success, 2 error, 3 notice) chooses its length: errors stay longer. */
    public static void showToast(String message, Context context, byte type) {
        Toast.makeText(context, message, type == 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show();
    }

    public static void ShowToast(String message, Context context, byte type) {
        showToast(message, context, type);
    }

    public static void showMessage(String message, Context context, byte type) {
        showToast(message, context, type);
    }

    public static void showMessage(String message, Context context) {
        showToast(message, context, (byte) 1);
    }

    public static void showError(String message, Context context, byte type) {
        showToast(message, context, type);
    }

    public static void prepareTitle(String message, Context context, byte type) {
        showToast(message, context, type);
    }

    /** A snackbar with the message over the view; the caller adds its action and shows it. */
    public static Snackbar makeSnackbar(Context context, View view, String message) {
        return Snackbar.make(view, message, Snackbar.LENGTH_LONG);
    }

    public static Snackbar showMessageBar(Context context, View view, String message) {
        return makeSnackbar(context, view, message);
    }

    /** Shows a screen's help text (a string resource) in a dialog. */
    public static void showHelp(Context context, int resId) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(context.getString(resId))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showHelpDialog(Context context, int resId) {
        showHelp(context, resId);
    }

    // ------------------------------------------------------------------ dialogs

    /**
     * A confirm dialog: the positive button runs onConfirm and toasts successMessage (if showDone),
     * the negative one toasts cancelMessage (if showCancel). Null labels are Yes / No.
     */
    public static Dialog showConfirmDialog(final Context context, final Runnable onConfirm, String title, String message, boolean cancelable,
                                           String negative, String positive, final String cancelMessage, final boolean showCancel,
                                           final String successMessage, final boolean showDone) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive != null ? positive : context.getString(R.string.yes), (dialog, which) -> {
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                    if (showDone && successMessage != null && !successMessage.isEmpty()) {
                        showToast(successMessage, context, (byte) 1);
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(negative != null ? negative : context.getString(R.string.no), (dialog, which) -> {
                    if (showCancel && cancelMessage != null && !cancelMessage.isEmpty()) {
                        showToast(cancelMessage, context, (byte) 3);
                    }
                    dialog.dismiss();
                })
                .create();
    }

    /** The positional form without the cancel message ("Cancelled."). */
    public static Dialog showConfirmDialog(Context context, Runnable onConfirm, String title, String message, boolean cancelable,
                                           String negative, String positive, boolean showCancel, String doneMessage) {
        return showConfirmDialog(context, onConfirm, title, message, cancelable, negative, positive, "Cancelled.", showCancel, doneMessage, true);
    }

    /** The default-argument form: bit n of mask set = parameter n takes its default. */
    public static Dialog showConfirmDialog(Context context, Runnable onConfirm, String title, String message, boolean cancelable,
                                           String negative, String positive, boolean showCancel, String doneMessage, int mask) {
        return showConfirmDialog(context, onConfirm, title, message,
                (mask & 16) != 0 || cancelable,
                (mask & 32) != 0 ? null : negative,
                (mask & 64) != 0 ? null : positive,
                "Cancelled.",
                (mask & 256) != 0 || showCancel,
                (mask & 512) != 0 ? null : doneMessage,
                true);
    }

    public static Dialog createConfirmDialog(Context context, Runnable onConfirm, String title, String message, boolean cancelable,
                                             String negative, String positive, String cancelMessage, boolean showCancel,
                                             String successMessage, boolean showDone) {
        return showConfirmDialog(context, onConfirm, title, message, cancelable, negative, positive, cancelMessage, showCancel, successMessage, showDone);
    }

    public static Dialog createConfirmDialog(Context context, Runnable onConfirm, String title, String message, boolean cancelable,
                                             String negative, String positive, boolean showCancel, String doneMessage, int mask) {
        return showConfirmDialog(context, onConfirm, title, message, cancelable, negative, positive, showCancel, doneMessage, mask);
    }

    public static Dialog confirmDialog(Context context, Runnable onConfirm, String title, String message, boolean cancelable,
                                       String negative, String positive, boolean showCancel, String doneMessage, int mask) {
        return showConfirmDialog(context, onConfirm, title, message, cancelable, negative, positive, showCancel, doneMessage, mask);
    }

    public static Dialog createDialog(Context context, Runnable onConfirm, String title, String message, boolean cancelable,
                                      String negative, String positive, String cancelMessage, boolean showCancel,
                                      String successMessage, boolean showDone) {
        return showConfirmDialog(context, onConfirm, title, message, cancelable, negative, positive, cancelMessage, showCancel, successMessage, showDone);
    }

    public static Dialog createDialog(Context context, Runnable onConfirm, String title, String message, boolean cancelable,
                                      String negative, String positive, boolean showCancel, String doneMessage, int mask) {
        return showConfirmDialog(context, onConfirm, title, message, cancelable, negative, positive, showCancel, doneMessage, mask);
    }

    public static Dialog buildAlertDialog(Context context, Runnable onConfirm, String title, String message, boolean cancelable,
                                          String negative, String positive, boolean showCancel, String doneMessage, int mask) {
        return showConfirmDialog(context, onConfirm, title, message, cancelable, negative, positive, showCancel, doneMessage, mask);
    }

    /**
     * A dialog with two actions: first runs on the positive button (firstLabel, then the toast
     * firstMessage if showFirst), second on the neutral one (secondLabel, secondMessage).
     */
    public static Dialog buildDialog(final Context context, final Runnable first, final Runnable second, String title, String message,
                                     boolean cancelable, String secondLabel, String firstLabel, final String secondMessage,
                                     final boolean showSecond, final String firstMessage, final boolean showFirst) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(firstLabel, (dialog, which) -> {
                    if (first != null) {
                        first.run();
                    }
                    if (showFirst && firstMessage != null && !firstMessage.isEmpty()) {
                        showToast(firstMessage, context, (byte) 1);
                    }
                    dialog.dismiss();
                })
                .setNeutralButton(secondLabel, (dialog, which) -> {
                    if (second != null) {
                        second.run();
                    }
                    if (showSecond && secondMessage != null && !secondMessage.isEmpty()) {
                        showToast(secondMessage, context, (byte) 1);
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public static Dialog requestDialog(Context context, Runnable first, Runnable second, String title, String message,
                                       boolean cancelable, String secondLabel, String firstLabel, String secondMessage,
                                       boolean showSecond, String firstMessage, boolean showFirst) {
        return buildDialog(context, first, second, title, message, cancelable, secondLabel, firstLabel, secondMessage, showSecond, firstMessage, showFirst);
    }

    public static Dialog showImageDialog(Context context, Runnable first, Runnable second, String title, String message,
                                         boolean cancelable, String secondLabel, String firstLabel, String secondMessage,
                                         boolean showSecond, String firstMessage, boolean showFirst) {
        return buildDialog(context, first, second, title, message, cancelable, secondLabel, firstLabel, secondMessage, showSecond, firstMessage, showFirst);
    }

    /** Asks "import or export?": the first task exports (creates a file), the second imports (opens one). */
    public static Dialog createChoiceDialog(Context context, final Runnable exportTask, final Runnable importTask, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton("Export", (dialog, which) -> {
                    if (exportTask != null) {
                        exportTask.run();
                    }
                    dialog.dismiss();
                })
                .setNeutralButton("Import", (dialog, which) -> {
                    if (importTask != null) {
                        importTask.run();
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public static Dialog showChoiceDialog(Context context, Runnable exportTask, Runnable importTask, String message) {
        return createChoiceDialog(context, exportTask, importTask, message);
    }

    /** An empty dialog that the caller fills (help pages). */
    public static Dialog createDialog(Context context) {
        return new Dialog(context);
    }

    /** A dialog with a spinning progress bar that the user cannot cancel. */
    public static Dialog createProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        return dialog;
    }

    public static Dialog createLoadingDialog(Context context) {
        return createProgressDialog(context);
    }

    public static Dialog showProgressDialog(Context context) {
        Dialog dialog = createProgressDialog(context);
        dialog.show();
        return dialog;
    }

    private static String[] labels(List<?> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }

    /**
     * A coded item "n : text" (the onboarding year list "1 : 2017-18") shows its text and puts its
     * code n into the tag, as the onboarding dialog shows a saved year; any other item shows itself
     * and puts fallback into the tag.
     */
    private static void setPicked(EditText target, String label, Object fallback) {
        int cut = label.indexOf(" : ");
        if (cut > 0) {
            try {
                int code = Integer.parseInt(label.substring(0, cut).trim());
                target.setText(label.substring(cut + 3));
                target.setTag(code);
                return;
            } catch (NumberFormatException ignored) {
                // not a code: the item stands for itself
            }
        }
        target.setText(label);
        target.setTag(fallback);
    }

    /** Shows the items; the picked one goes into target (its position into the tag). */
    public static void showListDialog(Context context, String title, List<?> items, final EditText target) {
        showListDialog(context, title, items, target, null);
    }

    /** As above; where text is given, the target then shows text(picked label, its position). */
    private static void showListDialog(Context context, String title, List<?> items, final EditText target,
            final java.util.function.BiFunction<String, Integer, String> text) {
        final String[] labels = labels(items);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels, (dialog, which) -> {
                    setPicked(target, labels[which], which);
                    if (text != null) {
                        target.setText(text.apply(labels[which], which));
                    }
                    dialog.dismiss();
                })
                .show();
    }

    /** Shows the lines (what is about to happen) and runs onConfirm when the user agrees. */
    public static void showListDialog(Context context, String title, List<?> items, final Runnable onConfirm) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels(items), null)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public static void showConfirmListDialog(Context context, String title, List<?> items, Runnable onConfirm) {
        showListDialog(context, title, items, onConfirm);
    }

    /**
     * The class sheet's teachers ("id :  name") and the medium lists ("1".."5"): the picked item's
     * id (the part before " : ") goes into the text, as the callers read it and fill it when editing.
     */
    public static void showItemPicker(Context context, String title, List<?> items, EditText target) {
        showListDialog(context, title, items, target, (label, which) -> label.split(" : ")[0].trim());
    }

    /**
     * The subject master list's category (R.array.subject_category): the picked category's code goes
     * into the text, as SubjectSeeder stores it ("111", "101", "001" in the array's order) and
     * PeldevanAdapter groups by it.
     */
    public static void showDropdownDialog(Context context, String title, List<?> items, EditText target) {
        showListDialog(context, title, items, target, (label, which) -> new String[]{"111", "101", "001"}[which]);
    }

    /** Focus on a date field of the student form: the date picker opens limit years back (see getDateLimit). */
    public static void showOptions(Context context, String title, EditText target, int limit) {
        showDatePickerDialog(context, title, target, limit);
    }

    /** A year list ("2019-20" ...): the picked year's code (2019-20 = 3) goes into the field's tag. */
    public static void showYearPicker(Context context, String title, List<?> items, final EditText target) {
        final String[] labels = labels(items);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels, (dialog, which) -> {
                    if (labels[which].contains(" : ")) {
                        setPicked(target, labels[which], which + 1);
                        dialog.dismiss();
                        return;
                    }
                    target.setText(labels[which]);
                    byte code = (byte) (which + 1);
                    if (labels[which].length() >= 4) {
                        try {
                            code = (byte) (Integer.parseInt(labels[which].substring(0, 4)) - 2016);
                        } catch (NumberFormatException ignored) {
                            // not a year: the position stands for it
                        }
                    }
                    target.setTag(code);
                    dialog.dismiss();
                })
                .show();
    }

    public static void showYearDropdown(Context context, String title, List<?> items, EditText target) {
        showYearPicker(context, title, items, target);
    }

    /** The date limit of the student form's date field number index (0 birth, 1 admission) for the form's standard. */
    public static int getOptions(int index, byte standard) {
        return getDateLimit((byte) index, standard);
    }

    // ------------------------------------------------------------------ keyboard and dates

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** A pick-only field: it takes the focus without the soft keyboard. */
    public static void focusInput(Context context, EditText view) {
        view.setShowSoftInputOnFocus(false);
        hideKeyboard(context, view);
    }

    private static final String DATE_FORMAT = "dd-MM-yyyy";

    private static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.ROOT).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A date picker that writes the date (dd-MM-yyyy) into target; it opens on the field's date or defaultDate. */
    public static void showDatePicker(Context context, String title, TextView target, String defaultDate) {
        Calendar calendar = Calendar.getInstance();
        Date date = parseDate(target.getText().toString());
        if (date == null) {
            date = parseDate(defaultDate);
        }
        if (date != null) {
            calendar.setTime(date);
        }
        openDatePicker(context, title, target, calendar);
    }

    /** How many years back from today a date picker opens: birth dates (type 0) and admission dates (type 1). */
    public static int getDateLimit(byte type, byte standard) {
        return type == 0 ? standard + 5 : Math.max(standard - 1, 0);
    }

    public static void showDatePickerDialog(Context context, String title, TextView target, int yearsBack) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -yearsBack);
        openDatePicker(context, title, target, calendar);
    }

    private static void openDatePicker(Context context, String title, final TextView target, Calendar calendar) {
        DatePickerDialog dialog = new DatePickerDialog(context, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            target.setText(new SimpleDateFormat(DATE_FORMAT, Locale.ROOT).format(picked.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
    }

    /** The age (years, months) on onDate of a child born on birthDate, both dd-MM-yyyy. */
    public static List<String> calculateAges(String birthDate, String onDate) {
        Date birth = parseDate(birthDate);
        Date on = parseDate(onDate);
        if (birth == null || on == null) {
            return Arrays.asList("-", "-");
        }
        Calendar b = Calendar.getInstance();
        b.setTime(birth);
        Calendar o = Calendar.getInstance();
        o.setTime(on);
        int months = (o.get(Calendar.YEAR) - b.get(Calendar.YEAR)) * 12 + o.get(Calendar.MONTH) - b.get(Calendar.MONTH);
        if (o.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        return Arrays.asList(String.valueOf(months / 12), String.valueOf(months % 12));
    }

    // ------------------------------------------------------------------ years, numbers and grades

    /** The academic year of a year code: 3 gives "2019-20". */
    public static String formatYear(Number year) {
        return (2016 + year.intValue()) + "-" + (17 + year.intValue());
    }

    public static String yearLabel(Number year) {
        return formatYear(year);
    }

    public static String getYearLabel(Number year) {
        return formatYear(year);
    }

    public static String getYearText(Number year) {
        return formatYear(year);
    }

    public static String toYearText(Number year) {
        return formatYear(year);
    }

    public static String formatNumber(Number year) {
        return formatYear(year);
    }

    /** A decimal as shown on reports: "83.0" gives "83", "83.3" stays. */
    public static String formatNumber(String number) {
        return number.endsWith(".0") ? number.substring(0, number.length() - 2) : number;
    }

    public static double parsePercent(String text) {
        return Double.parseDouble(text.replace(',', '.'));
    }

    public static int roundPercent(double percent) {
        return Double.isNaN(percent) ? 0 : (int) Math.round(percent);
    }

    public static int toWholePercent(double percent) {
        return roundPercent(percent);
    }

    /** The text of an imported cell without blanks and without a whole number's ".0". */
    public static String normalize(String text) {
        return text == null ? null : formatNumber(text.trim());
    }

    public static String trim(String text) {
        return text.trim();
    }

    private static final int[] GRADE_LIMITS = {91, 81, 71, 61, 51, 41, 33, 21, 0};
    private static final String[] GRADE_NAMES = {"A-1", "A-2", "B-1", "B-2", "C-1", "C-2", "D", "E-1", "E-2"};

    private static int gradeIndex(double percent) {
        for (int i = 0; i < GRADE_LIMITS.length; i++) {
            if (percent >= GRADE_LIMITS[i]) {
                return i;
            }
        }
        return GRADE_LIMITS.length - 1;
    }

    /** The CCE grade of a percentage (A-1 from 91, A-2 from 81 ... E-2 below 21), named as in R.array.grade. */
    public static String getGrade(Context context, Number percent) {
        int index = gradeIndex(percent.doubleValue());
        String[] names = context.getResources().getStringArray(R.array.grade);
        return names.length == GRADE_NAMES.length ? names[index] : GRADE_NAMES[index];
    }

    public static String getGradeText(Context context, Number percent) {
        return getGrade(context, percent);
    }

    public static String gradeFor(Context context, Number percent) {
        return getGrade(context, percent);
    }

    public static String gradeName(Context context, Number percent) {
        return getGrade(context, percent);
    }

    public static String formatGrade(Context context, Number percent) {
        return getGrade(context, percent);
    }

    /** The colour of a grade: green for A, blue for B, amber for C, orange for D, red for E. */
    public static int getGradeColor(Number percent) {
        double p = percent.doubleValue();
        String color = p >= 81 ? "#43A047" : p >= 61 ? "#1E88E5" : p >= 41 ? "#FFB300" : p >= 33 ? "#FB8C00" : "#E53935";
        return Color.parseColor(color);
    }

    // ------------------------------------------------------------------ colours and item margins

    /** A rounded card background running from one colour (hex, no '#') to the other. */
    public static GradientDrawable createGradient(String startColor, String endColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{Color.parseColor("#" + startColor), Color.parseColor("#" + endColor)});
        drawable.setCornerRadius(24f);
        return drawable;
    }

    public static GradientDrawable backgroundDrawable(String startColor, String endColor) {
        return createGradient(startColor, endColor);
    }

    public static GradientDrawable applyTheme(String startColor, String endColor) {
        return createGradient(startColor, endColor);
    }

    /** Margins of a list card: side around it, and edge above the first and below the last. */
    public static void applyItemMargins(int index, int totalItems, ViewGroup.MarginLayoutParams lp, int side, int edge) {
        lp.setMargins(side, index == 0 ? edge : side / 2, side, index == totalItems - 1 ? edge : side / 2);
    }

    public static void applyMargins(int index, int totalItems, ViewGroup.MarginLayoutParams lp, int side, int edge) {
        applyItemMargins(index, totalItems, lp, side, edge);
    }

    public static void setItemMargins(int index, int totalItems, ViewGroup.MarginLayoutParams lp, int side, int edge) {
        applyItemMargins(index, totalItems, lp, side, edge);
    }

    public static void setMargins(int index, int totalItems, ViewGroup.MarginLayoutParams lp, int side, int edge) {
        applyItemMargins(index, totalItems, lp, side, edge);
    }

    // ------------------------------------------------------------------ folders and files

    private static File baseFolder(Context context) {
        File external = context.getExternalFilesDir(null);
        return new File(external != null ? external : context.getFilesDir(), "CCE");
    }

    /** The app's folders: photos and the school logo (udiseFolder), report pages (htmlFolder). */
    public static FolderPair getFolderPair(Context context) {
        File udiseFolder = new File(baseFolder(context), "images");
        File htmlFolder = new File(baseFolder(context), "html");
        udiseFolder.mkdirs();
        htmlFolder.mkdirs();
        return new FolderPair(udiseFolder, htmlFolder);
    }

    public static FolderPair getFolders(Context context) {
        return getFolderPair(context);
    }

    public static FolderPair folders(Context context) {
        return getFolderPair(context);
    }

    public static FolderPair getAppPath(Context context) {
        return getFolderPair(context);
    }

    public static FolderPair getPreferences(Context context) {
        return getFolderPair(context);
    }

    /** The folders of a screen: report templates (directory) and student photos, "<studentId>.jpg" (photoDir). */
    public static final class Storage {
        public final File directory;
        public final File photoDir;

        public Storage(File directory, File photoDir) {
            this.directory = directory;
            this.photoDir = photoDir;
        }
    }

    public static Storage getStorage(Context context) {
        FolderPair folders = getFolderPair(context);
        return new Storage(folders.htmlFolder, folders.udiseFolder);
    }

    /** Copies the report pages (.html, .js, .css under assets/assetDir) into folder. */
    public static void copyHtmlFiles(Context context, String assetDir, File folder) {
        folder.mkdirs();
        try {
            String[] names = context.getAssets().list(assetDir);
            if (names == null) {
                return;
            }
            for (String name : names) {
                if (!name.endsWith(".html") && !name.endsWith(".js") && !name.endsWith(".css")) {
                    continue;
                }
                String path = assetDir.isEmpty() ? name : assetDir + "/" + name;
                try (InputStream in = context.getAssets().open(path); OutputStream out = new FileOutputStream(new File(folder, name))) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes after a use block: a close failure is added to the block's own failure. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            if (cause == null) {
                throw new IllegalStateException(e);
            }
            cause.addSuppressed(e);
        }
    }

    // ------------------------------------------------------------------ backups

    /** A backup file's content (JSON) as its data. */
    public static GreatData parseBackup(String data) {
        return new Gson().fromJson(decodeText(data), GreatData.class);
    }

    public static GreatData getDatabase(String data) {
        return parseBackup(data);
    }

    /**
     * A backup file's text as written by BackupWriter, unscrambled: U+9C40..U+9CB2 go back to
     * U+0900..U+0972 (Devanagari) and U+9E34..U+9EA6 to U+0020..U+0092; a byte-order mark is dropped.
     */
    public static String decodeText(String text) {
        String t = text.startsWith("\uFEFF") ? text.substring(1) : text;
        StringBuilder sb = new StringBuilder(t.length());
        for (int i = 0; i < t.length(); i++) {
            char c = t.charAt(i);
            if (c >= 40000 && c <= 40114) {
                c = (char) (c - 37696);
            } else if (c >= 40500 && c <= 40614) {
                c = (char) (c - 40468);
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /** Backup key -> table, each table after the tables its foreign keys name (tStd after tTeacher). */
    private static final Map<String, String> BACKUP_TABLES = new LinkedHashMap<>();

    static {
        String[] pairs = {"school", "tSchool", "user", "tUser", "classTeacher", "tTeacher", "std", "tStd", "cast", "tCast",
                "gender", "tGender", "defaultValues", "tDefault", "substitute", "tSubstitute", "peldevan", "tPeldevan",
                "subject", "tSubject", "student", "tStudent", "attendance", "tAttendance", "workingDays", "tWorkingDays",
                "talvivia", "tTalvivia", "evaluation", "tEvaluation", "velriLin", "tVelriLin", "notes", "tNote"};
        for (int i = 0; i < pairs.length; i += 2) {
            BACKUP_TABLES.put(pairs[i], pairs[i + 1]);
        }
    }

    /**
     * Writes a backup's rows into the database, leaving a row with the same key as it is: each list of
     * the backup goes to its table, with the fields that are columns of that table.
     */
    public static void persistBackupData(String data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        SupportSQLiteDatabase db = CCEDatabase.INSTANCE.getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            JSONObject root = new JSONObject(decodeText(data));
            for (Map.Entry<String, String> entry : BACKUP_TABLES.entrySet()) {
                JSONArray rows = root.optJSONArray(entry.getKey());
                if (rows == null) {
                    continue;
                }
                String table = entry.getValue();
                Set<String> columns = new HashSet<>();
                try (Cursor c = db.query("PRAGMA table_info(`" + table + "`)")) {
                    while (c.moveToNext()) {
                        columns.add(c.getString(1));
                    }
                }
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    for (Iterator<String> it = row.keys(); it.hasNext(); ) {
                        String name = it.next();
                        if (!columns.contains(name) || row.isNull(name)) {
                            continue;
                        }
                        Object value = row.get(name);
                        if (value instanceof Integer) {
                            values.put(name, (Integer) value);
                        } else if (value instanceof Long) {
                            values.put(name, (Long) value);
                        } else if (value instanceof Double) {
                            values.put(name, (Double) value);
                        } else if (value instanceof Boolean) {
                            values.put(name, ((Boolean) value) ? 1 : 0);
                        } else {
                            values.put(name, value.toString());
                        }
                    }
                    db.insert(table, SQLiteDatabase.CONFLICT_IGNORE, values);
                }
            }
            db.setTransactionSuccessful();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        } finally {
            db.endTransaction();
        }
    }

    public static void finishImport(String data) {
        persistBackupData(data);
    }

    // ------------------------------------------------------------------ report labels (assets/report-data.json)

    /**
     * The labels of report page number page in language, from assets/report-data.json
     * ({"en": {"1": {...}, "2": {...}}, "mr": {...}}); English when the language has none.
     */
    public static JSONObject getReportLabels(int page, Context context, String language) {
        try (InputStream in = context.getAssets().open("report-data.json")) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONObject all = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            JSONObject lang = all.optJSONObject(language != null ? language : "en");
            JSONObject labels = lang != null ? lang.optJSONObject(String.valueOf(page)) : null;
            return labels != null ? labels : all.getJSONObject("en").getJSONObject(String.valueOf(page));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("report-data.json: page " + page, e);
        }
    }

    public static JSONObject getLanguageObject(int page, Context context, String language) {
        return getReportLabels(page, context, language);
    }

    public static JSONObject getPageLabels(int page, Context context, String language) {
        return getReportLabels(page, context, language);
    }

    public static JSONObject buildTemplate(int page, Context context, String language) {
        return getReportLabels(page, context, language);
    }

    public static JSONObject createLabels(int page, Context context, String language) {
        return getReportLabels(page, context, language);
    }

    public static JSONObject loadLabels(int page, Context context, String language) {
        return getReportLabels(page, context, language);
    }

    public static JSONObject loadSourceJson(int page, Context context, String language) {
        return getReportLabels(page, context, language);
    }

    public static JSONObject loadTranslations(int page, Context context, String language) {
        return getReportLabels(page, context, language);
    }

    /** The "more information" rows of the report (key "moreInfo" of page 15). */
    public static List<String> getMoreInfoList(Context context) {
        String language = context.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("my_lang", "en");
        JSONArray array = getReportLabels(15, context, language).optJSONArray("moreInfo");
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    /**
     * The page margins (mm) saved for report page number page in the print settings
     * (setting-margin.json; the bundled report-data.json until the settings are first opened).
     */
    public static JSONObject getPageMargin(Context context, int page) {
        File file = new File(context.getFilesDir(), "setting-margin.json");
        try (InputStream in = file.exists() ? new java.io.FileInputStream(file) : context.getAssets().open("report-data.json")) {
            JSONObject saved = new JSONObject(new String(kotlin.io.ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8))
                    .getJSONObject("reportData").getJSONObject("page" + page);
            JSONObject margin = new JSONObject();
            for (String side : new String[]{"left", "top", "right", "bottom"}) {
                margin.put(side, saved.getInt(side));
            }
            return margin;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("setting-margin.json: page " + page, e);
        }
    }

    public static JSONObject getMargin(Context context, int page) {
        return getPageMargin(context, page);
    }

    private static final List<String> STD_EN = Arrays.asList("1st", "2nd", "3rd", "4th", "5th", "6th", "7th", "8th", "9th", "10th", "11th", "12th");
    private static final List<String> STD_MR = Arrays.asList("पहिली", "दुसरी", "तिसरी", "चौथी", "पाचवी", "सहावी", "सातवी", "आठवी", "नववी", "दहावी", "अकरावी", "बारावी");

    /** The names of standards 1 to 12 in the report language. */
    public static List<String> getStdNames(String language) {
        return "mr".equals(language) ? STD_MR : STD_EN;
    }

    public static List<String> getStandards(String language) {
        return getStdNames(language);
    }

    public static List<String> stdNames(String language) {
        return getStdNames(language);
    }

    // ------------------------------------------------------------------ licence codes

    private static final String CODE_LETTERS = "QWERTYUIOP";

    /**
     * The day number (days since 1970) hidden in a licence code: each letter stands for a digit,
     * shifted by the class (std, div) and by whether it is the start or the end code.
     */
    public static String decodeDate(Number std, Number div, String code, boolean start) {
        int shift = std.intValue() + div.intValue() + (start ? 1 : 2);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < code.length(); i++) {
            int index = CODE_LETTERS.indexOf(code.charAt(i));
            if (index < 0) {
                return "0";
            }
            sb.append(((index - shift) % 10 + 10) % 10);
        }
        return sb.length() == 0 ? "0" : sb.toString();
    }

    public static String computeDate(Number std, Number div, String code, boolean start) {
        return decodeDate(std, div, code, start);
    }

    public static String buildCode(Number std, Number div, String code, boolean start) {
        return decodeDate(std, div, code, start);
    }

    /** The id of a licence link: a checksum of the school, the class and the two day numbers. */
    public static String buildKeyId(String udise, Number year, Number std, Number div, String startDay, String endDay) {
        CRC32 crc = new CRC32();
        crc.update((udise + "|" + year.intValue() + "|" + std.intValue() + "|" + div.intValue() + "|" + startDay + "|" + endDay).getBytes(StandardCharsets.UTF_8));
        return Long.toString(crc.getValue(), 36).toUpperCase(Locale.ROOT);
    }

    public static String buildSignature(String udise, Number year, Number std, Number div, String startDay, String endDay) {
        return buildKeyId(udise, year, std, div, startDay, endDay);
    }

    public static String buildKey(String udise, Number year, Number std, Number div, String startDay, String endDay) {
        return buildKeyId(udise, year, std, div, startDay, endDay);
    }

    // ------------------------------------------------------------------ coroutines

    /** Rethrows the failure that a resumed coroutine received (a kotlin.Result failure), else nothing. */
    public static void throwOnFailure(Object result) {
        if (result != null && result.getClass().getName().equals("kotlin.Result$Failure")) {
            Throwable exception;
            try {
                Field field = result.getClass().getDeclaredField("exception");
                field.setAccessible(true);
                exception = (Throwable) field.get(result);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            throw sneaky(exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }

    /** A coroutine body: a suspend lambda of a scope (Function2) or without one (Function1). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Function2 body(final Object block) {
        if (block instanceof Function2) {
            return (Function2) block;
        }
        final Function1 one = (Function1) block;
        return (scope, continuation) -> one.invoke(continuation);
    }

    /** Starts block in scope (context added; start is unused): the Java form of launch with default arguments. */
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Object block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, body(block));
    }

    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, Object block) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, body(block));
    }

    public static Job launch(CoroutineScope scope, Object block) {
        return launch(scope, EmptyCoroutineContext.INSTANCE, block);
    }

    /** A fire-and-forget task on the main thread, not tied to a screen. */
    public static Job launch(Object block) {
        return launch(GlobalScope.INSTANCE, Dispatchers.getMain(), block);
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, int start, Object block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, int start, Object block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    public static Job launchCoroutine(Object block) {
        return launch(block);
    }

    public static Job launchJob(CoroutineScope viewScope, CoroutineContext workerContext, Object lambda) {
        return launch(viewScope, workerContext, lambda);
    }

    /** Work off the main thread, not tied to a screen. */
    public static Job runInBackground(Object block) {
        return launch(GlobalScope.INSTANCE, Dispatchers.getIO(), block);
    }

    public static Job runTask(Object block) {
        return runInBackground(block);
    }

    public static Job dispatchMain(Object block) {
        return launch(block);
    }

    /**
     * Opens the picked document's output stream and runs the writer coroutine that writer makes for
     * it on the IO dispatcher (Room refuses queries on the main thread). An IOException leaves
     * unchanged: ResultHandler reports it to the user.
     */
    @SuppressWarnings("unchecked")
    public static Object writeToUri(Context context, Uri uri, java.util.function.Function<OutputStream, Object> writer) {
        try {
            OutputStream output = context.getContentResolver().openOutputStream(uri);
            return BuildersKt.runBlocking(Dispatchers.getIO(), (Function2) writer.apply(output));
        } catch (IOException | InterruptedException e) {
            throw AppUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Runs block to its end on the calling thread. */
    @SuppressWarnings("unchecked")
    public static void runBlocking(Object block) {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, body(block));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @SuppressWarnings("unchecked")
    public static Deferred<Object> async(CoroutineScope scope, CoroutineContext context, Object block) {
        return BuildersKt.async(scope, context, CoroutineStart.DEFAULT, body(block));
    }

    public static Deferred<Object> async(CoroutineScope scope, Object block) {
        return async(scope, EmptyCoroutineContext.INSTANCE, block);
    }
}
