/*
 * Sets up the me page. It binds the name and phone views, routes the history, about and sign-out
 * rows through one click handler, and requests the student's info with a StudentInfoListener that
 * fills those views. Sign out first drops the push alias and gives both outcomes to a
 * SignOutListener, which then signs out; the loading dialog covers that whole chain.
 */
package com.bravolor.student.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravolor.student.BaseFragment;
import com.bravolor.student.R;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.jpush.PushHelper;
import com.bravolor.student.util.Navigator;

/**
 * 我的: the student's name, number and phone, the history and about pages, and sign out.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {

    TextView nameText;
    TextView phoneText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameText = (TextView) view.findViewById(R.id.tv_username);
        phoneText = (TextView) view.findViewById(R.id.tv_phone);
        view.findViewById(R.id.re_myhistory).setOnClickListener(this);
        view.findViewById(R.id.re_about).setOnClickListener(this);
        view.findViewById(R.id.exit_button).setOnClickListener(this);
        // One object serves as both the success and the error listener.
        StudentInfoListener infoListener = new StudentInfoListener(this);
        // Requested after nameText and phoneText are assigned, because the listener writes into
        // them.
        ApiClient.getInstance().getStudentInformation(infoListener, infoListener).addToRequestQueue();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_myhistory:
                Navigator.openHistory(getActivity());
                break;
            case R.id.re_about:
                Navigator.openAbout(getActivity());
                break;
            case R.id.exit_button:
                // The alias is dropped while the token is still valid; sign out follows its reply.
                SignOutListener signOutListener = new SignOutListener(this);
                PushHelper.unbindAlias(getActivity(), signOutListener, signOutListener);
                // The reply is delivered later than this call, so the dialog is already up when
                // SignOutListener hides it.
                showLoading("正在退出...");
                break;
        }
    }
}
