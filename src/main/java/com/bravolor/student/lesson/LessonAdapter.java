/*
 * Binds a list of LessonBean rows into recycler item views for the lesson list, and runs a
 * scale-in animation as new rows scroll into view. The list comes from the caller, and rows are
 * added or removed only through the base adapter's insertInternal and clearInternal helpers.
 * onCreateViewHolder builds a LessonViewHolder and gives it the item click listener.
 * onBindViewHolder then maps the position to a lesson, fills the views through bindLessonItem and
 * updateStatusViews, and decides whether to animate. Status, type and dropped checks compare
 * against localized string resources, so the bean strings must come from those same resources.
 */
package com.bravolor.student.lesson;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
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

public class LessonAdapter extends UltimateViewAdapter<RecyclerView.ViewHolder> {


    /**
     * Length in milliseconds given to each scale-in animator in setAnimators.
     */
    private int animationDuration = 300;

    //animation will only happen on first creation of items when it scrolls
    private boolean animateFirstOnly = true;

    /**
     * Highest position animated so far. Starting at 5 means positions 0 to 5 are bound without
     * animation. Binding 6 animates and raises this to 6, so scrolling back to position 4 does not
     * animate again.
     */
    private int lastAnimatedPosition = 5;

    private Context context;

    /**
     * The caller's list reference is kept rather than a copy, so the fragment's list and the rows
     * shown are the same list.
     */
    private List<LessonBean> lessons;

    private Interpolator interpolator = new LinearInterpolator();

