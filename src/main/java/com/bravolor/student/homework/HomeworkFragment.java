/*
 * Hosts a two-tab homework screen whose child fragment swaps between the work book and the
 * wrong-question book. After the view exists it reveals and labels the tab group and both buttons,
 * shows a WorkBookFragment by default, and then installs a TabCheckListener that calls
 * showFragment on each later tab change.
 */
package com.bravolor.student.homework;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bravolor.student.BaseFragment;
import com.bravolor.student.R;

/**
 * 作业册
 */
public class HomeworkFragment extends BaseFragment {

    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homework;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs(view);
    }

    private void setupTabs(View view) {
        final RadioGroup group = (RadioGroup) view.findViewById(R.id.tabGroup);
        final RadioButton workBookButton = (RadioButton) view.findViewById(R.id.workBookButton);
        final RadioButton wrongBookButton = (RadioButton) view.findViewById(R.id.wrongBookButton);
        group.setVisibility(View.VISIBLE);
        workBookButton.setVisibility(View.VISIBLE);
        wrongBookButton.setVisibility(View.VISIBLE);
        workBookButton.setText(R.string.home_work_title);
        wrongBookButton.setText(R.string.wrong_and_correct);
        // The child manager must be set before the first showFragment call, which uses it to
        // replace the content of R.id.fragment.
        fragmentManager = getChildFragmentManager();
        showFragment(new WorkBookFragment());
        // The listener goes on after the default page is shown, so only real tab changes trigger
        // it.
        group.setOnCheckedChangeListener(new TabCheckListener(this,workBookButton,wrongBookButton));
    }

    void showFragment(Fragment fragment) {
        // Each call commits a replace, which removes whichever child fragment was showing before.
        if (this != fragment) {
            fragmentManager.beginTransaction().replace(R.id.fragment, fragment).commit();
        }
    }
}
