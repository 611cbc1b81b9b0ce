package com.bravolor.student.homework.dowork;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Maps the checked radio button of one page to a letter and saves it for that page.
 */
class OptionCheckListener implements RadioGroup.OnCheckedChangeListener {
    final AnswerPagerAdapter adapter;
    final RadioButton rgOptionA;
    final int position;
    final RadioButton rgOptionB;
    final RadioButton rgOptionC;
    final RadioButton rgOptionD;

    OptionCheckListener(AnswerPagerAdapter adapter, RadioButton rgOptionA, int position, RadioButton rgOptionB, RadioButton rgOptionC, RadioButton rgOptionD) {
        this.adapter = adapter;
        this.rgOptionA = rgOptionA;
        this.position = position;
        this.rgOptionB = rgOptionB;
        this.rgOptionC = rgOptionC;
        this.rgOptionD = rgOptionD;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 保存答题状态
        if (checkedId == rgOptionA.getId()) {
            adapter.saveAnswer("A", position);
        } else if (checkedId == rgOptionB.getId()) {
            adapter.saveAnswer("B", position);
        } else if (checkedId == rgOptionC.getId()) {
            adapter.saveAnswer("C", position);
        } else if (checkedId == rgOptionD.getId()) {
            adapter.saveAnswer("D", position);
        }
    }
}
