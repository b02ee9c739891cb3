/*
 * Extension helpers that set a View's visibility only when it differs, so an unchanged state
 * writes nothing to the view.
 */
package app.view.visibility

import android.view.View

/** View消失 **/
fun View.makeGone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

/** 隐藏View，但保留占位 **/
fun View.makeInvisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

/** View显示 **/
fun View.makeVisible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}
