/*
 * Turns a flat list of AnswerSheetBean rows into list views, choosing each row's layout by its
 * item_type. Question rows show up to five HomeWorkButtons, one per question in the row.
 * Unsubmitted questions get an answered or unanswered circle, with choice questions checked by
 * parsing their JSON answer and option_count. Submitted questions get a mark from their assessment
 * fields. Tapping a question goes through per-slot listeners to selectChoice, which opens the
 * homework screen at that question.
 */
package com.bravolor.student.homework.answer_sheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bravolor.student.R;
import com.bravolor.student.homework.bean.HomeworkBean;
import com.bravolor.student.model.Answer;
import com.bravolor.student.util.CommonUtils;
import com.bravolor.student.util.Navigator;
import com.bravolor.student.views.HomeWorkButton;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 作答清单Adapter: item_type 0/8 header, 1 unsubmitted answers (five per row), 2 header and 3
 * 总成绩 of the submitted part, 4 a submission's time, 5 submitted answers (five per row).
 */
public class AnswerSheetHelper extends BaseAdapter {
    /**
     * Read by selectChoice for homeWorkInfo and used as the launch context.
     */
    final AnswerSheetActivity activity;
    /**
     * Built by the owning activity; a null list is shown as empty.
     */
    private List<AnswerSheetBean> answerSheetBeans;
    private LayoutInflater inflater;

