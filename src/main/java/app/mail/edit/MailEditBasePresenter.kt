/*
 * Base presenter that builds a fresh MailEditModel for each instance.
 */
package app.mail.edit

import app.base.mvp.BasePresenter

abstract class MailEditBasePresenter(view: MailEditView?) : BasePresenter<MailEditModel, MailEditView>(MailEditModel(), view)
