/*
 * Click handler for the first button of a question row. At click time it reads item 0's question
 * index from the bound list, converts it with Integer.valueOf and passes it to the adapter's
 * openQuestion.
 */
package com.bravolor.student.homework.answer_sheet;

import android.view.View;

import com.bravolor.student.homework.bean.HomeworkBean;

import java.util.List;

/**
 * First question click listener.
 */
class FirstQuestionClickListener implements View.OnClickListener {
    final AnswerSheetAdapter adapter;
    final List havePost;

    /**
     * Constructor.
     */
    FirstQuestionClickListener(AnswerSheetAdapter adapter, List havePost) {
        this.adapter = adapter;
        this.havePost = havePost;
    }

    @Override
    public void onClick(View v) {
        adapter.openQuestion(Integer.valueOf(((HomeworkBean) this.havePost.get(0)).getQuestion_index()));
    }
}
