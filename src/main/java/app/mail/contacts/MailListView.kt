/*
 * Minimal view contract for the mail list, which only exposes its host activity and may return
 * null for it.
 */
package app.mail.contacts

import android.app.Activity
import app.base.mvp.BaseView

interface MailListView : BaseView {

    fun getActivity(): Activity?
}
