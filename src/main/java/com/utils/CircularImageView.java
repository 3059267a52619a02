/*
 * Draws the view's drawable as a circle inside the largest square that fits the canvas, with a
 * border circle painted behind it. The three-argument constructor builds both paints and reads the
 * border, border width, border color and shadow attributes. onDraw then turns the current drawable
 * into a bitmap, stretches it to that square, and paints it through a clamped BitmapShader. The
 * size field is recomputed on every draw and is read back only by onMeasure's default branch.
 */
package com.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.cymetec.bigtwo.R;

public class CircularImageView extends AppCompatImageView {
    /**
     * Side of the square drawing area in pixels. onDraw sets it to the smaller of the canvas width
     * and height.
     */
    private int size;
    private Paint bitmapPaint;
    /**
     * Border thickness in pixels. It stays 0 when the border attribute is false, which gives the
     * border circle the same radius as the image circle, so the image covers it.
     */
    private int borderWidth;
    private Paint borderPaint;
    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attributeSet) {
        // Passes R.attr.circularImageViewStyle as the default style attribute, so a theme can
        // supply border, width, color and shadow for every instance.
        this(context, attributeSet, R.attr.circularImageViewStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            Drawable drawable = getDrawable();
            Bitmap bitmap;
            // A null drawable leaves bitmap null, so nothing is drawn this frame.
            if (drawable == null) {
                bitmap = null;
            } else if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Render any other drawable into a bitmap so it can be used as a shader
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas(bitmap);
                // For a drawable with no intrinsic size, for example one reporting -1,
                // createBitmap above throws IllegalArgumentException. The outer catch swallows it
                // and nothing is drawn.
                drawable.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
                drawable.draw(bitmapCanvas);
            }
            if (bitmap != null) {
                try {
                    int width = canvas.getWidth();
                    // Example: a 200 x 300 canvas gives size 200, so the circles fit the top-left
                    // 200 x 200 square.
                    this.size = canvas.getHeight() < width ? canvas.getHeight() : width;
                    // Filtering is off. A non-square source is stretched to size x size rather
                    // than cropped, so a 100 x 50 bitmap becomes 200 x 200 with doubled height
                    // scaling.
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, this.size, this.size, false);
                    BitmapShader shader = new BitmapShader(scaled,
                            Shader.TileMode.CLAMP,
                            Shader.TileMode.CLAMP
                    );
                    this.bitmapPaint.setShader(shader);
                    // Worked with size 200 and borderWidth 8: (200 - 16) / 2 + 8 = 100, the
                    // square's centre, and the border radius is 92 + 8 - 4 = 96. Integer division
                    // means size 201 still gives centre 100.
                    int borderCenter = (this.size - (this.borderWidth << 1)) / 2 + this.borderWidth;
                    canvas.drawCircle(borderCenter, borderCenter, (this.size - (this.borderWidth << 1)) / 2 + this.borderWidth - 4.0f, this.borderPaint);
                    int imageCenter = (this.size - (this.borderWidth << 1)) / 2 + this.borderWidth;
                    // The image radius is the border radius minus borderWidth (88 in the example
                    // above), which leaves an 8-pixel ring of border colour visible.
                    canvas.drawCircle(imageCenter, imageCenter, (this.size - (this.borderWidth << 1)) / 2 - 4.0f, this.bitmapPaint);
                }
                catch (Exception e) {
                    // A failure while scaling or drawing is printed, and drawing stops at the
                    // failing step.
                    e.printStackTrace();
                }
            }
        }
        catch (OutOfMemoryError error) {

        } catch (Exception e) {

        }
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        try {
            this.bitmapPaint = new Paint();
            this.bitmapPaint.setAntiAlias(true);
            this.borderPaint = new Paint();
            this.borderPaint.setAntiAlias(true);
            // defStyle supplies theme defaults. The final 0 means no fallback style resource is
            // used.
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.circularImageView, defStyle, 0);
            if (attributes.getBoolean(R.styleable.circularImageView_border, true)) {
                // The default width is 4 dp rounded to a pixel: density 2.0 gives 8.0 + 0.5 = 8.5,
                // cast to 8.
                this.borderWidth = attributes.getDimensionPixelOffset(R.styleable.circularImageView_border_width, (int) ((getContext().getResources().getDisplayMetrics().density * 4.0f) + 0.5f));
                requestLayout();
                invalidate();
                // Opaque white when no color is set.
                int borderColor = attributes.getColor(R.styleable.circularImageView_border_color, Color.WHITE);
                if (this.borderPaint != null) {
                    this.borderPaint.setColor(borderColor);
                }
                invalidate();
            }
            // The shadow is off unless the attribute enables it.
            if (attributes.getBoolean(R.styleable.circularImageView_shadow, false)) {
                // Software layer so the border paint can draw a shadow
                setLayerType(LAYER_TYPE_SOFTWARE, this.borderPaint);
                // Shadow radius 4, offset 2 pixels down, in black. Only borderPaint carries it, so
                // it appears around the border circle and not the image circle.
                this.borderPaint.setShadowLayer(4.0f, 0.0f, 2.0f, Color.BLACK);
            }
            // All attribute reads must come before recycle, since the TypedArray is returned to
            // the pool here.
            attributes.recycle();
        } catch (OutOfMemoryError e) {

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The drawable's size is never consulted. Under AT_MOST, which a wrap_content size usually
        // produces, the view therefore takes all the offered space, and the measured height then
        // becomes, for example, 100 + 2 = 102.
        int width;
        int height;
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (widthSpecMode) {
            // AT_MOST and EXACTLY both take the offered size. UNSPECIFIED gives 0.
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                width = widthSpecSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                width = 0;
                break;
            default:
                width = this.size;
        }
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Height follows the same rule as width, written as separate cases.
        switch (heightSpecMode) {
            case MeasureSpec.AT_MOST:
                height = heightSpecSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                height = 0;
                break;
            case MeasureSpec.EXACTLY:
                height = heightSpecSize;
                break;
            default:
                height = this.size;
        }
        // Only the height gets two extra pixels
        setMeasuredDimension(width, height + 2);
    }
}
