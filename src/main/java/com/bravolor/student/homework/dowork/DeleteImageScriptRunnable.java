/*
 * Posted to the web view's queue. It calls the page's fn_removeImageForAndriod script with the
 * image path, or shows a toast if the page has not finished loading.
 */
package com.bravolor.student.homework.dowork;

import android.util.Log;

import com.bravolor.student.util.CommonUtils;
import com.bravolor.student.views.CustomWebView;

class DeleteImageScriptRunnable implements Runnable {
    final DeleteImageConfirmListener parentListener;
    private final CustomWebView webView;

    DeleteImageScriptRunnable(DeleteImageConfirmListener deleteImageConfirmListener, CustomWebView cWebView) {
        parentListener = deleteImageConfirmListener;
        webView = cWebView;
    }

    @Override
    public void run() {
        // 网页加载完毕时候才可以调用图片删除
        if (webView.getLoadStatus()) {
            Log.e("DeleteDialog", "fn_removeImageForAndriod：" + parentListener.imagePath);
            webView.loadUrl("javascript:fn_removeImageForAndriod('" + parentListener.imagePath + "')");
        } else {
            // The script call is skipped and not retried while the page is loading.
            CommonUtils.showToast(parentListener.adapter.activity, "请等待网页加载完毕！");
        }
    }
}
