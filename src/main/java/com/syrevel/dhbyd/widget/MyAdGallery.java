/*
 * Turns a Gallery into a rotating image banner. start() installs an adapter that loads each URL
 * into a new ImageView, draws one indicator dot per image, keeps the dots in step with the
 * selection, and schedules switcher. switcher advances the selection, wrapping back to the first
 * image, and reposts itself every switchTime ms until removed on detach or by a later start().
 */
package com.syrevel.dhbyd.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syrevel.dhbyd.utils.FxImageLoader;

public class MyAdGallery extends Gallery {
    /**
     * Bound to the looper of the thread that creates the view, so switcher runs on that thread.
     */
    private final Handler handler = new Handler();
    private int switchTime;
    private final Runnable switcher = new Runnable() {
        @Override
        public void run() {
            if (getCount() > 1) {
                // With three images, position 2 moves to 0. With one image or none nothing moves,
                // but the timer keeps reposting.
                setSelection((getSelectedItemPosition() + 1) % getCount());
            }
            handler.postDelayed(this, switchTime);
        }
    };

    public MyAdGallery(Context context) {
        super(context);
    }

    public MyAdGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows imgUrls, one dot per image in ovalLayout, moving on every switchTime ms. */
    public void start(Activity activity, String[] imgUrls, int[] imgIds, int switchTime, LinearLayout ovalLayout,
                      int focusedId, int normalId, Gallery.LayoutParams imageParams) {
        this.switchTime = switchTime;
        int count = imgUrls.length;
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is ignored, so each call builds and loads a new ImageView.
                ImageView imageView = new ImageView(activity);
                imageView.setLayoutParams(imageParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                FxImageLoader.displayImage(activity, imgUrls[position], imageView);
                return imageView;
            }
        });
        ovalLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(activity);
            dot.setPadding(5, 0, 5, 0);
            // The first dot starts focused, matching the initial selection at position 0.
            dot.setImageResource(i == 0 ? focusedId : normalId);
            ovalLayout.addView(dot);
        }
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the dot at the selected position shows focusedId.
                for (int i = 0; i < ovalLayout.getChildCount(); i++) {
                    ((ImageView) ovalLayout.getChildAt(i)).setImageResource(i == position ? focusedId : normalId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Removing the callback first keeps an earlier start() from running a second timer
        // alongside the new one.
        handler.removeCallbacks(switcher);
        handler.postDelayed(switcher, switchTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the rotation so the handler no longer posts to a detached view.
        handler.removeCallbacks(switcher);
    }
}
