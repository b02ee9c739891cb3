/*
 * Links the mail editor's text fields to a GroupSendCreateFragment draft. attachDraft creates the
 * draft and hands it to the view. From then on, each watched field copies its full text into the
 * draft's title or description on every change.
 */
package app.mail.edit

import android.widget.EditText
import app.groupsend.create.fragment.GroupSendCreateFragment
import app.frame.listener.SimpleTextWatcher

class MailEditPresenter(view: MailEditView) : MailEditBasePresenter(view) {

    var draft: GroupSendCreateFragment? = null
        private set

    fun bindTextWatcher(tv: EditText?, isContent: Boolean) {
        tv?.addTextChangedListener(object : SimpleTextWatcher() {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Text typed before attachDraft is dropped rather than queued for the draft.
                if (draft != null) {
                    val str = s.toString()
                    if (isContent) {
                        draft?.updateDescription(str)
                    } else {
                        draft?.updateTitle(str)
                    }
                }
            }
        })
    }

    fun attachDraft() {
        draft = GroupSendCreateFragment.newInstance()
        getView()?.showDraft(draft)
    }
}
