/*
 * Builds the JSON payload for report 8, which a WebView page reads through the single
 * JavaScript-exposed method reportData08. That method joins the student list given at construction
 * with attendance, evaluation, subject, school and teacher records fetched from the database on
 * each call, and labels loaded once in init for the saved language. buildMarkGrades supplies
 * per-evaluation percentages and grades, which feed both the student totals and the grade table,
 * and totalMarks adds the raw marks behind every percentage.
 */
package app.report

import app.model.Attendance
import app.model.Evaluation
import app.model.Student
import app.model.Subject
import app.model.Peldevan
import app.model.Cast
import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import com.dravivik.cce.R
import com.dravivik.cce.database.CCEDatabase
import java.io.IOException
import java.text.DecimalFormat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util.AppUtils
import app.db.ExecutorHelper

class ReportDataBuilder(
    private val context  : Context,
    fragment             : Fragment,
    private val studentList: List<Student>,
    private val connection   : String
) {

    /**
     * Replaced in init by the "my_lang" preference; "en" is also the fallback when that preference
     * is absent.
     */
    private var language     : String     = "en"
    private val reportLabels : JSONObject

    init {
        val preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE)
        language        = preferences.getString("my_lang", "en")!!
        // Labels are loaded once here, so a language change takes effect only for a newly
        // constructed builder.
        reportLabels    = AppUtils.loadLabels(8, context, language)
    }

    /**
     * Exposed to JavaScript in a WebView, so the page calls this directly and gets the whole
     * report as one JSON string.
     */
    @JavascriptInterface
    @Throws(IOException::class, JSONException::class)
    fun reportData08(): String {
        val l           = reportLabels
        val tblHead     = l.getJSONArray("th1")
        val thgrde      = l.getJSONArray("total")
        val subHeAr     = l.getJSONArray("th2")
        val resObj      = JSONObject()
        val _setting    = AppUtils.getSetting(context)
        val mydb        = ExecutorHelper.getDatabase(context)
        val stuAr       = JSONArray()
        // One entry per evaluation of the current std, div, sem and year, holding the student id,
        // subject id and rounded percentage used for each student's average below.
        val grdM        = buildMarkGrades()
        val genders     = mydb!!.getGenderDao().genders
        val cast        = mydb.getCastDao().allCasts as List<Cast>

        for (aa in studentList.indices) {
            val q = studentList[aa]
            // A student with no attendance row is left null here and counts as zero attendance
            // below.
            var studentOss : Attendance? = mydb.getTalviviaDao().getAttendance(q.id)
            var obj = JSONObject()
            try {
                // srNo is the zero-based position in studentList, not a stored serial number.
                obj.put("srNo", aa)
                obj.put("studentName", q.name)
                obj.put("studentId", q.id)
                obj.put("studentRegNo", q.regNo)
                // Semester 1 picks rollNoSem1; any other semester value picks rollNoSem2.
                val rl: Byte? = if (_setting.sem == 1.toByte()) q.rollNoSem1 else q.rollNoSem2
                obj.put("studentRollNo", "${l["rollNo"]}: $rl")
                // Gender is stored as text; a null or non-numeric value keeps the code "B", while
                // a numeric id with no matching gender row leaves an empty string.
                val g = if (q.gender != null) q.gender!!.toIntOrNull() else null
                var gn      = "B"
                if(g != null) {
                    gn = ""
                    for (w in genders){
                        if (w.id == g)
                            gn      = w.genderCode.toString()
                    }
                }
                obj.put("studentGender", gn)
                // Same lookup for category: null or non-numeric gives "-", an unmatched numeric id
                // gives an empty string.
                val h = if (q.castId != null) q.castId!!.toIntOrNull() else null
                var ca = "-"
                if(h != null) {
                    ca = ""
                    for (f in cast){
                        if (f.id == h)
                            ca      = f.castCode.toString()
                    }
                }
                obj.put("studentCat", ca)

                // Adds the twelve monthly values from June through May, counting each missing
                // month as zero.
                val tot: Double = listOf(
                    studentOss?.jun, studentOss?.jul, studentOss?.aug, studentOss?.sep, studentOss?.oct, studentOss?.nov,
                    studentOss?.dec, studentOss?.jan, studentOss?.feb, studentOss?.mar, studentOss?.apr, studentOss?.may
                ).sumOf { value: Double? -> doubleOrZero(value) }
                obj.put("attendance", tot)
                var total   = 0
                var y = 0
                // Scans every evaluation for this student, summing the percentages in total and
                // counting matches in y.
                for (j in 0 until grdM.length())
                {
                    val nobj = grdM.getJSONObject(j)
                    val s = nobj["feseStudentId"] as String
                    if (q.id == s)
                    {
                        total += nobj["tet"] as Int
                        y++
                    }
                }

                obj.put("total", total)
                // A student with no evaluations gets y of 1, so the division is by one and the
                // results stay zero instead of failing.
                if (y == 0) y = 1
                // Integer average for the grade and a one-decimal average for the percent; for
                // percentages 80 and 65, total is 145, grde is 72 and mt is "72.5".
                val grde: Int       = total/y
                val t = 1.0 * total / y
                val dd  = DecimalFormat("0.0")
                val mt  = dd.format(t)
                obj.put("percent", AppUtils.parsePercent(mt))
                obj.put("totalGrade", AppUtils.getGrade(context, grde))
            } catch (e: JSONException) { e.printStackTrace() }
            stuAr.put(obj)
        }

        resObj.put("stuAr", stuAr)

        val _settingA     = AppUtils.getSetting(context)
        val mydbA         = ExecutorHelper.getDatabase(context)!!
        val peldevanCategories = mydbA.getPeldevanDao().getAllVishays()
        val subjects = mydbA.getNoteDao().getSubjects(
            _settingA.std, _settingA.div, _settingA.year
        )
        val subAr = JSONArray()
        // Subjects and category rows are paired by position, so the i-th category is taken to
        // belong to the i-th subject.
        for (i in subjects.indices) {
            val subject: Subject = subjects[i]
            val peldevan: Peldevan = peldevanCategories[i]

            val obj = JSONObject()
            try {
                val cat: String?  = peldevan.peldevanCategory
                obj.put("subjectName",     subject.subjectRegular)
                obj.put("subjectCategory", cat)
                obj.put("subjectCode",     subject.subjectCode)
                obj.put("subjectFeMax",    subject.formative)
                obj.put("subjectSeMax",    subject.summative)
            } catch (e: JSONException) { e.printStackTrace() }

            subAr.put(obj)
        }
        val stest = JSONObject()
        stest.put("subjectList", subAr)
        println("json-->$stest")
        resObj.put("subAr", subAr)

        val pgHead = JSONObject()
        val _setting2     = AppUtils.getSetting(context)
        val mydb2         = ExecutorHelper.getDatabase(context)!!
        val school        = mydb2.getWorkingDaysDao().getSchool(_setting2.year)
        // The report year format string is filled with the formatted academic year from the
        // settings.
        val dd: String    = String.format(context.getString(R.string.report_year_3), AppUtils.formatYear(_setting2.year))
        try {
            pgHead.put("schoolName",    "${l["school"]}: ${school.name}")
            pgHead.put("schoolUdise",   "${l["udise"]}: ${school.udise}")
            pgHead.put("org",           school.org)
            pgHead.put("motto",         school.motto)
            pgHead.put("pageYear",      dd)
            pgHead.put("pageTitle",     l["title"])
            // The semester label key is "sem" plus the semester number, for example "sem1".
            pgHead.put("pageSem",       l["sem${_setting2.sem}"])
            // std is one-based, so std 1 takes the first name in the list for the current
            // language.
            val stds    = AppUtils.stdNames(language)[_setting2.std - 1]
            val stdDiv  = "${l["std"]}: $stds, ${l["div"]}: ${getDivisionLetter()}"
            pgHead.put("pageStdDiv", stdDiv)
        } catch (e: JSONException) { e.printStackTrace() }
        val stest2 = JSONObject()
        stest2.put("notePageHeader", pgHead)
        println("-->$stest2")
        resObj.put("pgHead",   pgHead)
        resObj.put("tblHead",  tblHead)
        resObj.put("tblHeadTotalGrade", thgrde)
        resObj.put("tblSubHead", subHeAr)
        // buildMarkGrades is called a second time here, so the database is queried again and this
        // array is built afresh rather than reusing grdM.
        resObj.put("mrkGrdAr",  buildMarkGrades())

        val ekwat = l.getJSONArray("ekwat")
        val ekwatX = JSONArray()

        // Copies each label from the "ekwat" array into a new array, which becomes ekwatHead.
        for (i in 0 until ekwat.length())
        {
           ekwatX.put(ekwat[i])
        }
        resObj.put("ekwatHead", ekwatX)

        // EKWAT grade
        val _settingE     = AppUtils.getSetting(context)
        val mydbE         = ExecutorHelper.getDatabase(context)!!

        //All Evaluation list
        val evaluations: List<Evaluation> = mydbE.getStudentDao().getEvaluations(
            _settingE.std, _settingE.div, _settingE.sem, _settingE.year
        )
        val vList   = mutableListOf<String>()
        // Each entry becomes "subjectId_grade", for example "3_A2", recording one grade earned in
        // one subject.
        for (evaluation in evaluations) {
            val subject : Subject  = mydbE.getNoteDao().getSubject(
                _settingE.std, _settingE.div, evaluation.subjectId, _settingE.year
            )

            val totalMark   = subject.formative!!.toInt() + (subject.summative?.toInt() ?: 0)
            val tot         = totalMarks(evaluation)
            val percent: Int = AppUtils.roundPercent( tot.toDouble() / totalMark * 100 )
            val grade       = AppUtils.getGrade(context, percent)
            val gradeLabel  = evaluation.subjectId.toInt().toString() + "_" + grade
            vList.add(gradeLabel)
        }

        // Subjects counted in the grade table
        val finalList   = mutableListOf<Byte>()
        val peldevan2         = mydbE.getPeldevanDao().getAllVishays()
        val subjects2 = mydbE.getNoteDao().getSubjects(
            _settingE.std, _settingE.div, _settingE.year
        )
        for (i in subjects2.indices) {
            val subject2: Subject = subjects2[i]
            val peldevan2 : Peldevan  = peldevan2[i]

            // Subjects whose paired category is "001" are left out of the grade count table.
            if (peldevan2.peldevanCategory != "001") {
                finalList.add(subject2.subjectCode)
            }
        }
        val grade   = context.resources.getStringArray(R.array.grade)   //fetch grade array
        val eachgrdcntA = JSONObject()                   // total grade array
        // For each counted subject code, one entry per grade holds how many vList labels match
        // "code_gradeText"; a label counts only when the evaluation's subjectId equals this
        // subject code.
        for (element in finalList) {
            var eachgrdcnt = 0
            for (k in grade.indices) {
                val key             = "${element}_${grade[k]}"
                // The stored key uses the one-based grade position, so with grade array [A1, A2,
                // ...] and code 3, the count for "3_A1" is stored under "3_1".
                val cntkey          = "${element}_${grade.indexOf(grade[k]) + 1}"
                var eachGradeCount  = 0

                for (m in vList) {
                    if (m == key) {
                        eachGradeCount++
                    }
                }
                eachgrdcntA.put(cntkey, eachGradeCount)
                eachgrdcnt += eachGradeCount
            }
            // The sum over all grades for the subject is stored under the fixed suffix "_10".
            eachgrdcntA.put("${element}_10", eachgrdcnt)
        }
        resObj.put("ekwatGradeCount", eachgrdcntA)
        val _setting3     = AppUtils.getSetting(context)
        val mydb3         = ExecutorHelper.getDatabase(context)!!
        val school3       = mydb3.getWorkingDaysDao().getSchool(_setting3.year)
        // Teacher rows are keyed by year, std and div joined as text, the same key
        // getDivisionLetter uses.
        val stdOrJ        = "${_setting3.year}${_setting3.std}${_setting3.div}"
        val teacher1      = mydb3.getSubTeacherDao().getTeacher1Name(stdOrJ)
        val teacher2      = mydb3.getSubTeacherDao().getTeacher2Name(stdOrJ)
        val signer        = JSONObject()
        try {
            // Semester 1 signs with hm1 and the first teacher; any other semester uses hm2 and the
            // second teacher.
            if(_setting3.sem == 1.toByte()) {
                signer.put("hm", school3.hm1)
                signer.put("teacher", teacher1)
            } else
            {
                signer.put("hm", school3.hm2)
                signer.put("teacher", teacher2)
            }
            signer.put("hm_label",      l["hmSign"])
            signer.put("teacher_label", l["teacherSign"])
        } catch (e: JSONException) { e.printStackTrace() }
        resObj.put("signer",  signer)

        resObj.put("pageMargin", AppUtils.getMargin(context, 8))
        resObj.put("connection", connection)

        // log the JSON in chunks of 3200 characters
        val allString = resObj.toString()
        val minLength = allString.length
        var i = 0
        // Logs the JSON in 3200-character slices; a 7000-character string logs 0–3200, 3200–6400
        // and 6400–7000.
        while (i < minLength) {
            var maxLength = 3200
            val end = Math.min(minLength, i + maxLength)
            val part = allString.substring(i, end)
            Log.d("reportdata8->",part)
            i += maxLength
        }
        return resObj.toString()
    }

    /**
     * Each evaluation's percentage is its raw total over the subject's formative plus summative
     * maximum; marks of 72 out of 40 plus 60 give 72.
     */
    fun buildMarkGrades(): JSONArray {
        val setting     = AppUtils.getSetting(context)
        val mydb        = ExecutorHelper.getDatabase(context)!!
        val evaluations = mydb.getStudentDao().getEvaluations(
            setting.std, setting.div, setting.sem, setting.year
        )
        val mrkGrdAr = JSONArray()
        for (evaluation in evaluations) {
            val subject         = mydb.getNoteDao().getSubject(
                setting.std, setting.div, evaluation.subjectId, setting.year
            )

            // A missing summative maximum counts as zero, so only the formative maximum is used.
            val totalMark       = subject.formative!!.toInt() +
                    (subject.summative?.toInt() ?: 0)
            val tot             = totalMarks(evaluation).toDouble()
            val percentFloat    = tot / totalMark * 100
            var percent         : Int

            percent             = AppUtils.roundPercent(percentFloat)
            val feseObj             = JSONObject()
            try {
                feseObj.put("feseSubjectId",    evaluation.subjectId)
                feseObj.put("feseStudentId",    evaluation.studentId)
                feseObj.put("tet",              percent)
                feseObj.put("grade",            AppUtils.getGrade(context, percent))
            } catch (e: JSONException) { e.printStackTrace() }

            mrkGrdAr.put(feseObj)
        }
        return mrkGrdAr
    }

    /**
     * Returns "-" when the database is unavailable, no teacher row exists for the year, std and
     * div key, or its letter is null.
     */
    fun getDivisionLetter(): String {
        val setting 		= AppUtils.getSetting(context)
        val stdOrJ 			= "${setting.year}${setting.std}${setting.div}"
        val mydb: CCEDatabase? = ExecutorHelper.getDatabase(context)
        val divLetter 		= mydb?.getSubTeacherDao()?.getById(stdOrJ)?.divLetter
        return divLetter ?: "-"
    }

    companion object {
        @JvmStatic
        fun totalMarks(eval: Evaluation): Int {
            val feMark =
                byteOrZero(eval.fe1) + byteOrZero(eval.fe2) + byteOrZero(eval.fe3) + byteOrZero(eval.fe4) +
                byteOrZero(eval.fe5) + byteOrZero(eval.fe6) + byteOrZero(eval.fe7) + byteOrZero(eval.fe8)
            val seMark =
                byteOrZero(eval.se1) + byteOrZero(eval.se2) + byteOrZero(eval.se3)
            return seMark.toInt() + feMark.toInt()
        }

        // a missing mark counts as zero
        @JvmStatic
        fun byteOrZero(value: Byte?): Byte {
            return value ?: 0
        }

        // a missing attendance value counts as zero
        @JvmStatic
        fun doubleOrZero(value: Double?): Double {
            return value ?: 0.0
        }
    }
}
