/*
 * Binds each entry in a WorkBookResult.Root's data list to a work-book card. There are no header
 * rows, so the item count is the data size and both bind callbacks go through bindViewHolder.
 * Binding writes the text and progress for a row and attaches new click listeners that hold this
 * adapter and the row index. Those listeners read context and workBook back from this adapter,
 * which is why both fields are package-visible.
 */
package com.bravolor.student.homework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravolor.student.R;
import com.bravolor.student.common.OnItemClickListener;
import com.bravolor.student.model.WorkBookResult;
import com.bravolor.student.util.SubjectIconMapper;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

public class WorkBookAdapter extends UltimateViewAdapter<RecyclerView.ViewHolder> {

    /**
     * The listeners use it for toasts and cast it to Activity for navigation, so it has to be an
     * Activity.
     */
    Context context;
    /**
     * Shared with the click listeners, which index its data list by the position they were bound
     * with.
     */
    WorkBookResult.Root workBook;
    private OnItemClickListener itemListener;

    public WorkBookAdapter(Context context,WorkBookResult.Root workBook) {
        this.context = context;
        this.workBook = workBook;
    }

    @Override
    public long generateHeaderId(int i) {
        return -1;
    }

    @Override
    public int getAdapterItemCount() {
        // Needs a non-null workBook with a data list; an empty list gives zero rows.
        return workBook.getData().size();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new UltimateRecyclerviewViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Inflating with attachToRoot false leaves the RecyclerView to add the card itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_workbook, viewGroup, false);
        WorkBookViewHolder vh = new WorkBookViewHolder(v);
        return vh;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Header binding is routed to the same code as data rows, with the same index.
        final WorkBookViewHolder vh = (WorkBookViewHolder)viewHolder;
        bindViewHolder(vh,i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final WorkBookViewHolder vh = (WorkBookViewHolder)viewHolder;
        bindViewHolder(vh,i);
    }

    public  void setItemListener(OnItemClickListener listener){
        this.itemListener = listener;
    }

    /**
     * Title, counts, accuracy and progress are only written when the row has an assignment; a row
     * without one shows them empty, as a new holder does.
     */
    private void bindViewHolder(WorkBookViewHolder vh,int i){
        //有作业的情况
        if (workBook.getData().get(i).getAssignment() != null) {
            // With subject name "Math" and assignment order 3, the title reads "Math · 3".
            vh.titleText.setText(workBook.getData().get(i).getSubject_name()+" · "+workBook.getData().get(i).getAssignment_order());
            // The gain-score rate is shown as a percent, e.g. 85 becomes 正确率85%, and the same
            // value is passed to the ring's setOutProgress below.
            vh.accuracyText.setText("正确率"+workBook.getData().get(i).getAssignment().getGain_score_rate()+"%");
            vh.unfinishedText.setText("待交 " + workBook.getData().get(i).getAssignment().getUnfinished_count());
            vh.uncheckedText.setText("待批改 "+workBook.getData().get(i).getAssignment().getUnchecked_count());
            vh.progressBar.setOutProgress(workBook.getData().get(i).getAssignment().getGain_score_rate());
            //没有待交作业或未开课时换做作业按钮的背景
            if (workBook.getData().get(i).getAssignment().getUnfinished_count() == 0 ||
                    workBook.getData().get(i).getFlag().equals("未开课")) {
                // The default shape is used in exactly the cases where StartWorkListener does not
                // navigate, so the button's look matches what its click does.
                vh.doWorkButton.setBackgroundResource(R.drawable.shape_button_default);
            } else {
                vh.doWorkButton.setBackgroundResource(R.color.bluecolor);
            }
        } else {
            vh.titleText.setText("");
            vh.accuracyText.setText("");
            vh.unfinishedText.setText("");
            vh.uncheckedText.setText("");
            vh.progressBar.setOutProgress(0);
        }
        // The subject icon is set on every row, whether or not it has an assignment.
        vh.progressBar.setBitmap(SubjectIconMapper.getSubjectIconRes(workBook.getData().get(i).getSubject_name()));
        // These listeners replace the DoWorkListener and AllWorkListener that the holder attached
        // in its constructor, so clicks go to listeners tied to index i.
        vh.doWorkButton.setOnClickListener(new StartWorkListener(this,i));
        // Tapping the progress ring opens the class pager for this row.
        vh.progressBar.setOnClickListener(new ClassDetailListener(this,i));
        vh.allWorkButton.setOnClickListener(new CheckWorkListener(this,i));
    }
}
