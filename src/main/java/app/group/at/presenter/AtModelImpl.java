/*
 * Concrete @-member model that adds nothing and builds its base with restoreMapper false.
 */
package app.group.at.presenter;

public class AtModelImpl extends AtModel {

    public AtModelImpl() {
        super(false);
    }
}
