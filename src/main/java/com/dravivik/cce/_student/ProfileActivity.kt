/*
 * Shows the Student passed in the "profile_student" extra: basic details, three lists for family,
 * bank and ID data, and a photo. The photo is read from "<id>.jpg" in the folder that
 * AppUtils.folders gives. Tapping the photo opens ImageActivity through
 * selectImageLauncherProfile. An OK result from it comes back to processResultProfile, which
 * reloads the photo or falls back to the gender icon, depending on the "RESULT" extra. The
 * instance mStudent links onCreate to that result handling.
 */
package com.dravivik.cce._student

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b2_2
import androidx.activity.result.contract.ActivityResultContracts
import coil.load
import coil.size.Scale
import com.dravivik.cce.R
import app.filter.BaseActivity
import app.filter.ItemsAndDetails
import java.io.File
import java.util.ArrayList
import app.model.Student
import app.school.FolderPair
import androidx.recyclerview.widget.DividerItemDecoration
import app.student.StudentListAdapter
import app.util.AppUtils
import androidx.core.content.ContextCompat
import com.dravivik.cce.ImageActivity

@Keep
class ProfileActivity : BaseActivity() {

    /**
     * Set in onCreate from the intent extra. processResultProfile does nothing while it is null.
     */
    var mStudent: Student? = null
    private lateinit var cceFolder: FolderPair
    /**
     * Directory that holds student photos; each file is named "<student id>.jpg".
     */
    private var uFolder: File? = null
    private lateinit var profileIV: ImageView
    private lateinit var profileBgIV : ImageView


    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. Results other than RESULT_OK are dropped here.
     */
    @Suppress("DEPRECATION")
    @JvmField
    val selectImageLauncherProfile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) this.processResultProfile(result.resultCode, result.data)
    }

    /**
     * Works only when the view's drawable is a BitmapDrawable; otherwise the cast throws.
     */
    private fun convertImageViewToBitmap(v : ImageView): Bitmap {
        return (v.drawable as BitmapDrawable).bitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cceFolder = AppUtils.folders(this)
        uFolder = cceFolder.udiseFolder
        // May be null. In that case the whole student section below is skipped, and the toolbar
        // keeps the generic title set next.
        val bundle = intent.getParcelableExtra<Student>("profile_student")
        mStudent = bundle

        setContentView(R.layout.fragment_profile_student)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.title = "My Profile"
        toolbar.subtitle = "This is my profile..."
        // These three headers are filled even without a student; their values are set near the end
        // of the student block.
        val extraDetail = findViewById<View>(R.id.student_profile_medium_tongue)
        extraDetail.findViewById<TextView>(R.id.items_three_header_i).text = resources.getString(R.string.student_medium)
        extraDetail.findViewById<TextView>(R.id.items_three_header_ii).text = resources.getString(R.string.student_tongue)
        extraDetail.findViewById<TextView>(R.id.items_three_header_iii).text = resources.getString(R.string.student_admission_date)
        if (bundle != null) {
            findViewById<TextView>(R.id.profile_name).text = bundle.name
            findViewById<TextView>(R.id.profile_reg_no).text = String.format(resources.getString(R.string.reg_no), bundle.regNo)
            findViewById<TextView>(R.id.profile_dob).text = bundle.birthDate
            val rollGenCat = findViewById<View>(R.id.student_profile_roll_gender_category)
            rollGenCat.findViewById<TextView>(R.id.four_items_detail_i).text = bundle.rollNoSem1.toString()
            rollGenCat.findViewById<TextView>(R.id.four_items_detail_ii).text = bundle.rollNoSem2.toString()
            rollGenCat.findViewById<TextView>(R.id.four_items_detail_iii).text = bundle.gender
            rollGenCat.findViewById<TextView>(R.id.four_items_detail_iv).text = bundle.castId
            // Both image views are assigned only when a student exists. processResultProfile
            // touches them only when mStudent is non-null, which keeps that use valid.
            profileIV = findViewById(R.id.student_profile_image)
            profileBgIV = findViewById(R.id.profile_background_image)
            toolbar.title = bundle.name
            toolbar.subtitle = String.format(resources.getString(R.string.subtitle_fragment_student), bundle.std, bundle.div)
            // Gender "1" gives the boy icon and any other value the girl icon. The icon stays as
            // the picture when no photo file exists.
            profileIV.setImageResource(if (bundle.gender == "1") R.drawable.ic_boy else R.drawable.ic_girl)
            // photo
            val file = File(uFolder, "${bundle.id}.jpg")
            // With a photo, the small image fades in over 750 ms with a placeholder. The
            // background shows the same file blurred, with a 1500 ms fade.
            if (file.exists()){
                println("imagepathis->${file.absolutePath}")
                profileIV.scaleType = ImageView.ScaleType.CENTER_CROP
                profileIV.load(file){
                    error(null)
                    placeholder(R.drawable.a0_bg)
                    crossfade(750)
                    scale(Scale.FILL)
                }
                profileBgIV.scaleType = ImageView.ScaleType.CENTER_CROP
                profileBgIV.load(file){
                    crossfade(1500)
                        transformations(coil.transform.BlurTransformation(this@ProfileActivity))
                }
            }
            // The launch is posted 100 ms later on the main looper. The student id travels as
            // "bitmapExtra" so ImageActivity knows which photo file to edit.
            profileIV.setOnClickListener {
                Handler(Looper.getMainLooper()).postDelayed({
                    val intent = Intent(this, ImageActivity::class.java)
                    intent.putExtra("bitmapExtra", bundle.id)
                    selectImageLauncherProfile.launch(intent)
                }, 100)
            }
            val rawFam = findViewById<RecyclerView>(R.id.student_profile_family_recycler)
            val famHeadings = resources.getStringArray(R.array.student_profile_family)
            val famDetailsT = mutableListOf<ItemsAndDetails>()
            val famDetails = ArrayList<String>()
            // Values are added in the order of the R.array.student_profile_family headings and
            // paired by index. The array may have at most seven entries; a longer one throws
            // IndexOutOfBoundsException at famDetails[i].
            famDetails.add(bundle.motherName.getToDashOrString())
            famDetails.add(bundle.motherWork.getToDashOrString())
            famDetails.add(bundle.motherPhone.getToDashOrString())
            famDetails.add(bundle.fatherName.getToDashOrString())
            famDetails.add(bundle.fatherWork.getToDashOrString())
            famDetails.add(bundle.fatherPhone.getToDashOrString())
            famDetails.add(bundle.address.getToDashOrString())
            for (i in famHeadings.indices)
                famDetailsT.add(ItemsAndDetails(famHeadings[i], famDetails[i]))
            rawFam.adapter = StudentListAdapter(this, famDetailsT)
            rawFam.layoutManager = LinearLayoutManager(this)
            val rawBank = findViewById<RecyclerView>(R.id.student_profile_bank_recycler)
            val bankHeadings = resources.getStringArray(R.array.student_profile_bank)
            val bankDetailsT = mutableListOf<ItemsAndDetails>()
            val bankDetails = ArrayList<String>()
            bankDetails.add(bundle.account.getToDashOrString())
            bankDetails.add(bundle.branch.getToDashOrString())
            bankDetails.add(bundle.IFSC.getToDashOrString())
            bankDetails.add(bundle.adhaar.getToDashOrString())

            // indexOf returns the first match, so two equal headings would both get the first
            // one's value. The bank array may hold at most four entries.
            for (header in bankHeadings)
                bankDetailsT.add(ItemsAndDetails(header, bankDetails[bankHeadings.indexOf(header)]))
            rawBank.adapter = StudentListAdapter(this, bankDetailsT)
            rawBank.layoutManager = LinearLayoutManager(this)
            // IDS
            val rawIds = findViewById<RecyclerView>(R.id.student_profile_ids_recycler)
            val idHeadings = resources.getStringArray(R.array.student_profile_id)
            val idDetailsT = mutableListOf<ItemsAndDetails>()
            val idDetails = ArrayList<String>()
            idDetails.add(bundle.studentID.getToDashOrString())
            idDetails.add(bundle.adhaar.getToDashOrString())
            // Same pairing as the bank list, with two values: student ID then adhaar. A third
            // heading would throw.
            for (header in idHeadings)
                idDetailsT.add(ItemsAndDetails(header, idDetails[idHeadings.indexOf(header)]))
            rawIds.adapter = StudentListAdapter(this, idDetailsT)
            rawIds.layoutManager = LinearLayoutManager(this)


            // One decoration instance is shared by all three lists. The !! makes a missing divider
            // drawable throw at startup.
            val divider = DividerItemDecoration(this, LinearLayoutManager.VERTICAL).apply { setDrawable(ContextCompat
                .getDrawable(this@ProfileActivity, R.drawable.divider_grey)!!) }
            rawFam.addItemDecoration(divider)
            rawBank.addItemDecoration(divider)
            rawIds.addItemDecoration(divider)



            //extra dstail
            extraDetail.findViewById<TextView>(R.id.items_three_detail_i).text = bundle.medium.getToDashOrString()
            extraDetail.findViewById<TextView>(R.id.items_three_detail_ii).text = bundle.motherTongue.getToDashOrString()
            extraDetail.findViewById<TextView>(R.id.items_three_detail_iii).text = bundle.admissionDate.getToDashOrString()

        }
        // Runs whether or not a student was passed. Every direct child, in index order, gets its
        // own b2_2 built from its index, 150, the child count and 1, and is then handed to its b
        // method.
        val profileContainer = findViewById<ConstraintLayout>(R.id.student_profile_container)
        val childCount = profileContainer.childCount
        for (i in 0 until childCount) {
            val v = profileContainer.getChildAt(i)
            val fadeInX = b2_2(i, 150, childCount, 1)
            fadeInX.b(v)
        }
    }
    /**
     * A null receiver prints as "null", so null becomes "-". The literal text "null" also becomes
     * "-", while an empty string stays empty; for example, null gives "-" and "Teacher" stays
     * "Teacher".
     */
    private fun String?.getToDashOrString(): String {
        return if (this.toString() == "null") "-" else this.toString()
    }

    /**
     * Reads the "RESULT" string from the returned extras. "changed" with an existing file reloads
     * both images. "deleted" with no file resets only the small image to the gender icon and
     * leaves the background as it was. Any other pairing changes nothing.
     */
    @Suppress("DEPRECATION")
    fun processResultProfile(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && mStudent !=null) {
            var retVal: String? = null
            // Both null checks come before the !! calls, so retVal stays null when there is no
            // data or no extras.
            val datax = data != null
            val extras = data?.extras != null
            if (datax && extras){retVal = data!!.extras!!.getString("RESULT")}
            val file = File(uFolder, "${mStudent!!.id}.jpg")
            if (file.exists() && retVal == "changed") {
                profileIV.apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    load(file){
                        error(null)
                        placeholder(R.drawable.a0_bg)
                        crossfade(750)
                        scale(Scale.FILL)
                    }
                }
                profileBgIV.apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    load(file){
                        crossfade(1500)
                        transformations(coil.transform.BlurTransformation(this@ProfileActivity))
                    }
                }
            } else if (!file.exists() && retVal == "deleted") {
                val dr = if (mStudent!!.gender == "1") R.drawable.ic_boy else R.drawable.ic_girl
                profileIV.load(dr)
            }
        }
    }


    /**
     * The toolbar's up arrow just finishes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Unlike PickImage, back here only finishes the activity; the process keeps running.
     */
    override fun onBackPressed() {
        this.finish()
    }

    companion object {

        /**
         * A tap on the profile photo (ClickDispatcher 4): 100 ms later the photo editor opens for
         * this student; its result comes back to processResultProfile.
         */
        @JvmStatic
        fun handleStudentClick(activity: ProfileActivity, student: Student, view: View?) {
            Handler(Looper.getMainLooper()).postDelayed({
                val intent = Intent(activity, ImageActivity::class.java)
                // Unlike the inline photo listener in onCreate, this path also sends the student's
                // name.
                intent.putExtra("bitmapExtra", student.id)
                intent.putExtra("student_name", student.name)
                activity.selectImageLauncherProfile.launch(intent)
            }, 100)
        }

        /**
         * A separate property from the instance mStudent. Unqualified mStudent inside the class
         * resolves to the instance one, which onCreate and processResultProfile use.
         */
        var mStudent : Student? = null
    }


}
