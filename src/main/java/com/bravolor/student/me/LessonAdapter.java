/*
 * Binds LessonBean items into lesson_item rows. Each LessonViewHolder receives the listener from
 * setItemClickListener when it is created, so that listener must be set before any rows are made.
 * onBindViewHolder maps a position to a list index and fills the row through bindLesson and
 * bindLessonStatus. It then either resets the row or scale-animates it, depending on
 * lastAnimatedPosition. The header hooks return null, do nothing, or return -1.
 */
package com.bravolor.student.me;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.bravolor.student.R;
import com.bravolor.student.common.OnItemClickListener;
import com.bravolor.student.model.LessonBean;
import com.bravolor.student.util.SubjectIconMapper;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.marshalchen.ultimaterecyclerview.animators.internal.ViewHelper;

import java.util.List;

public class LessonAdapter extends
		UltimateViewAdapter<RecyclerView.ViewHolder> {

	private Context context;
	private List<LessonBean> lessons;
	private OnItemClickListener itemClickListener;

	private int animationDuration = 300;//in ms

	private Interpolator interpolator = new LinearInterpolator();
	/**
	 * Rows at or below this position skip the animation. It starts at 5 and is raised to each
	 * position that animates.
	 */
	private int lastAnimatedPosition = 5;

	private boolean animateItems = true;

	public LessonAdapter(Context context, List<LessonBean> classList) {
		this.context = context;
		this.lessons = classList;
	}

	public void clearLessons() {
		clearInternal(lessons);
	}

	public void addLesson(LessonBean lesson, int position) {
		insertInternal(lessons, lesson, position);
	}

	public void setItemClickListener(OnItemClickListener l) {
		this.itemClickListener = l;
	}

	@Override
	public int getAdapterItemCount() {
		return lessons.size();
	}

	@Override
	public RecyclerView.ViewHolder getViewHolder(View view) {
		return new UltimateRecyclerviewViewHolder(view);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.lesson_item, parent, false);
		LessonViewHolder viewHolder = new LessonViewHolder(this, view);
		// The listener is copied at creation, so a listener set later reaches only holders created
		// afterwards.
		viewHolder.setItemClickListener(itemClickListener);
		return viewHolder;
	}

	/**
	 * With customHeaderView set, position 0 is the header and position p binds lessons.get(p - 1),
	 * so position 3 binds index 2. Without a header, p binds index p. Out-of-range positions skip
	 * binding but still reach the animation step.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		//Data binding
		if (position < getItemCount()
				&& (customHeaderView != null ? position <= lessons.size()
						: position < lessons.size())
				&& (customHeaderView == null || position > 0)) {
			//bind lesson
			bindLesson(lessons.get(customHeaderView != null ? position - 1
					: position), (LessonViewHolder) holder);
		}

		//Animations
		if (animateItems && position <= lastAnimatedPosition) {
			// Because of the start value 5, positions 0 to 5 are reset with ViewHelper.clear
			// instead of scaled. Binding position 6 animates and raises the mark to 6, so a later
			// rebind of position 6 does not animate again.
			ViewHelper.clear(holder.itemView);
		} else {
			for (Animator anim : getAdapterAnimations(holder.itemView,
					AdapterAnimationType.ScaleIn)) {
				anim.setDuration(animationDuration).start();
				anim.setInterpolator(interpolator);
			}
			lastAnimatedPosition = position;
		}
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		return null;
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
	}

	@Override
	public long generateHeaderId(int position) {
		return -1;
	}

	/**
	 * The name shows the product name when present; otherwise it joins the lesson name and type
	 * with a middle dot, so name A and type B give A·B. The teacher line is the teacher and grade
	 * name separated by two spaces. The icon is chosen by lesson name through SubjectIconMapper
	 * and decoded into a new Bitmap on every bind.
	 */
	private void bindLesson(LessonBean lesson, LessonViewHolder holder) {
		holder.timeLayout.setVisibility(View.GONE);//隐藏星期
        String subjectName = lesson.getLessonName();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                SubjectIconMapper.getSubjectIconRes(subjectName));
        holder.icon.setImageBitmap(bitmap);
        holder.name.setText(subjectName);
        String lessonType=lesson.getLessonType();
        String subjectType=subjectName+"·"+lessonType;
        if(TextUtils.isEmpty(lesson.getProduct_name())){
        	holder.name.setText(subjectType);
        }else{
	        holder.name.setText(lesson.getProduct_name());
        }
        String lessonStatus=lesson.getLessonStatus();
        int times=lesson.getTimesLearned();
        bindLessonStatus(lessonStatus, times, lessonType, holder);
        holder.teacherText.setText(lesson.getTeacher()+"  "+lesson.getGrade_name());
        // Both branches set the visibility, so a recycled row never keeps a previous lesson's
        // time.
        if(!TextUtils.isEmpty(lesson.getStartTimeToEndTime())){
        	holder.timeText.setVisibility(View.VISIBLE);
        	holder.timeText.setText(lesson.getStartTimeToEndTime());
        }else{
        	holder.timeText.setVisibility(View.GONE);
        }
	}

	/**
	 * Sets the label by comparing status with the status_next, status_current and status_past
	 * string resources; any other value gets an empty, transparent label. Status and type must be
	 * non-null, because equals is called on them. The count text gets one suffix when type equals
	 * classsubtype_2 and another otherwise, so times 3 gives 已上3次 or 已上3讲.
	 */
	private void bindLessonStatus(String status, int times, String type,
			LessonViewHolder holder) {
		if (status.equals(context.getResources()
				.getString(R.string.status_next))) {
			holder.statusLabel.setText(context.getResources().getString(
					R.string.status_next));
			holder.statusLabel.setBackgroundResource(R.drawable.lesson_label1);
			// INVISIBLE rather than GONE keeps the icon's space, so the row does not shift between
			// states. Every branch sets the label, icon and count, so recycled rows are fully
			// reset.
			holder.statusIcon.setVisibility(View.INVISIBLE);
			holder.countText.setText("");
		} else if (status.equals(context.getResources().getString(
				R.string.status_current))) {
			holder.statusLabel.setText(context.getResources().getString(
					R.string.status_current));
			holder.statusLabel.setBackgroundResource(R.drawable.lesson_label2);
			holder.statusIcon.setVisibility(View.VISIBLE);
			holder.statusIcon.setImageDrawable(context.getResources()
					.getDrawable(R.mipmap.icon_g7_finished));
			String text = "";
			if (type.equals(context.getResources().getString(
					R.string.classsubtype_2))) {
				text = "已上" + times + "次";
			} else {
				text = "已上" + times + "讲";
			}
			holder.countText.setText(text);
		} else if (status.equals(context.getResources().getString(
				R.string.status_past))) {
			holder.statusLabel.setText(context.getResources().getString(
					R.string.status_past));
			holder.statusLabel.setBackgroundResource(R.drawable.lesson_label2);
			// Past and unmatched statuses show the icon and count only when times is above zero.
			if (times > 0) {
				holder.statusIcon.setImageDrawable(context.getResources()
						.getDrawable(R.mipmap.icon_g7_finished));
				holder.statusIcon.setVisibility(View.VISIBLE);
				String text = "";
				if (type.equals(context.getResources().getString(
						R.string.classsubtype_2))) {
					text = "已上" + times + "次";
				} else {
					text = "已上" + times + "讲";
				}
				holder.countText.setText(text);
			} else {
				holder.countText.setText("");
				holder.statusIcon.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.statusLabel.setText("");
			holder.statusLabel.setBackgroundColor(Color.TRANSPARENT);
			if (times > 0) {
				holder.statusIcon.setImageDrawable(context.getResources()
						.getDrawable(R.mipmap.icon_g7_2));
				holder.statusIcon.setVisibility(View.VISIBLE);
				String text = "";
				if (type.equals(context.getResources().getString(
						R.string.classsubtype_2))) {
					text = "已上" + times + "次";
				} else {
					text = "已上" + times + "讲";
				}
				holder.countText.setText(text);
			} else {
				holder.countText.setText("");
				holder.statusIcon.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void toggleSelection(int pos) {
		super.toggleSelection(pos);
	}

	@Override
	public void setSelected(int pos) {
		super.setSelected(pos);
	}

	@Override
	public void clearSelection(int pos) {
		super.clearSelection(pos);
	}
}
