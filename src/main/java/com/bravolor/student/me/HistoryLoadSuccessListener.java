/*
 * Turns the class-list reply into LessonBean rows on the history screen's adapter. Old rows are
 * cleared first; then each class is mapped with a status from its started and finished flags and a
 * date range when both dates exist. A reply without data leaves the list empty and shows a
 * server-error toast. The empty view is hidden only when at least one row was added.
 */
package com.bravolor.student.me;

import com.android.volley.Response;
import com.bravolor.student.R;
import com.bravolor.student.model.LessonBean;
import com.bravolor.student.model.LessonsResult;
import com.bravolor.student.util.CommonUtils;
import com.google.gson.Gson;

/**
 * Replaces the history list with the classes of the reply, as LessonsResponseHandler does for the
 * lesson list.
 */
class HistoryLoadSuccessListener implements Response.Listener<String> {

    final HistosyLessonActivity activity;

    HistoryLoadSuccessListener(HistosyLessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        activity.hideLoading();
        // Cleared before parsing, so a bad reply empties the list instead of keeping stale rows.
        activity.adapter.clearLessons();
        LessonsResult.Root response = new Gson().fromJson(result, LessonsResult.Root.class);
        if (response == null || response.getData() == null) {
            CommonUtils.showToast(activity, "服务器异常,请稍后重试");
            return;
        }
        for (int i = 0; i < response.getData().size(); i++) {
            LessonsResult.Data data = response.getData().get(i);
            LessonBean bean = new LessonBean();
            bean.setLessonId(data.getClass_id());
            bean.setLessonName(data.getSubject());
            bean.setLessonType(data.getClass_type());
            bean.setTeacher(data.getTeacher_name());
            bean.setGrade_name(data.getGrade_name());
            bean.setFeedback(data.getLast_curriculum_feedback());
            // Not started picks the next status, started but unfinished the current one, otherwise
            // past. For example, started true and finished false gives status_current.
            if (!data.getIs_started()) {
                bean.setLessonStatus(activity.getResources().getString(R.string.status_next));
            } else if (!data.getIs_finished()) {
                bean.setLessonStatus(activity.getResources().getString(R.string.status_current));
            } else {
                bean.setLessonStatus(activity.getResources().getString(R.string.status_past));
            }
            if (data.getStart_date() != null && data.getEnd_date() != null) {
                // For example, start A and end B give "A至B". If either date is missing, the range
                // is left unset.
                bean.setStartTimeToEndTime(data.getStart_date() + "至" + data.getEnd_date());
            }
            bean.setTimesLearned(data.getFinished_class_count());
            // Inserted at index i, so the rows keep the reply's order.
            activity.adapter.addLesson(bean, i);
        }
        if (activity.adapter.getItemCount() > 0) {
            activity.recyclerView.hideEmptyView();
        }
    }
}
