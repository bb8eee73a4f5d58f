/*
 * Draws the view's drawable as a circular image inside an anti-aliased white ring with a soft
 * white shadow. onMeasure records the inner size, which is the measured size less the border on
 * each side. onDraw then uses the inner width to place both circles, so drawing depends on a prior
 * measure pass. On every draw the bitmap is rescaled to the canvas size and applied through a
 * clamped shader, so only a circle of that scaled bitmap is painted.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.screeenviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ScrennCall_RoundedImageViewwrwrw extends ImageView {

    /**
     * Last bitmap taken from the drawable and kept across draws, so if the drawable later becomes
     * null the previous bitmap is still drawn.
     */
    public Bitmap       bitmap;

    public Paint        borderPaint;
    public Paint        bitmapPaint;

    /**
     * Border thickness in pixels; onMeasure adds it on each side, and onDraw uses it as the offset
     * of the circle centre.
     */
    public int          borderWidth  = 4;

    public BitmapShader shader;

    /**
     * Set only in onMeasure; before the first measure pass it is 0, so an UNSPECIFIED spec then
     * measures the view at the border alone.
     */
    public int          innerWidth;
    public int          innerHeight;

    public ScrennCall_RoundedImageViewwrwrw(Context context) {
        super(context);

        init();
    }

    public ScrennCall_RoundedImageViewwrwrw(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ScrennCall_RoundedImageViewwrwrw(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * Shared by all three constructors. The border paint must exist before setBorderColor runs,
     * because that method skips the colour when the paint is null but still invalidates.
     */
    public final void init() {
        bitmapPaint = new Paint();

        bitmapPaint.setAntiAlias(true);

        borderPaint = new Paint();

        setBorderColor(Color.WHITE);

        borderPaint.setAntiAlias(true);

        // Shadow layers on the border paint need software rendering
        setLayerType(View.LAYER_TYPE_SOFTWARE, borderPaint);

        borderPaint.setShadowLayer(4.0f, 0.0f, 2.0f, Color.WHITE);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // The cast assumes a BitmapDrawable; any other drawable type throws ClassCastException
            // here.
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        if (bitmap != null) {
            shader = new BitmapShader(Bitmap.createScaledBitmap(bitmap, canvas.getWidth(),
                    canvas.getHeight(),false), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            bitmapPaint.setShader(shader);

            // The radius comes from innerWidth only, so a non-square view still draws a circle
            // sized to its width. Example: measured width 108 with border 4 gives innerWidth 100
            // and radius 50, so the centre is at (54,54), the ring radius is 50 and the image
            // radius is 46.
            int radius = (innerWidth / 2);

            // Outer circle is the border, inner circle is the image
            canvas.drawCircle(radius + (borderWidth), radius + (borderWidth), (radius + borderWidth) - 4.0f, borderPaint);
            canvas.drawCircle(radius + borderWidth, radius + borderWidth, radius - 4.0f, bitmapPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // EXACTLY and AT_MOST take the parent's size; UNSPECIFIED keeps the previous size, the
        // inner size plus the border (less the 2 px added below, for the height).
        int width = (widthMode != MeasureSpec.UNSPECIFIED) ? widthSize : innerWidth + (borderWidth * 2);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = (heightMode != MeasureSpec.UNSPECIFIED) ? heightSize : innerHeight + (borderWidth * 2) - 2;

        // Example with an EXACTLY spec of 100x100 and border 4: width stays 100, height becomes
        // 102, innerWidth is 92 and innerHeight is 94.
        height += 2;
        innerWidth  = width - (borderWidth * 2);
        innerHeight = height - (borderWidth * 2);

        setMeasuredDimension(width, height);
    }


    public void setBorderColor(int color) {
        if (borderPaint != null) {
            borderPaint.setColor(color);
        }

        invalidate();
    }
}
