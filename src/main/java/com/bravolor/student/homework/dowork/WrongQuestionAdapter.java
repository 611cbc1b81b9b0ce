/*
 * A grid adapter that marks each answer slot of one wrong-book question as correct or wrong,
 * numbered from 1. It reads already-parsed student and correct answer lists from the Questions
 * object, then converts the correct answers to the student-answer type through a Gson round trip.
 * A cell is correct when some student answer shares the id and choice of the correct entry at that
 * position. A null student list marks every cell wrong. Newly inflated cells are collected and
 * returned by getViews.
 */
package com.bravolor.student.homework.dowork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.bravolor.student.R;
import com.bravolor.student.model.WrongBookAndCollectResult;
import com.bravolor.student.views.HomeWorkButton;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionAdapter extends BaseAdapter{
    private WrongBookAndCollectResult.Questions questions;
    private Context context;
    private int count;
    private List<View> views = new ArrayList<View>();

    public WrongQuestionAdapter(Context context, WrongBookAndCollectResult.Questions questions, int count) {
        this.context = context;
        this.questions = questions;
        this.count = count;
    }

    public List<View> getViews() {
        return views;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WrongItemHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item, parent, false);
            holder = new WrongItemHolder();
            holder.button = (HomeWorkButton) convertView.findViewById(R.id.button);
            convertView.setTag(holder);
            views.add(convertView);
        }else {
            holder = (WrongItemHolder) convertView.getTag();
        }
        // Both lists come straight from the bean, so no JSON parsing is needed before comparing.
        List<WrongBookAndCollectResult.Student_answer> studentAnswers = questions.getStudent_answer();
        List<WrongBookAndCollectResult.Correct_answer> correctAnswers = questions.getCorrect_answer();
        // The round trip keeps only the fields Correct_answer shares with Student_answer, so ids
        // and choices can be compared as one type.
        String json = new Gson().toJson(correctAnswers,
                new WrongCorrectAnswerListTypeToken(this).getType());
        List<WrongBookAndCollectResult.Student_answer> correctChoices = new Gson().fromJson(json,
                new WrongStudentAnswerListTypeToken(this).getType());
        WrongBookAndCollectResult.Student_answer answer = null;
        // The entry is picked by position; when the correct list has no entry at this cell's
        // index, answer stays null.
        if(correctChoices.size() > position && correctChoices.size()>position) {
            answer = correctChoices.get(position);
        }
        boolean judge = false;
        // With no student answers the loop is skipped, so the cell shows the wrong icon and red
        // text.
        if(studentAnswers != null) {
            for(WrongBookAndCollectResult.Student_answer student : studentAnswers) {
                assert answer != null;
                if(student.getId() == answer.getId() && student.getChoice().equals(answer.getChoice())) {
                    judge = true;
                    break;
                }
            }
        }
        if(judge) {
            holder.button.setImageView(R.drawable.icon_correct);
            holder.button.setTextViewColor(R.color.app_green);
        }else {
            holder.button.setImageView(R.drawable.icon_wrong);
            holder.button.setTextViewColor(R.color.app_red);
        }
        // The circle background here is a2, while HomeworkGridAdapter uses a4; the label is
        // position + 1.
        holder.button.setCircleImageView(R.drawable.a2);
        holder.button.setTextViewText(position+1+"");
        return convertView;
    }
}
