/*
 * Handles a successful wrong-book response. It hides the loading message, parses the JSON with
 * Gson into WrongBookResult.Root, stores it on the fragment and passes it to the existing adapter.
 * The empty view is shown only when the data list is empty.
 */
package com.bravolor.student.homework;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.bravolor.student.model.WrongBookResult;

class WrongBookResponseListener implements Response.Listener<String> {
    final WrongBookFragment fragment;

    WrongBookResponseListener(WrongBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.hideLoading();
        Log.e("============", "onResponse: " + response);
        fragment.workBook = new Gson().fromJson(response, WrongBookResult.Root.class);
        fragment.adapter.setWorkBook(fragment.workBook);
        // Setting the adapter after setWorkBook makes the list bind again from the new data.
        fragment.recyclerView.setAdapter(fragment.adapter);
        if (fragment.workBook.getData().size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }
}
