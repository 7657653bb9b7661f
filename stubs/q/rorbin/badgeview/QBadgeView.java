// Stand-in for BadgeView (q.rorbin.badgeview.QBadgeView): only the members this app calls.
// Draws the number in a red dot at the top-right corner of the bound view, over its content.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public class QBadgeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number;
    private final Drawable badge = new ColorDrawable() {
        @Override
        public void draw(Canvas canvas) {
            if (number <= 0) return;
            float radius = 9 * getResources().getDisplayMetrics().density;
            float cx = getBounds().right - radius;
            paint.setColor(Color.RED);
            canvas.drawCircle(cx, radius, radius, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(radius * 1.2f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(number), cx, radius - (paint.ascent() + paint.descent()) / 2, paint);
        }
    };

    public QBadgeView(Context context) {
        super(context);
    }

    /** Shows this badge over target (replacing a badge bound to it before). */
    public QBadgeView bindTarget(View target) {
        target.getOverlay().clear();
        target.getOverlay().add(badge);
        badge.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> badge.setBounds(0, 0, r - l, b - t));
        return this;
    }

    /** 0 or less hides the badge. */
    public QBadgeView setBadgeNumber(int number) {
        this.number = number;
        badge.invalidateSelf();
        return this;
    }

    public int getBadgeNumber() {
        return number;
    }
}
