/*
 * Turns a successful work-book response into the list and its header. It hides the loading
 * message, parses the JSON with Gson into WorkBookResult.Root, stores it on the fragment and
 * attaches a new WorkBookAdapter with the fragment as its item listener. The header then shows a
 * done message when nothing is unfinished, or else the unfinished total and its unit.
 */
package com.bravolor.student.homework;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.bravolor.student.model.WorkBookResult;

class WorkBookResponseListener implements Response.Listener<String> {
    final WorkBookFragment fragment;

    WorkBookResponseListener(WorkBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.hideLoading();
        Log.e("============","onResponse: "+response);
        fragment.workBook = new Gson().fromJson(response, WorkBookResult.Root.class);
        fragment.adapter = new WorkBookAdapter(fragment.getActivity(),fragment.workBook);
        fragment.adapter.setItemListener(fragment);
        fragment.recyclerView.setAdapter(fragment.adapter);
        // With no rows the empty view stays visible and the header uses the pending wording with a
        // count of 0.
        if(fragment.workBook.getData().size()>0) {
            fragment.recyclerView.hideEmptyView();
          if(fragment.countUnfinished(fragment.workBook)==0){
              fragment.statusText.setText("本讲作业都交了");
              fragment.countText.setText("真棒");
              fragment.unitText.setText("");
          }else{
              fragment.statusText.setText("本讲待交作业");
              // countUnfinished is computed again here rather than reusing the result from the
              // check above.
              fragment.countText.setText(fragment.countUnfinished(fragment.workBook)+"");
              fragment.unitText.setText("题");
          }
        }else{
            fragment.statusText.setText("本讲待交作业");
            fragment.countText.setText(fragment.countUnfinished(fragment.workBook)+"");
            fragment.unitText.setText("题");
        }
    }
}
