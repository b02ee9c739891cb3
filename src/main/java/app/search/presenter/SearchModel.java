/*
 * Concrete model that SearchPresenterBase creates for every search presenter.
 */
package app.search.presenter;

public class SearchModel extends SearchModelBase {
}
