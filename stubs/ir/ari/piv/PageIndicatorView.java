// Stand-in for the ir.ari page indicator library (not served by any registry here): a row of dots,
// the current page of the ViewPager in another colour.
package ir.ari.piv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 4 * getResources().getDisplayMetrics().density;
    private int count;
    private ViewPager viewPager;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (count * 4 * radius), widthMeasureSpec),
                resolveSize((int) (4 * radius), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int current = viewPager != null ? viewPager.getCurrentItem() : 0;
        float step = 4 * radius;
        float left = (getWidth() - count * step) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFF3F51B5 : 0xFFBDBDBD);
            canvas.drawCircle(left + step * i + step / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
