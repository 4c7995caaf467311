/*
 * Handles the buttons of the image screen, with the mode given at construction choosing the
 * action. Crop and rotate replace the bitmap shown in the activity's image view. Save hands that
 * bitmap to a background task and closes the screen through ImageActionRunnable. Pick launches a
 * document chooser, and delete asks for confirmation first. Each action reads or writes the
 * activity's shared image view, student id or result.
 */
package app.binding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;

import com.dravivik.cce.ImageActivity;
import com.dravivik.cce.R;

import kotlin.jvm.internal.Ref;

import app.util.AppUtils;

public final class ImageEditClickListener implements View.OnClickListener {
    public final ImageActivity activity;
    public final int mode;

    public ImageEditClickListener(ImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view){
        switch (this.mode){
            case 0: {
                // Crops the current image to a centred square
                Bitmap bitmap = ImageActivity.getBitmap(activity.imageView);
                // The side is the shorter edge, so a 400 by 300 bitmap gives a 300 by 300 square.
                int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
                Bitmap squareBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(squareBitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                Rect rect = new Rect(0, 0, size, size);
                canvas.drawRect(new RectF(rect), paint);
                // With SRC_IN, the bitmap drawn next keeps only the pixels where the square was
                // painted, so anything outside it is dropped.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                // The offsets are zero or negative and centre the source: for 400 by 300, the
                // bitmap starts at x = -50, y = 0, which cuts 50 pixels from each side.
                canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2, (size - bitmap.getHeight()) / 2, paint);
                // The source is recycled only after it has been drawn onto the square, and it must
                // not be used afterwards.
                bitmap.recycle();
                activity.imageView.setImageBitmap(squareBitmap);
                break;
            }
            case 1: {
                // Stores the current image for the student, then closes the screen shortly after
                Bitmap bitmap = ImageActivity.getBitmap(activity.imageView);
                String studentId = activity.studentId;
                Ref.ObjectRef holder = new Ref.ObjectRef();
                AppUtils.runTask(new ImageChangeCoroutine(activity, studentId, holder, bitmap, null));
                String.valueOf(holder.element);
                // This is set before the delayed runnable runs, because that runnable copies
                // result into the returned intent.
                activity.result = "changed";
                ImageActionRunnable finishRunnable = new ImageActionRunnable(activity, 1);
                new Handler().postDelayed(finishRunnable, 100L);
                break;
            }
            case 2: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // The action set in the constructor is replaced, so the chooser opens as an
                // open-document request.
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.setType("image/*");
                activity.pickImageLauncher.launch(intent);
                break;
            }
            case 3: {
                // Rotates the current image by 90 degrees
                Bitmap bitmap = ImageActivity.getBitmap(activity.imageView);
                Matrix matrix = new Matrix();
                matrix.postRotate(90.0F);
                // Rotation swaps width and height, so 400 by 300 becomes 300 by 400; filtering is
                // on.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                activity.imageView.setImageBitmap(rotatedBitmap);
                break;
            }
            default: {
                // Asks for confirmation before deleting the stored image
                ImageActionRunnable deleteRunnable = new ImageActionRunnable(activity, 0);
                String title = activity.getString(R.string.app_name);
                String yes = activity.getString(R.string.yes);
                String no = activity.getString(R.string.no);
                AppUtils.createConfirmDialog(activity, deleteRunnable, title, "Are you sure to delete image?", true, no, yes, true, null, 640)
                        .show();
                break;
            }
        }
    }
}
