/*
 * Empty open model for the mail editor that adds nothing to AsyncPresenter.
 */
package app.mail.edit

import app.base.mvp.AsyncPresenter

open class MailEditModel : AsyncPresenter() {

}
