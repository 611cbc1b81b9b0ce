/*
 * Supplies one page per lesson of the loaded class, each built by LessonFragmentFactory for its
 * position; setLessonDetail must be called before the adapter is attached, since getCount reads
 * that data.
 */
package com.bravolor.student.homework.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bravolor.student.model.LessonDetailResult;

/**
 * 分页适配器
 */
public class LessonPagerAdapter extends FragmentPagerAdapter {

    private LessonDetailResult.Root lessonDetail;


    public LessonPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setLessonDetail(LessonDetailResult.Root detail) {
        this.lessonDetail = detail;
    }

    @Override
    public int getCount() {

        return lessonDetail.getData().getCurrirulums().size();
    }

    @Override
    public Fragment getItem(int position) {
        return LessonFragmentFactory.newInstance(lessonDetail, position);
    }

}
