/*
 * Routes the app once the logo animation ends. A stored token other than the empty default opens
 * the main screen; otherwise the login screen opens.
 */
package com.bravolor.student.login;

import android.view.animation.Animation;

import com.bravolor.student.util.Navigator;
import com.bravolor.student.util.PreferenceUtil;

class LogoAnimationListener implements Animation.AnimationListener {
    final LogoActivity activity;

    LogoAnimationListener(LogoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
    	// Both branches finish the logo activity, so Back does not return to it.
    	if(!PreferenceUtil.get(activity, "token","").equals("")){
    	    Navigator.openMain(activity);
    	    activity.finish();
    	  }else{
    	    Navigator.openLogin(activity);
    	    activity.finish();
    	  }
    }
}
