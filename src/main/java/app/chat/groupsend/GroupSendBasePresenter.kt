/*
 * Base presenter that binds the group-send model and view, passing true to BasePresenter.
 */
package app.chat.groupsend

import app.base.mvp.BasePresenter

abstract class GroupSendBasePresenter(model: GroupSendModel, view: GroupSendView) :
    BasePresenter<GroupSendModel, GroupSendView>(model, view, true)
