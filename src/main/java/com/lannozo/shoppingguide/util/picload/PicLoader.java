/*
 * Thin static wrappers over Glide: each call starts a request bound to the given context and puts
 * the image at the URL into the view, optionally passing it through GlideRoundTransform first.
 */
package com.lannozo.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannozo.shoppingguide.util.picload.glide.GlideRoundTransform;

/**
 * Loads images from their URLs into image views with Glide.
 */
public class PicLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadRoundedImage(Context context, int radius, int margin,
                                        GlideRoundTransform.CornerType cornerType, String url, ImageView imageView) {
        // A new transform is made on every call; transforms with equal radius, margin and corner
        // type produce equal ids.
        Glide.with(context).load(url)
                .bitmapTransform(new GlideRoundTransform(context, radius, margin, cornerType))
                .into(imageView);
    }
}
