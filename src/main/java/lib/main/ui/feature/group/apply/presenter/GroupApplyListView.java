/*
 * The join-request list screen supplies the group id and receives each page's items, or an error,
 * by page number.
 */
package lib.main.ui.feature.group.apply.presenter;

import com.oblaria.httpclient.model.response.GroupApplyListResp;

import java.util.List;

public interface GroupApplyListView {
    String getGroupId();

    void onLoadSuccess(int page, List<GroupApplyListResp.GroupApply> items, GroupApplyListResp content, String key);

    void onLoadError(int page, String message);
}
