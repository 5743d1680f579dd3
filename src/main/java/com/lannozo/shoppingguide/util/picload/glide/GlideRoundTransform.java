/*
 * A Glide bitmap transformation that redraws the source into a new ARGB_8888 bitmap of the same
 * size, as a rounded rectangle filled by a clamped bitmap shader. The three constructor values are
 * fixed per instance. getId turns them into the key Glide uses to tell transformations apart when
 * caching. The corner type is read only there.
 */
package com.lannozo.shoppingguide.util.picload.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the corners of a loaded image, inset by the margin.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public enum CornerType {
        ALL
    }

    public GlideRoundTransform(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // Example: a 100x80 source with margin 4 fills the rectangle (4,4)-(96,76), cropped rather
        // than scaled. The pixels outside it stay transparent in the new bitmap.
        new Canvas(result).drawRoundRect(new RectF(margin, margin, source.getWidth() - margin,
                source.getHeight() - margin), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        return "GlideRoundTransform(" + radius + "," + margin + "," + cornerType + ")";
    }
}
