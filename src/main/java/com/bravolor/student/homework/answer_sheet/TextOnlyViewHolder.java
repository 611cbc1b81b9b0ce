/*
 * Holds the single label TextView of a row that shows only text.
 */
package com.bravolor.student.homework.answer_sheet;

import android.widget.TextView;

/**
 * TextOnly ViewHolder.
 */
class TextOnlyViewHolder {
    TextView label;
}
