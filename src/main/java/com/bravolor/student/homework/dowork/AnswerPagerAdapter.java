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
    private SparseArray<View> viewCache;
    private Context context;
    private List<Answer> answers = new ArrayList<>();

    public AnswerPagerAdapter(HomeworkBean homework, Context context) {
        super();
        this.homework = homework;
        // The stored answer JSON is parsed once here; later edits go through saveAnswer, which
        // rewrites both this list and the bean.
        answers = new Gson().fromJson(homework.getAnswer(), new AnswerListTypeToken(this).getType());
        viewCache = new SparseArray<>();
        this.context = context;
    }

    /**
     * Persists the choice for page position as answer id position+1, so page 0 is answer id 1. A
     * list that failed to parse (null) is started empty here.
     */
    final void saveAnswer(String choice, int position) {
        Answer answer = new Answer();
        answer.setChoice(choice);
        answer.setId(position+1);
        if(answers == null){
            answers = new ArrayList<>();
        }

        // Removing inside a for-each is only valid because the loop breaks right after, so the
        // iterator is never advanced again. At most one earlier answer per id is replaced.
        for(Answer old : answers) {
            if(answer.getId() == old.getId()){
                answers.remove(old);
                break;
            }
        }
        answers.add(answer);
        // The whole list is reserialized and the status set to "1" before the update call, so the
        // stored record always holds every answer given so far.
        homework.setAnswer(new Gson().toJson(answers));
        homework.setStatus("1");
        HomeworkManager.getInstance().update(PreferenceUtil.get(context, "id", -1)+"", homework.getClass_id(), homework.getAssignment_id(),
                homework.getClass_order(), homework.getQuestion_id(), homework, homework.getQuestion_index() );
    }

    /**
     * Builds the page for one question and restores any saved choice before the listener is
     * attached, so restoring never triggers saveAnswer.
     */
    public View createPageView(final int position) {
        View v = View.inflate(context, R.layout.option_view, null);

        TextView tvOptionIndex = (TextView)v.findViewById(R.id.tv_index);
        tvOptionIndex.setText((position+1) + "题");

        RadioGroup rgGroup = (RadioGroup) v.findViewById(R.id.rg_choices);
        final RadioButton rgOptionA = (RadioButton) v.findViewById(R.id.rb_option_a);
        final RadioButton rgOptionB = (RadioButton) v.findViewById(R.id.rb_option_b);
        final RadioButton rgOptionC = (RadioButton) v.findViewById(R.id.rb_option_c);
        final RadioButton rgOptionD = (RadioButton) v.findViewById(R.id.rb_option_d);

        if(answers != null) {
            boolean b = false;
            int option = 0;
            // No break: if ids repeat, the last matching entry wins.
            for(int i=0; i<answers.size(); i++) {
                if(answers.get(i).getId() == position+1) {
                    b = true;
                    option = i;
                }
            }
            if(b) {
                String choice = answers.get(option).getChoice();
                int op = 0;
                // Choices other than A to D map to -1 and leave every option unchecked.
                switch (choice) {
                    case "A":
                        op = 1;
                        break;
                    case "B":
                        op = 2;
                        break;
                    case "C":
                        op = 3;
                        break;
                    case "D":
                        op = 4;
                        break;
                    default:
                        op = -1;
                        break;
                }
                switch (op) {
                    case 1:
                        rgOptionA.setChecked(true);
                        break;
                    case 2:
                        rgOptionB.setChecked(true);
                        break;
                    case 3:
                        rgOptionC.setChecked(true);
                        break;
                    case 4:
                        rgOptionD.setChecked(true);
                        break;

                }
            }else {
                rgGroup.clearCheck();
            }
        }

        // Attached last on purpose; setting it earlier would make the restore above write the same
        // answer back.
        rgGroup.setOnCheckedChangeListener(new OptionCheckListener(this, rgOptionA, position, rgOptionB, rgOptionC, rgOptionD));

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the cached view for this position; the view stays in viewCache and is reused by
        // instantiateItem.
        container.removeView(viewCache.get(position));
    }

    @Override
    public int getCount() {
        // The page count is the length of the option_count JSON list, parsed again on each call.
        List<Integer> options = new Gson().fromJson(homework.getOption_count(), new IntegerListTypeToken(this).getType());
        return options.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // instantiateItem returns the page view itself, so identity comparison is enough.
        return (v == o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are built once per position and cached, so a chosen option survives swiping away
        // and back.
        View view = viewCache.get(position);
        if (view == null) {
            view = createPageView(position);
            viewCache.put(position, view);
        }
        container.addView(view);
        return view;
    }
}
