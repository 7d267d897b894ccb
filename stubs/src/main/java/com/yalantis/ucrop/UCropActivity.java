// Stand-in for the PictureSelector uCrop fork's crop screen. It has no crop UI: it cuts the largest
// centred area of the requested aspect ratio, scales it down to the maximum size, writes it as JPEG
// to the output Uri and returns the result PictureSelector reads; on failure it returns the crop
// error code with the error.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            InputStream stream = getContentResolver().openInputStream((Uri) in.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
            Bitmap source = BitmapFactory.decodeStream(stream);
            stream.close();
            if (source == null) {
                throw new IllegalArgumentException("not an image");
            }
            int w = source.getWidth();
            int h = source.getHeight();
            float ratioX = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
            float ratioY = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
            if (ratioX > 0 && ratioY > 0) {
                w = Math.min(w, Math.round(h * ratioX / ratioY));
                h = Math.min(h, Math.round(w * ratioY / ratioX));
            }
            float scale = Math.min(1f, Math.min(
                    in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, w) / (float) w, in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, h) / (float) h));
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
            Bitmap result = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
            OutputStream out = "file".equals(output.getScheme())
                    ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output);
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra("com.yalantis.ucrop.ImageWidth", result.getWidth())
                    .putExtra("com.yalantis.ucrop.ImageHeight", result.getHeight())
                    .putExtra("com.yalantis.ucrop.CropAspectRatio", result.getWidth() / (float) result.getHeight()));
        } catch (Exception e) {
            setResult(RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
