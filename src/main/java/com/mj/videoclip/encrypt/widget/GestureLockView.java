/*
 * Turns one touch stroke into a string of dot digits in the order the dots were reached, hands it
 * to listener on ACTION_UP and redraws the touched dots highlighted.
 */
package com.mj.videoclip.encrypt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.Consumer;

/** A 3x3 dot pad: the dots (0-8) touched in one stroke make the gesture. */
public class GestureLockView extends View {
    private final Paint paint = new Paint();
    private String gesture = "";
    public Consumer<String> listener;

    public GestureLockView(Context context) {
        super(context);
    }

    public float center(int index) {
        // Centre of a column or row index: a width of 300 gives 50, 150 and 250 for indexes 0 to
        // 2. Rows also use the width, so the grid is square.
        return getWidth() * (index * 2 + 1) / 6f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (int dot = 0; dot < 9; dot++) {
            // The hit radius is width/12 (25 at width 300), and the contains check keeps a dot
            // from repeating.
            if (Math.hypot(event.getX() - center(dot % 3), event.getY() - center(dot / 3)) < getWidth() / 12f && !gesture.contains("" + dot)) {
                gesture += dot;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!gesture.isEmpty()) listener.accept(gesture);
            gesture = "";
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int dot = 0; dot < 9; dot++) {
            paint.setColor(gesture.contains("" + dot) ? 0xFF1E88E5 : 0xFF9E9E9E);
            canvas.drawCircle(center(dot % 3), center(dot / 3), getWidth() / 24f, paint);
        }
    }
}
