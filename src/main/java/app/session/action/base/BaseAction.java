/*
 * Root of all panel actions: an icon and a title resource id shown in the grid, and perform, which
 * the grid calls when a cell is tapped.
 */
package app.session.action.base;

import java.io.Serializable;

public abstract class BaseAction implements Serializable {

    public int iconRes;
    public int titleRes;

    public BaseAction(int iconResId, int titleResId) {
        this.iconRes = iconResId;
        this.titleRes = titleResId;
    }

    public abstract void perform();
}