    public AnswerSheetHelper(AnswerSheetActivity activity, List<AnswerSheetBean> answerSheetBeans) {
        this.activity = activity;
        this.answerSheetBeans = answerSheetBeans;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Opens the question at this slot of a row in the homework screen; question_index is 1-based,
     * the page 0-based.
     */
    final void selectChoice(List list, int position) {
        // For example, question_index "3" opens page 2; a non-numeric index throws
        // NumberFormatException.
        Navigator.openDoHomeWorkAtPage(activity, "2", activity.homeWorkInfo,
                Integer.valueOf(((HomeworkBean) list.get(position)).getQuestion_index()) - 1);
    }

    @Override
    public int getCount() {
        // getItem and getItemViewType have no null check, but the list calls them only for
        // positions below this count.
        return answerSheetBeans == null ? 0 : answerSheetBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return answerSheetBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType returns item_type itself, which goes up to 8.
        return 9;
    }

    @Override
    public int getItemViewType(int position) {
        // The list needs this value to stay below getViewTypeCount, so item_type must stay within
        // 0 to 8.
        return answerSheetBeans.get(position).getItem_type();
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows are never selectable as a whole; only the buttons inside a question row take
        // clicks.
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnswerSheetBean bean = answerSheetBeans.get(position);
        // Each branch inflates a new row and never reuses convertView.
        switch (bean.getItem_type()) {
            case 0:
            case 8:
                // Type 0 is a spacer; type 8 (some answers already submitted) titles the
                // unsubmitted part.
                BlankViewHolder blankHolder = new BlankViewHolder();
                // The blank layout's label is only made visible for type 8, so a type 0 row shows
                // as empty space.
                convertView = inflater.inflate(R.layout.item_question_on_one_page_blank, null);
                blankHolder.label = (TextView) convertView.findViewById(R.id.questionOnePageBlankIndex);
                convertView.setTag(blankHolder);
                if (bean.getItem_type() == 8) {
                    blankHolder.label.setText("待提交");
                    blankHolder.label.setVisibility(View.VISIBLE);
                }
                return convertView;
            case 1:
                // readyToPost must hold at most five questions, since every per-slot array below
                // has exactly five entries.
                List<HomeworkBean> readyToPost = bean.getReadyToPost();
                QuestionViewHolder holder = new QuestionViewHolder();
                convertView = inflater.inflate(R.layout.item_question_on_one_page_holder, null);
                holder.firstButton = (HomeWorkButton) convertView.findViewById(R.id.questionOnePageFirstIndex);
                holder.secondButton = (HomeWorkButton) convertView.findViewById(R.id.questionOnePageSecondIndex);
                holder.thirdButton = (HomeWorkButton) convertView.findViewById(R.id.questionOnePageThirdIndex);
                holder.fourthButton = (HomeWorkButton) convertView.findViewById(R.id.questionOnePageFourthIndex);
                holder.fifthButton = (HomeWorkButton) convertView.findViewById(R.id.questionOnePageFifthIndex);
                holder.firstTypeText = (TextView) convertView.findViewById(R.id.questionOnePageFirstType);
                holder.secondTypeText = (TextView) convertView.findViewById(R.id.questionOnePageSecondType);
                holder.thirdTypeText = (TextView) convertView.findViewById(R.id.questionOnePageThirdType);
                holder.fourthTypeText = (TextView) convertView.findViewById(R.id.questionOnePageFourthType);
                holder.fifthTypeText = (TextView) convertView.findViewById(R.id.questionOnePageFifthType);
                convertView.setTag(holder);
                // The five arrays are indexed in parallel, so slot i of a row uses button i, type
                // label i, listener i and the Gson types at i.
                HomeWorkButton[] buttons = {holder.firstButton, holder.secondButton, holder.thirdButton, holder.fourthButton, holder.fifthButton};
                TextView[] typeTexts = {holder.firstTypeText, holder.secondTypeText, holder.thirdTypeText, holder.fourthTypeText, holder.fifthTypeText};
                // Each listener gets this adapter and the row's list, so a tap can reach
                // selectChoice with that row's questions.
                View.OnClickListener[] listeners = {new FirstChoiceClickListener(this, readyToPost), new SecondChoiceClickListener(this, readyToPost),
                        new ThirdChoiceClickListener(this, readyToPost), new FourthChoiceClickListener(this, readyToPost), new FifthChoiceClickListener(this, readyToPost)};
                Type[] answerTypes = {new AnswerListTypeTokenA(this).getType(), new AnswerListTypeTokenB(this).getType(),
                        new AnswerListTypeTokenC(this).getType(), new AnswerListTypeTokenD(this).getType(), new AnswerListTypeTokenE(this).getType()};
                Type[] optionTypes = {new IntegerListTypeTokenA(this).getType(), new IntegerListTypeTokenB(this).getType(),
                        new IntegerListTypeTokenC(this).getType(), new IntegerListTypeTokenD(this).getType(), new IntegerListTypeTokenE(this).getType()};
                // Only as many slots as the row has questions are made visible; a row of three
                // leaves slots four and five as the layout has them.
                for (int i = 0; i < readyToPost.size(); i++) {
                    HomeworkBean question = readyToPost.get(i);
                    // Answered (status "1"); a choice question only once each of its sub-questions
                    // (option_count) has a choice.
                    boolean answered = "1".equals(question.getStatus());
                    if (answered && "1".equals(question.getQuestion_type())) {
                        // The answer is parsed as a JSON list and the option_count as a JSON list
                        // of integers.
                        List<Answer> answers = new Gson().fromJson(question.getAnswer(), answerTypes[i]);
                        List<Integer> options = new Gson().fromJson(question.getOption_count(), optionTypes[i]);
                        // For example, two answers against an option_count of [4,4,4] leaves the
                        // question unanswered; three or more marks it answered.
                        answered = answers.size() >= options.size();
                    }
                    buttons[i].setVisibility(View.VISIBLE);
                    // An answered question gets the answered circle; any other gets the normal
                    // circle.
                    buttons[i].setCircleImageView(answered ? R.mipmap.ic_circle_answered : R.drawable.option_circle_normal);
                    buttons[i].setIndex(question.getQuestion_index());
                    // Unsubmitted questions carry no mark image.
                    buttons[i].hideImageView();
                    buttons[i].setOnClickListener(listeners[i]);
                    typeTexts[i].setVisibility(View.VISIBLE);
                    typeTexts[i].setText(question.getQuestion_raw_type());
                }
                return convertView;
            case 5:
                // As with readyToPost, havePost must hold at most five questions to fit the five
                // slots.
                List<HomeworkBean> havePost = bean.getHavePost();
                PostedQuestionViewHolder postedHolder = new PostedQuestionViewHolder();
                convertView = inflater.inflate(R.layout.item_question_on_one_page_holder, null);
                postedHolder.firstButton = (HomeWorkButton) convertView.findViewById(R.id.questionOnePageFirstIndex);
                postedHolder.secondButton = (HomeWorkButton) convertView.findViewById(R.id.questionOnePageSecondIndex);
                postedHolder.thirdButton = (HomeWorkButton) convertView.findViewById(R.id.questionOnePageThirdIndex);
                postedHolder.fourthButton = (HomeWorkButton) convertView.findViewById(R.id.questionOnePageFourthIndex);
                postedHolder.fifthButton = (HomeWorkButton) convertView.findViewById(R.id.questionOnePageFifthIndex);
                postedHolder.firstTypeText = (TextView) convertView.findViewById(R.id.questionOnePageFirstType);
                postedHolder.secondTypeText = (TextView) convertView.findViewById(R.id.questionOnePageSecondType);
                postedHolder.thirdTypeText = (TextView) convertView.findViewById(R.id.questionOnePageThirdType);
                postedHolder.fourthTypeText = (TextView) convertView.findViewById(R.id.questionOnePageFourthType);
                postedHolder.fifthTypeText = (TextView) convertView.findViewById(R.id.questionOnePageFifthType);
                convertView.setTag(postedHolder);
                HomeWorkButton[] postedButtons = {postedHolder.firstButton, postedHolder.secondButton, postedHolder.thirdButton, postedHolder.fourthButton, postedHolder.fifthButton};
                TextView[] postedTypeTexts = {postedHolder.firstTypeText, postedHolder.secondTypeText, postedHolder.thirdTypeText, postedHolder.fourthTypeText, postedHolder.fifthTypeText};
                View.OnClickListener[] postedListeners = {new FirstPostedChoiceClickListener(this, havePost), new SecondPostedChoiceClickListener(this, havePost),
                        new ThirdPostedChoiceClickListener(this, havePost), new FourthPostedChoiceClickListener(this, havePost), new FifthPostedChoiceClickListener(this, havePost)};
                for (int i = 0; i < havePost.size(); i++) {
                    HomeworkBean question = havePost.get(i);
                    postedButtons[i].setVisibility(View.VISIBLE);
                    // Every submitted question gets the same selected circle; correctness appears
                    // only through the mark image.
                    postedButtons[i].setCircleImageView(R.mipmap.ic_circle_selected);
                    postedButtons[i].setIndex(question.getQuestion_index());
                    // The same marks as the result page: unchecked for assessment status 0 or 2,
                    // else by assessment_flag.
                    if (question.getAssessment_status() == 0 || question.getAssessment_status() == 2) {
                        postedButtons[i].setImageView(R.mipmap.ic_mark_unchecked);
                    } else if (question.getAssessment_flag() == 0) {
                        postedButtons[i].setImageView(R.mipmap.ic_mark_wrong);
                    } else if (question.getAssessment_flag() == 1) {
                        postedButtons[i].setImageView(R.mipmap.ic_mark_right);
                    } else if (question.getAssessment_flag() == 2) {
                        // Any other flag value sets no mark image.
                        postedButtons[i].setImageView(R.mipmap.ic_mark_half);
                    }
                    postedButtons[i].setOnClickListener(postedListeners[i]);
                    postedTypeTexts[i].setVisibility(View.VISIBLE);
                    postedTypeTexts[i].setText(question.getQuestion_raw_type());
                }
                return convertView;
            default:
                // 2: header of the submitted part, 3: 总成绩, 4: one submission's time.
                TextOnlyViewHolder textHolder = new TextOnlyViewHolder();
                convertView = inflater.inflate(R.layout.item_question_on_one_page_blank, null);
                textHolder.label = (TextView) convertView.findViewById(R.id.questionOnePageBlankIndex);
                convertView.setTag(textHolder);
                // Type 2 and type 3 get fixed labels; type 4, and any type no other case takes,
                // shows the row's time through CommonUtils.formatTimestamp.
                textHolder.label.setText(bean.getItem_type() == 2 ? "已提交" : bean.getItem_type() == 3 ? "总成绩" : CommonUtils.formatTimestamp(bean.getTime(), null));
                textHolder.label.setVisibility(View.VISIBLE);
                return convertView;
        }
    }
}
