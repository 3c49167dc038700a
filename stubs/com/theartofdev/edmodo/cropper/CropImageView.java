// Stand-in for the Android-Image-Cropper library's CropImageView (not served): shows an image with a movable crop window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * The image fitted into the view, with the crop window over it. With a fixed aspect ratio the
 * window is the largest of that ratio that fits the image and the maximum size; a drag moves it.
 */
public class CropImageView extends View {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    private final Paint shade = new Paint();
    private final Paint line = new Paint();
    private Bitmap bitmap;
    private final RectF window = new RectF();
    private Guidelines guidelines = Guidelines.ON;
    private boolean showOverlay = true;
    private boolean touching;
    private float lastX, lastY;

    /**
     * This stub has only this constructor, while the library's view also takes an AttributeSet for
     * inflation from XML layouts.
     */
    public CropImageView(Context context) {
        super(context);
        shade.setColor(0x99000000);
        line.setColor(Color.WHITE);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(3);
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
    }

    public void setShowCropOverlay(boolean show) {
        showOverlay = show;
    }

    /** Shows the image with the window centred; aspect 0 (not fixed) starts from the whole image. */
    public void setImageBitmap(Bitmap bitmap, int aspectX, int aspectY, int maxW, int maxH) {
        // Unlike the library's view, whose setImageBitmap takes only the bitmap while the aspect
        // ratio and result sizes are set by their own setters, this stub takes all of them here
        // and places the window from them at once.
        this.bitmap = bitmap;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            float ratio = (float) aspectX / aspectY;
            h = w / ratio;
            if (h > bitmap.getHeight()) {
                h = bitmap.getHeight();
                w = h * ratio;
            }
            if (w > maxW) {
                w = maxW;
                h = w / ratio;
            }
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        } else {
            w = Math.min(w, maxW);
            h = Math.min(h, maxH);
        }
        float left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
        window.set(left, top, left + w, top + h);
        invalidate();
    }

    /** The window in image pixels. */
    public Rect getCropRect() {
        Rect rect = new Rect();
        window.round(rect);
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }

    /** The window's pixels, scaled up to the minimum size or down to the maximum (which wins). */
    public Bitmap getCroppedImage(int minW, int minH, int maxW, int maxH) {
        Rect rect = getCropRect();
        Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        float scale = 1;
        if (rect.width() < minW || rect.height() < minH) {
            scale = Math.max((float) minW / rect.width(), (float) minH / rect.height());
        }
        if (rect.width() * scale > maxW || rect.height() * scale > maxH) {
            scale = Math.min((float) maxW / rect.width(), (float) maxH / rect.height());
        }
        if (scale == 1) {
            return cropped;
        }
        return Bitmap.createScaledBitmap(cropped, Math.round(rect.width() * scale), Math.round(rect.height() * scale), true);
    }

    private float scale() {
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float s = scale();
        float dx = (getWidth() - bitmap.getWidth() * s) / 2, dy = (getHeight() - bitmap.getHeight() * s) / 2;
        RectF image = new RectF(dx, dy, dx + bitmap.getWidth() * s, dy + bitmap.getHeight() * s);
        canvas.drawBitmap(bitmap, null, image, null);
        if (!showOverlay) {
            return;
        }
        RectF w = new RectF(dx + window.left * s, dy + window.top * s, dx + window.right * s, dy + window.bottom * s);
        canvas.drawRect(image.left, image.top, image.right, w.top, shade);
        canvas.drawRect(image.left, w.bottom, image.right, image.bottom, shade);
        canvas.drawRect(image.left, w.top, w.left, w.bottom, shade);
        canvas.drawRect(w.right, w.top, image.right, w.bottom, shade);
        canvas.drawRect(w, line);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(w.left + w.width() * i / 3, w.top, w.left + w.width() * i / 3, w.bottom, line);
                canvas.drawLine(w.left, w.top + w.height() * i / 3, w.right, w.top + w.height() * i / 3, line);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            // A drag only moves the window, clamped so it stays inside the image; the library's
            // view also resizes the window by dragging its edges and corners, which this stub
            // never does.
            case MotionEvent.ACTION_MOVE: {
                float s = scale();
                float moveX = Math.max(-window.left, Math.min(bitmap.getWidth() - window.right, (event.getX() - lastX) / s));
                float moveY = Math.max(-window.top, Math.min(bitmap.getHeight() - window.bottom, (event.getY() - lastY) / s));
                window.offset(moveX, moveY);
                break;
            }
            default:
                touching = false;
        }
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return true;
    }
}
