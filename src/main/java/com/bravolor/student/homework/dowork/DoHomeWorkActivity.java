/*
 * Shows questions one per page and records the student's answers. onCreate reads the mode, the
 * assignment info, the start page and the status, resets the shared image state, binds the views
 * and requests the questions. Homework replies go to HomeworkQuestionsListener; the other modes go
 * to ReviewQuestionsListener. For homework, showHomeworkPage prepares each page: it loads the
 * saved images and choices and picks which answer panel is visible. Choices, checkbox sets and
 * uploaded image keys are all written through saveAnswer into the local HomeworkManager store. The
 * static image list is shared with the photo screens, and imagesBean tracks which question filled
 * it.
 */
package com.bravolor.student.homework.dowork;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bravolor.student.BaseActivity;
import com.bravolor.student.R;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.homework.bean.HomeworkBean;
import com.bravolor.student.homework.dao.HomeworkManager;
import com.bravolor.student.model.Answer;
import com.bravolor.student.model.Answerfileurl;
import com.bravolor.student.model.CollectBean;
import com.bravolor.student.model.HomeWorkInfo;
import com.bravolor.student.model.WrongBookAndCollectResult;
import com.bravolor.student.photo.util.PhotoCounter;
import com.bravolor.student.util.PreferenceUtil;
import com.bravolor.student.views.ItemAdapterView;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 做题页面：一页一道题。type "2" 作业（本地题库保存作答），"1" 收藏的题，"3" 错题本。
 */
public class DoHomeWorkActivity extends BaseActivity {
    /**
     * Checked in onActivityResult, so only a finished camera capture starts an upload.
     */
    private static final int REQUEST_CAMERA = 1;

    // 当前题目已上传图片的key，相册、图库页面也往这里添加
    public static List<String> answerImagePaths = new ArrayList<>();
    /**
     * When true, onResume saves and redraws the image answer even if the list still equals the
     * onPause snapshot. It is reset on every resume that has questions loaded.
     */
    public static boolean needRefreshImages;
    // answerImagePaths是从哪道题读出的
    private static HomeworkBean imagesBean;

    /**
     * Must be present in the extras, because initViews and loadQuestions call equals on it.
     */
    String type;
    /**
     * The value -1 makes HomeworkQuestionsListener build wrongHomeworkList.
     */
    int page;
    boolean isAnswerEditable;
    /**
     * Index into homeworkList of the page shown. Every save helper reads the bean at this index.
     */
    int currentPosition;
    String questionId;
    int questionIndex;
    int uploadPercent;
    HomeWorkInfo homeWorkInfo;
    /**
     * Filled by HomeworkQuestionsListener from the local store and null until then, which onPause
     * and onResume check before touching it.
     */
    List<HomeworkBean> homeworkList;
    List<HomeworkBean> wrongHomeworkList;
    WrongBookAndCollectResult.Root collectRoot;
    WrongBookAndCollectResult.Root wrongBookRoot;
    ViewpagerAdapter pagerAdapter;
    ViewPager contentViewPager;
    TextView tvTotal, tvIndex, tvCorrectAnswer, tvStudentAnswer, btnShowAnswer;
    CheckBox cbCollect;
    RadioButton rbChoiceA, rbChoiceB, rbChoiceC, rbChoiceD, rbChoiceE, rbJudgeA;
    PopupWindow popupWindow;
    View popupContainer;
    View bottomBarView;
    UploadManager uploader;
    DoHomeWorkHandler handler;

