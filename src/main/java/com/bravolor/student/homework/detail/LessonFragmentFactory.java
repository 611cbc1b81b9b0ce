/*
 * Builds one lecture page for the lesson pager. newInstance reads the curriculum entry at the
 * given position, formats its order as a title and its finished and total question counts as a
 * progress line, and stores both strings in the fragment arguments. onViewCreated later copies
 * them into the page's two text views.
 */
package com.bravolor.student.homework.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravolor.student.BaseFragment;
import com.bravolor.student.R;
import com.bravolor.student.model.LessonDetailResult;

/**
 * One page of the lesson pager: the lecture's number and its homework progress.
 */
public class LessonFragmentFactory extends BaseFragment {

    /**
     * position indexes the lesson's curriculum list. For example, order 3 with 5 of 12 questions
     * finished gives the title 第3讲 and the progress line 作业 5/12.
     */
    public static LessonFragmentFactory newInstance(LessonDetailResult.Root lessonDetail, int position) {
        LessonDetailResult.Currirulum curriculum = lessonDetail.getData().getCurrirulums().get(position);
        LessonFragmentFactory fragment = new LessonFragmentFactory();
        Bundle args = new Bundle();
        args.putString("title", "第" + curriculum.getOrder() + "讲");
        args.putString("progress", "作业 " + curriculum.getFinished_question_count() + "/" + curriculum.getTotal_question_count());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson_page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.lesson_page_title)).setText(getArguments().getString("title"));
        ((TextView) view.findViewById(R.id.lesson_page_progress)).setText(getArguments().getString("progress"));
    }
}
