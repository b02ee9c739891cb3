/*
 * Callback the edit presenter uses to deliver a ready group-creation fragment.
 */
package app.chat.edit;

import app.group.create.CreateGroupFragment;
import app.base.mvp.BaseView;

public interface EditView extends BaseView {

    /**
     * 获得搜索的回调
     */
    void onResultReady(CreateGroupFragment fragment);

}
