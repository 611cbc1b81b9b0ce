/*
 * Turns the JSON of the lessons response into LessonBean rows for the fragment's adapter. It hides
 * the loading indicator and clears the existing rows first, so a reply that parses to null or has
 * no data leaves an empty list. Each data entry becomes one bean, inserted at its own index to
 * keep the server's order.
 */
package com.bravolor.student.lesson;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.bravolor.student.R;
import com.bravolor.student.model.LessonBean;
import com.bravolor.student.model.LessonsResult;
import com.bravolor.student.util.CommonUtils;

class LessonsResponseHandler implements Response.Listener<String> {

    final LessonListFragment fragment;

    LessonsResponseHandler(LessonListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResponse(String result) {
        fragment.hideLoading();
        fragment.adapter.clearLessons();


        Log.e("========", "onResponse: " + result);
        LessonsResult.Root response = new Gson().fromJson(result, LessonsResult.Root.class);
        // A reply without a data list, such as an error body, shows a message instead of rows.
        if (response == null || response.getData() == null) {
            CommonUtils.showToast(fragment.getActivity(), "服务器异常,请稍后重试");
            return;
        }
        int dataSize = response.getData().size();
        for (int i = 0; i < dataSize; i++) {
            LessonBean bean = new LessonBean();
            bean.setLessonId(response.getData().get(i).getClass_id());
            bean.setLessonName(response.getData().get(i).getSubject());
            // Status is set in order and later steps win: not started, otherwise started and then
            // over if finished; dropped and then changed override either. For example, an entry
            // that is started, finished and dropped ends as dropped, and any changed entry ends as
            // changed.
            if (!response.getData().get(i).getIs_started()) {
                bean.setLessonStatus(fragment.getResources().getString(R.string.not_started));
            } else {
                if (response.getData().get(i).getIs_started()) {
                    bean.setLessonStatus(fragment.getResources().getString(R.string.started));
                }
                if (response.getData().get(i).getIs_finished()) {
                    bean.setLessonStatus(fragment.getResources().getString(R.string.over));
                }
            }
            if (response.getData().get(i).getIs_dropped()) {
                bean.setLessonStatus(fragment.getResources().getString(R.string.dropped));
            }
            if (response.getData().get(i).getIs_changed()) {
                bean.setLessonStatus(fragment.getResources().getString(R.string.changed));
            }
            // Feedback is left unset when the server sends none.
            if (response.getData().get(i).getLast_curriculum_feedback() != null) {
                bean.setFeedback(response.getData().get(i).getLast_curriculum_feedback());
            }
            bean.setTeacher(response.getData().get(i).getTeacher_name());
            bean.setLessonType(response.getData().get(i).getClass_type());
            if (response.getData().get(i).getNext_class_date() != null && !response.getData().get(i).getNext_class_date().equals("")) {
                // The format is the date, a space, then start-end using the first five characters
                // of each time; for example, 09:30:00 and 11:00:00 give 09:30-11:00. Both times
                // must be present whenever the date is.
                String nextTime = response.getData().get(i).getNext_class_date() + " " + response.getData().get(i).getNext_class_start_time().substring(0, 5) + "-" + response.getData().get(i).getNext_class_end_time().substring(0, 5);
                bean.setNextLessonTime(nextTime);
            }

            bean.setTimesLearned(response.getData().get(i).getFinished_class_count());
            fragment.adapter.addLesson(bean, i);
        }

        // The empty view is hidden only here, so an empty result keeps it visible.
        if (fragment.adapter.getItemCount() > 0) {
            fragment.recyclerView.hideEmptyView();
        }
    }
}
