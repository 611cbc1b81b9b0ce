/*
 * Lists the lessons returned by getClassHistory in a pull-to-refresh recycler. onCreate runs
 * initViews, which sets up the title bar and the UltimateRecyclerView, before setupAdapter, which
 * needs that view. The adapter shares the same lessons list object. The list loads through
 * ApiClient with the history success and error listeners: first when setupAdapter finds the list
 * empty, and again on each swipe refresh through LessonRefreshListener and RefreshRunnable.
 * Tapping a lesson row opens its detail screen.
 */
package com.bravolor.student.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.bravolor.student.BaseActivity;
import com.bravolor.student.R;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.common.OnItemClickListener;
import com.bravolor.student.model.LessonBean;
import com.bravolor.student.util.HomeWorkType;
import com.bravolor.student.util.Navigator;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HistosyLessonActivity extends BaseActivity implements OnItemClickListener{

	UltimateRecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	LessonAdapter adapter=null;

	/**
	 * This list is passed by reference to LessonAdapter, so the activity and the adapter hold the
	 * same list instance.
	 */
	private List<LessonBean> lessons = new ArrayList<LessonBean>();

	private void initViews() {
		View sendButton = findViewById(R.id.send_homework);
        sendButton.setVisibility(View.GONE);
 		 
 		TextView title = (TextView)findViewById(R.id.titlebar_title);
        title.setVisibility(View.VISIBLE);
        title.setText("我的历史课程");
		View backButton = findViewById(R.id.back_icon);
		backButton.setVisibility(View.VISIBLE);
		recyclerView = (UltimateRecyclerView)findViewById(R.id.lesson_list);
		recyclerView.setHasFixedSize(false);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.displayCustomFloatingActionView(false);
 		recyclerView.enableDefaultSwipeRefresh(true);
 		recyclerView.setDefaultOnRefreshListener(new LessonRefreshListener(this));
	}

	private void setupAdapter(){
		adapter = new LessonAdapter(this, lessons);
		adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        if(lessons.size()==0){
        	recyclerView.showEmptyView();
        	loadLessons();
        }
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.demo_fragment_lessons;
	}

	/**
	 * Package-private and final so that RefreshRunnable can call it. It queues the request first
	 * and then shows the loading message.
	 */
	final void loadLessons() {
		ApiClient.getInstance().getClassHistory(new HistoryLoadSuccessListener(this),
				new HistoryLoadErrorListener(this)).addToRequestQueue();
        showLoading("数据加载中...");
	}

	@Override
	public void onItemClick(View itemView, int position, HomeWorkType id) {
		// The position indexes lessons directly. Only rows of type LESSON open the detail screen,
		// using the lesson's id and type.
		LessonBean lesson = lessons.get(position);
		if (lesson != null && id.equals(HomeWorkType.LESSON)) {
		    Navigator.openLessonDetail(this, lesson.getLessonId(), 
			        lesson.getLessonType());
		}
	}
	
	  @Override
	    protected boolean hasBackButton() {
	        return true;
	    }
	  
	  @Override
   	 protected void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		        initViews();
		        setupAdapter();
	  }
		  
		  public void onback(View v){
			  finish();
		  }

}
