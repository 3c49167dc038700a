// Stand-in for the Android-Image-Cropper library's crop screen (not served): crops the picked image and returns the file's Uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the image from CropImage's intent under a crop window of the requested aspect ratio. "Crop"
 * writes the window, sized within the minimum and maximum result sizes, as a JPEG to the app's
 * cache and answers RESULT_OK with its Uri; "Cancel" or Back answers RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {

    private CropImageView cropImageView;
    private Bundle options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = getIntent().getBundleExtra(CropImage.EXTRA_OPTIONS);
        Bitmap bitmap = load((Uri) getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE));
        if (bitmap == null) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, "The image could not be read");
            return;
        }
        cropImageView = new CropImageView(this);
        cropImageView.setGuidelines(CropImageView.Guidelines.valueOf(options.getString("guidelines", "ON")));
        cropImageView.setShowCropOverlay(options.getBoolean("overlay", true));
        boolean fixAspect = options.getBoolean("fixAspect", false);
        cropImageView.setImageBitmap(bitmap, fixAspect ? options.getInt("aspectX") : 0, fixAspect ? options.getInt("aspectY") : 0,
                options.getInt("maxW", Integer.MAX_VALUE), options.getInt("maxH", Integer.MAX_VALUE));

        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> finishWith(RESULT_CANCELED, null, null));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop());
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(crop, new LinearLayout.LayoutParams(0, -2, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cropImageView, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    /** Decodes the image, halved until its longer side is at most 4096 pixels. */
    private Bitmap load(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > 4096) {
                decode.inSampleSize *= 2;
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, decode);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private void crop() {
        Bitmap result = cropImageView.getCroppedImage(options.getInt("minW", 0), options.getInt("minH", 0),
                options.getInt("maxW", Integer.MAX_VALUE), options.getInt("maxH", Integer.MAX_VALUE));
        // Earlier crops are no longer needed: the theme only ever points at the newest.
        File[] old = getCacheDir().listFiles((dir, name) -> name.startsWith("cropped_"));
        for (File file : old == null ? new File[0] : old) {
            file.delete();
        }
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e.toString());
            return;
        }
        finishWith(RESULT_OK, Uri.fromFile(file), null);
    }

    private void finishWith(int resultCode, Uri uri, String error) {
        setResult(resultCode, resultCode == RESULT_CANCELED ? null
                : new Intent().putExtra(CropImage.EXTRA_RESULT, uri).putExtra(CropImage.EXTRA_ERROR, error));
        finish();
    }
}
