/*
 * A single LiveData observer that picks one of several UI reactions by its integer kind. The
 * reactions are opening the subject list, inserting attendance, building the report header and
 * chaining school and student observers, checking a class's stored key link, asking for a key, and
 * refreshing class lists. The three untyped slots primary, secondary and tertiary hold different
 * objects for each kind, and each branch casts them back. A caller must therefore pass them in the
 * order its kind expects, or a ClassCastException follows.
 */
package app.binding

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.b_2
import androidx.emoji2.text.o_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.attendance.AttendanceAdapter
import app.attendance.AttendanceInsertCoroutine
import app.attendance.AttendanceViewModel
import app.attendance.PresentyLoadLambda
import app.talvivia.StudentListObserver
import app.classroom.StudentViewModel
import androidx.lifecycle.viewModelScope
import app.filter.HeadAdapter
import app.home.ClassInfoAdapter
import app.home.SettingFragment
import app.model.Attendance
import app.model.Setting
import app.model.School
import app.model.Std
import app.model.User
import app.report.ReportFragment
import app.school.SchoolViewModel
import app.school2.InfoAdapter
import app.subject.SubjectListFragment
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import com.dravivik.cce.MainActivity
import com.dravivik.cce.R
import kotlin.jvm.functions.Function1
import java.util.Locale

class ReportCallback : Observer<Any?> {
    /**
     * Selects the branch in onChanged; any value outside 0–6 falls to the else branch, which
     * expects an InfoAdapter in primary.
     */
    val kind: Int
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Stores the Setting as primary and the fragment as secondary, which is the order kind 2 casts
     * them back in.
     */
    public constructor(fragment: ReportFragment, profile: Setting, view: View) : this(
        profile,
        fragment,
        view,
        2
    )

