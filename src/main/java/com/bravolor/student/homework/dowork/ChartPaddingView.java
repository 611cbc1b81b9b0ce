package com.bravolor.student.homework.dowork;

import android.content.Context;

import com.bravolor.student.util.DensityUtil;

public class ChartPaddingView extends b.a.e.a_2 {
    public ChartPaddingView(Context context) {
        super(context);
    }

    /**
     * Padding in dp converted to pixels, four values in array order; for example 40 dp becomes 120
     * px on a 3x density screen.
     */
    protected int[] getBarLnDefaultSpadding() {
        int[] padding = new int[4];
        padding[0] = DensityUtil.dp2px(getContext(), 40.0F);
        padding[1] = DensityUtil.dp2px(getContext(), 10.0F);
        padding[2] = DensityUtil.dp2px(getContext(), 20.0F);
        padding[3] = DensityUtil.dp2px(getContext(), 40.0F);
        return padding;
    }

    /**
     * Same four-value layout as the bar padding, with 65 dp in the second slot.
     */
    protected int[] getPieDefaultSpadding() {
        int[] padding = new int[4];
        padding[0] = DensityUtil.dp2px(getContext(), 20.0F);
        padding[1] = DensityUtil.dp2px(getContext(), 65.0F);
        padding[2] = DensityUtil.dp2px(getContext(), 20.0F);
        padding[3] = DensityUtil.dp2px(getContext(), 20.0F);
        return padding;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
