/*
 * Gives the homework pager one WebView per question. Each page loads its question_url after
 * cookies are synced and is cached by position, so swiping back reuses the loaded page. When
 * answerJsons is set, each page gets the student's answer pictures once it has fully loaded,
 * unless that homework item's status is "3". setData must run before the pager asks for items.
 * Calling reset and then notifyDataSetChanged rebuilds every page.
 */
package com.bravolor.student.homework.dowork;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.bravolor.student.model.Answerfileurl;
import com.bravolor.student.util.CookieHelper;
import com.bravolor.student.util.PreferenceUtil;
import com.bravolor.student.views.ConfirmDialog;
import com.bravolor.student.views.CustomWebView;
import com.bravolor.student.views.DialogType;

import java.util.ArrayList;
import java.util.List;

/**
 * 每道题一页网页（question_url）。网页通过 "android" 接口请求删除图片、看大图和播放视频；作答的图片在网页加载完后加进网页。
 */
public class ViewpagerAdapter extends PagerAdapter {
    DoHomeWorkActivity activity;
    /**
     * Pages already built, keyed by position. Entries survive destroyItem, so a page keeps its
     * loaded state until reset clears the map.
     */
    SparseArray<CustomWebView> webViews = new SparseArray<>();
    List<String> answerJsons;
    private List<String> questionUrls;
    /**
     * The number of pages reported to the pager. instantiateItem reads questionUrls at every
     * position below this count, so it must not exceed that list's size.
     */
    private int count;

    public ViewpagerAdapter() {
    }

    /**
     * answerJsons：每题的图片作答（Answerfileurl列表的JSON），没有时为null。
     */
    public void setData(int count, List<String> questionUrls, List<String> answerJsons, DoHomeWorkActivity activity) {
        this.count = count;
        this.questionUrls = questionUrls;
        this.answerJsons = answerJsons;
        this.activity = activity;
    }

    /**
     * 丢掉已建的网页，下次notifyDataSetChanged时每页重建。
     */
    public void reset() {
        webViews.clear();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page, and
        // together with reset this lets the web views be rebuilt.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A cached view is reused as is, so its page is not loaded again.
        CustomWebView webView = webViews.get(position);
        if (webView == null) {
            webView = new CustomWebView(activity);
            // Exposed to the page's JavaScript as the global object "android".
            webView.addJavascriptInterface(new QuestionPageInterface(this), "android");
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // 已完成的题，网页自己显示交过的图片
                    if (newProgress == 100 && answerJsons != null && !activity.homeworkList.get(position).getStatus().equals("3")) {
                        showImages((CustomWebView) view, answerKeys(answerJsons.get(position)));
                    }
                }
            });
            // Called before loadUrl, so any cookies it sets apply to the page's first request.
            CookieHelper.syncCookies(activity, questionUrls.get(position));
            webView.loadUrl(questionUrls.get(position));
            webViews.put(position, webView);
        }
        // destroyItem detached this view, so adding the cached view again does not give it two
        // parents.
        container.addView(webView);
        return webView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 网页里还没有的图片用网页的 fn_addImageForAndriod 加上（地址为 bucket/key）。
     */
    void showImages(CustomWebView webView, List<String> keys) {
        // Each picture address is this bucket, a slash and the key: for example, key k1 gives
        // bucket + "/k1".
        String bucket = PreferenceUtil.get(activity, "bucket", "").toString();
        for (String key : keys) {
            // The script returns early when an img src already equals the address, so repeated
            // 100% progress events or repeated calls add each picture only once.
            webView.loadUrl("javascript:(function(u){var a=document.getElementsByTagName('img');"
                    + "for(var i=0;i<a.length;i++){if(a[i].src==u)return;}fn_addImageForAndriod(u);})('" + bucket + "/" + key + "')");
        }
    }

    /**
     * Parses one question's JSON list of Answerfileurl and returns their url fields in order. A
     * JSON null gives files null, and so an empty list.
     */
    private List<String> answerKeys(String json) {
        List<String> keys = new ArrayList<>();
        List<Answerfileurl> files = new Gson().fromJson(json, new AnswerFileListToken(this).getType());
        for (int i = 0; files != null && i < files.size(); i++) {
            keys.add(files.get(i).getUrl());
        }
        return keys;
    }

    /**
     * 网页请求删除一张图片（path为图片地址）时的确认框。
     */
    void confirmDeleteImage(String path) {
        ConfirmDialog dialog = new ConfirmDialog(activity, DialogType.Confirm);
        dialog.setMessage("确定要删除这张图片吗?");
        // The path is handed to the positive listener, so the deletion applies to the picture the
        // page asked about.
        dialog.setPositiveButton("确定", new DeleteImageConfirmListener(this, path));
        dialog.setNegativeButton("取消", new DismissDialogListener(this));
        dialog.show();
    }
}
