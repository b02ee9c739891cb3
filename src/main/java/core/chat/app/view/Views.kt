package core.chat.app.view

import android.view.View

/** Shows the view. */
fun makeVisible(view: View) {
    view.visibility = View.VISIBLE
}

/** Hides the view and frees its room. */
fun makeGone(view: View) {
    // Use INVISIBLE instead when neighbouring views must not shift.
    view.visibility = View.GONE
}
