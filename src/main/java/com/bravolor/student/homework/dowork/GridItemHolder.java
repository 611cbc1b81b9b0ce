/*
 * View holder that caches a grid cell's HomeWorkButton; it is stored as the cell view's tag for
 * reuse.
 */
package com.bravolor.student.homework.dowork;

import com.bravolor.student.views.HomeWorkButton;

class GridItemHolder {
    HomeWorkButton button;
}
