/*
 * Shows one picture from a url in a single-page pager. onCreate adds one empty ImageView as the
 * only page and shows the loading view. It then lets Glide fill the image, handing the outcome to
 * PreviewLoadListener.
 */
package com.bravolor.student.photo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bravolor.student.BaseActivity;
import com.bravolor.student.R;
import com.bravolor.student.photo.zoom.ViewPagerFixed;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows one picture of the question page, by its url.
 */
public class PreviewActivity extends BaseActivity {

    ViewPagerFixed pagerContainer;
    PreviewPagerAdapter pagerAdapter;
    ArrayList<View> pageViews = new ArrayList<View>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        ImageView image = new ImageView(this);
        // Added before the adapter is built, so the pager starts with its one page.
        pageViews.add(image);
        pagerContainer = (ViewPagerFixed) findViewById(R.id.preview_pager);
        pagerAdapter = new PreviewPagerAdapter(this, pageViews);
        pagerContainer.setAdapter(pagerAdapter);
        findViewById(R.id.preview_back).setOnClickListener(new PreviewBackClick(this));
        // Shown before the load starts; nothing in this class hides it.
        showLoading("加载中...");
        Glide.with(this).load(url).listener(new PreviewLoadListener(this)).into(image);
    }
}
