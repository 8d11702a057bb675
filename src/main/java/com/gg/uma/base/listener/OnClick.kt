package com.gg.uma.base.listener

import android.view.View

/**
 * Click callback of list rows and screens. Each click source calls the form that it has data
 * for; an implementation overrides only the forms it handles.
 */
interface OnClick<in T> {

    /** A row click: the row's model, its position, a tag naming the action and the clicked view. */
    fun onClick(dataModel: T, pos: Int, tag: String, view: View?) {}

    /** A click on a view, with the model bound to it if any. */
    fun onClick(view: View, dataModel: T?) {}

    /** A click that only carries its model. */
    fun onClick(dataModel: T) {}

    /** A click that only carries a position and a tag naming the action. */
    fun onClick(pos: Int, tag: String) {}

    /** A click on a row that only carries its position, and the clicked view if the source has it. */
    fun onClick(pos: Int, view: View? = null) {}
}
