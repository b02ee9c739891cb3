/*
 * Model for the page presenter that passes false as the async flag.
 */
package app.account.bind;

public class PageModel extends PresenterBase {

    public PageModel() {
        super(false);
    }

}
