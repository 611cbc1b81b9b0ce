/*
 * A grid adapter showing one numbered button per question of a homework, marked with a correct or
 * wrong icon and green or red text. For each cell it parses the homework's student-answer and
 * correct-answer JSON. It converts the correct answers to the student-answer shape through a JSON
 * round trip, takes the correct entry at the cell's position and looks for a student answer with
 * the same id and choice. The count is fixed at construction, and freshly inflated cells are kept
 * in a list returned by getViews.
 */
package com.bravolor.student.homework.dowork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.bravolor.student.R;
import com.bravolor.student.homework.bean.HomeworkBean;
import com.bravolor.student.model.WrongBookAndCollectResult;
import com.bravolor.student.views.HomeWorkButton;

import java.util.ArrayList;
import java.util.List;

public class HomeworkGridAdapter extends BaseAdapter{
    private HomeworkBean homework;
    private Context context;
    private int count;
    /**
     * Only newly inflated cells are appended, not recycled ones, so the list holds each distinct
     * cell view once.
     */
    private List<View> views = new ArrayList<View>();

    public HomeworkGridAdapter(Context context, HomeworkBean homework, int count) {
        this.context = context;
        this.homework = homework;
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
        GridItemHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item, parent, false);
            holder = new GridItemHolder();
            holder.button = (HomeWorkButton) convertView.findViewById(R.id.button);
            convertView.setTag(holder);
            views.add(convertView);
        }else {
            holder = (GridItemHolder) convertView.getTag();
        }
        // Both JSON strings are reparsed on every getView call, so changes to the homework bean
        // appear on the next redraw.
        List<WrongBookAndCollectResult.Student_answer> studentAnswers = new Gson().fromJson(homework.getAnswer(),
                new StudentAnswerListTypeToken(this).getType());
        List<WrongBookAndCollectResult.Correct_answer> correctAnswers = new Gson().fromJson(homework.getCorrect_answer(),
                new CorrectAnswerListTypeToken(this).getType());
        // Serializing Correct_answer and reading it back as Student_answer keeps only the JSON
        // fields the two share, so ids and choices can be compared as the same type.
        String json = new Gson().toJson(correctAnswers,
                new CorrectAnswerTypeToken(this).getType());
        List<WrongBookAndCollectResult.Student_answer> correctChoices = new Gson().fromJson(json,
                new StudentAnswerTypeToken(this).getType());
        WrongBookAndCollectResult.Student_answer answer = null;
        // The correct entry is picked by list position, not by id; when there are fewer correct
        // answers than cells, it stays null.
        if(correctChoices != null && correctChoices.size() > position) {
            answer = correctChoices.get(position);
        }
        boolean judge = false;
        for(WrongBookAndCollectResult.Student_answer student : studentAnswers) {
            assert answer != null;
            // A cell counts as correct only when some student answer has the same id and an equal
            // choice. For example, correct {id 2, "C"} against student {id 2, "C"} shows the
            // correct icon, while {id 2, "B"} shows the wrong one.
            if(student.getId() == answer.getId() && student.getChoice().equals(answer.getChoice())) {
                judge = true;
                break;
            }
        }
        if(judge) {
            holder.button.setImageView(R.drawable.icon_correct);
            holder.button.setTextViewColor(R.color.app_green);
        }else {
            holder.button.setImageView(R.drawable.icon_wrong);
            holder.button.setTextViewColor(R.color.app_red);
        }
        holder.button.setCircleImageView(R.drawable.a4);
        // The label is 1-based: position 0 is shown as "1".
        holder.button.setTextViewText(position+1+"");
        return convertView;
    }
}
