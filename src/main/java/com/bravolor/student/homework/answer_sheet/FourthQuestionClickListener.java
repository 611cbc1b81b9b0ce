/*
 * Click handler for the fourth button of a question row. At click time it reads item 3's question
 * index from the bound list, converts it with Integer.valueOf and passes it to the adapter's
 * openQuestion.
 */
package com.bravolor.student.homework.answer_sheet;

import android.view.View;

import com.bravolor.student.homework.bean.HomeworkBean;

import java.util.List;

/**
 * Fourth question click listener.
 */
class FourthQuestionClickListener implements View.OnClickListener {
    final AnswerSheetAdapter adapter;
    final List havePost;

    /**
     * Constructor.
     */
    FourthQuestionClickListener(AnswerSheetAdapter adapter, List havePost) {
        this.adapter = adapter;
        this.havePost = havePost;
    }

    @Override
    public void onClick(View v) {
        adapter.openQuestion(Integer.valueOf(((HomeworkBean) this.havePost.get(3)).getQuestion_index()));
    }
}
