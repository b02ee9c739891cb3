package app.group.forbidden;

import android.app.Activity;

import com.oblaria.httpclient.model.response.ForbiddenUserListResp;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * Callbacks for the muted-member screen. onDataLoaded gets the page number, the converted rows,
 * the raw response and the keyword used, so the screen can tell a refresh from an appended page
 * and highlight matches.
 */
public interface ForbiddenView extends BaseView
{
    /**
     * Gets host activity.
     *
     * @return the host activity
     */
    Activity getHostActivity();

    /**
     * Gets group id.
     *
     * @return the group id
     */
    String getGroupId();

    /**
     * Show error.
     *
     * @param errorCode    the error code
     * @param errorMessage the error message
     */
    void showError(int errorCode, String errorMessage);

    /**
     * Show empty.
     */
    void showEmpty();

    /**
     * On page end.
     *
     * @param totalCount the total count
     */
    void onPageEnd(int totalCount);

    /**
     * On data loaded.
     *
     * @param page        the page
     * @param items       the items
     * @param rawResponse the raw response
     * @param keyword     the keyword
     */
    void onDataLoaded(
            int page,
            List<ForbiddenUserItem> items,
            ForbiddenUserListResp rawResponse,
            String keyword
    );

}
