/*
 * Works as a signature pad: touch events extend one smoothed Path drawn in black on white, and
 * clear() empties it. save() renders the path into a PNG, optionally cropped around the strokes,
 * and stores it through MediaStore. touched records whether any stroke has moved, so callers can
 * check for a blank pad before saving.
 */
package com.syrevel.dhbyd.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class LinePathView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * The previous touch point, used as the control point of the next curve segment.
     */
    private float lastX, lastY;
    /**
     * Set only by a move, so a tap without dragging leaves the pad counted as blank.
     */
    private boolean touched = false;

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mPath.moveTo(x, y);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Curves to the midpoint of the last and current points, with the last point as
            // control: going from (0,0) to (10,20) ends at (5,10).
            mPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            touched = true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    public boolean getTouched() {
        return touched;
    }

    public void clear() {
        mPath.reset();
        touched = false;
        invalidate();
    }

    public void save(String path, boolean clearBlank, int blank) throws IOException {
        // The view must be laid out first, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, paint);
        if (clearBlank) {
            RectF bounds = new RectF();
            mPath.computeBounds(bounds, true);
            // Crops to the path bounds widened by the stroke width plus blank, clamped to the
            // bitmap: a bounds left of 50 with stroke 10 and blank 5 gives a left edge of 35.
            int pad = (int) paint.getStrokeWidth() + blank;
            int left = Math.max(0, (int) bounds.left - pad);
            int top = Math.max(0, (int) bounds.top - pad);
            int right = Math.min(bitmap.getWidth(), (int) bounds.right + pad);
            int bottom = Math.min(bitmap.getHeight(), (int) bounds.bottom + pad);
            bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        }
        String name = System.currentTimeMillis() + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // From Android 10 the folder is passed as a relative path. Before that, the folder under
        // external storage is created and the absolute file path goes into the DATA column.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, path);
        } else {
            File dir = new File(Environment.getExternalStorageDirectory(), path);
            dir.mkdirs();
            values.put(MediaStore.Images.Media.DATA, new File(dir, name).getAbsolutePath());
        }
        ContentResolver resolver = getContext().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A failed insert is reported as an IOException whose message is the folder.
        if (uri == null) {
            throw new IOException(path);
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
