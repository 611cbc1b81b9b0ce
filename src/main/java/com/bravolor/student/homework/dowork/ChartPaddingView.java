/*
 * A ChartView subclass that supplies default chart padding in pixels, converted from dp so margins
 * scale with screen density. Bar and line charts get 40, 10, 20 and 40 dp; pie charts get 20, 65,
 * 20 and 20 dp. onSizeChanged simply defers to the base class.
 */
package com.bravolor.student.homework.dowork;

import android.content.Context;

import com.bravolor.student.util.CommonUtils;

import org.xclcharts.view.ChartView;

public class ChartPaddingView extends ChartView {
    public ChartPaddingView(Context context) {
        super(context);
    }

    /**
     * Each call converts the values again with CommonUtils.dpToPx, so they follow the view
     * context's current display density.
     */
    protected int[] getBarLnDefaultSpadding() {
        int[] padding = new int[4];
        padding[0] = CommonUtils.dpToPx(getContext(), 40.0F);
        padding[1] = CommonUtils.dpToPx(getContext(), 10.0F);
        padding[2] = CommonUtils.dpToPx(getContext(), 20.0F);
        padding[3] = CommonUtils.dpToPx(getContext(), 40.0F);
        return padding;
    }

    protected int[] getPieDefaultSpadding() {
        int[] padding = new int[4];
        padding[0] = CommonUtils.dpToPx(getContext(), 20.0F);
        padding[1] = CommonUtils.dpToPx(getContext(), 65.0F);
        padding[2] = CommonUtils.dpToPx(getContext(), 20.0F);
        padding[3] = CommonUtils.dpToPx(getContext(), 20.0F);
        return padding;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
