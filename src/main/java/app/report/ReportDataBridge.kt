/*
 * Builds the JSON text for a report page that WebView JavaScript fetches through reportData06. The
 * payload holds student rows, subject columns, a page header, per-subject grade counts and signer
 * names. Most sections re-read the current Setting and database. Student totals come from
 * buildMarkGradeList, whose per-evaluation percent and grade entries are also sent whole as
 * markGradeList. Labels come from a JSON bundle loaded once in the constructor for the saved
 * language, and the companion helpers turn null marks and attendance into zero before summing.
 */
package app.report

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import app.db.ExecutorHelper
import app.model.Attendance
import app.model.Cast
import app.model.Evaluation
import app.model.Gender
import app.model.Setting
import app.model.School
import app.model.Student
import app.model.Subject
import app.model.Peldevan
import app.util.AppUtils
import com.dravivik.cce.R
import com.dravivik.cce.database.CCEDatabase
import java.io.IOException
import java.text.DecimalFormat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The order of students sets each row's srNo, and connection is copied into the payload unchanged.
 */
class ReportDataBridge(
    private val context: Context,
    fragment: Fragment,
    private val students: List<Student>,
    private val connection: String
) {
    /**
     * Read once at construction, so the school, signer and teacher lookups keyed on session use
     * the settings current then, while other sections re-read settings on every call.
     */
    private val session = AppUtils.getSetting(context)

    private var language: String
    private val labels: JSONObject

    init {
        val prefs: SharedPreferences =
            context.getSharedPreferences("setting", Context.MODE_PRIVATE)
        // Falls back to "en" when no language has been saved.
        language = prefs.getString("my_lang", "en")!!
        // Every labels.get and getJSONArray below throws JSONException if the bundle lacks that
        // key, and only some of those lookups sit inside a catch.
        labels = AppUtils.loadLabels(6, context, language)
    }

    /**
     * Exposed to page JavaScript, and WebView runs such calls on its own background thread, so the
     * synchronous DAO queries below run there too. The returned string is the whole report as JSON
     * text.
     */
    @JavascriptInterface
    @Throws(IOException::class, JSONException::class)
    fun reportData06(): String {
        // These label arrays are passed into the payload as they are, as column headings for the
        // page to render.
        val tableHead = labels.getJSONArray("th1")
        val tableSubjectHead = labels.getJSONArray("th2")
        val tblHeadTotalGrade = labels.getJSONArray("total")

        val reportData: JSONObject = JSONObject()

        //students query
        val setting: Setting = AppUtils.getSetting(this.context)
        val students: List<Student> = this.students
        val db: CCEDatabase = ExecutorHelper.getDatabase(this.context)!!
        // markGradesList is built once and scanned in full for every student, so this loop does
        // students × evaluations comparisons.
        val studentList: JSONArray = JSONArray()
        //student mark grade list
        val markGradesList = buildMarkGradeList()
        //gender list
        //cast list
        val genders: List<Gender> = db.getGenderDao().getGenders()
        val casts: List<Cast> = db.getCastDao().getAllCasts() as List<Cast>
        // srNo is the zero-based position in the list, so the first student gets 0.
        for (i in students.indices) {
            // With no attendance row the lookup gives null and every month below adds 0, so
            // attendance is 0.0.
            val talvivia: Attendance? = db.getAttendanceDao().findById(students[i].id)
            val student = students[i]
            val `object` = JSONObject()
            try {
                `object`.put("srNo", i)
                `object`.put("studentName", student.name)
                `object`.put("studentId", student.id)
                `object`.put("studentRegNo", student.regNo)

                // Semester 1 uses rollNoSem1; any other semester value uses rollNoSem2.
                val rollNoSem = if ((setting.sem == 1.toByte())) {
                    student.rollNoSem1
                } else {
                    student.rollNoSem2
                }
                `object`.put("studentRollNo", "${labels.get("rollNo")}: ${rollNoSem}")
                var stuGenderNo: Int? = null
                val stuGender = student.gender
                // Gender becomes "B" when it is null or not numeric, and "" when it is numeric but
                // matches no Gender id; if several ids match, the last one wins.
                var genName = "B"

                if (stuGender != null) {
                    stuGenderNo = stuGender.toIntOrNull()

                }

                if (stuGenderNo != null) {
                    genName = ""
                    for (c in genders) {
                        if (c.id == stuGenderNo) {
                            genName = "${c.genderCode}"
                        }
                    }

                }
                `object`.put("studentGender", genName)

                var stuCastNo: Int? = null
                val stuCast: String? = student.castId

                if (stuCast != null) {
                    stuCastNo = stuCast.toIntOrNull()
                }

                // Category follows the same rule as gender: "B" for null or non-numeric castId, ""
                // for a numeric id with no matching Cast.
                var castName = ""
                if (stuCastNo != null) {
                    for (c in casts) {
                        if (c.id == stuCastNo) {
                            castName = c.castCode.toString()
                        }
                    }
                } else {
                    castName = "B"
                }
                `object`.put("studentCat", castName)

                // Sums all twelve months, counting any missing month as 0.
                var totalAttendance =
                    nullToZeroDouble(talvivia?.jun) +
                            nullToZeroDouble(talvivia?.jul) +
                            nullToZeroDouble(talvivia?.aug) +
                            nullToZeroDouble(talvivia?.sep) +
                            nullToZeroDouble(talvivia?.oct) +
                            nullToZeroDouble(talvivia?.nov) +
                            nullToZeroDouble(talvivia?.dec) +
                            nullToZeroDouble(talvivia?.jan) +
                            nullToZeroDouble(talvivia?.feb) +
                            nullToZeroDouble(talvivia?.mar) +
                            nullToZeroDouble(talvivia?.apr) +
                            nullToZeroDouble(talvivia?.may)

                `object`.put("attendance", totalAttendance)

                try {
                    var total = 0
                    var subCount = 0
                    for (objs in 0..<markGradesList.length()) {
                        val `object1`: JSONObject = markGradesList.getJSONObject(objs)
                        val feseStudentId: String = `object1`.get("feseStudentId") as String
                        // Entries are matched on the string student id, so one student collects
                        // one entry per evaluated subject.
                        if (student.id == feseStudentId) {
                            // "tet" holds the per-subject percent computed in buildMarkGradeList,
                            // not raw marks, so total is a sum of percents.
                            total += `object1`.get("tet") as Int
                            subCount++
                        }
                    }
                    var gradeTotal = total
                    `object`.put("total", gradeTotal)
                    // Keeps the division defined: a student with no evaluations gets total 0 / 1 =
                    // 0.
                    if (subCount == 0) {
                        subCount = 1
                    }
                    // Integer division truncates. For example, percents 85 and 90 give 175 / 2 =
                    // 87 here, while percentD below formats 175.0 / 2 as "87.5".
                    total = total / subCount
                    val percentD = DecimalFormat("0.0")
                        .format((gradeTotal.toDouble() / subCount))

                    val percent: Double = AppUtils.parsePercent(percentD)
                    // The grade uses the truncated average, so the shown percent and the grade can
                    // come from different values, such as 87.5 and 87.
                    val grade = AppUtils.getGrade(context, total)

                    `object`.put("percent", percent)
                    `object`.put("totalGrade", grade)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
            studentList.put(`object`)
        }

        reportData.put("studentList", studentList)

        //fetch subjects for reportData
        val setting2: Setting = AppUtils.getSetting(this.context)
        val db2: CCEDatabase = ExecutorHelper.getDatabase(this.context)!!
        // Substitutes are paired with subjects purely by list position, so both lists must come
        // back in matching order.
        val subtitutes: List<Peldevan> = db2.getPeldevanDao().getAllVishays()
        val subjects2: List<Subject> =
            db2.getNoteDao().getSubjects(setting2.std, setting2.div, setting2.year)
        val subjectsList = JSONArray()
        for (i in subjects2.indices) {
            val subject: Subject = subjects2[i]
            val substitute: Peldevan = subtitutes[i]
            val jObj = JSONObject()
            try {
                val code: String? = substitute.peldevanCategory
                jObj.put("subjectName", subject.subjectRegular)
                jObj.put("subjectCategory", code)
                jObj.put("subjectCode", subject.subjectCode)
                jObj.put("subjectFeMax", subject.formative)
                jObj.put("subjectSeMax", subject.summative)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            subjectsList.put(jObj)
        }
        val subjects = JSONObject()
        subjects.put("subjectList", subjectsList)
        println("json-->$subjects")


        // Only subjectsList goes into the payload; the subjects wrapper above is only printed.
        reportData.put("subjectList", subjectsList)

        //note page header data
        val pageHeader = JSONObject()
        val setting1: Setting = AppUtils.getSetting(this.context)
        val db1: CCEDatabase = ExecutorHelper.getDatabase(this.context)!!
        val dao = db1.getWorkingDaysDao()
        // The school row is looked up by the session year, not by the freshly read setting1.
        val school = dao.getSchoolById(session.year)
        // The resource string is used as a format pattern with the formatted year filled in.
        var pageYr: String = this.context.getString(R.string.report_year_3)
        pageYr =
            String.format(
                pageYr,
                AppUtils.formatYear(setting1.year)
            )

        try {
            pageHeader.put("schoolName", "${labels.get("school")}: ${school.name}")
            pageHeader.put("schoolUdise", "${labels.get("udise")}: ${school.udise}")
            pageHeader.put("org", school.org)
            pageHeader.put("motto", school.motto)
            pageHeader.put("address", school.address)

            pageHeader.put("pageYear", pageYr)
            pageHeader.put("pageTitle", labels.get("title"))
            // Picks the label "sem1" or "sem2" from the semester number.
            pageHeader.put("pageSem", labels.get("sem${setting1.sem.toInt()}"))
            // std is one-based, so standard 1 reads index 0 of the names list.
            pageHeader.put(
                "pageStdDiv",
                "${labels.get("std")}: ${
                    AppUtils.getStdNames(language)
                        .get(setting1.std.toInt() - 1)
                }, ${labels.get("div")}: ${getDivLetter()}"
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val reportHeader = JSONObject()
        reportHeader.put("notePageHeader", pageHeader)
        println("-->$reportHeader")

        reportData.put("pageHead", pageHeader)
        reportData.put("tableHead", tableHead)
        reportData.put("tblHeadTotalGrade", tblHeadTotalGrade)
        reportData.put("tableSubjectHead", tableSubjectHead)
        //student mark and grade

        reportData.put("markGradeList", buildMarkGradeList())

        //ekwat head

        val ekwatHead = labels.getJSONArray("ekwat")
        // Copies each label entry into a fresh array for the ekwat headings.
        val ekwatHeadList: JSONArray = JSONArray()

        for (i in 0..<ekwatHead.length()) {
            ekwatHeadList.put(ekwatHead.get(i))
        }

        reportData.put("ekwatHead", ekwatHeadList)

        // Collects one "subjectId_grade" string per evaluation; these are later counted per
        // subject code.
        val gradeList: MutableList<String> = ArrayList()
        val ekwatSetting: Setting = AppUtils.getSetting(this.context)
        val ekwatDb: CCEDatabase = ExecutorHelper.getDatabase(this.context)!!
        val ekwatStudents: List<Evaluation> = ekwatDb.getStudentDao().getEvaluations(
            ekwatSetting.std,
            ekwatSetting.div,
            ekwatSetting.sem,
            ekwatSetting.year
        )
        for (s in ekwatStudents.indices) {
            val eva: Evaluation = ekwatStudents[s]
            val subject: Subject =
                ekwatDb.getNoteDao().getSubject(
                    ekwatSetting.std,
                    ekwatSetting.div,
                    eva.subjectId,
                    ekwatSetting.year
                )
            val subToatlFormativeMarks = subject.formative
            // A missing summative maximum counts as 0, so the subject is out of its formative
            // maximum alone.
            val subToatlSummativeMarks =
                if ((subject.summative != null)) subject.summative else 0.toByte()
            val totalMarks =
                subToatlFormativeMarks!! + subToatlSummativeMarks!!

            val feMks = sumFormative(eva)
            val seMks = sumSummative(eva)
            val tetMarks = feMks + seMks

            // For example, formative 30 plus summative 45 out of 40 + 60 gives 75.0, which
            // AppUtils.toWholePercent turns into the integer graded next.
            val percent: Int =
                AppUtils.toWholePercent(
                    ((tetMarks.toDouble() / totalMarks)) * 100
                )

            val grade = AppUtils.getGrade(context, percent)

            // Produces strings such as "3_A", meaning subject id 3 got grade A.
            gradeList.add("${eva.subjectId.toInt()}_${grade}")
        }
        // Keeps the codes of subjects whose position-paired substitute category is not "001"; only
        // these get grade counts.
        var ekwatSubjectCode: MutableList<Byte?> = ArrayList()
        val ekwatSubstitutesList: List<Peldevan> = ekwatDb.getPeldevanDao().getAllVishays()
        val ekwatSubjectList: List<Subject> =
            ekwatDb.getNoteDao().getSubjects(
                ekwatSetting.std,
                ekwatSetting.div,
                ekwatSetting.year
            )
        for (s in ekwatSubjectList.indices) {
            val subject = ekwatSubjectList[s]
            val substitute = ekwatSubstitutesList[s]
            if (substitute.peldevanCategory != "001") {
                ekwatSubjectCode.add(subject.subjectCode)
            }
        }

        // Grade names come from resources, and their order decides the numeric suffix of each
        // count key.
        val grades1: Array<String> =
            context.resources.getStringArray(R.array.grade)
        val ekwat: JSONObject = JSONObject()
        var total: Int
        for (subject_code in ekwatSubjectCode) {
            total = 0
            for (grId in grades1.indices) {
                // key matches the gradeList format, while key2 stores the count under the grade's
                // one-based position. With code 3 and grades A, B, C, counts for "3_A" are written
                // to "3_1".
                val key = "${subject_code}_" + grades1[grId]
                val key2 = "${subject_code}_" + (grades1.indexOf(grades1[grId]) + 1)
                var count = 0
                if (!gradeList.isEmpty()) {
                    for (k in gradeList) {
                        // A count matches only when the evaluation's subjectId prints the same as
                        // this subject code.
                        if (k == key) {
                            count++
                            if (count < 0) {
                                throw ArithmeticException("Count overflow has happened.")
                            }
                        }
                    }
                }
                ekwat.put(key2, count)
                total += count
            }
            // "_10" holds the sum of all grade counts for the subject. For example, counts 2, 3
            // and 0 give "3_10" = 5.
            ekwat.put("${subject_code}_10", total)
        }

        reportData.put("ekwatGradeCount", ekwat)


        //teacher and hm name
        val signersDb: CCEDatabase = ExecutorHelper.getDatabase(this.context)!!
        val schoolDb = signersDb.getWorkingDaysDao()
        val signerList: School = schoolDb.getSchoolById(session.year)
        // The lookup key joins year, std and div digits. For example, year 24, std 5, div 1 give
        // "2451".
        val teacher1 = signersDb.getSubTeacherDao().getTeacher1Name(
            "" + session.year.toInt() +
                    session.std.toInt() +
                    session.div.toInt()
        )
        val teacher2 = signersDb.getSubTeacherDao().getTeacher2Name(
            "" + session.year.toInt() +
                    session.std.toInt() +
                    session.div.toInt()
        )
        val signJson = JSONObject()
        try {
            // Semester 1 uses hm1 and teacher1; any other semester uses hm2 and teacher2.
            if (session.sem == 1.toByte()) {
                signJson.put("hm", signerList.hm1)
                signJson.put("teacher", teacher1)
            } else {
                signJson.put("hm", signerList.hm2)
                signJson.put("teacher", teacher2)
            }
            signJson.put("hm_label", labels.get("hmSign"))
            signJson.put("teacher_label", labels.get("teacherSign"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        reportData.put("signer", signJson)

        //pageMargin
        reportData.put("pageMargin", AppUtils.getMargin(context, 6))
        // The connection value given at construction is returned to the page as it came in.
        reportData.put("connection", connection)

        // log the payload in chunks
        val data = reportData.toString()
        // Logcat limits the length of a single message, so the payload is logged in 3200-character
        // slices. A 7000-character payload logs ranges 0–3200, 3200–6400 and 6400–7000.
        val chunkSize = 3200
        for (i in 0..<data.length step chunkSize) {
            val end = minOf(data.length, i + chunkSize)
            Log.d("reportdata6->", data.substring(i, end))
        }
        Log.d("reportdata6->", reportData.get("pageMargin").toString())
        return reportData.toString()
    }

    /**
     * Builds one entry per evaluation for the current std, div, sem and year. Each entry holds
     * subject and student ids, the formative and summative sums, the whole percent under "tet",
     * and its grade. reportData06 calls this twice: once for totals and once for the markGradeList
     * payload.
     */
    fun buildMarkGradeList(): JSONArray {
        val setting: Setting = AppUtils.getSetting(this.context)

        val db: CCEDatabase = ExecutorHelper.getDatabase(this.context)!!
        val markGrades: JSONArray = JSONArray()
        val eva: MutableList<Evaluation> = db.getStudentDao().getEvaluations(
            setting.std,
            setting.div,
            setting.sem,
            setting.year
        )
        for (mg in eva.indices) {
            val evas: Evaluation = eva[mg]
            val subject: Subject =
                db.getNoteDao().getSubject(
                    setting.std,
                    setting.div,
                    evas.subjectId,
                    setting.year
                )
            val subTotalFormativeMarks = subject.formative
            val subTotalSummativeMarks =
                if ((subject.summative != null)) subject.summative else 0.toByte()
            // The maximum is the subject's formative plus summative marks. The !! fails if the
            // formative maximum is null.
            val totalMarks =
                subTotalFormativeMarks!! + subTotalSummativeMarks!!
            val feMks = sumFormative(evas)
            val seMks = sumSummative(evas)
            val tetMarks = seMks + feMks
            val percent: Int =
                AppUtils.toWholePercent(
                    ((tetMarks.toDouble() / totalMarks)) * 100
                )
            val mrGrd = JSONObject()
            try {
                mrGrd.put("feseSubjectId", evas.subjectId)
                mrGrd.put("feseStudentId", evas.studentId)
                // The sums are recomputed here rather than reusing feMks and seMks, and they give
                // the same values.
                mrGrd.put("fet", sumFormative(evas))
                mrGrd.put("set", sumSummative(evas))
                mrGrd.put("tet", percent)
                mrGrd.put("grade", AppUtils.getGrade(this.context, percent))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            markGrades.put(mrGrd)
        }
        return markGrades
    }

    /**
     * Returns the division letter assigned to the current year, std and div, or "-" when there is
     * no database, no row or no letter.
     */
    fun getDivLetter(): String {
        val setting: Setting = AppUtils.getSetting(this.context)
        val key =
            ("" + setting.year + setting.std + setting.div)

        // The key's digits match the teacher-name key in reportData06, because Byte prints as its
        // number.
        val db: CCEDatabase? = ExecutorHelper.getDatabase(this.context)
        val JobAlloDao = db?.getSubTeacherDao()
        if (JobAlloDao == null) {
            return "-"
        }
        val divLetter = JobAlloDao.getById(key)?.divLetter
        return if ((divLetter == null)) {
            ("-")
        } else {
            divLetter.toString()
        }
    }

    companion object {
        /**
         * Adds the eight formative marks, with nulls counted as 0. Byte addition in Kotlin yields
         * an Int, so the sum cannot overflow a Byte.
         */
        fun sumFormative(n: Evaluation): Int {
            return nullToZeroByte(n.fe1) + nullToZeroByte(n.fe2) +
                    nullToZeroByte(n.fe3) + nullToZeroByte(n.fe4) +
                    nullToZeroByte(n.fe5) + nullToZeroByte(n.fe6) +
                    nullToZeroByte(n.fe7) + nullToZeroByte(n.fe8)
        }

        /**
         * Adds the three summative marks the same way.
         */
        fun sumSummative(n: Evaluation): Int {
            return nullToZeroByte(n.se1) + nullToZeroByte(n.se2) +
                    nullToZeroByte(n.se3)
        }

        /**
         * Only a null value prints as "null", so this returns 0 for null and the value itself
         * otherwise.
         */
        fun nullToZeroByte(byt: Byte?): Byte {
            if ((byt.toString() == "null")) {
                return 0
            } else {
                return byt!!
            }
        }

        /**
         * Does the same for attendance values, returning 0.0 for null.
         */
        fun nullToZeroDouble(byt: Double?): Double {
            if ((byt.toString() == "null")) {
                return 0.0
            } else {
                return byt!!
            }
        }
    }
}
