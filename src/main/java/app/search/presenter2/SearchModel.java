/*
 * Empty asynchronous model used as the search presenter's model type.
 */
package app.search.presenter2;

import app.base.mvp.AsyncPresenter;

public class SearchModel extends AsyncPresenter {
}
