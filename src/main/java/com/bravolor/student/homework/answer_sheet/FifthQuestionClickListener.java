/*
 * Click handler for the fifth button of a question row. At click time it reads the fifth
 * HomeworkBean's question index from the bound list, converts it with Integer.valueOf and passes
 * it to the adapter's openQuestion.
 */
package com.bravolor.student.homework.answer_sheet;

import android.view.View;

import com.bravolor.student.homework.bean.HomeworkBean;

import java.util.List;

/**
 * Fifth question click listener.
 */
class FifthQuestionClickListener implements View.OnClickListener {
    final AnswerSheetAdapter adapter;
    final List havePost;

    /**
     * Constructor.
     */
    FifthQuestionClickListener(AnswerSheetAdapter adapter, List havePost) {
        this.adapter = adapter;
        this.havePost = havePost;
    }

    @Override
    public void onClick(View v) {
        adapter.openQuestion(Integer.valueOf(((HomeworkBean) this.havePost.get(4)).getQuestion_index()));
    }
}
