/*
 * View holder that caches a wrong-question grid cell's HomeWorkButton, kept as the cell's tag.
 */
package com.bravolor.student.homework.dowork;

import com.bravolor.student.views.HomeWorkButton;

class WrongItemHolder {
    HomeWorkButton button;
}