    private RadioGroup rgChoice;
    private CheckBox[] choiceBoxes;
    private View checkGroup, btnAddPhoto;
    private ImageView ivAssessment;
    private ItemAdapterView<BaseAdapter> optionStrip;
    private ViewPager subPager;
    /**
     * Target file of the pending camera capture. onActivityResult reads its path back.
     */
    private File cameraFile;
    /**
     * Copy of answerImagePaths taken in onPause. onResume compares against it to see whether
     * images were added or removed while away.
     */
    private List<String> pausedImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_homework;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        type = extras.getString("type");
        homeWorkInfo = (HomeWorkInfo) extras.getSerializable("info");
        // openDoHomeWorkAtPage 用 "page"，其余用 "index"
        page = extras.getInt("index", extras.getInt("page", 0));
        // status 0（或没有）为未做，可以作答
        isAnswerEditable = extras.getInt("status", 0) == 0;
        // Clears the shared image list and the remaining photo slots, so nothing left by an
        // earlier question screen carries over before a page loads its own images.
        answerImagePaths.clear();
        PhotoCounter.remaining = 0;
        uploader = ApiClient.createUploadManager();
        handler = new DoHomeWorkHandler(this);
        // Binds the views before the question request is sent, so they exist before any reply
        // arrives.
        initViews();
        loadQuestions();
    }

    @SuppressWarnings("unchecked")
    private void initViews() {
        tvIndex = (TextView) findViewById(R.id.tv_question_index);
        tvTotal = (TextView) findViewById(R.id.tv_question_total);
        cbCollect = (CheckBox) findViewById(R.id.cb_collect);
        cbCollect.setOnClickListener(new CollectClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new ShareClickListener(this));
        View btnDelete = findViewById(R.id.btn_delete);
        btnDelete.setOnClickListener(new DeleteQuestionClickListener(this));
        // Only the wrong-question book (type "3") shows the delete button.
        btnDelete.setVisibility(type.equals("3") ? View.VISIBLE : View.GONE);
        contentViewPager = (ViewPager) findViewById(R.id.content_pager);
        contentViewPager.addOnPageChangeListener(new HomeWorkPageChangeListener(this));
        bottomBarView = findViewById(R.id.bottom_bar);
        tvCorrectAnswer = (TextView) findViewById(R.id.tv_correct_answer);
        tvStudentAnswer = (TextView) findViewById(R.id.tv_student_answer);
        ivAssessment = (ImageView) findViewById(R.id.iv_assessment);
        optionStrip = (ItemAdapterView<BaseAdapter>) findViewById(R.id.option_strip);
        subPager = (ViewPager) findViewById(R.id.sub_pager);
        rgChoice = (RadioGroup) findViewById(R.id.rg_choice);
        rgChoice.setOnCheckedChangeListener(new OptionCheckedChangeListener(this));
        ((RadioGroup) findViewById(R.id.rg_more)).setOnCheckedChangeListener(new EmptyCheckedChangeListener(this));
        rbChoiceA = (RadioButton) findViewById(R.id.rb_choice_a);
        rbChoiceB = (RadioButton) findViewById(R.id.rb_choice_b);
        rbChoiceC = (RadioButton) findViewById(R.id.rb_choice_c);
        rbChoiceD = (RadioButton) findViewById(R.id.rb_choice_d);
        rbChoiceE = (RadioButton) findViewById(R.id.rb_choice_e);
        rbJudgeA = (RadioButton) findViewById(R.id.rb_judge_a);
        rbChoiceA.setOnClickListener(new OptionAClickListener(this));
        rbChoiceB.setOnClickListener(new OptionBClickListener(this));
        rbChoiceC.setOnClickListener(new OptionCClickListener(this));
        rbChoiceD.setOnClickListener(new OptionDClickListener(this));
        checkGroup = findViewById(R.id.check_group);
        // The four multi-choice boxes in A-to-D order. saveMultiAnswer joins their letters in this
        // order.
        choiceBoxes = new CheckBox[]{(CheckBox) findViewById(R.id.cb_choice_a), (CheckBox) findViewById(R.id.cb_choice_b),
                (CheckBox) findViewById(R.id.cb_choice_c), (CheckBox) findViewById(R.id.cb_choice_d)};
        btnAddPhoto = findViewById(R.id.btn_add_photo);
        btnAddPhoto.setOnClickListener(new UploadLimitClickListener(this));
        btnShowAnswer = (TextView) findViewById(R.id.btn_show_answer);
        btnShowAnswer.setOnClickListener(new AnswerButtonListener(this));

        // 添加图片的弹出窗口：拍照、相册、取消
        View popupView = View.inflate(this, R.layout.popup_photo, null);
        popupContainer = popupView.findViewById(R.id.popup_container);
        // The popup fills the screen, so a tap outside the button block lands on popupView and
        // dismisses the popup through its listener.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupView.setOnClickListener(new PopupDismissClickListener(this));
        popupView.findViewById(R.id.popup_camera).setOnClickListener(new OpenCameraClickListener(this));
        popupView.findViewById(R.id.popup_album).setOnClickListener(new OpenAlbumClickListener(this));
        popupView.findViewById(R.id.popup_cancel).setOnClickListener(new CancelPopupClickListener(this));
    }

    private void loadQuestions() {
        showLoading("数据加载中...");
        // The error listener keeps the request, so its retry dialog can resend that same request.
        // The request is stored before it is queued.
        QuestionsErrorListener errorListener = new QuestionsErrorListener(this);
        if (type.equals("2")) {
            errorListener.request = ApiClient.getInstance().getHomeWorkQuestions(new HomeworkQuestionsListener(this), errorListener,
                    homeWorkInfo.getAssignmentid(), homeWorkInfo.getClassid(), homeWorkInfo.getClassorder() + "");
        } else {
            // For the collected and wrong-book modes, type itself is sent with the request,
            // together with the class id and the assignment order.
            errorListener.request = ApiClient.getInstance().getWrongQuestions(new ReviewQuestionsListener(this), errorListener,
                    type, homeWorkInfo.getClassid(), homeWorkInfo.getAssignmenOrder());
        }
        errorListener.request.addToRequestQueue();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Snapshot taken before leaving, so onResume can tell whether the photo screens changed
        // the shared list.
        pausedImages = new ArrayList<>(answerImagePaths);
        // 离开页面（返回、后台）时也保存多选题的勾选
        if (homeworkList != null) {
            saveMultiAnswer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the questions arrive there is no page to restore.
        if (homeworkList == null) {
            return;
        }
        HomeworkBean bean = homeworkList.get(currentPosition);
        if (imagesBean != bean) {
            // 其他做题页面用过这个列表，从本题重新读取
            loadAnswerImages(this, bean);
        } else if (needRefreshImages || !answerImagePaths.equals(pausedImages)) {
            // 相册、图库上传的图片已加进answerImagePaths
            updateAnswerFiles();
            // Redraws the current page's web view with the updated image list.
            reloadWebImages(this, currentPosition);
        }
        needRefreshImages = false;
    }

    public void onback(View view) {
        finish();
    }

    int getCurrentPosition() {
        return currentPosition;
    }

    // ---------------- 作业（type "2"）的一页

    void updateCollectText(List<HomeworkBean> list, int pos) {
        cbCollect.setChecked(list.get(pos).getIs_collect());
    }

    /**
     * 准备第pos题的整页（页码、图片、已存的作答、作答面板），第一页不经过翻页监听。
     */
    void showHomeworkPage(HomeworkBean bean, int pos) {
        currentPosition = pos;
        tvIndex.setText("" + (pos + 1));
        // Images load first, so PhotoCounter.remaining matches this question before the panel is
        // shown.
        loadAnswerImages(this, bean);
        // Graded questions (status "3") get no editable controls, so their saved choice is not put
        // back.
        if (!bean.getStatus().equals("3")) {
            restoreAnswerState(this, bean, pos);
        }
        setupQuestionPanel(this, homeworkList, pos);
        questionId = bean.getQuestion_id();
        // question_index must be a decimal integer string, otherwise Integer.valueOf throws.
        questionIndex = Integer.valueOf(bean.getQuestion_index());
    }

    void updateFeedbackText(List<HomeworkBean> list, int pos) {
        showCorrectAnswer(this, list, pos);
        showAssessmentIcon(this, list, pos);
    }

    void updateAnswerText(List<HomeworkBean> list, int pos) {
        // 已批改的题显示答案，其余打开答题卡
        btnShowAnswer.setText(list.get(pos).getStatus().equals("3") ? "显示答案" : "答题卡");
    }

    /**
     * Chooses one answer panel from three facts: whether the question is graded (status "3"),
     * whether it is objective (type "1"), and how many sub-questions option_count lists. An open
     * objective question with one sub-question uses the radio group, or the check boxes for 多选题;
     * with more sub-questions it uses the sub-pager. An open subjective question gets the
     * add-photo button, and a graded objective one gets the option strip. Graded subjective
     * questions, and open objective ones with an empty option_count list, show none of these.
     */
    static void setupQuestionPanel(DoHomeWorkActivity act, List<HomeworkBean> list, int pos) {
        HomeworkBean bean = list.get(pos);
        boolean open = !bean.getStatus().equals("3");
        boolean objective = bean.getQuestion_type().equals("1");
        // Subjective questions count as 0, so no choice panel opens for them.
        int subCount = objective ? act.optionCount(bean) : 0;
        boolean multi = "多选题".equals(bean.getQuestion_raw_type());
        act.rgChoice.setVisibility(open && subCount == 1 && !multi ? View.VISIBLE : View.GONE);
        act.checkGroup.setVisibility(open && subCount == 1 && multi ? View.VISIBLE : View.GONE);
        if (open && subCount > 1) {
            act.subPager.setAdapter(new AnswerPagerAdapter(bean, act));
        }
        act.subPager.setVisibility(open && subCount > 1 ? View.VISIBLE : View.GONE);
        act.btnAddPhoto.setVisibility(open && !objective ? View.VISIBLE : View.GONE);
        if (!open && objective) {
            HomeworkGridAdapter adapter = new HomeworkGridAdapter(act, bean, subCount);
            act.optionStrip.setAdapter(adapter);
            act.optionStrip.setOnItemClickListener(new HomeworkOptionClickListener(act, list, pos, adapter));
        }
        act.optionStrip.setVisibility(!open && objective ? View.VISIBLE : View.GONE);
        // Both answer texts are hidden on every page change, whatever the previous page had shown.
        act.tvCorrectAnswer.setVisibility(View.INVISIBLE);
        act.tvStudentAnswer.setVisibility(View.INVISIBLE);
        act.updateAnswerText(list, pos);
    }

    static void showCorrectAnswer(DoHomeWorkActivity act, List<HomeworkBean> list, int pos) {
        HomeworkBean bean = list.get(pos);
        boolean objective = bean.getQuestion_type().equals("1");
        // Non-objective answers are not choice lists (type "2" stores image entries), so they are
        // blanked instead of being parsed as Answer lists.
        act.tvCorrectAnswer.setText(objective ? act.joinChoices(bean.getCorrect_answer()) : "");
        act.tvStudentAnswer.setText(objective ? act.joinChoices(bean.getAnswer()) : "");
    }

    static void showAssessmentIcon(DoHomeWorkActivity act, List<HomeworkBean> list, int pos) {
        HomeworkBean bean = list.get(pos);
        if (!bean.getStatus().equals("3")) {
            act.ivAssessment.setVisibility(View.GONE);
            return;
        }
        // 与答题卡相同：未批改一个图标，否则按 assessment_flag 0错 1对 2半对
        if (bean.getAssessment_status() == 0 || bean.getAssessment_status() == 2) {
            act.ivAssessment.setImageResource(R.mipmap.ic_mark_unchecked);
        } else if (bean.getAssessment_flag() == 1) {
            act.ivAssessment.setImageResource(R.mipmap.ic_mark_right);
        } else if (bean.getAssessment_flag() == 2) {
            act.ivAssessment.setImageResource(R.mipmap.ic_mark_half);
        } else {
            // Any flag other than 1 or 2 falls through to the wrong mark.
            act.ivAssessment.setImageResource(R.mipmap.ic_mark_wrong);
        }
        act.ivAssessment.setVisibility(View.VISIBLE);
    }

    /**
     * 把本题已存的选择放回单选按钮和多选框，放回时不触发保存。
     */
    static void restoreAnswerState(DoHomeWorkActivity act, HomeworkBean bean, int pos) {
        // The listener stays detached until the end of the method, so clearing and re-checking do
        // not reach OptionCheckedChangeListener.
        act.rgChoice.setOnCheckedChangeListener(null);
        act.rgChoice.clearCheck();
        // Only objective questions with a single sub-question are restored. Their saved answer is
        // the one-element Answer list that choiceJson writes.
        if (bean.getQuestion_type().equals("1") && bean.getAnswer() != null && act.optionCount(bean) == 1) {
            List<Answer> answers = new Gson().fromJson(bean.getAnswer(), new AnswerListTokenB(act).getType());
            String choice = answers.get(0).getChoice();
            // The choice is matched against the button texts, so the labels must equal the stored
            // letters. For a multi answer such as "AC", no radio button matches, and the boxes for
            // A and C are checked by substring.
            for (RadioButton rb : new RadioButton[]{act.rbChoiceA, act.rbChoiceB, act.rbChoiceC, act.rbChoiceD}) {
                if (choice.equals(rb.getText().toString())) {
                    rb.setChecked(true);
                }
            }
            for (CheckBox cb : act.choiceBoxes) {
                cb.setChecked(choice.contains(cb.getText()));
            }
        }
        // A new listener is attached, because the old one was not kept.
        act.rgChoice.setOnCheckedChangeListener(new OptionCheckedChangeListener(act));
    }

    static void loadAnswerImages(DoHomeWorkActivity act, HomeworkBean bean) {
        // Records which question now owns the shared list. onResume checks this.
        imagesBean = bean;
        answerImagePaths.clear();
        // Only type "2" questions store image entries in answer. The number of keys found here is
        // later subtracted from left_image_count: 5 allowed with 2 saved leaves 3.
        if (bean.getQuestion_type().equals("2") && bean.getAnswer() != null) {
            List<Answerfileurl> files = new Gson().fromJson(bean.getAnswer(), new AnswerFileUrlListToken(act).getType());
            for (Answerfileurl file : files) {
                answerImagePaths.add(file.getUrl());
            }
        }
        // 已完成的题不能再加图片
        PhotoCounter.remaining = bean.getStatus().equals("3") ? 0 : bean.getLeft_image_count() - answerImagePaths.size();
    }

    static void reloadWebImages(DoHomeWorkActivity act, int pos) {
        // Needs the pager adapter to already hold a web view at pos.
        act.pagerAdapter.showImages(act.pagerAdapter.webViews.get(pos), answerImagePaths);
    }

    // ---------------- 作答保存

    static void saveSingleChoice(DoHomeWorkActivity act, String choice, int id) {
        // Saves without comparing, unlike saveChoiceIfNeeded.
        saveAnswer(act, act.homeworkList.get(act.currentPosition), act.choiceJson(choice, id));
    }

    /**
     * 只在选择与已存的不同时保存。
     */
    static void saveChoiceIfNeeded(DoHomeWorkActivity act, String choice, int id) {
        HomeworkBean bean = act.homeworkList.get(act.currentPosition);
        String json = act.choiceJson(choice, id);
        // If the JSON equals the stored answer, nothing is written and the status stays as it is.
        if (!json.equals(bean.getAnswer())) {
            saveAnswer(act, bean, json);
        }
    }

    void saveMultiAnswer() {
        HomeworkBean bean = homeworkList.get(currentPosition);
        // Only open multi-choice questions hold checkbox state worth saving.
        if (!"多选题".equals(bean.getQuestion_raw_type()) || bean.getStatus().equals("3")) {
            return;
        }
        String choice = "";
        for (CheckBox cb : choiceBoxes) {
            if (cb.isChecked()) {
                // Letters are joined in box order, so checking C and then A still stores "AC".
                choice += cb.getText();
            }
        }
        // With no box checked, null is stored, which saveAnswer turns into status "2".
        String json = choice.isEmpty() ? null : choiceJson(choice, 1);
        // TextUtils.equals treats two nulls as equal, so an empty answer that was already empty is
        // not written again.
        if (!TextUtils.equals(json, bean.getAnswer())) {
            saveAnswer(this, bean, json);
        }
    }

    void clearCheckBoxes() {
        for (CheckBox cb : choiceBoxes) {
            cb.setChecked(false);
        }
    }

    /**
     * 把answerImagePaths存为本题的作答（Answerfileurl列表）。
     */
    void updateAnswerFiles() {
        HomeworkBean bean = homeworkList.get(currentPosition);
        String json = null;
        // An empty list saves null, which marks the question as unanswered.
        if (!answerImagePaths.isEmpty()) {
            List<Answerfileurl> files = new ArrayList<>();
            for (String key : answerImagePaths) {
                Answerfileurl file = new Answerfileurl();
                file.setUrl(key);
                files.add(file);
            }
            json = new Gson().toJson(files);
        }
        saveAnswer(this, bean, json);
        // Keeps this page's entry in the adapter's answerJsons in step with what was just stored.
        pagerAdapter.answerJsons.set(currentPosition, json);
    }

    // 有作答为 "1"，没有作答为 "2"
    private static void saveAnswer(DoHomeWorkActivity act, HomeworkBean bean, String json) {
        // The bean is changed in place, so the in-memory list matches what is written to the
        // store.
        bean.setAnswer(json);
        bean.setStatus(json == null ? "2" : "1");
        // The record is keyed by the preference user id (-1 if unset), then class, assignment,
        // class order, question id and question index.
        HomeworkManager.getInstance().update(PreferenceUtil.get(act, "id", -1) + "", bean.getClass_id(), bean.getAssignment_id(),
                bean.getClass_order(), bean.getQuestion_id(), bean, bean.getQuestion_index());
    }

    /**
     * Produces a one-element Answer list, the shape that restoreAnswerState and joinChoices read
     * back.
     */
    private String choiceJson(String choice, int id) {
        List<Answer> answers = new ArrayList<>();
        Answer answer = new Answer();
        answer.setId(id);
        answer.setChoice(choice);
        answers.add(answer);
        return new Gson().toJson(answers);
    }

    private int optionCount(HomeworkBean bean) {
        // option_count is a JSON integer list. Its length, not its values, is the number of
        // sub-questions.
        List<Integer> options = new Gson().fromJson(bean.getOption_count(), new IntegerListToken(this).getType());
        return options.size();
    }

    // 多个小题时写成 "1.A 2.B"
    private String joinChoices(String json) {
        List<Answer> answers = new Gson().fromJson(json, new AnswerListToken(this).getType());
        String text = "";
        for (int i = 0; answers != null && i < answers.size(); i++) {
            // A single answer leaves out the number: [{1,A}] gives just "A". The trailing space of
            // the multi form is removed by trim.
            text += answers.size() > 1 ? answers.get(i).getId() + "." + answers.get(i).getChoice() + " " : answers.get(i).getChoice();
        }
        return text.trim();
    }

    // ---------------- 收藏的题、错题（type "1" / "3"）

    void showQuestionOptions(WrongBookAndCollectResult.Root root, int pos, int type) {
        // Collected and wrong-book questions are always shown graded: the option strip, hidden
        // answer texts and the 显示答案 label.
        WrongBookAndCollectResult.Questions question = root.getData().getQuestions().get(pos);
        cbCollect.setChecked(question.is_collect());
        // The number of correct-answer entries sets how many sub-questions the adapter shows.
        WrongQuestionAdapter adapter = new WrongQuestionAdapter(this, question, question.getCorrect_answer().size());
        optionStrip.setAdapter(adapter);
        optionStrip.setOnItemClickListener(new AnswerOptionClickListener(this, root, pos, adapter));
        optionStrip.setVisibility(View.VISIBLE);
        // The answer lists are turned back into JSON, so joinChoices formats them the same way as
        // homework answers.
        tvCorrectAnswer.setText(joinChoices(new Gson().toJson(question.getCorrect_answer())));
        tvStudentAnswer.setText(joinChoices(new Gson().toJson(question.getStudent_answer())));
        tvCorrectAnswer.setVisibility(View.INVISIBLE);
        tvStudentAnswer.setVisibility(View.INVISIBLE);
        btnShowAnswer.setText("显示答案");
    }

    static void clearCollect(DoHomeWorkActivity act, int pos) {
        act.collectRoot.getData().getQuestions().get(pos).setIs_collect(false);
    }

    /**
     * 收藏或取消收藏当前题，checkBox已是点击后的状态。
     */
    void toggleCollect(CheckBox checkBox) {
        boolean collected = checkBox.isChecked();
        CollectBean bean = new CollectBean();
        bean.setQuestion_id(questionId);
        bean.setQuestion_index(questionIndex);
        bean.setClass_id(homeWorkInfo.getClassid());
        bean.setAssignment_order(homeWorkInfo.getAssignmenOrder());
        bean.setIs_collect(collected);
        showLoading("数据加载中...");
        // Both listeners receive the box and the requested state, so the reply can be applied to
        // that box.
        ApiClient.getInstance().collect(new CollectResponseListener(this, checkBox, collected),
                new CollectErrorListener(this, checkBox, collected), bean).addToRequestQueue();
    }

    // ---------------- 拍照上传

    void openCamera() {
        // The file is named by the current time in the app's external files directory, and the
        // camera writes to it through the FileProvider URI.
        cameraFile = new File(getExternalFilesDir(null), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.bravolor.student.fileprovider", cameraFile));
        // Gives the camera app permission to write to the provider URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture goes on. The upload first requests a Qiniu upload token, and
        // the saved file path travels with the listener.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            showLoading("数据加载中...");
            ApiClient.getInstance().getUploadAuthorization(new QiNiuTokenResponseListener(this, cameraFile.getPath()),
                    new QiNiuTokenErrorListener(this)).addToRequestQueue();
        }
    }

    void setProgressText(int percent) {
        showLoading("图片上传中..." + percent + "%");
    }
}
