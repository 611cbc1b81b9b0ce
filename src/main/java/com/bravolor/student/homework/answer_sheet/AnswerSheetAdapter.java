/*
 * Backs an answer-sheet list in which each row is either a blank spacer or a strip of up to five
 * question buttons. getView reads each AnswerSheetBean's item type to choose the row layout. For
 * question rows it walks the bean's HomeworkBean list and styles one HomeWorkButton and one type
 * label per item, based on status and assessment fields. Each button gets a per-slot click
 * listener that holds this adapter and the row's list. When tapped, the listener calls
 * openQuestion, which hands the homework info and a zero-based page to Navigator. The
 * constructor's Context must be a HomeWorkResultActivity, because openQuestion casts it.
 */
package com.bravolor.student.homework.answer_sheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravolor.student.R;
import com.bravolor.student.util.Navigator;
import com.bravolor.student.homework.bean.HomeworkBean;
import com.bravolor.student.model.HomeWorkInfo;
import com.bravolor.student.views.HomeWorkButton;

import java.util.List;

/**
 * 答题卡Adapter
 */
public class AnswerSheetAdapter extends BaseAdapter {
    /**
     * Built once from the constructor's context and used to inflate every row.
     */
    private LayoutInflater inflater;
    /**
     * Rows in display order; may be null, which getCount reports as zero rows, so the list then
     * asks for no positions.
     */
    private List<AnswerSheetBean> answerSheetBeans;
    /**
     * Passed unchanged to Navigator whenever a question button opens a page.
     */
    private HomeWorkInfo homeWorkInfo;
    /**
     * Kept for openQuestion, which casts it to HomeWorkResultActivity; any other Context type
     * makes a button tap throw ClassCastException.
     */
    private Context context;

