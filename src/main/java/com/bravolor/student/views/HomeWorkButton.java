/*
 * Builds three children in a fixed stack in init: the circle image, the centred text over it and
 * the corner mark. The public setters each change one of those children. The mark stays hidden
 * until setImageView is called, and hideImageView hides it again.
 */
package com.bravolor.student.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A numbered question cell: a circle image, the number centred on it and a small mark (right,
 * wrong, checked...) in the top right corner.
 */
public class HomeWorkButton extends FrameLayout {
    private ImageView circleView;
    private TextView textView;
    private ImageView markView;

    public HomeWorkButton(Context context) {
        super(context);
        init(context);
    }

    public HomeWorkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // This converts 14dp into pixels. At a density of 1.5 it gives 21px, and the cast drops
        // any fraction.
        int markSize = (int) (14 * getResources().getDisplayMetrics().density);
        circleView = new ImageView(context);
        circleView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The order of addView is the drawing order, so the text paints over the circle and the
        // mark paints over both.
        addView(circleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        markView = new ImageView(context);
        markView.setVisibility(View.GONE);
        // A fixed square at TOP|END sits in the top right corner in left-to-right layouts and in
        // the top left in right-to-left ones.
        addView(markView, new LayoutParams(markSize, markSize, Gravity.TOP | Gravity.END));
    }

    public void setCircleImageView(int resId) {
        circleView.setImageResource(resId);
    }

    /**
     * Setting a mark image also shows the mark.
     */
    public void setImageView(int resId) {
        markView.setImageResource(resId);
        markView.setVisibility(View.VISIBLE);
    }

    public void hideImageView() {
        markView.setVisibility(View.GONE);
    }

    /**
     * The argument is a colour resource id, not a colour value; it is resolved through the
     * resources first.
     */
    public void setTextViewColor(int colorRes) {
        textView.setTextColor(getResources().getColor(colorRes));
    }

    public void setTextViewText(String text) {
        textView.setText(text);
    }

    /**
     * This only passes the index on to the text.
     */
    public void setIndex(String index) {
        setTextViewText(index);
    }
}
