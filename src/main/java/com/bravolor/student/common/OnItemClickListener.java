/*
 * Callback for a list item click, given the item view, its position and the homework type.
 */
package com.bravolor.student.common;

import android.view.View;

import com.bravolor.student.util.HomeWorkType;

// 定义一个Item的点击事件的回调接口需要传入itemView对象，点击的位置，以及作业类型实体类
public interface OnItemClickListener {
     void onItemClick(View itemView, int position, HomeWorkType workType);
}
