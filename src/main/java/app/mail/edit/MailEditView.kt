/*
 * View contract for the mail editor, which must display the draft fragment it is given.
 */
package app.mail.edit

import app.groupsend.create.fragment.GroupSendCreateFragment
import app.base.mvp.BaseView

interface MailEditView : BaseView {

    fun showDraft(draft: GroupSendCreateFragment?)
}
