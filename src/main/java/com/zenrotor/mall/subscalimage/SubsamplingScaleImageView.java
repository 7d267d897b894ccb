package com.zenrotor.mall.subscalimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Zoomable view for large pictures. The picture is decoded off the main thread with a power-of-two
 * sample size that keeps each side within MAX_SIDE pixels; scales count view pixels per pixel of
 * the original picture. Pinch, quick scale and double tap zoom, a drag pans a zoomed picture, and a
 * single tap clicks. With a height that is not exact, the view takes the picture's aspect ratio.
 */
public class SubsamplingScaleImageView extends View {

    /** Minimum scale type: the picture covers the view. Any other type fits it inside the view. */
    public static final int SCALE_TYPE_CENTER_CROP = 2;
    /** Double tap zoom style: the tapped point stays put. Any other style centres it. */
    public static final int ZOOM_FOCUS_FIXED = 1;
    private static final int MAX_SIDE = 4096;
    private static final String TAG = "SubsamplingScaleImage";

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private Bitmap bitmap;
    private int sWidth;
    private int sHeight;
    private ImageViewState pendingState;
    private int loadCount;
    private float scale;
    private float minScale;
    private float maxScale = 2f;
    private float tx;
    private float ty;
    private int minimumScaleType;
    private int doubleTapZoomStyle = ZOOM_FOCUS_FIXED;
    private boolean zoomEnabled = true;

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomEnabled) {
                    return false;
                }
                float target = isZoomed() ? minScale : Math.min(upperScale(), Math.max(1f, minScale * 2));
                if (doubleTapZoomStyle == ZOOM_FOCUS_FIXED) {
                    zoomTo(target, e.getX(), e.getY());
                } else {
                    float sx = (e.getX() - tx) / scale;
                    float sy = (e.getY() - ty) / scale;
                    scale = target;
                    tx = getWidth() / 2f - sx * scale;
                    ty = getHeight() / 2f - sy * scale;
                    clampTranslation();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                tx -= distanceX;
                ty -= distanceY;
                clampTranslation();
                return true;
            }
        });
    }

    public void setImage(ImageSource source) {
        setImage(source, null);
    }

    /**
     * Decodes the picture in the background and shows it at state, or at the minimum scale when
     * state is null. A later call supersedes a load still running.
     */
    public void setImage(final ImageSource source, ImageViewState state) {
        final int load = ++loadCount;
        bitmap = null;
        pendingState = state;
        invalidate();
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int[] size = new int[2];
                Bitmap decoded = null;
                try {
                    decoded = decode(context, source.uri, size);
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, "Cannot decode " + source.uri, e);
                }
                final Bitmap result = decoded;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (load == loadCount && result != null) {
                            bitmap = result;
                            sWidth = size[0];
                            sHeight = size[1];
                            requestLayout();
                            fit();
                        }
                    }
                });
            }
        }).start();
    }

    public void setMinimumScaleType(int scaleType) {
        minimumScaleType = scaleType;
        fit();
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setDoubleTapZoomStyle(int style) {
        doubleTapZoomStyle = style;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setQuickScaleEnabled(boolean enabled) {
        scaleDetector.setQuickScaleEnabled(enabled);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (bitmap != null && mode != MeasureSpec.EXACTLY) {
            int height = Math.max(getSuggestedMinimumHeight(), Math.round((float) getMeasuredWidth() * sHeight / sWidth));
            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        if (pendingState != null) {
            fit();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        // A zoomed picture keeps the drag, so a scrolling parent does not take it.
        if (getParent() != null && (isZoomed() || scaleDetector.isInProgress())) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        matrix.setScale(scale * sWidth / bitmap.getWidth(), scale * sHeight / bitmap.getHeight());
        matrix.postTranslate(tx, ty);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * Sets the minimum scale for the view size and shows the pending state, or the whole minimum.
     * The pending state is shown again at the size that a pending layout gives.
     */
    private void fit() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float fx = (float) getWidth() / sWidth;
        float fy = (float) getHeight() / sHeight;
        minScale = minimumScaleType == SCALE_TYPE_CENTER_CROP ? Math.max(fx, fy) : Math.min(fx, fy);
        if (pendingState != null) {
            scale = Math.max(minScale, Math.min(pendingState.scale, upperScale()));
            tx = getWidth() / 2f - pendingState.centerX * scale;
            ty = getHeight() / 2f - pendingState.centerY * scale;
            // A layout still to come may resize the view; the state is kept until it is done.
            if (!isLayoutRequested()) {
                pendingState = null;
            }
        } else {
            scale = minScale;
        }
        clampTranslation();
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        newScale = Math.max(minScale, Math.min(newScale, upperScale()));
        tx = focusX - (focusX - tx) * newScale / scale;
        ty = focusY - (focusY - ty) * newScale / scale;
        scale = newScale;
        clampTranslation();
    }

    /**
     * Centres a picture side smaller than the view, and keeps a larger one covering it.
     */
    private void clampTranslation() {
        float w = sWidth * scale;
        float h = sHeight * scale;
        tx = w <= getWidth() ? (getWidth() - w) / 2 : Math.min(0, Math.max(getWidth() - w, tx));
        ty = h <= getHeight() ? (getHeight() - h) / 2 : Math.min(0, Math.max(getHeight() - h, ty));
        invalidate();
    }

    private float upperScale() {
        return Math.max(minScale, maxScale);
    }

    private boolean isZoomed() {
        return scale > minScale * 1.01f;
    }

    /**
     * Decodes the picture at uri, writing its original width and height into size.
     */
    private static Bitmap decode(Context context, Uri uri, int[] size) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = open(context, uri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not a picture: " + uri);
        }
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (size[0] / options.inSampleSize > MAX_SIDE || size[1] / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        in = open(context, uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }
}
