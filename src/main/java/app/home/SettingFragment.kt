/*
 * Drives a settings screen. onCreateView inflates the layout into rootView and takes the activity
 * toolbar for title and menu. It wires the buttons and year views to numbered MenuClickListener
 * actions, starts the image and spring animations, and fills two RecyclerViews: one with the two
 * semesters, the other through a PresentyObserver on the school data for the stored year.
 * onViewCreated then runs on the same rootView and copies the stored Setting into pendingSettings.
 * Because rootView and toolbar are lateinit, the menu, snackbar and onViewCreated code all depend
 * on onCreateView having run first.
 */
package app.home

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AndroidRuntimeException
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b2_2

import app.classroom.StudentViewModel
import app.attendance.PresentyObserver
import androidx.lifecycle.ViewModelProvider
import app.filter.GradientStartEnd
import app.model.Setting
import app.model.Std
import app.school.SchoolViewModel
import app.ui.click.ActionClickListener
import kotlin.jvm.internal.Ref
import app.util.AppUtils

import com.dravivik.cce.MainActivity
import com.dravivik.cce.R

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

class SettingFragment : Fragment() {
        /**
         * All four are set only in onCreateView; reading one earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var toolbar: Toolbar
        lateinit var rootView: View
        lateinit var supportFragmentManager: FragmentManager
        lateinit var bottomNote: TextView
        /**
         * Both indexes start at DEFAULT_INDEX, 0, and this class never changes them after that.
         */
        var yearIndex: Int = DEFAULT_INDEX
        var semesterIndex: Int = DEFAULT_INDEX
        /**
         * In this class only indexOfItem reads this list, and it throws NullPointerException while
         * the list is still null.
         */
        var items: List<Std>? = null
        @JvmField val pendingSettings = Setting(7, 1, 1, 1, 1, "-", "T1", "T2")


        @Deprecated("Deprecated in Java")
        override fun onOptionsItemSelected(item: MenuItem): Boolean {
            // Returns true for the three listed ids and false for any other id, so the activity or
            // other fragments can handle that item.
            when (item.itemId) {
                R.id.fragment_add -> {
                }

                R.id.fragment_help -> {
                    AppUtils.showHelp(requireContext(), R.string.help_home)
                }

                R.id.fragment_save -> {
                    // saveSettings is a suspend function, so it is wrapped in a suspend lambda and
                    // passed to AppUtils.launchCoroutine instead of being called here.
                    AppUtils.launchCoroutine(suspend { saveSettings() })
                }

                else -> {
                    return false
                }
            }
            return true
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The stored Setting is read a second time here. onCreateView has already copied std,
            // div and sem, and this pass also fills year, divLetter and both teacher names, which
            // until now held their constructor defaults.
            val setting: Setting = AppUtils.getSetting(requireContext())
            rootView.findViewById<TextView>(
                R.id.setting_tv_year_single
            ).apply {
                // AppUtils.formatYear formats the year, and the result is put into the
                // report_year_3 pattern with String.format.
                text = requireContext().getString(R.string.report_year_3).format(
                    AppUtils.formatYear(setting.year))

            }
            val year = setting.year
            pendingSettings.year = year
            pendingSettings.sem = setting.sem
            pendingSettings.std = setting.std
            pendingSettings.div = setting.div
            pendingSettings.divLetter = setting.divLetter
            pendingSettings.teacher1 = setting.teacher1
            pendingSettings.teacher2 = setting.teacher2

            Handler(Looper.getMainLooper()).postDelayed({
            }, 800)
            // Define the gradient colors
            val startColors = mutableListOf(
                "F48FB1", "FFCC80"
            )

            val endColors = mutableListOf(
                "9FA8DA", "80DEEA"
            )
            val gradientDrawables = mutableListOf<Drawable>()
            for (i in startColors.indices) {
                val gradient = AppUtils.createGradient(startColors[i], endColors[i])
                gradientDrawables.add(gradient)
            }
        }

