/*
 * Hosts the app's main screen, a toolbar with a navigation drawer and a fragment area that starts
 * on SettingFragment. onCreate launches onboarding with request code 23 while the preference flag
 * is unset. When onboarding returns RESULT_OK, onActivityResult recreates the activity, and the
 * drawer, header cards and default fragment are built again. The drawer toggle's arrow,
 * description and up indicator are synced by hand from the drawer's current visibility. Header
 * cards, options menu items and drawer items go to DrawerItemClickListener, MainFragmentRunnable
 * and NotificationParams, each picked by an integer code, or to inline handlers that open the
 * store, show a dialog or share.
 */
package com.dravivik.cce

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.binding.DrawerItemClickListener
import app.binding.DrawerToggleAdapter
import app.binding.MainFragmentRunnable
import app.filter.BaseActivity
import app.home.SettingFragment
import app.messaging.NotificationParams
import androidx.appcompat.view.menu.MenuBuilder
import app.state.NavigationCallback
import com.google.android.material.card.MaterialCardView
import com.google.android.material.navigation.NavigationView
import com.dravivik.cce._onboarding.OnboardingActivity

class MainActivity : BaseActivity(), NavigationCallback {
    lateinit var drawerLayout: DrawerLayout
    lateinit var navigationView: NavigationView
    lateinit var headerView: View
    lateinit var imgProgress: MaterialCardView
    lateinit var imgSetting: MaterialCardView
    lateinit var imgPrint: MaterialCardView
    lateinit var imgAccount: MaterialCardView
    lateinit var navHeaderSubtitle: TextView

    companion object {
        @JvmField
        val defaultCode = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 23 is the onboarding launch from onCreate, and only a successful return triggers a
        // rebuild.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            // Refresh the activity
            recreate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        drawerLayout = findViewById(R.id.drawer_layout)
        // set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar)

        // the onboarding screen is shown until its preference flag has been set
        val previouslyStarted = getSharedPreferences("OnboardingPreference", 0).getBoolean("OnboardingDetails", false)
        // The launch does not block anything: the default fragment, drawer and header below are
        // still set up underneath the onboarding screen.
        if (!previouslyStarted) {
            val oI = Intent(this, OnboardingActivity::class.java)
            startActivityForResult(oI, 23)
        }

        // This code will get called when we create or recreate this activity
        // first open a default fragment
        loadFragment(SettingFragment(), "setting-fragment")

        // This code creates our drawer menu and sets the hamburger icon in the toolbar to perform the open and close actions
        val mDrawerToggle = DrawerToggleAdapter(this, toolbar, drawerLayout)
        drawerLayout.addDrawerListener(mDrawerToggle)

        // sync the toggle's arrow and description with the drawer state
        var slideOffset = 0f
        // The arrow is drawn at progress 1 when the start drawer is already visible and at 0
        // otherwise, so it matches the drawer's real position.
        if (mDrawerToggle.drawerLayout.isDrawerVisible(GravityCompat.START)) {
            slideOffset = 1f
        }
        mDrawerToggle.setArrowProgress(slideOffset)
        // The description names the opposite action, the close text while the drawer shows and the
        // open text while it is hidden.
        val desRes: Int = if (mDrawerToggle.drawerLayout.isDrawerVisible(GravityCompat.START)) {
            mDrawerToggle.closeDescRes
        } else {
            mDrawerToggle.openDescRes
        }
        val mShowDrawerIcon = mDrawerToggle.isFlipped
        val actionBarDelegate = mDrawerToggle.delegate
        // The warning fires only when isFlipped is still false and the delegate reports the
        // navigation icon hidden, because the toggle is drawn as that icon.
        if (!mShowDrawerIcon && !actionBarDelegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. " + "You may need to call actionbar.setDisplayHomeAsUpEnabled(true);")
            mDrawerToggle.isFlipped = true // only print this message once
        }
        // This installs the arrow drawable as the up indicator, together with the description
        // chosen above.
        actionBarDelegate.setActionBarUpIndicator(mDrawerToggle.arrowDrawable, desRes)


        // setSupportActionBar has already run, so supportActionBar is set here and the !! does not
        // throw.
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        navigationView = drawerLayout.findViewById(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)

        // This is to get the reference to the header view
        headerView = navigationView.getHeaderView(0)
        imgProgress = headerView.findViewById(R.id.img_progress)
        imgSetting = headerView.findViewById(R.id.img_setting)
        imgPrint = headerView.findViewById(R.id.img_print)
        imgAccount = headerView.findViewById(R.id.img_account)
        navHeaderSubtitle = headerView.findViewById(R.id.nav_header_subtitle)

        // Handler() binds to the calling thread's looper, which in onCreate is the main thread, so
        // code 2 runs on the UI thread about 500 ms later.
        val h = Handler()
        h.postDelayed(MainFragmentRunnable(this, 2), 500)

        // The four header cards share one listener class and are told apart by codes 0 to 3.
        imgProgress.setOnClickListener(DrawerItemClickListener(this, 0))
        imgSetting.setOnClickListener(DrawerItemClickListener(this, 1))
        imgPrint.setOnClickListener(DrawerItemClickListener(this, 2))
        imgAccount.setOnClickListener(DrawerItemClickListener(this, 3))
        val preferences = getSharedPreferences("setting", MODE_PRIVATE)
        val prefLanguage = preferences.getString("my_lang", "")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        var handled = true
        val itemId = item.itemId

        if (itemId == R.id.action_settings) {
            val dialog = showConfirmLanguage()
            dialog.show()
        } else if (itemId == R.id.action_home) {
            loadFragment(SettingFragment(), "setting-fragment")
        } else if (itemId == R.id.action_std_list) {
            // Both list entries post a MainFragmentRunnable, with codes 0 and 1, on the main
            // looper 300 ms later instead of running it at once.
            val handler = Handler(Looper.getMainLooper())
            val stdListfragment = MainFragmentRunnable(this, 0)
            handler.postDelayed(stdListfragment, 300)
        } else if (itemId == R.id.action_student_list) {
            val handler = Handler(Looper.getMainLooper())
            val stdListfragment = MainFragmentRunnable(this, 1)
            handler.postDelayed(stdListfragment, 300)
        } else if (itemId == R.id.action_rate_cce) {
            val appPackageName = packageName
            // The market: scheme needs an installed store app; without one, startActivity throws
            // ActivityNotFoundException and the web page for the same package id opens instead.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        } else if (itemId == R.id.action_more_apps) {
            // This uses the same fallback as above, but for a publisher search rather than this
            // app's page.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:Example Publisher")))
            }
        } else if (itemId == R.id.action_share_cce) {
            shareApp()
        } else if (itemId == R.id.action_about_developer) {
            drawerLayout.closeDrawers()
            val dialog = android.app.Dialog(this)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.the_dev_dialog)
            val image = dialog.findViewById<ImageView>(R.id.dev_dialog_header)
            val imageDrawable = image.drawable
            (imageDrawable as Animatable).start()
            val window = dialog.window
            // The transparent background removes the default dialog window fill, so only the
            // layout itself is drawn.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
        } else {
            handled = super.onOptionsItemSelected(item)
        }

        return handled
    }

    /**
     * The cast of the drawer menu to MenuBuilder throws if the menu is some other class.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The drawer items are handled by the body in NotificationParams (kind 5 holds this activity).
        return NotificationParams(this, 5).onMenuItemSelected(navigationView.menu as MenuBuilder, item)
    }
}
