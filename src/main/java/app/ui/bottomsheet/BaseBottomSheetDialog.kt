/*
 * Base bottom sheet fragment that inflates a subclass layout and hands the view to initViews. It
 * keeps the sheet fully expanded and not hideable. onStart sets up the behavior before the dialog
 * starts, then turns hiding off again, schedules an expand 300 ms later, and snaps any drag back
 * to expanded.
 */
package app.ui.bottomsheet

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set in onCreate so it is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onStart() {
        // 在 super.onStart() 前配置行为
        configureBehavior()

        super.onStart()

        // 强制展开到 EXPANDED 状态
        bottomSheetBehavior?.apply {
            isHideable = false // 禁止隐藏
            // 延迟强制展开
            view?.postDelayed(ExpandSheetRunnable(this), 300)
        }

        // 拖动时恢复为 EXPANDED 状态
        bottomSheetBehavior?.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Starting a drag resets the state to expanded, so the sheet cannot be pulled
                // down.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * 配置 Bottom Sheet 行为
     */
    fun configureBehavior() {
        // With skipCollapsed set and a peek height of 0, the sheet has no collapsed resting
        // height.
        bottomSheetBehavior?.apply {
            // 强制默认展开状态
            skipCollapsed = true
            // 禁用峰值高度
            peekHeight = 0
            // 禁用滑出关闭
            isHideable = false
        }
    }

    /**
     * 获取 BottomSheetBehavior 实例
     */
    open val bottomSheetBehavior: BottomSheetBehavior<*>?
        get() = try {
            (dialog as? BottomSheetDialog)?.behavior
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning null lets every ?. chain on the behavior skip quietly.
            null
        }

    // 子类布局 ID
    abstract fun getLayoutResId(): Int

    // 视图初始化
    abstract fun initViews(view: View)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    /**
     * 安全调用方法
     */
    fun runIfAlive(method: (activity: Activity) -> Unit) {
        // Runs the callback only when the fragment has an activity that is neither finishing nor
        // destroyed; otherwise it does nothing.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let(method)
    }
}