        /**
         * Gives how far the item has entered the list from its right edge, as a percentage of the
         * item's width. For a 1080-pixel list with no left padding and a 540-pixel item whose left
         * edge is at 810, (1080 - 810) / 540 = 0.5, so it returns 50. With the left edge at 540 it
         * returns 100. The result is not clamped, so it can be below 0 or above 100. A zero item
         * width gives Infinity or NaN, which toInt maps to Int.MAX_VALUE, Int.MIN_VALUE or 0.
         */
        fun calculateScrollPercent(
            itemView: View,
            recyclerView: RecyclerView
        ): Int {
            // The cast throws ClassCastException if the list uses any other layout manager.
            val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
            val viewWidth = itemView.width
            val layoutWidth = recyclerView.width
            val scrolledWidth = layoutWidth - itemView.left + layoutManager.paddingLeft
            val percent = scrolledWidth.toFloat() / viewWidth.toFloat()
            return (percent * 100).toInt()
        }


        /**
         * Needs rootView, so it can only be called after onCreateView. The SAVE action goes
         * through MenuClickListener with action code 6.
         */
        fun showSaveSnackbar() {
            val snackbar = AppUtils.makeSnackbar(
                requireContext(),
                rootView, "To Do: save it!"
            )
            snackbar.setAction("SAVE", MenuClickListener(this, 6))
            snackbar.show()
        }

        override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
            inflater.inflate(R.menu.add_menu, menu)
            // add_menu is inflated in full, and then its add entry is removed from the activity
            // toolbar's menu.
            toolbar.menu.removeItem(R.id.fragment_add)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(
                R.layout.fragment_setting, container, false
            )

            //Setup Title bar
            toolbar = requireActivity().findViewById(R.id.toolbar)
            // The toolbar belongs to the activity, so this title and subtitle replace whatever the
            // previous screen set.
            toolbar.setTitle(resources.getString(R.string.title_fragment_setting))
            toolbar.setSubtitle(resources.getString(R.string.subTitle_fragment_setting))
            supportFragmentManager = requireActivity().supportFragmentManager

            // Without this call, Android would never call onCreateOptionsMenu or
            // onOptionsItemSelected for this fragment.
            setHasOptionsMenu(true)

            val container = rootView.findViewById<LinearLayout>(
                R.id.setting_container_ll
            )
            val childCount = container.childCount

            for (i in 0 until childCount) {
                val view = container.getChildAt(i)

                val cardAnimation = b2_2(i, 200, childCount, 1)

                cardAnimation.b(view)
            }
            val year5ToLicenseBT: Button = rootView.findViewById(
                R.id.setting_goto_class_button
            )
            val year10To12BT: Button = rootView.findViewById(
                R.id.setting_goto_all_classes_button
            )
            bottomNote = rootView.findViewById(
                R.id.setting_bottom_note
            )
            val onlineHelpBT: Button = rootView.findViewById(
                R.id.setting_online_help_button
            )
            val howToUseBT: Button = rootView.findViewById(
                R.id.setting_how_to_use_button
            )
            // Each clickable view gets a MenuClickListener with its own action code: 0 to 3 for
            // these buttons, 4 for the year text, 5 for textViewYear and 6 for the snackbar
            // action.
            year5ToLicenseBT.setOnClickListener(MenuClickListener(this, 0))
            year10To12BT.setOnClickListener(MenuClickListener(this, 1))
            onlineHelpBT.setOnClickListener(MenuClickListener(this, 2))
            howToUseBT.setOnClickListener(MenuClickListener(this, 3))

            // Define the gradient colors
            val allColors :  MutableList<String> = mutableListOf(
                "80CBC4",
                "A5D6A7",
                "C5E1A5",
                "E6EE9C",
                "FFF59D",
                "FFE082",
                "FFCC80",
                "FFAB91",
                "80DEEA",
                "81D4FA",
                "90CAF9",
                "9FA8DA",
                "B39DDB",
                "CE93D8",
                "F48FB1",
                "EF9A9A",
                "C1C1C1"
            )

            val gradientPairs = mutableListOf<GradientStartEnd>()

