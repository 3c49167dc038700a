// Stand-in for the Android-Image-Cropper library (com.theartofdev.edmodo:android-image-cropper, not served): the builder, result and request code the app uses.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Starts {@link CropImageActivity} on a picked image and reads back the cropped image's Uri.
 */
public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    static final String EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    static final String EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The crop screen's answer, or null when it gave none (cancelled). */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_RESULT), data.getStringExtra(EXTRA_ERROR));
    }

    /** The crop options; unset sizes leave the result unbounded on that side. */
    public static final class ActivityBuilder {
        private final Uri source;
        private final Bundle options = new Bundle();

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            options.putString("guidelines", guidelines.name());
            return this;
        }

        /** Accepted for the app's call; this crop screen never zooms. */
        public ActivityBuilder setAutoZoomEnabled(boolean enabled) {
            return this;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            options.putInt("aspectX", x);
            options.putInt("aspectY", y);
            return this;
        }

        public ActivityBuilder setMinCropResultSize(int width, int height) {
            options.putInt("minW", width);
            options.putInt("minH", height);
            return this;
        }

        public ActivityBuilder setMaxCropResultSize(int width, int height) {
            options.putInt("maxW", width);
            options.putInt("maxH", height);
            return this;
        }

        public ActivityBuilder setShowCropOverlay(boolean show) {
            options.putBoolean("overlay", show);
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fix) {
            options.putBoolean("fixAspect", fix);
            return this;
        }

        public Intent getIntent(Context context) {
            return new Intent(context, CropImageActivity.class)
                    .putExtra(EXTRA_SOURCE, source)
                    .putExtra(EXTRA_OPTIONS, options);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final String error;

        ActivityResult(Uri uri, String error) {
            this.uri = uri;
            this.error = error;
        }

        /** The cropped image in the app's cache, or null when cropping failed. */
        public Uri getUri() {
            return uri;
        }

        public String getError() {
            return error;
        }
    }
}
