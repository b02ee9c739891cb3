/*
 * View contract for the group-send screen, used by GroupSendPresenter.
 */
package app.chat.groupsend

import android.app.Activity
import app.base.mvp.BaseView

interface GroupSendView : BaseView {
    // 获取 Activity 上下文，用于显示加载弹窗
    fun getActivity(): Activity?

    // 发送成功后关闭页面
    fun finish()
}
