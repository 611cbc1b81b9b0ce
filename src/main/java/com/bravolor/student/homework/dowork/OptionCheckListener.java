/*
 * Saves a question's answer when one of its four radio buttons is checked. The checked id is
 * compared with buttons A to D, and the matching letter is passed with the page position to
 * AnswerPagerAdapter.saveAnswer. Any other id, such as the -1 a RadioGroup reports after
 * clearCheck, saves nothing.
 */
package com.bravolor.student.homework.dowork;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class OptionCheckListener implements RadioGroup.OnCheckedChangeListener {
    final AnswerPagerAdapter adapter;
    final RadioButton rbOptionA;
    final int position;
    final RadioButton rbOptionB;
    final RadioButton rbOptionC;
    final RadioButton rbOptionD;

    OptionCheckListener(AnswerPagerAdapter adapter, RadioButton rbOptionA, int position, RadioButton rbOptionB, RadioButton rbOptionC, RadioButton rbOptionD) {
        this.adapter = adapter;
        this.rbOptionA = rbOptionA;
        this.position = position;
        this.rbOptionB = rbOptionB;
        this.rbOptionC = rbOptionC;
        this.rbOptionD = rbOptionD;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 保存答题状态
        if (checkedId == rbOptionA.getId()) {
            adapter.saveAnswer("A", position);
        } else if (checkedId == rbOptionB.getId()) {
            adapter.saveAnswer("B", position);
        } else if (checkedId == rbOptionC.getId()) {
            adapter.saveAnswer("C", position);
        } else if (checkedId == rbOptionD.getId()) {
            adapter.saveAnswer("D", position);
        }
    }
}
