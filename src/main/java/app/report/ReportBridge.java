/*
 * Builds the JSON text for a class report page shown in a WebView. For each student in the
 * supplied list, it queries that student's evaluation rows for the current semester and turns them
 * into per-subject grade and mark entries. It then adds the subject list, page header, signer
 * names, page margin, result date and connection string. reportData12 is the JavaScript-callable
 * entry point. getStudentMarks and getDivLetter are helpers that read the Room database through
 * ExecutorHelper and the current year, std, div and sem through AppUtils.getSetting.
 */
package app.report;
import java.util.Arrays;

import app.model.School;
import app.model.Setting;
import app.model.Std;
import app.model.Student;
import app.model.Subject;
import app.model.Peldevan;
import app.model.WorkingDay;
import app.model.Evaluation;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.dravivik.cce.R;
import com.dravivik.cce.database.CCEDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.db.ExecutorHelper;
import androidx.room.util.DBUtil;
import app.evaluation.EvaluationDao;
import app.classroom.StdDao;
import app.util.AppUtils;

public final class ReportBridge {
   public final Context context;
   public final List students;
   public final String connection;
   /**
    * Read from the "setting" shared preferences key "my_lang", defaulting to "en"; it selects the
    * label texts and the std names in the page header.
    */
   public String language;
   /**
    * Built once in the constructor for the saved language; reportData12 reads the keys label,
    * passFail, std, div, hmSign and teacherSign from it.
    */
   public final JSONObject labels;

   public ReportBridge(Context mContext, Fragment fragment, List studentList, String connection) {
      this.context = mContext;
      this.students = studentList;
      this.connection = connection;
      this.language = "en";
      this.language = mContext.getSharedPreferences("setting", 0).getString("my_lang", "en");
      String savedLanguage = this.language;
      // This must run after the language is read, because the labels depend on it.
      this.labels = AppUtils.createLabels(12, mContext, savedLanguage);
   }

   /**
    * Adds the eight fe marks and three se marks, counting each null as zero; for example fe1=5,
    * fe2=null, se1=20 with the rest null gives 25. The sum is an int, so eleven byte values cannot
    * overflow it.
    */
   public static int totalMarks(Evaluation evaluation) {
      int sem1 = (nullToZero(evaluation.getFe1()) + nullToZero(evaluation.getFe2())) + nullToZero(evaluation.getFe3()) + nullToZero(evaluation.getFe4()) + nullToZero(evaluation.getFe5()) + nullToZero(evaluation.getFe6()) + nullToZero(evaluation.getFe7()) + nullToZero(evaluation.getFe8());
      int sem2 = (nullToZero(evaluation.getSe1()) + nullToZero(evaluation.getSe2())) + nullToZero(evaluation.getSe3());
      return sem1 + sem2;
   }

   // a missing mark counts as zero
   public static byte nullToZero(Byte value) {
      byte result;
      // String.valueOf of a null Byte yields "null", while any non-null Byte prints as digits, so
      // only a null reaches the zero branch.
      if (String.valueOf(value).equals("null")) {
         result = 0;
      } else {
         result = value;
      }

      return result;
   }

   public final String getDivLetter() {
      String divLetter = null;
      Setting setting = AppUtils.getSetting(this.context);
      // The key is year, std and div concatenated as text; for example year 23, std 5, div 1 gives
      // "2351".
      String subId = "" + setting.getYear() + setting.getStd() + setting.getDiv();
      CCEDatabase db = ExecutorHelper.getDatabase(this.context);
      Std std;
      if (db != null) {
         StdDao subjectDao = db.getSubTeacherDao();
         if (subjectDao != null) {
            std = subjectDao.getById(subId);
            if (std != null) {
               divLetter = std.getDivLetter();
            }
         }
      }

      String result;
      // Returns "-" when the database, the DAO or the row is absent, or when the row has no
      // letter.
      if (divLetter == null) {
         result = "-";
      } else {
         result = divLetter;
      }

      return result;
   }

