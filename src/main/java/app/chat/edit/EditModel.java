/*
 * Empty subclass of AsyncPresenter that serves as the model type for the edit presenters.
 */
package app.chat.edit;

import app.base.mvp.AsyncPresenter;

public class EditModel extends AsyncPresenter {
}
