/*
 * Opens the wrong-and-collect screen for the clicked subject, looking up the subject name by
 * position in the fragment's workBook; the click type is ignored.
 */
package com.bravolor.student.homework;

import android.view.View;

import com.bravolor.student.common.OnItemClickListener;
import com.bravolor.student.util.HomeWorkType;
import com.bravolor.student.util.Navigator;

class WrongBookItemListener implements OnItemClickListener {
    final WrongBookFragment fragment;

    WrongBookItemListener(WrongBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, HomeWorkType type) {
        Navigator.openWrongAndCollect(fragment.getActivity(), fragment.workBook.getData().get(position).getSubject_name());
    }
}
