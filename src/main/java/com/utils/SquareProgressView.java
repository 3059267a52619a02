/*
 * Draws a rectangular border just inside the view's bounds with a green anti-aliased stroke whose
 * width in dp equals the progress value. onDraw converts that value to pixels in the static
 * strokePx, then reads a covered length measured clockwise from the top centre and leaves that
 * stretch undrawn, finishing the remaining sides with the edge helpers. The helpers rely on onDraw
 * having set strokePx in the same pass. Each edge stops strokePx short of one corner, so each
 * corner is painted by a single edge.
 */
package com.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class SquareProgressView extends View {
    /**
     * The field is static and so shared by every instance; onDraw resets it from the drawing
     * view's progress before any edge is drawn.
     */
    private static float strokePx;
    private Canvas canvas;
    private float progress = 0;
    private final Paint mPaint = new Paint();
    private final Paint paint1;
    private final Paint paint3;

    public SquareProgressView(Context context) {
        super(context);
        mPaint.setColor(context.getResources().getColor(android.R.color.holo_green_dark));
        // progress is still 0 here, and a stroke width of 0 draws a one-pixel hairline until
        // setProgress runs.
        mPaint.setStrokeWidth(dpToPx(progress, getContext()));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        paint1 = new Paint();
        paint1.setColor(context.getResources().getColor(android.R.color.black));
        paint1.setStrokeWidth(1);
        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.STROKE);
        paint3 = new Paint();
        paint3.setColor(context.getResources().getColor(android.R.color.black));
        paint3.setAntiAlias(true);
        paint3.setStyle(Paint.Style.STROKE);
        try {
            // Forces software rendering for this view; any failure is printed and the view keeps
            // its default layer.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public SquareProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(context.getResources().getColor(android.R.color.holo_green_dark));
        mPaint.setStrokeWidth(dpToPx(progress, getContext()));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        paint1 = new Paint();
        paint1.setColor(context.getResources().getColor(android.R.color.black));
        paint1.setStrokeWidth(1);
        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.STROKE);
        paint3 = new Paint();
        paint3.setColor(context.getResources().getColor(android.R.color.black));
        paint3.setAntiAlias(true);
        paint3.setStyle(Paint.Style.STROKE);
        try {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public SquareProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(context.getResources().getColor(android.R.color.holo_green_dark));
        mPaint.setStrokeWidth(dpToPx(progress, getContext()));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        paint1 = new Paint();
        paint1.setColor(context.getResources().getColor(android.R.color.black));
        paint1.setStrokeWidth(1);
        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.STROKE);
        paint3 = new Paint();
        paint3.setColor(context.getResources().getColor(android.R.color.black));
        paint3.setAntiAlias(true);
        paint3.setStyle(Paint.Style.STROKE);
        try {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Truncates toward zero, so 3 dp at density 1.5 gives 4.5 and then 4 px.
     */
    private static int dpToPx(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private void drawBottomEdge(Canvas canvas) {
        try {
            Path path = new Path();
            // The stroke is centred on the path, so the strokePx / 2 inset keeps the full line
            // inside the view. This edge runs right to left and stops strokePx short of the
            // bottom-right corner, which the right edge covers.
            path.moveTo(canvas.getWidth() - strokePx, canvas.getHeight() - (strokePx / 2));
            path.lineTo(0, canvas.getHeight() - (strokePx / 2));
            canvas.drawPath(path, mPaint);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    private void drawLeftEdge(Canvas canvas) {
        try {
            Path path = new Path();
            // Runs bottom to top, starting strokePx above the bottom-left corner, which the bottom
            // edge already covers.
            path.moveTo(strokePx / 2, canvas.getHeight() - strokePx);
            path.lineTo(strokePx / 2, 0);
            canvas.drawPath(path, mPaint);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    private void drawTopEdge(Canvas canvas) {
        try {
            Path path = new Path();
            // Covers only the left half of the top edge, from strokePx past the top-left corner to
            // the centre; onDraw draws the right half.
            path.moveTo(strokePx, strokePx / 2);
            path.lineTo(canvas.getWidth() / 2, strokePx / 2);
            canvas.drawPath(path, mPaint);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the progress color
     *
     * @param color color of the progress
     */
    public final void setProgressColor(int color) {
        this.mPaint.setColor(color);
        this.invalidate();
    }

    /**
     * Sets the progress value, which is also used as the line width in dp
     *
     * @param percentage progress value
     */
    public final void setProgress(int percentage) {
        this.progress = percentage;
        // A percentage of 8 on a density-2 screen gives a 16 px line, and invalidate then triggers
        // onDraw with the new width.
        mPaint.setStrokeWidth(dpToPx(progress, getContext()));
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.canvas = canvas;
        super.onDraw(canvas);
        strokePx = dpToPx(progress, getContext());
        // length of the border covered by the progress line
        float coveredLength = (getWidth() + getHeight() + getHeight() + getWidth()) / 500f * Float.valueOf("0.0");
        int halfWidth = getWidth() / 2;
        try {
            Path mPath = new Path();
            // Once the covered length passes the top's right half, the remainder is taken from the
            // right edge, then the bottom, then the left, then the top's left half. Each branch
            // draws the uncovered part of its current edge and the helpers for the edges after it,
            // then returns.
            if (coveredLength > halfWidth) {
                float remainingAfterTop = coveredLength - halfWidth;
                if (!(remainingAfterTop > getHeight())) {
                    mPath.moveTo(getWidth() - strokePx / 2, getHeight());
                    // Starting at the bottom puts the missing stretch at the top of the right
                    // edge, so remainingAfterTop 50 ends the line strokePx + 50 below the top.
                    mPath.lineTo(getWidth() - strokePx / 2, strokePx + remainingAfterTop);
                    canvas.drawPath(mPath, mPaint);
                    drawBottomEdge(canvas);
                    drawLeftEdge(canvas);
                    drawTopEdge(canvas);
                    return;
                }
                float remainingAfterRight = remainingAfterTop - getHeight();
                if (!(remainingAfterRight > getWidth())) {
                    mPath.moveTo(0, getHeight() - strokePx / 2);
                    // The bottom edge keeps its left part and loses remainingAfterRight from its
                    // right end.
                    mPath.lineTo(getWidth() - remainingAfterRight, getHeight() - strokePx / 2);
                    canvas.drawPath(mPath, mPaint);
                    drawLeftEdge(canvas);
                    drawTopEdge(canvas);
                    return;
                }
                float remainingAfterBottom = remainingAfterRight - getWidth();
                if (!(remainingAfterBottom > getHeight())) {
                    mPath.moveTo(strokePx / 2, strokePx / 2);
                    mPath.lineTo(strokePx / 2, getHeight() - remainingAfterBottom);
                    canvas.drawPath(mPath, mPaint);
                    drawTopEdge(canvas);
                    return;
                }
                float remainingAfterLeft = remainingAfterBottom - getHeight();
                // A remainder equal to halfWidth means the whole border is covered, so nothing is
                // drawn.
                if (remainingAfterLeft == halfWidth)
                    return;
                mPath.moveTo(halfWidth, strokePx / 2);
                mPath.lineTo(strokePx + remainingAfterLeft, strokePx / 2);
                canvas.drawPath(mPath, mPaint);
                return;

            } else {
                try {
                    Path rightEdgePath = new Path();
                    // The right edge starts strokePx below the top, leaving the top-right corner
                    // to the top segment drawn last.
                    rightEdgePath.moveTo(canvas.getWidth() - strokePx / 2, strokePx);
                    rightEdgePath.lineTo(canvas.getWidth() - strokePx / 2, canvas.getHeight());
                    canvas.drawPath(rightEdgePath, mPaint);
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
                drawBottomEdge(canvas);
                drawLeftEdge(canvas);
                drawTopEdge(canvas);
                mPath.moveTo(getWidth(), strokePx / 2);
                // With coveredLength at 0, this segment spans from the right corner to the centre, which
                // completes the top edge.
                mPath.lineTo(halfWidth + coveredLength, strokePx / 2);
                canvas.drawPath(mPath, mPaint);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
