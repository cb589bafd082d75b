/*
 * Draws a radar: three concentric rings and a sweep line. Each onDraw advances the angle and
 * schedules the next frame 40 ms later while the view is shown, so the animation drives itself.
 */
package apps.village.videocall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar shown while NearGirlFragment searches: three rings and a sweep line that turns while the
 * view is shown.
 */
public class FindView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int angle;

    public FindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.parseColor("#E91E63"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the stroke width keeps the outer ring inside the bounds. For a 200×300 view
        // the radius is 100 - 4 = 96, which puts the rings at 32, 64 and 96.
        float radius = Math.min(cx, cy) - paint.getStrokeWidth();
        for (int ring = 1; ring <= 3; ring++) {
            canvas.drawCircle(cx, cy, radius * ring / 3, paint);
        }
        double sweep = Math.toRadians(angle);
        canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(sweep)), cy + (float) (radius * Math.sin(sweep)), paint);
        // At 6 degrees per 40 ms frame, one full turn takes 60 frames, about 2.4 s.
        angle = (angle + 6) % 360;
        // The loop stops when the view is hidden and resumes with the next draw.
        if (isShown()) {
            postInvalidateDelayed(40);
        }
    }
}
