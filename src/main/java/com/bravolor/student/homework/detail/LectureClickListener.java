/*
 * Opens the lecture URL that the fragment last bound in the in-app web view, or shows a toast when
 * that URL is null or empty.
 */
package com.bravolor.student.homework.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bravolor.student.util.Navigator;

class LectureClickListener implements View.OnClickListener {
    final LessonDetailFragment fragment;

    LectureClickListener(LessonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (!TextUtils.isEmpty(fragment.lectureUrl)) {
            Navigator.openWeb(fragment.getActivity(), fragment.lectureUrl, "讲义");
        } else {
            Toast.makeText(fragment.getActivity(), "暂时没有讲义", Toast.LENGTH_SHORT).show();
        }
    }
}
