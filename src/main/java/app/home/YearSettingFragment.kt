/*
 * Shows the school code and year settings screen, where the user picks a year from a fixed list
 * and saves it. onCreateView must run first: it loads the stored setting, binds the views, puts
 * the current year into etYear's tag and starts observing the school for that year. The save menu
 * item launches SaveSettingCoroutine in the fragment's lifecycle scope only when the school code
 * is 11 characters long. saveYear runs PrePopulateCoroutine for a given year on the IO dispatcher.
 */
package app.home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import app.attendance.MenuActionListener
import app.binding.LiveDataBinder
import app.classroom.StudentViewModel
import app.model.Setting
import app.school.SchoolViewModel
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputEditText
import com.dravivik.cce.R
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers

class YearSettingFragment : Fragment() {
    /**
     * Every lateinit field here is set in onCreateView, so reading one before it runs throws.
     */
    lateinit var yssds: Setting
    lateinit var etYear: EditText
    lateinit var progressBar: ProgressBar
    lateinit var sclUdise: TextInputEditText
    lateinit var v: View
    lateinit var toolbar: Toolbar

    /**
     * Returns true for the help and save items, even when saving is refused because the code is
     * too short. It returns false for any other item, so that item is passed on.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.fragment_help) {
            AppUtils.showHelp(requireContext(), R.string.help_year_setting)
        } else if (itemId == R.id.fragment_save) {
            val udise = sclUdise.text.toString()
            if (udise.length == 11) {
                progressBar.visibility = View.VISIBLE
                AppUtils.launch(
                    this.lifecycleScope,
                    suspend { SaveSettingCoroutine(this).invoke() })
            } else {
                AppUtils.showMessage("Edit Udise!", requireContext(), 1)
                sclUdise.requestFocus()
            }
        } else {
            return false
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The labels number the years from 1 for 2017-18 up to 10 for 2026-27.
        val items = arrayListOf(
            "1 : 2017-18",
            "2 : 2018-19",
            "3 : 2019-20",
            "4 : 2020-21",
            "5 : 2021-22",
            "6 : 2022-23",
            "7 : 2023-24",
            "8 : 2024-25",
            "9 : 2025-26",
            "10 : 2026-27"
        )

        val hint = requireContext().resources.getString(R.string.title_set_year)
        etYear.setCursorVisible(false)
        // A click and a focus gain both open the same hint and year list, and the cursor stays
        // hidden.
        etYear.setOnClickListener(MenuActionListener(this, hint, items, 7))
        etYear.onFocusChangeListener = ViewFocusDispatcher(this, hint, items, 0)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_menu, menu)
        // The menu sits on the activity's toolbar, so the add item is removed there after
        // inflating.
        toolbar.menu.removeItem(R.id.fragment_add)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        v = inflater.inflate(R.layout.fragment_year_setting, container, false)
        toolbar = requireActivity().findViewById(R.id.toolbar)
        toolbar.title = getString(R.string.title_fragment_setting_year)
        toolbar.subtitle = getString(R.string.subtitle_fragment_school)
        val childFragmentManager = requireActivity().supportFragmentManager
        this.setHasOptionsMenu(true)
        yssds = AppUtils.loadSetting(requireContext())
        sclUdise = v.findViewById(R.id.year_setting_udise)
        etYear = v.findViewById(R.id.year_setting_til_year)
        progressBar = v.findViewById(R.id.year_setting_pb)
        progressBar.visibility = View.GONE
        // The tag keeps the year as a Byte for setYear, which reads it back through toString and
        // toByte.
        etYear.tag = yssds.year
        val yearView = etYear
        val yearFormat = requireContext().getString(R.string.report_year_3)
        val yearLabel = AppUtils.yearLabel(yssds.year)
        val yearText = String.format(yearFormat, yearLabel)
        yearView.setText(yearText)
        val model = ViewModelProvider.AndroidViewModelFactory(Application()).create(SchoolViewModel::class.java)
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
        model.observeSchool(yssds.year.toInt()).observe(
            viewLifecycleOwner,
            LiveDataBinder(this, 12)
        )
        sclUdise.addTextChangedListener(YearTextWatcher(this, 4))
        return v
    }

    companion object {
        const val DEFAULT_YEAR_ZERO = 0
        fun saveYear(yearSettingFragment: YearSettingFragment, year: Byte) {
            // The SchoolViewModel comes from the activity's ViewModelProvider, so it is shared at
            // activity scope. The context cast throws if the fragment is not attached to a
            // FragmentActivity.
            val scope = ViewModelProvider(yearSettingFragment.context as FragmentActivity)[SchoolViewModel::class.java]
            val viewModel = ViewModelProvider.AndroidViewModelFactory(Application()).create(StudentViewModel::class.java)
            // The work runs on Dispatchers.IO in the view's lifecycle scope and is cancelled when
            // the view is destroyed.
            val scope2 = yearSettingFragment.viewLifecycleOwner.lifecycleScope
            AppUtils.launch(
                scope2,
                Dispatchers.IO,
                suspend { PrePopulateCoroutine(scope, year, yearSettingFragment, viewModel).invoke(scope2) }
            )
        }
    }
}
