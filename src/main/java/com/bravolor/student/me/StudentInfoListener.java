/*
 * Parses the student-info reply with Gson and writes it into the MeFragment's views. On an error
 * it shows a toast and the views keep their old text.
 */
package com.bravolor.student.me;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravolor.student.common.ErrorHandler;
import com.bravolor.student.model.StudentInfoResult;
import com.google.gson.Gson;

/**
 * Shows the student's name, student number and phone on the me page.
 */
class StudentInfoListener implements Response.Listener<String>, Response.ErrorListener {
    final MeFragment fragment;

    StudentInfoListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // A reply with no data gives null info, and the next line then throws
        // NullPointerException.
        StudentInfoResult.Data info = new Gson().fromJson(response, StudentInfoResult.Root.class).getData();
        // For example, name A and number 7 give "A  学号 7", with two spaces before 学号.
        fragment.nameText.setText(info.getFullname() + "  学号 " + info.getStudent_no());
        fragment.phoneText.setText(info.getPhone());
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorHandler.showErrorToast(fragment.getActivity(), error);
    }
}
