/*
 * Base presenter that fixes the mail-list model and view types.
 */
package app.mail.contacts

import app.base.mvp.BasePresenter

abstract class MailListBasePresenter(model: MailListModel?, view: MailListView?) :
    BasePresenter<MailListModel, MailListView>(model, view)
