/*
 * Switches the HomeworkFragment's child page when the tab group changes. The work-book button
 * shows a new WorkBookFragment, the wrong-book button shows a new WrongBookFragment, and any other
 * id is ignored. A fresh fragment is built on every switch, so it loads its data again.
 */
package com.bravolor.student.homework;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final HomeworkFragment fragment;
    final RadioButton workBookButton;
    final RadioButton wrongBookButton;

    TabCheckListener(HomeworkFragment fragment, RadioButton workBookButton, RadioButton wrongBookButton) {
        this.fragment = fragment;
        this.workBookButton = workBookButton;
        this.wrongBookButton = wrongBookButton;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == workBookButton.getId()) {
            fragment.showFragment(new WorkBookFragment());
        } else if (checkedId == wrongBookButton.getId()) {
            fragment.showFragment(new WrongBookFragment());
        }
    }
}