    /**
     * Read only when a holder is created, so holders created before setItemClickListener keep the
     * value they were given.
     */
    private OnItemClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new UltimateRecyclerviewViewHolder(view);
    }

    public LessonAdapter(Context context, List<LessonBean> lessons) {
        this.context = context;
        this.lessons = lessons;
    }

    /**
     * Empties the shared list through the base adapter; the response handler calls this before
     * refilling the list.
     */
    public void clearLessons() {
        clearInternal(lessons);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The response handler passes its loop index as insertPosition, so rows keep the server's
     * order.
     */
    public void addLesson(LessonBean item, int insertPosition) {
        insertInternal(lessons, item, insertPosition);
    }


    @Override
    public void setSelected(int position) {
        super.setSelected(position);
    }

    @Override
    public void toggleSelection(int position) {
        super.toggleSelection(position);
    }

    @Override
    public void clearSelection(int position) {
        super.clearSelection(position);
    }

    @Override
    public int getAdapterItemCount() {
        return lessons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lesson_view, parent, false);
        LessonViewHolder holder = new LessonViewHolder(this, view);
        // The holder stores the listener now, so a listener set later reaches only holders created
        // after that.
        holder.setClickListener(this.itemClickListener);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // This adapter provides no header view holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds only positions that map to a lesson. With a custom header, position 0 is the
        // header and position p reads lessons[p - 1], so with 3 lessons positions 1 to 3 are
        // bound. Without a header, positions 0 to 2 are bound. Other positions keep their views
        // but still go through the animation step below.
        if (position < getItemCount() && (customHeaderView != null ? position <= lessons.size() : position < lessons.size()) && (customHeaderView == null || position > 0)) {
            LessonBean lesson = lessons.get(customHeaderView != null ? position - 1 : position);
            bindLessonItem(lesson, (LessonViewHolder) holder);
        }
        // Here you apply the animation when the view is bound
        boolean shouldAnimate = !animateFirstOnly || position > lastAnimatedPosition;
        // When animateFirstOnly is false every bind animates; otherwise only positions beyond
        // lastAnimatedPosition animate.
        if (shouldAnimate) {
            setAnimators(holder.itemView);
            lastAnimatedPosition = position;
        } else {
            ViewHelper.clear(holder.itemView);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    /**
     * Fills one row from a lesson. The subject icon is picked by lesson name and decoded on every
     * bind. The title is name·type unless the product name is non-empty. The teacher text gets the
     * grade appended after two spaces when a grade is present. The time row is hidden for dropped
     * lessons and for an empty next time.
     */
    private void bindLessonItem(final LessonBean item, final LessonViewHolder holder) {
        String lessonName = item.getLessonName();
        final int subjectIconRes = SubjectIconMapper.getSubjectIconRes(lessonName);
        Resources resources = context.getResources();
        // The bitmap is decoded again on each bind; nothing is cached across rows.
        Bitmap iconBitmap = BitmapFactory.decodeResource(resources, subjectIconRes);
        holder.thumbnail.setImageBitmap(iconBitmap);
        holder.titleText.setText(lessonName);
        String lessonType = item.getLessonType();
        // The fallback title is "name·type". It is used only when there is no product name, so
        // the plain name set above is always overwritten.
        lessonName = lessonName + "·" + lessonType;
        if (TextUtils.isEmpty(item.getProduct_name())) {
            holder.titleText.setText(lessonName);
        } else {
            holder.titleText.setText(item.getProduct_name());
        }
        final String lessonStatus = item.getLessonStatus();
        final int timesLearned = item.getTimesLearned();
        updateStatusViews(lessonStatus, timesLearned, lessonType, holder);

        if (TextUtils.isEmpty(item.getGrade_name())) {
            holder.teacherText.setText(item.getTeacher());
        } else {
            holder.teacherText.setText(item.getTeacher() + "  " + item.getGrade_name());
        }

        String nextTime = item.getNextLessonTime();
        final String feedback = item.getFeedback();
        holder.feedbackText.setText(feedback);
        holder.nextTimeText.setText(nextTime);
        // Compared with the localized dropped string, the same string the response handler stores
        // for dropped lessons.
        if (lessonStatus.equals(context.getResources().getString(R.string.dropped))) {
            holder.timeLayout.setVisibility(View.GONE);
        } else {
            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.feedbackLayout.setVisibility(View.VISIBLE);
            // An empty next time hides the row as well. nextTime is dereferenced here, so it must
            // be non-null whenever the lesson is not dropped.
            if (nextTime.equals("")) {
                holder.timeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the tag, icon and count text from the status, checked in this order: not started,
     * over, dropped, changed, then anything else such as started. For the long-term communication
     * type the tag is blank with a transparent background. The count text is timesLearned with the
     * suffix 次 for that type and 讲 for all other types; for example, 3 gives 已上3讲 for a normal
     * class. Every branch sets the tag text, the icon visibility and the status text, because a
     * recycled holder still carries the previous row's values.
     */
    private void updateStatusViews(String lessonStatus, int timesLearned, String lessonType, LessonViewHolder holder) {
        if (lessonStatus.equals(context.getResources().getString(R.string.not_started))) {
            if (lessonType.equals(context.getResources().getString(R.string.longTermCommunication))) {
                holder.statusTag.setText("");
                holder.statusTag.setBackgroundColor(Color.TRANSPARENT);
            } else {
                holder.statusTag.setText(context.getResources().getString(R.string.not_started));
                holder.statusTag.setBackgroundResource(R.drawable.red_bg_drawable);
            }

            // Not-started rows show no count, whatever timesLearned is.
            holder.statusIcon.setVisibility(View.INVISIBLE);
            holder.statusText.setText("");

        } else if (lessonStatus.equals(context.getResources().getString(R.string.over))) {
            if (lessonType.equals(context.getResources().getString(R.string.longTermCommunication))) {
                holder.statusTag.setText("");
                holder.statusTag.setBackgroundColor(Color.TRANSPARENT);
            } else {
                holder.statusTag.setText(context.getResources().getString(R.string.over));
                holder.statusTag.setBackgroundResource(R.drawable.red_500_bg_drawable);
            }

            // Finished rows always show the finished icon and a count, even when timesLearned is
            // 0.
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_g7_finished));
            String text = "";
            if (lessonType.equals(context.getResources().getString(R.string.longTermCommunication))) {
                text = "已上" + timesLearned + "次";
            } else {
                text = "已上" + timesLearned + "讲";
            }
            holder.statusText.setText(text);

        } else if (lessonStatus.equals(context.getResources().getString(R.string.dropped))) {
            if (lessonType.equals(context.getResources().getString(R.string.longTermCommunication))) {
                holder.statusTag.setText("");
                holder.statusTag.setBackgroundColor(Color.TRANSPARENT);
            } else {
                holder.statusTag.setText(context.getResources().getString(R.string.dropped));
                holder.statusTag.setBackgroundResource(R.drawable.red_500_bg_drawable);
            }
            // Dropped rows show the count only after at least one class; a value of 0 hides both
            // the icon and the text.
            if (timesLearned > 0) {
                holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_g7_finished));
                holder.statusIcon.setVisibility(View.VISIBLE);
                String text = "";
                if (lessonType.equals(context.getResources().getString(R.string.longTermCommunication))) {
                    text = "已上" + timesLearned + "次";
                } else {
                    text = "已上" + timesLearned + "讲";
                }
                holder.statusText.setText(text);
            } else {
                holder.statusText.setText("");
                holder.statusIcon.setVisibility(View.INVISIBLE);
            }
        } else if (lessonStatus.equals(context.getResources().getString(R.string.changed))) {
            if (lessonType.equals(context.getResources().getString(R.string.longTermCommunication))) {
                holder.statusTag.setText("");
                holder.statusTag.setBackgroundColor(Color.TRANSPARENT);
            } else {
                holder.statusTag.setText(context.getResources().getString(R.string.changed));
                holder.statusTag.setBackgroundResource(R.drawable.red_500_bg_drawable);
            }
            if (timesLearned > 0) {
                holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_g7_finished));
                holder.statusIcon.setVisibility(View.VISIBLE);
                String text = "";
                if (lessonType.equals(context.getResources().getString(R.string.longTermCommunication))) {
                    text = "已上" + timesLearned + "次";
                    // For long-term communication both the icon and the count text are hidden.
                    holder.statusText.setText("");
                    holder.statusIcon.setVisibility(View.INVISIBLE);
                } else {
                    text = "已上" + timesLearned + "讲";
                    holder.statusText.setText(text);
                }
            } else {
                holder.statusText.setText("");
                holder.statusIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            // Any other status, for example started, never shows a tag and uses a different icon
            // from the finished one.
            holder.statusTag.setText("");
            holder.statusTag.setBackgroundColor(Color.TRANSPARENT);
            if (timesLearned > 0) {
                holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_g7_2));
                holder.statusIcon.setVisibility(View.VISIBLE);
                String text = "";
                if (lessonType.equals(context.getResources().getString(R.string.longTermCommunication))) {
                    text = "已上" + timesLearned + "次";
                } else {
                    text = "已上" + timesLearned + "讲";
                }
                holder.statusText.setText(text);
            } else {
                holder.statusText.setText("");
                holder.statusIcon.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Starts each of the base adapter's ScaleIn animators for the view, with animationDuration and
     * the shared linear interpolator.
     */
    private void setAnimators(View view) {
        for (Animator anim : getAdapterAnimations(view, AdapterAnimationType.ScaleIn)) {
            anim.setDuration(animationDuration).start();
            anim.setInterpolator(interpolator);
        }
    }

}
