/*
 * Draws an assignment bar chart straight onto the canvas from three parallel lists held as given.
 * Each entry gets one bar, whose height follows its rate and whose colour follows its status. The
 * rate is printed as a percentage above the bar and the order label below the axis. A three-item
 * status legend sits under the labels, and the padding comes from the parent chart view.
 */
package com.bravolor.student.homework.dowork;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bravolor.student.util.CommonUtils;

import java.util.List;

/**
 * 作业进度图：每次作业的正确率(0..1)一根柱子，下面是作业讲次，颜色表示状态
 * (0 已完成, 1 未批改, 2 未完成)。
 */
public class AssignmentProgressView extends ChartPaddingView {

    /**
     * Both arrays are indexed by status value, so every status must be 0, 1 or 2, and the names
     * line up with the colours by position.
     */
    private static final int[] STATUS_COLORS = {0xFF43A047, 0xFFFB8C00, 0xFFE53935};
    private static final String[] STATUS_NAMES = {"已完成", "未批改", "未完成"};

    private final List<String> orders;
    private final List<Double> rates;
    private final List<Integer> statuses;
    private final PercentFormatter formatter = new PercentFormatter(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AssignmentProgressView(Context context, List<String> orders, List<Double> rates, List<Integer> statuses) {
        super(context);
        this.orders = orders;
        this.rates = rates;
        this.statuses = statuses;
        paint.setTextSize(CommonUtils.dpToPx(context, 11.0F));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] padding = getBarLnDefaultSpadding();
        float left = padding[0], top = padding[1], right = getWidth() - padding[2], bottom = getHeight() - padding[3];
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        // 图例，画在讲次下面
        float size = paint.getTextSize(), legendX = left, legendY = bottom + size * 2.5F;
        for (int s = 0; s < STATUS_COLORS.length; s++) {
            paint.setColor(STATUS_COLORS[s]);
            canvas.drawRect(legendX, legendY - size, legendX + size, legendY, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(STATUS_NAMES[s], legendX + size * 1.5F, legendY, paint);
            // Moves past the swatch, the gap, the name's measured width and a spacing of two text
            // sizes, so each legend item starts after the previous one.
            legendX += size * 1.5F + paint.measureText(STATUS_NAMES[s]) + size * 2;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        int n = rates.size();
        // Each entry gets an equal slot. With a plot width of 300 and 3 rates, a slot is 100 wide
        // and its bar spans 60, that is 0.3 of the slot on each side of the centre.
        float step = (right - left) / n;
        for (int i = 0; i < n; i++) {
            float cx = left + step * (i + 0.5F);
            // A rate of 1 reaches one text height below the top padding, which leaves room for the
            // percentage label. For example, rate 0.5 in a 200 px plot area with 20 px text rises
            // (200 - 20) * 0.5 = 90 px.
            float barTop = bottom - (float) (rates.get(i) * (bottom - top - size));
            paint.setColor(STATUS_COLORS[statuses.get(i)]);
            canvas.drawRect(cx - step * 0.3F, barTop, cx + step * 0.3F, bottom, paint);
            canvas.drawText(formatter.textFormatter(String.valueOf(rates.get(i))), cx, barTop - 4, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(orders.get(i), cx, bottom + size + 4, paint);
        }
    }
}
