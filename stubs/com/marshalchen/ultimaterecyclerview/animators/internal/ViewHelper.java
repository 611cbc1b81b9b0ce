package com.marshalchen.ultimaterecyclerview.animators.internal;

import android.view.View;

/**
 * Stand-in for UltimateRecyclerView's view helper, which no registry serves: puts a row back to
 * its plain state after an animation.
 */
public final class ViewHelper {

    public static void clear(View v) {
        v.setAlpha(1);
        v.setScaleY(1);
        v.setScaleX(1);
        v.setTranslationY(0);
        v.setTranslationX(0);
        v.setRotation(0);
        v.setRotationY(0);
        v.setRotationX(0);
        v.setPivotY(v.getMeasuredHeight() / 2);
        v.setPivotX(v.getMeasuredWidth() / 2);
        v.animate().setInterpolator(null).setStartDelay(0);
    }
}