   public final JSONObject getStudentMarks(String stuId) {
      CCEDatabase db = ExecutorHelper.getDatabase(this.context);
      Setting setting = AppUtils.getSetting(this.context);
      EvaluationDao subjectDao = db.getEvaluationDao();
      byte sem = setting.getSem();

      // evaluations of this student in the current semester
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tEvaluation WHERE studentId=? AND sem=? ORDER BY id ASC", 2);
      if (stuId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, stuId);
      }
      query.bindLong(2, sem);
      RoomDatabase roomDb = (RoomDatabase) subjectDao.database;
      roomDb.assertNotSuspendingTransaction();
      // The cursor is not copied and has no cancellation signal; it is read directly and closed in
      // the finally block.
      Cursor cursor = DBUtil.query(roomDb, query, false, null);
      List evaluationList;
      try {
         // Each column index is looked up once before the loop; a missing column throws before any
         // row is read.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
         int semIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sem");
         int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
         int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
         int subIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
         int studentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentId");
         int fe1Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe1");
         int fe2Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe2");
         int fe3Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe3");
         int fe4Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe4");
         int fe5Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe5");
         int fe6Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe6");
         int fe7Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe7");
         int fe8Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe8");
         int se1Index = CursorUtil.getColumnIndexOrThrow(cursor, "se1");
         int se2Index = CursorUtil.getColumnIndexOrThrow(cursor, "se2");
         int se3Index = CursorUtil.getColumnIndexOrThrow(cursor, "se3");
         evaluationList = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
            // Integer columns are read as short and narrowed to byte, so values outside -128..127
            // wrap.
            byte year = (byte) cursor.getShort(yearIndex);
            byte rowSem = (byte) cursor.getShort(semIndex);
            byte std = (byte) cursor.getShort(stdIndex);
            byte div = (byte) cursor.getShort(divIndex);
            byte sub = (byte) cursor.getShort(subIndex);
            String studentId = cursor.isNull(studentIdIndex) ? null : cursor.getString(studentIdIndex);
            // Absent marks stay null here so that nullToZero can count them as zero later.
            Byte fe1 = cursor.isNull(fe1Index) ? null : Byte.valueOf((byte) cursor.getShort(fe1Index));
            Byte fe2 = cursor.isNull(fe2Index) ? null : Byte.valueOf((byte) cursor.getShort(fe2Index));
            Byte fe3 = cursor.isNull(fe3Index) ? null : Byte.valueOf((byte) cursor.getShort(fe3Index));
            Byte fe4 = cursor.isNull(fe4Index) ? null : Byte.valueOf((byte) cursor.getShort(fe4Index));
            Byte fe5 = cursor.isNull(fe5Index) ? null : Byte.valueOf((byte) cursor.getShort(fe5Index));
            Byte fe6 = cursor.isNull(fe6Index) ? null : Byte.valueOf((byte) cursor.getShort(fe6Index));
            Byte fe7 = cursor.isNull(fe7Index) ? null : Byte.valueOf((byte) cursor.getShort(fe7Index));
            Byte fe8 = cursor.isNull(fe8Index) ? null : Byte.valueOf((byte) cursor.getShort(fe8Index));
            Byte se1 = cursor.isNull(se1Index) ? null : Byte.valueOf((byte) cursor.getShort(se1Index));
            Byte se2 = cursor.isNull(se2Index) ? null : Byte.valueOf((byte) cursor.getShort(se2Index));
            Byte se3 = cursor.isNull(se3Index) ? null : Byte.valueOf((byte) cursor.getShort(se3Index));
            evaluationList.add(new Evaluation(id, year, rowSem, std, div, sub, studentId, fe1, fe2, fe3, fe4, fe5, fe6, fe7, fe8, se1, se2, se3));
         }
      } finally {
         // Closing the cursor and releasing the pooled query happen even if building an Evaluation
         // throws.
         cursor.close();
         query.release();
      }

      JSONObject marks = new JSONObject();
      int i = 0;

      // Each row writes two keys. Rows with the same subject id overwrite earlier ones, so with
      // ORDER BY id ASC the row with the highest id wins.
      for (int count = evaluationList.size(); i < count; ++i) {
         Evaluation sb = (Evaluation) evaluationList.get(i);

         try {
            Context ctx = this.context;
            // The grade comes from the total of all eleven marks, while the "mark-" value holds
            // only the se sum; for example se1=10, se2=null, se3=5 gives mark-<subjectId> = 15.
            marks.put("grade-" + sb.getSubjectId(), AppUtils.gradeFor(ctx, totalMarks(sb)));
            StringBuilder markKey = (new StringBuilder()).append("mark-");
            Object subjectId = sb.getSubjectId();
            marks.put(markKey.append(subjectId).toString(), (int) nullToZero(sb.getSe1()) + (int) nullToZero(sb.getSe2()) + nullToZero(sb.getSe3()));
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return marks;
   }

   @JavascriptInterface
   public final String reportData12() throws IOException, JSONException {
      AppUtils.getSetting(this.context);
      Object labelSubject = this.labels.get("label");
      Object passFailLabel = this.labels.get("passFail");
      JSONObject jsonObject = new JSONObject();
      JSONArray stuList = new JSONArray();
      int studentCount = this.students.size();

      // srNo is the zero-based position in the student list, so entries keep the list's order.
      for (int srNo = 0; srNo < studentCount; ++srNo) {
         Student stuobj = (Student) this.students.get(srNo);
         JSONObject stuInfo = new JSONObject();

         try {
            stuInfo.put("srNo", srNo);
            stuInfo.put("name", stuobj.getName());
            stuInfo.put("id", stuobj.getId());
            stuInfo.put("roll1", stuobj.getRollNoSem1());
            stuInfo.put("roll2", stuobj.getRollNoSem2());
            // Each student runs its own evaluation query, so the number of queries grows with the
            // class size.
            JSONObject studentMarks = this.getStudentMarks(stuobj.getId());
            stuInfo.put("marks", studentMarks);
         } catch (JSONException e) {
            e.printStackTrace();
         }

         stuList.put(stuInfo);
      }

      jsonObject.put("stuList", stuList);
      Setting setting2 = AppUtils.getSetting(this.context);
      CCEDatabase db = ExecutorHelper.getDatabase(this.context);
      List allSub = db.getPeldevanDao().getAllVishays();
      List subList = db.getNoteDao().findBySection(setting2.getStd(), setting2.getDiv(), setting2.getYear());
      JSONArray jsArrsubname = new JSONArray();
      int subIndex = 0;

      // The loop is bounded by subList, but each position also indexes allSub, which pairs subject
      // i with Peldevan i; allSub needs at least as many entries as subList.
      for (int subNode = subList.size(); subIndex < subNode; ++subIndex) {
         Subject asub = (Subject) subList.get(subIndex);
         Peldevan allItm = (Peldevan) allSub.get(subIndex);
         JSONObject sobJ = new JSONObject();

         try {
            String vCat = allItm.getPeldevanCategory();
            String subName = asub.getSubjectRegular();
            sobJ.put("subName", subName);
            sobJ.put("subCategory", vCat);
            // The subject code is boxed as a Byte before it is stored.
            sobJ.put("subCode", Byte.valueOf(asub.getSubjectCode()));
            sobJ.put("applicable", asub.isApplicable());
            sobJ.put("seTotal", asub.getSummative());
         } catch (JSONException e) {
            e.printStackTrace();
         }

         jsArrsubname.put(sobJ);
      }

      JSONObject subJson = new JSONObject();
      // subJson is built only for the log line below; the array itself goes into the report under
      // "subList".
      subJson.put("subjectList", jsArrsubname);
      String subListLog = "json-->" + subJson;
      System.out.println((Object) subListLog);
      jsonObject.put("subList", jsArrsubname);
      JSONObject pageHead = new JSONObject();
      Setting setting3 = AppUtils.getSetting(this.context);

      try {
         CCEDatabase schoolDb = ExecutorHelper.getDatabase(this.context);
         // A School row for the setting's year is expected here; the catch covers only
         // JSONException.
         School schoolObj = schoolDb.getWorkingDaysDao().getByYear(setting3.getYear());
         pageHead.put("udise", schoolObj.getUdise());
         pageHead.put("school", schoolObj.getName());
      } catch (JSONException e) {
         e.printStackTrace();
      }

      String yearFormat = this.context.getString(R.string.report_year_3);
      // The copied one-element array simply passes the formatted year as the single format
      // argument.
      String pageYear = String.format(yearFormat, Arrays.copyOf(new Object[]{AppUtils.formatYear(setting3.getYear())}, 1));

      try {
         pageHead.put("pageYear", pageYear);
         Object stdLabel = this.labels.get("std");
         String currentLanguage = this.language;
         // std is one-based, so std 5 reads index 4 of the name list for the current language.
         Object stdName = AppUtils.getStdNames(currentLanguage).get(setting3.getStd() - 1);
         Object divLabel = this.labels.get("div");
         String divLetter = this.getDivLetter();
         // This produces text of the form "<std label>: <std name>, <div label>: <letter>".
         pageHead.put("pageStdDiv", stdLabel + ": " + stdName + ", " + divLabel + ": " + divLetter);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      // col is only logged; the report receives pageHead directly.
      JSONObject col = new JSONObject().put("notePageHeader", pageHead);
      String pageHeadLog = "-->" + col;
      System.out.println((Object) pageHeadLog);
      jsonObject.put("pageHead", pageHead);
      // The table header and pass/fail entries are copied from the labels without change.
      jsonObject.put("tableHead", labelSubject);
      jsonObject.put("passFail", passFailLabel);
      Setting setting5 = AppUtils.getSetting(this.context);
      CCEDatabase signerDb = ExecutorHelper.getDatabase(this.context);
      School schoolInfo = signerDb.getWorkingDaysDao().getByYear(setting5.getYear());
      StdDao stdDao = signerDb.getSubTeacherDao();
      StringBuilder idBuilder1 = (new StringBuilder()).append("");
      Object yearValue = setting5.getYear();
      // This uses the same year+std+div key format as getDivLetter. The teachers for both
      // semesters are fetched, and one of them is chosen below.
      String StudId1 = idBuilder1.append(yearValue).append(setting5.getStd()).append(setting5.getDiv()).toString();
      String teacher1 = stdDao.getTeacherSem1(StudId1);
      StdDao stdDao2 = signerDb.getSubTeacherDao();
      StringBuilder idBuilder2 = (new StringBuilder()).append("");
      yearValue = setting5.getYear();
      String StudId2 = idBuilder2.append(yearValue).append(setting5.getStd()).append(setting5.getDiv()).toString();
      String teacher2 = stdDao2.getTeacherSem2(StudId2);
      JSONObject signer = new JSONObject();

      try {
         // A sem value of 1 picks hm1 and the first-semester teacher; any other sem value picks
         // hm2 and the second-semester teacher.
         if (setting5.getSem() == 1) {
            signer.put("hm", schoolInfo.getHm1());
            signer.put("teacher", teacher1);
         } else {
            signer.put("hm", schoolInfo.getHm2());
            signer.put("teacher", teacher2);
         }

         Object hmLabel = this.labels.get("hmSign");
         signer.put("hm_label", hmLabel);
         Object teacherLabel = this.labels.get("teacherSign");
         signer.put("teacher_label", teacherLabel);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      jsonObject.put("signer", signer);
      // The margin value comes from AppUtils and is placed into the JSON as returned.
      Object pageMargin = AppUtils.getPageMargin(this.context, 10);
      jsonObject.put("pageMargin", pageMargin);
      Setting setting6 = AppUtils.getSetting(this.context);
      JSONObject wd = new JSONObject();
      CCEDatabase workingDaysDb = ExecutorHelper.getDatabase(this.context);
      // The working-day row id is "year" followed by the year; for example year 23 gives "year23".
      WorkingDay workingDay = workingDaysDb.getWorkingDaysDao().findById("year" + setting6.getYear());

      try {
         wd.put("resultDate", workingDay.getResultDate());
      } catch (JSONException e) {
         e.printStackTrace();
         // On a JSON error the user is shown a message, and wd is sent without resultDate.
         AppUtils.showMessage("Fill Working Days info.", this.context, (byte) 3);
      }

      jsonObject.put("wd", wd);
      // The connection string given to the constructor is passed through unchanged for the page
      // script.
      jsonObject.put("connection", this.connection);
      Log.d("reportdata10->", String.valueOf(jsonObject));
      // The logged object and the returned string have the same content.
      String result = jsonObject.toString();
      return result;
   }
}
