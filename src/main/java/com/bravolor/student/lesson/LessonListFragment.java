/*
 * Shows lessons in a recycler list and reloads them on pull to refresh. onViewCreated connects the
 * adapter to the fragment's own lessons list, which the response handler refills through the
 * adapter. A load starts only when that list is empty. Taps come back through onItemClick, which
 * opens the detail screen for the lesson at that list index.
 */
package com.bravolor.student.lesson;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bravolor.student.BaseFragment;
import com.bravolor.student.R;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.common.OnItemClickListener;
import com.bravolor.student.model.LessonBean;
import com.bravolor.student.util.HomeWorkType;
import com.bravolor.student.util.Navigator;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LessonListFragment extends BaseFragment implements OnItemClickListener {

    UltimateRecyclerView recyclerView;
    LessonAdapter adapter = null;

    private Context context;
    private LinearLayoutManager layoutManager;

    /**
     * Held by the fragment and shared with the adapter, so it survives a rebuild of the view, and
     * a non-empty list skips the first fetch.
     */
    private List<LessonBean> lessons = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson_list;
    }

    @Override
    public void onItemClick(View v, int position, HomeWorkType type) {
        // -1 is the position a holder reports when it is not bound to a row, so such taps are
        // ignored.
        if (position != -1) {
            LessonBean lesson = lessons.get(position);
            if (lesson != null && type.equals(HomeWorkType.LESSON)) {
                Navigator.openLessonDetail(getActivity(), lesson.getLessonId(), lesson.getLessonType());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = view.getContext();
        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        adapter = new LessonAdapter(context, lessons);
        adapter.setItemClickListener(this);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.displayCustomFloatingActionView(false);

        // The empty view stays visible until the response handler finds rows.
        if(lessons.size() == 0) {
            recyclerView.showEmptyView();
            loadLessons();
        }

        recyclerView.enableDefaultSwipeRefresh(true);
        recyclerView.setDefaultOnRefreshListener(new FragmentRefreshListener(this));
    }


    /**
     * Queues the request and then shows the loading indicator; each handler hides the indicator
     * when the reply or the error arrives.
     */
    final void loadLessons() {
        ApiClient.getInstance().getClasses(
                new LessonsResponseHandler(this),
                new LessonsErrorHandler(this)
        ).addToRequestQueue();
        showLoading("数据加载中...");
    }

}
