/*
 * Runnable that sets the given bottom sheet behavior to expanded when it runs.
 */
package app.ui.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior

class ExpandSheetRunnable(private val behavior: BottomSheetBehavior<*>) : Runnable {
    override fun run() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
