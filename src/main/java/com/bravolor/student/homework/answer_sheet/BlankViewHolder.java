/*
 * Caches the single label TextView of a blank row, kept as the row view's tag.
 */
package com.bravolor.student.homework.answer_sheet;

import android.widget.TextView;

/**
 * Blank ViewHolder
 */
class BlankViewHolder {

    TextView label;

}
