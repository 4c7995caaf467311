/*
 * Shows a screen whose image animation starts as soon as the view is created, with a bold title
 * and two buttons. Each button gets its own PickImageClickListener built from this activity and a
 * code: INITIAL_VALUE (0) for skip and 1 for update. Pressing back finishes the activity and then
 * ends the whole process.
 */
package com.dravivik.cce._setting

import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dravivik.cce.R
import androidx.appcompat.app.AppCompatActivity
import app.home.PickImageClickListener
import kotlin.system.exitProcess

class PickImage : AppCompatActivity() {

    private lateinit var previewImage : ImageView

    companion object {
        const val INITIAL_VALUE = 0
    }


    /**
     * Back ends the app, not just this screen: finish() is followed by exitProcess(0), which
     * terminates the process.
     */
    override fun onBackPressed() {
        this.finish()
        exitProcess(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_image_force)

        previewImage = this.findViewById(R.id.iv)
        val customTypeFace = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        val tv = this.findViewById<TextView>(R.id.force_cce_update_tv)
        tv.setTypeface(customTypeFace, Typeface.BOLD)
        this.findViewById<Button>(R.id.force_cce_skip).setOnClickListener(PickImageClickListener(this, INITIAL_VALUE))
        val image = previewImage.drawable
        // The layout's image drawable must be Animatable; any other drawable makes this cast
        // throw.
        val anim = (image as Animatable)
        anim.start()
        val updateButton = this.findViewById<Button>(R.id.force_cce_update)
        updateButton.setOnClickListener(PickImageClickListener(this, 1))
    }
}
