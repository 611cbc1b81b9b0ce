package org.xclcharts.view;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for XCL-Charts' ChartView, which no registry serves: a plain View that chart views of
 * the app extend and draw on themselves.
 */
public class ChartView extends View {
    public ChartView(Context context) {
        super(context);
    }
}
