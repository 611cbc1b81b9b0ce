/*
 * Lets the student pick device pictures and upload them as answer images. onCreate lists every
 * image path from MediaStore, newest first, and hands the list to AlbumGridAdapter, which adds
 * picks to the shared SelectedPhotos list. It also asks for an upload token, which
 * AlbumTokenCallback stores in token. uploadPhoto sends one file with that token, and the success
 * and failure counts are read by AlbumUploadDoneHandler when message 273 arrives. The gallery and
 * the homework screen exchange state with this screen through static flags.
 */
package com.bravolor.student.photo.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;

import com.bravolor.student.BaseActivity;
import com.bravolor.student.R;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.photo.util.LocaleStrings;
import com.bravolor.student.photo.util.PhotoCounter;
import com.bravolor.student.photo.util.PhotoItem;
import com.bravolor.student.photo.util.SelectedPhotos;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;

/**
 * 相册：列出设备上的图片供选择，选中的图片上传为当前题目的答案图片
 */
public class AlbumActivity extends BaseActivity {

    /** Set when the gallery has uploaded the selection: the album then closes too. */
    public static boolean needRefresh = false;

    Intent intent;
    /**
     * Empty until the token reply arrives; an upload started before then, or after a failed token
     * request, is sent with the empty token.
     */
    String token = "";
    int lastProgress;
    int uploadFailCount;
    int uploadSuccessCount;
    /**
     * Built during field setup on the main thread, so its messages run there and can touch views.
     */
    Handler handler = new AlbumUploadDoneHandler(this);
    ArrayList<String> imagePaths = new ArrayList<String>();
    AlbumGridAdapter gridAdapter;
    Button btnFinish;
    private UploadManager uploader;
    private int progress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        uploader = ApiClient.createUploadManager();
        // Reads only the file path column, sorted by DATE_ADDED descending, so the grid shows the
        // newest pictures first; a null cursor leaves the list empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                imagePaths.add(cursor.getString(0));
            }
            cursor.close();
        }
        gridAdapter = new AlbumGridAdapter(this);
        GridView grid = (GridView) findViewById(R.id.album_grid);
        grid.setAdapter(gridAdapter);
        grid.setOnItemClickListener(gridAdapter);
        btnFinish = (Button) findViewById(R.id.album_upload);
        btnFinish.setOnClickListener(new AlbumUploadClick(this));
        findViewById(R.id.album_back).setOnClickListener(new AlbumBackClick(this));
        findViewById(R.id.album_cancel).setOnClickListener(new AlbumFinishClick(this));
        findViewById(R.id.album_preview).setOnClickListener(new AlbumGalleryClick(this));
        // The loading view stays until the token callback or its error listener hides it.
        showLoading("加载中...");
        ApiClient.getInstance().getUploadAuthorization(new AlbumTokenCallback(this), new AlbumTokenErrorListener(this)).addToRequestQueue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // Cleared before finishing, so the next album opened does not close at once.
            needRefresh = false;
            finish();
            return;
        }
        // the gallery may have removed photos from the selection
        gridAdapter.notifyDataSetChanged();
        updateFinishText();
    }

    void updateFinishText() {
        // With 2 photos picked and 3 slots left, the button shows the finish string followed by
        // (2/3).
        btnFinish.setText(LocaleStrings.getString("finish") + "(" + SelectedPhotos.photos.size() + "/" + PhotoCounter.remaining + ")");
    }

    void uploadPhoto(PhotoItem photo) {
        uploader.put(photo.getImagePath(), null, token, new AlbumUploadHandler(this, photo),
                new UploadOptions(null, null, false, new AlbumProgressHandler(this), null));
    }

    void updateProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Shows the text with the last progress in the loading view.
     */
    void setProgressText(String text) {
        showLoading("图片上传中..." + text + " " + progress + "%");
    }
}