            // Create unique pairs by ensuring startColor != endColor
            for (i in allColors.indices) {
                for (j in i + 1 until allColors.size) {
                    val startColor = allColors[i]
                    val endColor = allColors[j]

                    // Create unique pairs
                    gradientPairs.add(GradientStartEnd(startColor, endColor))
                }
            }

            // Map the gradient pairs to Drawable objects
            val gradientDrawables = gradientPairs.map { pair ->
                AppUtils.createGradient(
                    pair.startColor,
                    pair.endColor
                )
            }

            val yearTV = rootView.findViewById<TextView>(
                R.id.setting_tv_year_single
            )
            // Resources.getFont loads a font resource and needs API level 26 or higher.
            val tmlRegular: Typeface = resources.getFont(
                R.font.poppins_semibold
            )
            yearTV.setTypeface(tmlRegular)
            yearTV.setOnClickListener(MenuClickListener(this, 4))

            // Springs the horizontal translation of textViewYear toward 250 pixels. A stiffness of
            // 50 equals SpringForce.STIFFNESS_VERY_LOW, so the motion is slow. A damping ratio of
            // 0.2 is below 1, so the view overshoots and oscillates before it settles.
            val springAnimation = SpringAnimation(
                rootView.findViewById<TextView>(
                    R.id.textViewYear
                )
            , DynamicAnimation.TRANSLATION_X, 250.toFloat())

            val P = 50 // Adjust sensitivity as needed

            val springForce = springAnimation.spring

            // Update the spring stiffness
            springForce.stiffness = P.toFloat()

            // Optionally, you can also adjust damping ratio if you want:
            springForce.dampingRatio = 0.2f


            // If the spring is already animating, just set the final position
            if (springAnimation.isRunning) {
                springAnimation.animateToFinalPosition(250.toFloat())
            } else {
                springForce.finalPosition =
                    250.toFloat() // Replace with your desired final position

                // Ensure final position is within the allowed range
                val finalPos = springForce.finalPosition.toDouble()
                // 250 lies inside plus or minus Float.MAX_VALUE, so neither range check throws.
                if (finalPos > Float.Companion.MAX_VALUE) {
                    throw UnsupportedOperationException(
                        "Final position of the spring cannot be greater than the max value."
                    )
                } else if (finalPos < -Float.Companion.MAX_VALUE) {
                    throw UnsupportedOperationException(
                        "Final position of the spring cannot be less than the min value."
                    )
                }


                // Start the animation
                val looper = Looper.myLooper()
                // onCreateView runs on the main thread, so the looper matches and start is
                // reached. Called from any other thread, this would throw AndroidRuntimeException.
                if (looper == null || looper != Looper.getMainLooper()) {
                    throw AndroidRuntimeException(
                        "Animations may only be started on the main thread"
                    )
                } else {
                    if (!springAnimation.isRunning) {
                        springAnimation.start() // Mark the animation as started
                    }
                }
            }

            rootView.findViewById<TextView>(R.id.textViewYear).setOnClickListener(
                MenuClickListener(this@SettingFragment, 5)
            )

            // Setup current setting
            val setting: Setting = AppUtils.getSetting(requireContext())
            println("setting->$setting")
            val selectedStd = setting.std
            pendingSettings.std = selectedStd
            pendingSettings.div = setting.div
            pendingSettings.sem = setting.sem

            rootView.findViewById<ImageView>(
               R.id.setting_image
           ).apply {
               // The cast throws ClassCastException unless the ImageView's drawable implements
               // Animatable, as AnimatedVectorDrawable does.
               val animatable = drawable as Animatable
               animatable.start()
           }


            rootView.findViewById<ImageView>(
               R.id.setting_image_
           ).apply {
               val animatable = drawable as Animatable
               animatable.start()
           }

            val vf = rootView.findViewById<ViewFlipper>(
                R.id.setting_vf_img
            )
            // The ViewFlipper uses ActionClickListener with code 6. That is a different listener
            // class from the MenuClickListener that also uses code 6.
            vf.setOnClickListener(
                ActionClickListener(vf, 6)
            )

