package com.bravolor.student;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Base of every screen: sets the layout from getLayoutId(), puts the shared title bar, back bar or
 * toolbar above it when the screen asks for one, and owns the loading dialog.
 */
public abstract class BaseActivity extends FragmentActivity {

    private ProgressDialog loadingDialog;

    protected abstract int getLayoutId();

    /**
     * Title bar with left_button, title and right_button.
     */
    protected boolean showTitleBar() {
        return false;
    }

    /**
     * Title bar with back_icon (onback), titlebar_title and send_homework.
     */
    protected boolean hasBackButton() {
        return false;
    }

    /**
     * Toolbar with normal_toolbar_back, normal_toolbar_close, normal_toolbar_title and
     * normal_toolbar_btn.
     */
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only one bar is used. The title bar wins over the back bar, the back bar wins over the
        // toolbar, and 0 means the screen asked for none.
        int bar = showTitleBar() ? R.layout.common_title_bar
                : hasBackButton() ? R.layout.common_back_bar
                : hasToolbar() ? R.layout.common_toolbar : 0;
        if (bar == 0) {
            // With no bar, the screen's layout becomes the content view directly, with no wrapping
            // LinearLayout.
            setContentView(getLayoutId());
            return;
        }
        // The bar and the screen's layout are stacked vertically in a new LinearLayout, bar first.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(bar, root);
        inflater.inflate(getLayoutId(), root);
        // Child 0 is the bar and child 1 is the screen's layout. A height of 0 with weight 1 makes
        // the screen fill whatever space the bar leaves below it.
        root.getChildAt(1).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /**
     * Tints the status bar with the given colour resource.
     */
    public void setStatusBarColor(int color) {
        // Window.setStatusBarColor exists from API 21. Older devices keep their own status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(color));
        }
    }

    public void showLoading(String message) {
        // There is one dialog per activity, created on first use and reused. It is not cancelable,
        // so only hideLoading closes it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        // Showing a dialog on a finishing activity would attach a window to an activity that is
        // going away.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed so its window does not outlive
        // the activity.
        hideLoading();
        super.onDestroy();
    }
}