    /**
     * Keeps the caller's list object itself rather than a copy.
     */
    public AnswerSheetAdapter(Context context, List<AnswerSheetBean> answerSheetBeans, HomeWorkInfo homeWorkInfo) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.answerSheetBeans = answerSheetBeans;
        this.homeWorkInfo = homeWorkInfo;
    }

    /**
     * Open question.
     */
    final void openQuestion(final int questionIndex) {
        // The index is shifted down by one before navigation, so a question index of 3 opens page
        // 2.
        Navigator.openDoHomeWorkAtPage((HomeWorkResultActivity) context, "2", homeWorkInfo, questionIndex - 1);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested.
        return answerSheetBeans == null ? 0 : answerSheetBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the AnswerSheetBean itself; a position outside the list throws
        // IndexOutOfBoundsException.
        return answerSheetBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the beans
        // themselves.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two row layouts exist: type 0 for blank rows and type 1 for question rows.
        // getItemViewType has to stay within 0 and 1 to match this count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's item_type selects the layout in getView. Values other than 0 or 1 fall
        // outside the two declared view types.
        return answerSheetBeans.get(position).getItem_type();
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports disabled, so the list itself handles no row taps; only the buttons
        // inside a question row react to clicks.
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Agrees with isEnabled, which reports every row disabled.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An item type other than 0 or 1 matches no case, so convertView is returned exactly as
        // passed in, possibly null.
        switch (getItemViewType(position)) {
            case 0:
                BlankViewHolder blankHolder;
                // a new row is always inflated, recycled views are not reused
                if (true) {
                    blankHolder = new BlankViewHolder();
                    convertView = inflater.inflate(R.layout.item_question_on_one_page_blank, null);
                    // The blank layout's label is the only view this row type needs, so it is the
                    // holder's single field.
                    blankHolder.label = (TextView) convertView.findViewById(R.id.questionOnePageBlankIndex);


                    convertView.setTag(blankHolder);
                } else {
                    blankHolder = (BlankViewHolder) convertView.getTag();
                }

                // INVISIBLE rather than GONE keeps the label's space in the layout, so the blank
                // row still takes room as a spacer.
                blankHolder.label.setVisibility(View.INVISIBLE);

                break;
            case 1:
                // Holds up to five HomeworkBeans for this row, one per button slot, in list order.
                final List<HomeworkBean> havePost = answerSheetBeans.get(position).getHavePost();
                QuestionViewHolder questionHolder;
                // a new row is always inflated, recycled views are not reused
                if (true) {
                    questionHolder = new QuestionViewHolder();

                    // Each row starts from the layout's own state, so slots past havePost.size()
                    // are left exactly as the layout defines them.
                    convertView = inflater.inflate(R.layout.item_question_on_one_page_holder, null);
                    questionHolder.firstButton = (HomeWorkButton) convertView.findViewById(R.id.questionOnePageFirstIndex);
                    questionHolder.secondButton = (HomeWorkButton) convertView.findViewById(R.id.questionOnePageSecondIndex);
                    questionHolder.thirdButton = (HomeWorkButton) convertView.findViewById(R.id.questionOnePageThirdIndex);
                    questionHolder.fourthButton = (HomeWorkButton) convertView.findViewById(R.id.questionOnePageFourthIndex);
                    questionHolder.fifthButton = (HomeWorkButton) convertView.findViewById(R.id.questionOnePageFifthIndex);
                    questionHolder.firstTypeText = (TextView) convertView.findViewById(R.id.questionOnePageFirstType);
                    questionHolder.secondTypeText = (TextView) convertView.findViewById(R.id.questionOnePageSecondType);
                    questionHolder.thirdTypeText = (TextView) convertView.findViewById(R.id.questionOnePageThirdType);
                    questionHolder.fourthTypeText = (TextView) convertView.findViewById(R.id.questionOnePageFourthType);
                    questionHolder.fifthTypeText = (TextView) convertView.findViewById(R.id.questionOnePageFifthType);
                    // The holder is stored as the view's tag so the found views travel with the
                    // row view.
                    convertView.setTag(questionHolder);
                } else {
                    questionHolder = (QuestionViewHolder) convertView.getTag();
                }

                // Item i fills slot i. Items from index 5 on match no case and are not shown, so a
                // list of seven items still gives five buttons.
                for (int i = 0; i < havePost.size(); i++) {
                    switch (i) {
                        case 0:
                            // The listener keeps the whole list and reads item 0's question index
                            // only when the button is tapped.
                            questionHolder.firstButton.setOnClickListener(
                                    new FirstQuestionClickListener(this, havePost));
                            // Only statuses "3" and "1" are styled here. Any other status leaves
                            // the button's visibility, circle and index untouched, while the
                            // listener and type label are still set. A null status throws
                            // NullPointerException, because a String switch calls hashCode.
                            switch (havePost.get(0).getStatus()) {
                                case "3":
                                    questionHolder.firstButton.setVisibility(View.VISIBLE);
                                    // Status "3" draws the selected circle, sets the number from
                                    // question_index, then picks a mark image.
                                    questionHolder.firstButton.setCircleImageView(R.mipmap.ic_circle_selected);
                                    questionHolder.firstButton.setIndex(havePost.get(0).getQuestion_index());
                                    // An assessment status of 0 or 2 shows the unchecked mark;
                                    // only other status values go on to the assessment flag.
                                    if (havePost.get(0).getAssessment_status() == 0 || havePost.get(0).getAssessment_status() == 2) {
                                        questionHolder.firstButton.setImageView(R.mipmap.ic_mark_unchecked);
                                    } else {
                                        // Flag 0 shows the wrong mark, 1 the right mark and 2 the
                                        // half mark. Any other flag sets no mark image, leaving
                                        // whatever the button already shows.
                                        switch (havePost.get(0).getAssessment_flag()) {
                                            case 0:
                                                questionHolder.firstButton.setImageView(R.mipmap.ic_mark_wrong);
                                                break;

                                            case 1:
                                                questionHolder.firstButton.setImageView(R.mipmap.ic_mark_right);
                                                break;

                                            case 2:
                                                questionHolder.firstButton.setImageView(R.mipmap.ic_mark_half);
                                                break;
                                        }

                                    }
                                    break;

                                // Status "1" draws the answered circle with its number and no mark
                                // image at all.
                                case "1":
                                    questionHolder.firstButton.setVisibility(View.VISIBLE);
                                    questionHolder.firstButton.setCircleImageView(R.mipmap.ic_circle_answered);
                                    questionHolder.firstButton.setIndex(havePost.get(0).getQuestion_index());
                                    questionHolder.firstButton.hideImageView();
                                    break;
                            }
                            // The type label is shown for every item in range, whatever its
                            // status.
                            questionHolder.firstTypeText.setVisibility(View.VISIBLE);
                            questionHolder.firstTypeText.setText(havePost.get(0).getQuestion_raw_type());
                            break;
                        // The second slot repeats the first slot's styling for item 1, using
                        // secondButton, secondTypeText and SecondQuestionClickListener.
                        case 1:
                            questionHolder.secondButton.setOnClickListener(new SecondQuestionClickListener(this, havePost));
                            switch (havePost.get(1).getStatus()) {
                                case "3":
                                    questionHolder.secondButton.setVisibility(View.VISIBLE);
                                    questionHolder.secondButton.setCircleImageView(R.mipmap.ic_circle_selected);
                                    questionHolder.secondButton.setIndex(havePost.get(1).getQuestion_index());
                                    if (havePost.get(1).getAssessment_status() == 0 || havePost.get(1).getAssessment_status() == 2) {
                                        questionHolder.secondButton.setImageView(R.mipmap.ic_mark_unchecked);
                                    } else {
                                        switch (havePost.get(1).getAssessment_flag()) {
                                            case 0:
                                                questionHolder.secondButton.setImageView(R.mipmap.ic_mark_wrong);
                                                break;

                                            case 1:
                                                questionHolder.secondButton.setImageView(R.mipmap.ic_mark_right);
                                                break;

                                            case 2:
                                                questionHolder.secondButton.setImageView(R.mipmap.ic_mark_half);
                                                break;
                                        }

                                    }
                                    break;

                                case "1":
                                    questionHolder.secondButton.setVisibility(View.VISIBLE);
                                    questionHolder.secondButton.setCircleImageView(R.mipmap.ic_circle_answered);
                                    questionHolder.secondButton.setIndex(havePost.get(1).getQuestion_index());
                                    questionHolder.secondButton.hideImageView();
                                    break;
                            }
                            questionHolder.secondTypeText.setVisibility(View.VISIBLE);
                            questionHolder.secondTypeText.setText(havePost.get(1).getQuestion_raw_type());
                            break;
                        // The third slot applies the same status and assessment rules to item 2,
                        // through thirdButton, thirdTypeText and ThirdQuestionClickListener.
                        case 2:
                            questionHolder.thirdButton.setOnClickListener(new ThirdQuestionClickListener(this, havePost));
                            switch (havePost.get(2).getStatus()) {
                                case "3":
                                    questionHolder.thirdButton.setVisibility(View.VISIBLE);
                                    questionHolder.thirdButton.setCircleImageView(R.mipmap.ic_circle_selected);
                                    questionHolder.thirdButton.setIndex(havePost.get(2).getQuestion_index());
                                    if (havePost.get(2).getAssessment_status() == 0 || havePost.get(2).getAssessment_status() == 2) {
                                        questionHolder.thirdButton.setImageView(R.mipmap.ic_mark_unchecked);
                                    } else {
                                        switch (havePost.get(2).getAssessment_flag()) {
                                            case 0:
                                                questionHolder.thirdButton.setImageView(R.mipmap.ic_mark_wrong);
                                                break;

                                            case 1:
                                                questionHolder.thirdButton.setImageView(R.mipmap.ic_mark_right);
                                                break;

                                            case 2:
                                                questionHolder.thirdButton.setImageView(R.mipmap.ic_mark_half);
                                                break;
                                        }

                                    }
                                    break;

                                case "1":
                                    questionHolder.thirdButton.setVisibility(View.VISIBLE);
                                    questionHolder.thirdButton.setCircleImageView(R.mipmap.ic_circle_answered);
                                    questionHolder.thirdButton.setIndex(havePost.get(2).getQuestion_index());
                                    questionHolder.thirdButton.hideImageView();
                                    break;
                            }
                            questionHolder.thirdTypeText.setVisibility(View.VISIBLE);
                            questionHolder.thirdTypeText.setText(havePost.get(2).getQuestion_raw_type());
                            break;
                        // The fourth slot applies the same rules to item 3, with fourthButton,
                        // fourthTypeText and FourthQuestionClickListener.
                        case 3:
                            questionHolder.fourthButton.setOnClickListener(new FourthQuestionClickListener(this, havePost));
                            switch (havePost.get(3).getStatus()) {
                                case "3":
                                    questionHolder.fourthButton.setVisibility(View.VISIBLE);
                                    questionHolder.fourthButton.setCircleImageView(R.mipmap.ic_circle_selected);
                                    questionHolder.fourthButton.setIndex(havePost.get(3).getQuestion_index());
                                    if (havePost.get(3).getAssessment_status() == 0 || havePost.get(3).getAssessment_status() == 2) {
                                        questionHolder.fourthButton.setImageView(R.mipmap.ic_mark_unchecked);
                                    } else {
                                        switch (havePost.get(3).getAssessment_flag()) {
                                            case 0:
                                                questionHolder.fourthButton.setImageView(R.mipmap.ic_mark_wrong);
                                                break;

                                            case 1:
                                                questionHolder.fourthButton.setImageView(R.mipmap.ic_mark_right);
                                                break;

                                            case 2:
                                                questionHolder.fourthButton.setImageView(R.mipmap.ic_mark_half);
                                                break;
                                        }

                                    }
                                    break;

                                case "1":
                                    questionHolder.fourthButton.setVisibility(View.VISIBLE);
                                    questionHolder.fourthButton.setCircleImageView(R.mipmap.ic_circle_answered);
                                    questionHolder.fourthButton.setIndex(havePost.get(3).getQuestion_index());
                                    questionHolder.fourthButton.hideImageView();
                                    break;
                            }
                            questionHolder.fourthTypeText.setVisibility(View.VISIBLE);
                            questionHolder.fourthTypeText.setText(havePost.get(3).getQuestion_raw_type());
                            break;
                        // The fifth and last slot handles item 4. It is the highest index any row
                        // can show.
                        case 4:
                            questionHolder.fifthButton.setOnClickListener(new FifthQuestionClickListener(this, havePost));
                            switch (havePost.get(4).getStatus()) {
                                case "3":
                                    questionHolder.fifthButton.setVisibility(View.VISIBLE);
                                    questionHolder.fifthButton.setCircleImageView(R.mipmap.ic_circle_selected);
                                    questionHolder.fifthButton.setIndex(havePost.get(4).getQuestion_index());
                                    if (havePost.get(4).getAssessment_status() == 0 || havePost.get(4).getAssessment_status() == 2) {
                                        questionHolder.fifthButton.setImageView(R.mipmap.ic_mark_unchecked);
                                    } else {
                                        switch (havePost.get(4).getAssessment_flag()) {
                                            case 0:
                                                questionHolder.fifthButton.setImageView(R.mipmap.ic_mark_wrong);
                                                break;

                                            case 1:
                                                questionHolder.fifthButton.setImageView(R.mipmap.ic_mark_right);
                                                break;

                                            case 2:
                                                questionHolder.fifthButton.setImageView(R.mipmap.ic_mark_half);
                                                break;
                                        }

                                    }
                                    break;

                                case "1":
                                    questionHolder.fifthButton.setVisibility(View.VISIBLE);
                                    questionHolder.fifthButton.setCircleImageView(R.mipmap.ic_circle_answered);
                                    questionHolder.fifthButton.setIndex(havePost.get(4).getQuestion_index());
                                    questionHolder.fifthButton.hideImageView();
                                    break;
                            }
                            questionHolder.fifthTypeText.setVisibility(View.VISIBLE);
                            questionHolder.fifthTypeText.setText(havePost.get(4).getQuestion_raw_type());
                            break;
                    }
                }

                break;
        }
        // Returns the freshly inflated row for types 0 and 1.
        return convertView;
    }
}