            //checkInitialLanguageSelected
            val tvLang = getString(R.string.cce_language).toString()
            val lang = requireContext().getSharedPreferences("setting", Context.MODE_PRIVATE).getString("my_lang", "")
            // The private preference file named setting keeps a language code under my_lang. If a
            // code is stored and does not match the language of the current resources, judged by
            // the cce_language string, the locale is set to it and the activity is recreated. For
            // example, English resources with mr stored trigger a switch to mr. When nothing is
            // stored, getString returns its default and the screen stays as it is.
            if (lang != "" && !(tvLang == "English" && lang == "en") && !(tvLang == "मराठी" && lang == "mr")) {
                if (lang != "") {
                   (activity as MainActivity).`setLocale$app_release`(lang!!)
                }
                // Recreating the activity destroys and rebuilds it, so this fragment's view is
                // thrown away and built again under the new locale.
                androidx.core.app.ActivityCompat.recreate(requireActivity())

                println(lang + " set from checking resource")
            }


            val qrId1 = R.id.setting_sem_rv

            val rv = rootView.findViewById<RecyclerView>(
                qrId1
            )
            // Only the first two entries of the semesters array are used, and an array with fewer
            // entries throws ArrayIndexOutOfBoundsException.
            val semesters = requireContext().resources.getStringArray(R.array.semesters)
            val sem1st = semesters[0]
            val sem2nd = semesters[1]
            val semModels = listOf(
                SemModel(sem1st, R.drawable.ic_sem1),
                SemModel(sem2nd, R.drawable.ic_sem2)
            )
            val semesterAdapter = SemAdapter(requireContext(), semModels)
            semesterAdapter.items = semModels
            semesterAdapter.notifyDataSetChanged()
            rv.apply {
                // The list is horizontal and not reversed, so the first semester appears at the
                // start.
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = semesterAdapter
            }

            val qrId = R.id.setting_class_rv
            val rv1 = rootView.findViewById<RecyclerView>(
                qrId
            )
            // Both view models use the activity as their owner. Other fragments of this activity
            // therefore get the same instances, and the instances outlive this fragment's view.
            // The cast needs the host context to be a FragmentActivity.
            val switchViewModel = ViewModelProvider(context as FragmentActivity)
                .get(
                    SchoolViewModel::class.java
                )
            val switchViewModel1 = ViewModelProvider(context as FragmentActivity)
                .get(
                    StudentViewModel::class.java
                )
            // The school data is looked up by the stored year as an Int. Because the observer is
            // tied to the view's lifecycle owner, PresentyObserver gets updates only while the
            // view is active and is dropped when the view is destroyed. Both lists, the student
            // view model and the setting are passed to it, with code 3.
            switchViewModel.observeSchool(setting.year.toInt()).observe(getViewLifecycleOwner(), PresentyObserver(
                this,
                rv1,
                switchViewModel1,
                setting,
                rv,
                3
            )
            )

            val list = mutableListOf<Int>()


            // Each RecyclerView gets its own list, Handler and Runnable holder, with final
            // argument 0 for the class list and 1 for the semester list, so the two listeners keep
            // separate state. Handler() with no arguments binds to the current thread's looper,
            // here the main one. Ref.ObjectRef is a mutable box, so the listener can replace the
            // Runnable it holds.
            val handler = Handler()
            val instance = Ref.ObjectRef<Runnable?>()
            rv1.addOnScrollListener(
                ScrollStateListener(
                    list,
                    this, instance, handler, 0
                )
            )

            val list1 = mutableListOf<Int>()


            val handler1 = Handler()
            val instance1 = Ref.ObjectRef<Runnable?>()
            rv.addOnScrollListener(
                ScrollStateListener(
                    list1,
                    this, instance1, handler1, 1
                )
            )

            return rootView
        }
    companion object {
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun indexOfItem(parent: SettingFragment, fil: String): Int {
            var index: Int = 0
            for (item: Std in parent.items!!) {
                if (item.id == fil) return index
                index++
            }
            return -1
        }
    }
}
