/*
 * Exports each student that the school DAO's getAll returns as comma-separated text to a stream
 * supplied by the caller, packaged as a Kotlin suspend lambda. create binds a fresh copy to a new
 * continuation, and invoke runs that copy at once. invokeSuspend does all the work in one step: it
 * queries the students, builds the whole text in memory, encodes it and writes it, then closes the
 * stream. Failures, checked ones included, leave invokeSuspend unchanged through rethrowUnchecked.
 */
package app.backup;

import com.dravivik.cce.database.CCEDatabase;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import app.db.ExecutorHelper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.model.Student;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.Charsets;
import app.util.AppUtils;

public final class CsvWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReportSettingFragment fragment;
    /**
     * May be null; then nothing is written and invokeSuspend returns null instead of Unit.
     */
    public final OutputStream stream;

    public CsvWriter(ReportSettingFragment receiver, OutputStream outputStream, Continuation continuation) {
        // The arity given to SuspendLambda is 2 because invoke takes a receiver value and the
        // continuation.
        super(2, continuation);
        this.fragment = receiver;
        this.stream = outputStream;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The receiver value is ignored, so only the captured fragment and stream carry over into
        // the new instance.
        return new CsvWriter(this.fragment, this.stream, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body directly with Unit as the resume value, so the whole export happens on the
        // calling thread before invoke returns.
        return ((CsvWriter) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            AppUtils.throwOnFailure(obj);
            int mode = ReportSettingFragment.MODE_NONE;
            CCEDatabase instance = ExecutorHelper.getDatabase(this.fragment.requireContext());
            // A null database makes checkNotNull throw NullPointerException, which leaves through
            // the outer catch.
            Intrinsics.checkNotNull(instance);
            // All students are loaded at once, and the full text is held in csvBuilder before
            // anything is written, so memory grows with the student count.
            ArrayList<Student> result = instance.getSchoolDao().getAll();
            Field[] properties = Student.class.getDeclaredFields();
            StringBuilder csvBuilder = new StringBuilder();
            ArrayList<String> headerNames = new ArrayList<>(properties.length);
            for (Field it : properties) {
                headerNames.add(it.getName());
            }
            // The header is fixed text and is not built from the reflected field names. Its 34
            // names must stay in the same order as the 34 values appended per row below: for
            // example, castId lands under category, studentID under saralId and adhaar under uid.
            // Values are separated by a comma plus a space, so a reader that splits on commas must
            // trim each value.
            csvBuilder.append("id, name, std, div, roll1, roll2, gender, category, reg, year, fName, fPhone, fWork, mName, mPhone, tongue, medium, dob, address, weight1, height1, weight2, height2, saralId, minority, uid, birthPlace, cast, religion, account, branch, ifsc, doa, blood \n");
            for (Student student : result) {
                final String id = student.getId();
                final String name = student.getName();
                final byte std = student.getStd();
                final byte div = student.getDiv();
                // Null Byte and Integer values, like null strings, are written as the text "null".
                // Free text that holds a comma, quote or line break is written in double quotes.
                final Byte rollNoSem1 = student.getRollNoSem1();
                final Byte rollNoSem2 = student.getRollNoSem2();
                final String gender = student.getGender();
                final String castId = student.getCastId();
                final String regNo = student.getRegNo();
                final byte year = student.getYear();
                final String fatherName = student.getFatherName();
                final String fatherPhone = student.getFatherPhone();
                final String fatherWork = student.getFatherWork();
                final String motherName = student.getMotherName();
                final String motherPhone = student.getMotherPhone();
                final String motherTongue = student.getMotherTongue();
                final String medium = student.getMedium();
                final String birthDate = student.getBirthDate();
                final String address = student.getAddress();
                final Integer weightSem1 = student.getWeightSem1();
                final Integer heightSem1 = student.getHeightSem1();
                final Integer weightSem2 = student.getWeightSem2();
                final Integer heightSem2 = student.getHeightSem2();
                final String studentID = student.getStudentID();
                final String minority = student.getMinority();
                final String adhaar = student.getAdhaar();
                final String birthPlace = student.getBirthPlace();
                final String cast = student.getCast();
                final String religion = student.getReligion();
                final String account = student.getAccount();
                final String branch = student.getBranch();
                final String IFSC = student.getIFSC();
                final String admission = student.getAdmissionDate();
                final String bloodGroup = student.getBloodGroup();
                // Free-text fields go through quoted(), while ids, phone numbers, codes, dates and
                // numbers are appended as they are.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(id);
                stringBuilder.append(", ");
                stringBuilder.append(quoted(name));
                stringBuilder.append(", ");
                stringBuilder.append(std);
                stringBuilder.append(", ");
                stringBuilder.append(div);
                stringBuilder.append(", ");
                stringBuilder.append(rollNoSem1);
                stringBuilder.append(", ");
                stringBuilder.append(rollNoSem2);
                stringBuilder.append(", ");
                stringBuilder.append(gender);
                stringBuilder.append(", ");
                stringBuilder.append(castId);
                stringBuilder.append(", ");
                stringBuilder.append(regNo);
                stringBuilder.append(", ");
                stringBuilder.append(year);
                stringBuilder.append(", ");
                stringBuilder.append(quoted(fatherName));
                stringBuilder.append(", ");
                stringBuilder.append(fatherPhone);
                stringBuilder.append(", ");
                stringBuilder.append(quoted(fatherWork));
                stringBuilder.append(", ");
                stringBuilder.append(quoted(motherName));
                stringBuilder.append(", ");
                stringBuilder.append(motherPhone);
                stringBuilder.append(", ");
                stringBuilder.append(quoted(motherTongue));
                stringBuilder.append(", ");
                stringBuilder.append(quoted(medium));
                stringBuilder.append(", ");
                stringBuilder.append(birthDate);
                stringBuilder.append(", ");
                stringBuilder.append(quoted(address));
                stringBuilder.append(", ");
                stringBuilder.append(weightSem1);
                stringBuilder.append(", ");
                stringBuilder.append(heightSem1);
                stringBuilder.append(", ");
                stringBuilder.append(weightSem2);
                stringBuilder.append(", ");
                stringBuilder.append(heightSem2);
                stringBuilder.append(", ");
                stringBuilder.append(studentID);
                stringBuilder.append(", ");
                stringBuilder.append(quoted(minority));
                stringBuilder.append(", ");
                stringBuilder.append(adhaar);
                stringBuilder.append(", ");
                stringBuilder.append(quoted(birthPlace));
                stringBuilder.append(", ");
                stringBuilder.append(quoted(cast));
                stringBuilder.append(", ");
                stringBuilder.append(quoted(religion));
                stringBuilder.append(", ");
                stringBuilder.append(account);
                stringBuilder.append(", ");
                stringBuilder.append(quoted(branch));
                stringBuilder.append(", ");
                stringBuilder.append(IFSC);
                stringBuilder.append(", ");
                stringBuilder.append(admission);
                stringBuilder.append(", ");
                stringBuilder.append(bloodGroup);
                // Each line ends with a space before the newline, the same way the header line
                // does.
                stringBuilder.append(" \n");
                String row = stringBuilder.toString();
                csvBuilder.append(row);
            }
            String csvData = csvBuilder.toString();
            Charset charset = Charsets.UTF_8;
            // The encoding is UTF-8 (Charsets.UTF_8), not the platform default, so the bytes do
            // not depend on the device.
            byte[] byteArray = csvData.getBytes(charset);
            // Stays null unless a stream was given.
            Unit done = null;
            OutputStream outputStream = this.stream;
            if (outputStream != null) {
                try {
                    // On a write failure the stream is handed to closeFinally together with the
                    // failure before it is rethrown; on success closeFinally gets no failure.
                    outputStream.write(byteArray);
                } catch (Throwable th) {
                    AppUtils.closeFinally(outputStream, th);
                    throw th;
                }
                AppUtils.closeFinally(outputStream, null);
            }
            // The stream is closed once more here, and only then is Unit set as the result.
            if (outputStream != null) {
                outputStream.close();
                done = Unit.INSTANCE;
            }
            return done;
        } catch (Throwable thrown) {
            // Any failure, including an IOException from the write, is rethrown unchanged. The
            // throw keyword only lets Java accept the method without a throws clause, because
            // rethrowUnchecked itself never returns.
            throw rethrowUnchecked(thrown);
        }
    }

    // A text field as one CSV value: in double quotes, with its quotes doubled, when it holds a
    // comma, quote or line break; otherwise as it is (null as "null", like the other values).
    private static String quoted(String value) {
        // (?s) lets the dot match line breaks, so a value whose comma comes after a newline still
        // matches. For example, Smith, John becomes "Smith, John", and a"b becomes "a""b".
        if (value == null || !value.matches("(?s).*[,\"\r\n].*")) {
            return String.valueOf(value);
        }
        return "\"" + value.replace("\"", "\"\"") + "\"";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is,
        // whatever its type.
        throw (T) thrown;
    }
}
