/*
 * Loads images by URL into ImageViews through Glide in one of three ways: with a light gray
 * placeholder and error drawable, with neither, or center-cropped with rounded corners.
 */
package com.syrevel.dhbyd.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class FxImageLoader {

    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(new ColorDrawable(Color.LTGRAY)).error(new ColorDrawable(Color.LTGRAY)).into(imageView);
    }

    public static void displayImageNoDefault(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayCircleSquareImage(Context context, String url, int radius, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so corners of radius pixels are cut into the
        // image after it has been cropped.
        Glide.with(context).load(url).placeholder(new ColorDrawable(Color.LTGRAY)).error(new ColorDrawable(Color.LTGRAY))
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
