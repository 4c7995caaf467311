/*
 * Shows one student's stored photo with edit buttons and hands a result back when dismissed.
 * onCreate takes the student id from the launching intent and loads <id>.jpg from the folder held
 * in the app preferences. It shows a bundled placeholder instead when that file is absent or
 * unreadable. It wires five buttons to ImageEditClickListener instances that differ only by a code
 * from 0 to 4. onBackPressed returns the result field, which starts as "no-change".
 */
package com.dravivik.cce

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.p_2
import app.binding.ImageEditClickListener
import app.util.AppUtils
import java.io.File

class ImageActivity : AppCompatActivity() {
    /**
     * This is a field initializer so that registration happens before the activity starts, which
     * the result API requires.
     */
    @JvmField val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), p_2(this, 0))

    companion object {
        @JvmField
        val RESULT_CANCELED = 0

        @JvmStatic
        fun getBitmap(view: ImageView): Bitmap {
            // This throws if the view holds no drawable, or one that is not a BitmapDrawable.
            val drawable = view.drawable as BitmapDrawable
            val bitmap = drawable.bitmap
            return bitmap
        }
    }
    lateinit var buttonSelect: ImageButton;
    lateinit var buttonRemove: ImageButton;
    lateinit var buttonRotate: ImageButton;
    lateinit var buttonCrop: ImageButton;
    lateinit var buttonSave: ImageButton;
    lateinit var imageView: ImageView;
    @JvmField var result="no-change"
    lateinit var studentId: String;
    override fun onBackPressed() {
        val resultIntent = Intent()
        resultIntent.putExtra("RESULT",result)
        // This uses the companion's own RESULT_CANCELED (0), so the caller gets that code and
        // reads the outcome from the RESULT extra.
        setResult(RESULT_CANCELED, resultIntent)
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! makes onCreate throw when the launcher gave no bitmapExtra string.
        studentId= intent.getStringExtra("bitmapExtra")!!;
        var studentName=intent.getStringExtra("student_name");
        if(studentName!=null){
            title=studentName;
        }
        setContentView(R.layout.activity_image)
        imageView = findViewById(R.id.iv)
        buttonCrop= findViewById(R.id.ibCrop);
        buttonSave= findViewById(R.id.btnSave);
        buttonSelect= findViewById(R.id.ibSelect);
        buttonRemove= findViewById(R.id.ibRemove) ;
        buttonRotate= findViewById(R.id.ibRotate) ;
        setFinishOnTouchOutside(false);

        val aaPhoto = R.drawable.aa_photo;
        val preferences = AppUtils.getPreferences(this);
        val studentFileName=studentId+".jpg";
        val imgpath=File(preferences.udiseFolder, studentFileName)
        println("imgpath--->" + imgpath.absolutePath)
        var decodedFile : Bitmap
        if (imgpath.exists()) {
            println("imageactivity file exists--->" + imgpath.absolutePath)
            // decodeFile returns null for a file it cannot decode, so a corrupt or non-image file
            // also falls back to the placeholder.
            decodedFile = BitmapFactory.decodeFile(imgpath.absolutePath) ?: BitmapFactory.decodeResource(this.resources, aaPhoto)
        } else {
            decodedFile = BitmapFactory.decodeResource(this.resources, aaPhoto)
        }


        imageView.setImageBitmap(decodedFile)

        buttonCrop.setOnClickListener(ImageEditClickListener(this,0));
        buttonSave.setOnClickListener(ImageEditClickListener(this,1));
        buttonSelect.setOnClickListener(ImageEditClickListener(this,2));
        buttonRotate.setOnClickListener(ImageEditClickListener(this,3));
        buttonRemove.setOnClickListener(ImageEditClickListener(this,4));



        println("imgpath--->Permission granted, perform actions")
    }


}
