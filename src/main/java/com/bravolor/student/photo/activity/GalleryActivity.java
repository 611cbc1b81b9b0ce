/*
 * Pages through the photos picked in the album and uploads them. onCreate builds one ImageView per
 * SelectedPhotos entry, in list order, so a page index kept by GalleryPageChangeListener names the
 * same photo in pageViews and in the shared list. It also requests an upload token. uploadPhoto
 * sends one file with the current token, passing progress to GalleryProgressHandler and the result
 * to GalleryUploadCompleteHandler. The success and failure counts serve GalleryUploadHandler, and
 * resetUploadState clears the batch state afterwards.
 */
package com.bravolor.student.photo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bravolor.student.BaseActivity;
import com.bravolor.student.R;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.photo.util.LocaleStrings;
import com.bravolor.student.photo.util.PhotoCounter;
import com.bravolor.student.photo.util.PhotoItem;
import com.bravolor.student.photo.util.SelectedPhotos;
import com.bravolor.student.photo.zoom.ViewPagerFixed;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;

/**
 * The picked photos one per page: swipe through them, delete one, or upload them all.
 */
public class GalleryActivity extends BaseActivity {

    Intent intent;
    /** The opener: "1" from the album. */
    String position;
    ArrayList<View> pageViews = new ArrayList<View>();
    int currentPosition = 0;
    ViewPagerFixed pagerContainer;
    GalleryPagerAdapter pagerAdapter;
    Button btnFinish;
    /**
     * Starts empty; uploadPhoto sends whatever value it holds at that moment.
     */
    String token = "";
    int lastProgress;
    int failureCount;
    int successCount;
    Handler handler = new GalleryUploadHandler(this);
    private UploadManager uploader;
    private int progress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        position = intent.getStringExtra("position");
        uploader = ApiClient.createUploadManager();
        for (PhotoItem photo : SelectedPhotos.photos) {
            ImageView image = new ImageView(this);
            // getBitmap halves the decode size until the longer side fits 800 pixels. A 3000 by
            // 2000 picture gets sample size 4, since 3000/2 is 1500, still over 800, and 3000/4 is
            // 750, so it decodes at about 750 by 500.
            image.setImageBitmap(photo.getBitmap());
            pageViews.add(image);
        }
        pagerContainer = (ViewPagerFixed) findViewById(R.id.gallery_pager);
        pagerAdapter = new GalleryPagerAdapter(this, pageViews);
        pagerContainer.setAdapter(pagerAdapter);
        pagerContainer.addOnPageChangeListener(new GalleryPageChangeListener(this));
        btnFinish = (Button) findViewById(R.id.gallery_finish);
        // Counts picked photos against the slots left; 2 of 3 shows as (2/3) after the finish
        // string.
        btnFinish.setText(LocaleStrings.getString("finish") + "(" + SelectedPhotos.photos.size() + "/" + PhotoCounter.remaining + ")");
        btnFinish.setOnClickListener(new GalleryUploadClick(this));
        findViewById(R.id.gallery_back).setOnClickListener(new GalleryBackClick(this));
        findViewById(R.id.gallery_delete).setOnClickListener(new GalleryDeleteClick(this));
        showLoading("加载中...");
        ApiClient.getInstance().getUploadAuthorization(new GalleryTokenCallback(this), new GalleryTokenErrorListener(this)).addToRequestQueue();
    }

    void uploadPhoto(PhotoItem photo) {
        uploader.put(photo.getImagePath(), null, token, new GalleryUploadCompleteHandler(this, photo),
                new UploadOptions(null, null, false, new GalleryProgressHandler(this), null));
    }

    void updateProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Shows the text with the last progress in the loading view.
     */
    void setProgressText(String text) {
        // Reads the stored progress, so updateProgress must run first; progress 60 with text 1/2
        // shows the upload text, then 1/2 60%.
        showLoading("图片上传中..." + text + " " + progress + "%");
    }

    /**
     * After a batch: no progress, no selection, no loading view.
     */
    void resetUploadState() {
        lastProgress = 0;
        SelectedPhotos.selectedCount = 0;
        hideLoading();
    }
}
