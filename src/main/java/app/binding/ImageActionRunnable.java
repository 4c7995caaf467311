/*
 * Runs one of two actions for the image screen, chosen by mode. Mode 0 deletes the student's
 * stored image, and any other mode returns the recorded result and closes the screen.
 */
package app.binding;

import android.content.Intent;

import com.dravivik.cce.ImageActivity;

import java.io.File;

import app.school.FolderPair;

import app.util.AppUtils;

public final class ImageActionRunnable implements Runnable {
    public final ImageActivity activity;
    public final int mode;

    public ImageActionRunnable(ImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void run(){
        switch (this.mode){
            case 0: {
                // Deletes the stored image of the student
                String studentId = activity.studentId;
                FolderPair folders = AppUtils.getFolders(activity);
                // For a student id of 42, the file looked up is 42.jpg inside the folder returned
                // by getFolders.
                String fileName = studentId.concat(".jpg");
                File file = new File(folders.udiseFolder, fileName);
                // No toast is shown when the file is absent.
                if (file.exists()) {
                    if (file.delete()) {
                        AppUtils.showToast("File removed!", activity, (byte) 3);
                    } else {
                        AppUtils.showToast("File not removed!", activity, (byte) 2);
                    }
                }
                // This is set whether the file was missing, removed or kept, so the caller only
                // learns that a delete was asked for.
                activity.result = "deleted";
                break;
            }
            default: {
                // Returns the outcome to the caller and closes the screen
                Intent intent = new Intent();
                intent.putExtra("RESULT", activity.result);
                // -1 is Activity.RESULT_OK, and the extra carries whatever result the other
                // actions stored.
                activity.setResult(-1, intent);
                activity.finish();
                break;
            }
        }
    }
}