    /**
     * For kind 3 the Setting goes in primary, the result callback in secondary and uid in
     * tertiary.
     */
    public constructor(callback: Function1<Any?, Any?>, uid: String?, profile: Setting) : this(profile, callback, uid, 3)

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val code = MainActivity.defaultCode
                val bundle = Bundle()
                // The Setting goes under the key yssds; add_subject is true only when the observed
                // Int is 0, and false for null or any other number.
                bundle.putParcelable("yssds", primary as Setting?)
                bundle.putBoolean("add_subject", (value as Int?) == 0)
                val subjectListFragment = secondary as SubjectListFragment
                subjectListFragment.arguments = bundle
                val activity = tertiary as MainActivity
                activity.loadFragment(subjectListFragment, "subject-fragment")
            }
            
            1 -> {
                // A null Attendance means no matching record was found, so the one held in
                // secondary is inserted on the IO dispatcher in the view model's scope; a non-null
                // value only shows the duplicate toast.
                val attendance = value as Attendance?
                if (attendance == null) {
                    val viewModel = primary as AttendanceViewModel
                    val safeAttendance = secondary as Attendance

                    AppUtils.launchJob(
                        viewModel.viewModelScope,
                        Dispatchers.IO,
                        AttendanceInsertCoroutine(
                            viewModel,
                            safeAttendance, null
                        )
                    )
                    // The toast is shown right after the job is launched, before the insert has
                    // finished.
                    AppUtils.showToast("Attendance added..!", (tertiary as AttendanceAdapter).context, 1)
                } else {
                    AppUtils.showToast("Already exist", (tertiary as AttendanceAdapter).context, 2)
                }
            }
            
            2 -> {
                val resultArray = value as List<Any?>?
                val fragment = secondary as ReportFragment

                val headAdapter0 = HeadAdapter(fragment.requireContext())
                val string =
                    String.format(
                        fragment.requireContext().getString(R.string.report_year_3),
                        AppUtils.yearLabel((primary as Setting).year)
                    )
                // The header adapter's only item is the year heading built from report_year_3.
                headAdapter0.items = listOf(string)
                headAdapter0.notifyDataSetChanged()


                val presentyLoadLambda =
                    PresentyLoadLambda(tertiary as View?, fragment, resultArray, headAdapter0, 1)

                // Both view models are built straight from a factory with a new Application, not
                // through the fragment's ViewModelStore, so each call creates new instances.
                val studentViewModel = ViewModelProvider.AndroidViewModelFactory(Application()).create(StudentViewModel::class.java)
                val schoolViewModel = ViewModelProvider.AndroidViewModelFactory(Application()).create(SchoolViewModel::class.java)

                val profileData = AppUtils.getProfile(fragment.requireContext())
                // The school data is observed for the fragment's view lifecycle, so the
                // StudentListObserver stops receiving updates when the view is destroyed.
                schoolViewModel.observeSchool(profileData.year.toInt()).observe(
                    fragment.viewLifecycleOwner,
                    StudentListObserver(
                        profileData,
                        studentViewModel,
                        fragment,
                        presentyLoadLambda
                    )
                )
            }

            3 -> {
                // A null Std is ignored, and a Std without info reports false to the callback.
                val year2 = value as Std?
                if(year2 != null){
                    val c = secondary as Function1<Any?, Any?>
                    val uid = tertiary as String?
                    val w = primary as Setting

                    if(year2.info==null){
                        c.invoke(false)
                    }else {

                        val report_info = Uri.parse(year2.info)
                        // Both sur and ant must be present in the link, because the !! on each
                        // throws NullPointerException if either one is missing.
                        val report_sur = report_info.getQueryParameter("sur")
                        val report_info_and = report_info.getQueryParameter("ant")
                        val s_sur = AppUtils.decodeDate(year2.std, year2.div, report_sur!!.uppercase(Locale.ROOT), true)
                        val s_ant = AppUtils.decodeDate(year2.std, year2.div, report_info_and!!.uppercase(Locale.ROOT), false)
                        // The id is rebuilt from uid, the Setting's year, std and div and both
                        // decoded values, and the full link is then put together from the same
                        // parts.
                        val id_sur = AppUtils.buildKeyId(uid, w.year, w.std, w.div, s_sur, s_ant)
                        val url = "http://reports.example/cce?uds=${uid}&vrs=${w.year}&vrg=${w.std}&tkd=${w.div}&sur=${report_sur}&id=${id_sur}&ant=${report_info_and}"

                        var data = false
                        // the stored link must match the one rebuilt from this class's details
                        if (url == year2.info) {
                            // Days since the epoch, using integer division of milliseconds by
                            // 86,400,000; for example, 1,728,000,000,000 ms gives 20000.
                            val cur_date = (System.currentTimeMillis() / (1000 * 60 * 60 * 24)).toInt()
                            val right = s_ant.toInt() - cur_date
                            val left = cur_date - s_sur.toInt()

                            // Activation needs the current day to be on or after s_sur and s_ant
                            // to be more than 10000 days ahead. For example, cur_date 20000, s_sur
                            // 19990 and s_ant 30001 give left 10 and right 10001, so data becomes
                            // true, while s_ant 30000 gives right 10000 and data stays false.
                            if (right > 10000 && left >= 0) {
                                println("theccedatareport-->activated true")
                                data = true
                            } else if (left < 0 || right >= 0) {
                                // otherwise the key stays inactive
                                s_sur.toInt()
                            }
                        }
                        println("theccedatareport-->final return $data")
                        // The callback gets false whenever the link does not match or the date
                        // check fails.
                        c.invoke(data)
                    }
                }
            }

            4 -> {
                val profile = value as User
                // Only a phone of exactly 10 characters passes, since a null phone also makes the
                // length test true; any other length sends the user to the app info screen.
                if (profile.phone == null || profile.phone?.length == 0 || profile.phone?.length != 10) {
                    val c = primary as ClassInfoAdapter
                    AppUtils.showToast("Please update profile.", c.context, 1)
                    ClassInfoAdapter.openAppInfo(c)
                } else {
                    val c = primary as ClassInfoAdapter
                    val context = c.context
                    val std = tertiary as Std
                    val onBuy = o_2(c, std, "buy", 5)
                    val dispatchRunnable = b_2(c, 22)
                    // The message shows the year range as settings.year + 2016 to settings.year +
                    // 17; for example, year 8 gives 2024-25.
                    AppUtils.buildDialog(
                        context,
                        onBuy,
                        dispatchRunnable,
                        "Request Key",
                        "Year: ${(c.settings.year + 2016)}-${(c.settings.year + 17)}\nUdise: ${(secondary as School?)?.udise}\nClass: ${std.std} Div:${std.div} \nPhone: ${profile.phone}\nPlease check details before sending request.",
                        false,
                        "Profile",
                        "BUY",
                        "Trial request sent.",
                        false,
                        "Buy request Sent.",
                        false
                    ).show()
                }
            }

            5 -> {
                val c = primary as ClassInfoAdapter
                // Observes the school data for the adapter's year with the adapter's context as
                // lifecycle owner, so that context must be a LifecycleOwner; the
                // StudentListObserver is given 10.
                val activity = c.viewModel.observeSchool(c.settings.year.toInt())
                val context = c.context as LifecycleOwner
                val safeUser = value as User?
                val safeStd = secondary as Std
                val safeParentEmail = tertiary as String
                val classInfoAdapter = primary as ClassInfoAdapter
                activity.observe(
                    context,
                    StudentListObserver(
                        safeUser,
                        safeStd,
                        safeParentEmail,
                        classInfoAdapter,
                        10
                    )
                )
            }
            
            6 -> {
                // A null list is ignored. Otherwise the adapter and the SettingFragment get the
                // same list, and the Runnable from tertiary runs 500 ms later on the current
                // thread's Looper.
                val res = value as List<Std>?
                if(res !=null){
                    val c = primary as ClassInfoAdapter
                    val settingFragment = secondary as SettingFragment
                    val r = tertiary as Runnable
                    c.items = res
                    c.notifyDataSetChanged()

                    settingFragment.items = res
                    Handler().postDelayed(r, 500)

                }
            }

            else -> {
                // Works like kind 5 but for an InfoAdapter; usageViewModel and profile must be
                // non-null or the !! throws, and the observer is given 8.
                val infoAdapter = primary as InfoAdapter
                val eSetting = infoAdapter.usageViewModel!!.observeSchool(infoAdapter.profile!!.year.toInt())
                val context = infoAdapter.context as LifecycleOwner
                val safeUser = value as User?
                val safeStd = secondary as Std
                val safeParentEmail = tertiary as String
                val injectBuy = primary as InfoAdapter
                eSetting.observe(
                    context,
                    StudentListObserver(
                        safeUser,
                        safeStd,
                        safeParentEmail,
                        injectBuy,
                        8
                    )
                )
            }
        }
    }
}
