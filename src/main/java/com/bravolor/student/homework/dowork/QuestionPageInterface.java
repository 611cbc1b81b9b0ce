/*
 * Bridges the question web page to the app. Each method is exposed to JavaScript and passes a URL
 * on to the pager adapter or to Navigator.
 */
package com.bravolor.student.homework.dowork;

import android.webkit.JavascriptInterface;

import com.bravolor.student.util.Navigator;

/**
 * 题目网页的 "android" 接口：删除作答图片、看大图、播放视频。网页在自己的线程上调用。
 */
class QuestionPageInterface {
    final ViewpagerAdapter adapter;

    QuestionPageInterface(ViewpagerAdapter adapter) {
        this.adapter = adapter;
    }

    @JavascriptInterface
    public void deleteImage(final String url) {
        // confirmDeleteImage is moved onto the UI thread. The two open methods call Navigator
        // directly on the calling thread.
        adapter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.confirmDeleteImage(url);
            }
        });
    }

    @JavascriptInterface
    public void openPreview(String url) {
        Navigator.openPreview(adapter.activity, url);
    }

    @JavascriptInterface
    public void openVideo(String url) {
        Navigator.openVideo(adapter.activity, url);
    }
}
