// Stand-in for simple-crop-image-lib's CropImage activity (not served): no crop screen; it crops at once.
// Reads the picture at the "image-path" extra, cuts the largest central part of aspect
// "aspectX":"aspectY" (scaled to "outputX" x "outputY" when both are given), writes it as JPEG to the
// "image-path1" path and returns RESULT_OK with "image-path" = that path; RESULT_CANCELED if it can't.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class CropImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String source = intent.getStringExtra("image-path");
        String target = intent.getStringExtra("image-path1");
        Bitmap bitmap = source == null ? null : BitmapFactory.decodeFile(source);
        if (bitmap == null || target == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        int aspectX = intent.getIntExtra("aspectX", 0);
        int aspectY = intent.getIntExtra("aspectY", 0);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                cropWidth = height * aspectX / aspectY;
            } else {
                cropHeight = width * aspectY / aspectX;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
        int outputX = intent.getIntExtra("outputX", 0);
        int outputY = intent.getIntExtra("outputY", 0);
        if (outputX > 0 && outputY > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
        }

        try (FileOutputStream out = new FileOutputStream(target)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("image-path", target));
        finish();
    }
}
