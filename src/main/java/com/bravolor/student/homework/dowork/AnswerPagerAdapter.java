/*
 * A ViewPager adapter that shows one multiple-choice question per page, with radio options A to D.
 * It restores any saved choice and persists new ones. The homework's answer JSON is parsed into
 * the answers list at construction. Each page's OptionCheckListener calls saveAnswer, which
 * replaces the entry with the same 1-based id, writes the list back onto the homework as JSON,
 * sets status "1" and pushes the homework through HomeworkManager. Pages are built in
 * instantiateItem and cached per position, and the page count is the length of the homework's
 * option-count JSON array.
 */
package com.bravolor.student.homework.dowork;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bravolor.student.R;
import com.bravolor.student.homework.bean.HomeworkBean;
import com.bravolor.student.homework.dao.HomeworkManager;
import com.bravolor.student.model.Answer;
import com.bravolor.student.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 1页显示1道题
 */
public class AnswerPagerAdapter extends PagerAdapter {
    protected HomeworkBean homework;
    /**
     * Pages built so far, keyed by position. destroyItem only detaches a page from the container,
     * so a revisited page is reused with its checked state intact.
     */
    private SparseArray<View> viewCache;
    private Context context;
    /**
     * Answers held in memory, one per question id (position + 1). Gson returns null for a null
     * answer string, so the list can be null; saveAnswer and createPageView both check for that.
     */
    private List<Answer> answers = new ArrayList<>();

    public AnswerPagerAdapter(HomeworkBean homework, Context context) {
        super();
        this.homework = homework;
        // The token's type makes Gson build a List<Answer> of typed objects rather than a list of
        // generic maps.
        answers = new Gson().fromJson(homework.getAnswer(), new AnswerListTypeToken(this).getType());
        viewCache = new SparseArray<>();
        this.context = context;
    }

    /**
     * Ids are 1-based, so page 0 saves id 1. For example, picking "B" on page 2 removes any
     * existing id-3 entry, appends {id 3, "B"} and persists the whole list.
     */
    final void saveAnswer(String choice, int position) {
        Answer answer = new Answer();
        answer.setChoice(choice);
        answer.setId(position+1);
        if(answers == null){
            answers = new ArrayList<>();
        }

        // Removing inside the for-each works only because the loop breaks straight after, before
        // the iterator is advanced again.
        for(Answer old : answers) {
            if(answer.getId() == old.getId()){
                answers.remove(old);
                break;
            }
        }
        // The new answer is appended at the end, so the JSON order follows the order in which
        // answers were last changed, not question order.
        answers.add(answer);
        homework.setAnswer(new Gson().toJson(answers));
        homework.setStatus("1");
        // The student id is read from preferences, defaulting to -1 when unset, and is sent as a
        // string together with the homework's class, assignment, order, question and index keys.
        HomeworkManager.getInstance().update(PreferenceUtil.get(context, "id", -1)+"", homework.getClass_id(), homework.getAssignment_id(),
                homework.getClass_order(), homework.getQuestion_id(), homework, homework.getQuestion_index() );
    }

    /**
     * Inflates option_view, labels it with the 1-based question number and pre-checks the radio
     * button that matches the stored choice for id position + 1.
     */
    public View createPageView(final int position) {
        View v = View.inflate(context, R.layout.option_view, null);

        TextView tvOptionIndex = (TextView)v.findViewById(R.id.tv_index);
        tvOptionIndex.setText((position+1) + "题");

        RadioGroup rgGroup = (RadioGroup) v.findViewById(R.id.rg_choices);
        final RadioButton rbOptionA = (RadioButton) v.findViewById(R.id.rb_option_a);
        final RadioButton rbOptionB = (RadioButton) v.findViewById(R.id.rb_option_b);
        final RadioButton rbOptionC = (RadioButton) v.findViewById(R.id.rb_option_c);
        final RadioButton rbOptionD = (RadioButton) v.findViewById(R.id.rb_option_d);

        if(answers != null) {
            boolean found = false;
            int matchIndex = 0;
            // The loop does not stop at a match, so if two entries share an id, the last one wins.
            for(int i=0; i<answers.size(); i++) {
                if(answers.get(i).getId() == position+1) {
                    found = true;
                    matchIndex = i;
                }
            }
            if(found) {
                String choice = answers.get(matchIndex).getChoice();
                int checkedOption = 0;
                // Letters map to 1 to 4. Any other string gives -1, which the next switch ignores,
                // so no button is checked.
                switch (choice) {
                    case "A":
                        checkedOption = 1;
                        break;
                    case "B":
                        checkedOption = 2;
                        break;
                    case "C":
                        checkedOption = 3;
                        break;
                    case "D":
                        checkedOption = 4;
                        break;
                    default:
                        checkedOption = -1;
                        break;
                }
                switch (checkedOption) {
                    case 1:
                        rbOptionA.setChecked(true);
                        break;
                    case 2:
                        rbOptionB.setChecked(true);
                        break;
                    case 3:
                        rbOptionC.setChecked(true);
                        break;
                    case 4:
                        rbOptionD.setChecked(true);
                        break;

                }
            }else {
                // With no stored answer the group is cleared. When answers is null, this whole
                // branch is skipped.
                rgGroup.clearCheck();
            }
        }

        // The listener is attached only after pre-checking, so restoring a saved choice does not
        // call saveAnswer again.
        rgGroup.setOnCheckedChangeListener(new OptionCheckListener(this, rbOptionA, position, rbOptionB, rbOptionC, rbOptionD));

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the cached view rather than the passed object; they are the same view, because
        // instantiateItem returns the cached view.
        container.removeView(viewCache.get(position));
    }

    @Override
    public int getCount() {
        // The option_count JSON is reparsed on every call. For example, "[4,4,4]" gives three
        // pages.
        List<Integer> options = new Gson().fromJson(homework.getOption_count(), new IntegerListTypeToken(this).getType());
        return options.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // instantiateItem uses the page view itself as its key, so an identity comparison is
        // enough.
        return (v == o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached page is re-added to the container instead of being rebuilt, which keeps its
        // radio state.
        View view = viewCache.get(position);
        if (view == null) {
            view = createPageView(position);
            viewCache.put(position, view);
        }
        container.addView(view);
        return view;
    }
}
