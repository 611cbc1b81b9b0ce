/*
 * Static about screen that supplies its layout through BaseActivity's hook. In onCreate it shows
 * the back icon and title and hides the send button.
 */
package com.bravolor.student.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravolor.student.BaseActivity;
import com.bravolor.student.R;

public class AboutActivity extends BaseActivity{


	@Override
	protected int getLayoutId() {
		return R.layout.demo_layout_people;
	}

	@Override
	protected boolean hasBackButton() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		View backButton = findViewById(R.id.back_icon);
 		backButton.setVisibility(View.VISIBLE);
 		View sendButton = findViewById(R.id.send_homework);
        sendButton.setVisibility(View.GONE);
 		
 		TextView title = (TextView)findViewById(R.id.titlebar_title);
        title.setVisibility(View.VISIBLE);
        title.setText("关于我们");
	}
	
	/**
	 * The method is public and takes a View, so it fits an android:onClick attribute in the
	 * layout; it only finishes the screen.
	 */
	public void onback(View v){
		finish();
	}
}
