/*
 * Starts each screen of the student app from a calling Activity and packs its arguments into a
 * Bundle under fixed string keys. The target Activities read those keys back, so any rename has to
 * be made on both sides. Methods using startActivityForResult pass request codes 100 to 103, which
 * the caller's onActivityResult has to tell apart. The other methods start a screen without
 * waiting for a result. HomeWorkInfo travels as a Serializable. DoHomeWorkActivity is reached from
 * three methods that set different extras, so it may receive any of those combinations.
 */
package com.bravolor.student.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bravolor.student.MainActivity;
import com.bravolor.student.homework.answer_sheet.AnswerSheetActivity;
import com.bravolor.student.homework.answer_sheet.HomeWorkResultActivity;
import com.bravolor.student.homework.detail.LessonDetail;
import com.bravolor.student.homework.detail.WebActivity;
import com.bravolor.student.homework.dowork.DoHomeWorkActivity;
import com.bravolor.student.homework.dowork.HomeWorkPagerActivity;
import com.bravolor.student.homework.dowork.VideoActivity;
import com.bravolor.student.homework.wrong_collect.WrongAndCollectActivity;
import com.bravolor.student.login.LoginActivity;
import com.bravolor.student.login.RegisterActivity;
import com.bravolor.student.login.ResetPasswordActivity;
import com.bravolor.student.me.AboutActivity;
import com.bravolor.student.me.HistosyLessonActivity;
import com.bravolor.student.model.HomeWorkInfo;
import com.bravolor.student.photo.activity.PreviewActivity;

public class Navigator {

    /**
     * 跳转到登陆页面
     */
    public static void openLogin(Activity activity) {
        // No intent flags are set, so the calling screen stays on the back stack beneath the login
        // screen.
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 作业的答题卡页面
     */
    public static void openAnswerSheet(Activity activity, HomeWorkInfo info) {
        Intent intent = new Intent(activity, AnswerSheetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        intent.putExtras(bundle);
        // Request code 100 marks a result that comes back from the answer sheet.
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 作业结果页面
     */
    public static void openHomeWorkResult(Activity activity, HomeWorkInfo info, Boolean flag) {
        Intent intent = new Intent(activity, HomeWorkResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        // The Boolean is unboxed here, so passing a null flag throws NullPointerException.
        bundle.putBoolean("flag", flag);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 跳转到错题及笔记页面，传入科目
     */
    public static void openWrongAndCollect(Activity activity, String subject) {
        Intent intent = new Intent(activity, WrongAndCollectActivity.class);
        Bundle bundle = new Bundle();
        // The subject travels as a plain string under the key subject.
        bundle.putString("subject", subject);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * state 用于显示已做和未做的作业
     */
    public static void openDoHomeWork(Activity activity, String state, HomeWorkInfo info, int page) {
        Intent intent = new Intent(activity, DoHomeWorkActivity.class);
        Bundle bundle = new Bundle();
        // The state goes under the key type and the page number under index. openDoHomeWorkAtPage
        // uses the key page instead.
        bundle.putString("type", state);
        bundle.putSerializable("info", info);
        bundle.putInt("index", page);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 跳转到作业页面
     *
     * @param activity 活动
     * @param state    用于显示已做和未做的作业
     * @param info     作业详情
     * @param page     页码
     * @param status   用于确定进入作业的状态是未做还是已做
     */
    public static void openDoHomeWorkWithStatus(Activity activity, String state, HomeWorkInfo info, int page, int status) {
        Intent intent = new Intent(activity, DoHomeWorkActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", state);
        bundle.putSerializable("info", info);
        bundle.putInt("index", page);
        // The status is sent as an extra and also decides the request code.
        bundle.putInt("status", status);
        intent.putExtras(bundle);
        // A status of 0 starts with request code 101 and any other status with 102, so the caller
        // can tell which kind of entry has returned; for example, status 1 gives 102.
        if (status == 0) {
            activity.startActivityForResult(intent, 101);
        } else {
            activity.startActivityForResult(intent, 102);
        }
    }

    /**
     * 课程回顾详情页面
     *
     * @param activity   活动
     * @param lessonId   课程id
     * @param lessonType 课程类型
     */
    public static void openLessonDetail(Activity activity, String lessonId, String lessonType) {
        Intent intent = new Intent(activity, LessonDetail.class);
        Bundle bundle = new Bundle();
        // The lesson id and type both travel as strings under the keys lessonId and lessonType.
        bundle.putString("lessonId", lessonId);
        bundle.putString("lessonType", lessonType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 注册页面
     */
    public static void openRegister(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转作业结果
     */
    public static void openHomeWorkResultForResult(Activity activity, HomeWorkInfo info) {
        Intent intent = new Intent(activity, HomeWorkResultActivity.class);
        Bundle bundle = new Bundle();
        // Unlike openHomeWorkResult, no flag extra is set here, and the result is awaited under
        // request code 103.
        bundle.putSerializable("info", info);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 103);
    }

    /**
     * 图片查看
     *
     * @param activity 活动
     * @param url      图片url
     */
    public static void openPreview(Activity activity, String url) {
        Intent intent;
        intent = new Intent(activity, PreviewActivity.class);
        Bundle bundle = new Bundle();
        // The image address travels under the key url, the same key openVideo and openWeb use.
        bundle.putString("url", url);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 跳转作业
     *
     * @param activity 活动
     * @param state    用于显示已做和未做的作业
     * @param info     作业详情info
     * @param page     页码
     */
    public static void openDoHomeWorkAtPage(Activity activity, String state, HomeWorkInfo info, int page) {
        Intent intent = new Intent(activity, DoHomeWorkActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", state);
        bundle.putSerializable("info", info);
        // The page number goes under the key page, not under index as in openDoHomeWork, so the
        // target Activity reads different keys depending on which method started it.
        bundle.putInt("page", page);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 作业和笔记页面
     *
     * @param activity 活动
     * @param classid  班级id
     * @param title    班级名字
     */
    public static void openHomeWorkPager(Activity activity, String classid, String title) {
        Intent intent = new Intent(activity, HomeWorkPagerActivity.class);
        Bundle bundle = new Bundle();
        // The class id and name travel under the keys classid and title.
        bundle.putString("classid", classid);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 修改密码页面
     */
    public static void openResetPassword(Activity activity) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 视频播放Activity
     *
     * @param activity 活动
     * @param url      视频url
     */
    public static void openVideo(Activity activity, String url) {
        Intent intent = new Intent(activity, VideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 打开webview显示页面
     *
     * @param activity 活动
     */
    public static void openWeb(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        Bundle bundle = new Bundle();
        // The address and page title travel under the keys url and title.
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 主页面
     */
    public static void openMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // No flags are set, so earlier screens stay on the back stack beneath the main screen.
        activity.startActivity(intent);
    }

    /**
     * 历史课程页面
     */
    public static void openHistory(Activity activity) {
        Intent intent = new Intent(activity, HistosyLessonActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 关于页面
     */
    public static void openAbout(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }
}
