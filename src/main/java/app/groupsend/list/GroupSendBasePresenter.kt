/*
 * Base presenter that fixes the group-send list's model and view types.
 */
package app.groupsend.list

import app.base.mvp.BasePresenter

abstract class GroupSendBasePresenter(model: GroupSendModel?, view: GroupSendView?) : BasePresenter<GroupSendModel, GroupSendView>(model, view, true)
