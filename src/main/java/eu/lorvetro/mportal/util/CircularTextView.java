/*
 * A text view that paints a ring and a filled circle behind its text. The setters take color
 * strings and a stroke width in dp. draw squares the view to its larger side and paints both
 * circles before the normal text drawing.
 */
package eu.lorvetro.mportal.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CircularTextView extends AppCompatTextView {

    /**
     * The fields hold 0, which is transparent, until the setters run.
     */
    public int strokeColor;
    public int solidColor;
    public float strokeWidthPx;


    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void draw(Canvas canvas) {
        Paint fillPaint = new Paint();
        fillPaint.setColor(solidColor);
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);



        int h = this.getHeight();
        int w = this.getWidth();

        // Uses the larger side: height 40 and width 60 give diameter 60 and radius 30, centred at
        // (30, 30).
        int diameter = ((h > w) ? h : w);
        int radius = diameter / 2;

        // Resizes the view to a square of the diameter.
        this.setHeight(diameter);
        this.setWidth(diameter);

        canvas.drawCircle(radius, radius, radius, strokePaint);
        // The inner circle is smaller by the stroke width, so a ring of that width in strokeColor
        // shows around the fill.
        canvas.drawCircle(radius, radius, radius - strokeWidthPx, fillPaint);

        // Called last so the text draws over the circles.
        super.draw(canvas);

    }

    public void setSolidColor(String color) {
        // Color.parseColor throws IllegalArgumentException for an unrecognised string.
        this.solidColor = Color.parseColor(color);
    }

    public void setStrokeWidth(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Converts dp to pixels: 2 dp at density 3.0 gives 6 px.
        strokeWidthPx = dp*scale;
    }

    public void setStrokeColor(String color) {
        this.strokeColor = Color.parseColor(color);
    }
}
