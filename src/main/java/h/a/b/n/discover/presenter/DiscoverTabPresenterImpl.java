/*
 * Requests the discovery tab list over HTTP and relays each outcome to the caller's callback. On a
 * non-empty result it also announces the first tab's tag on the app event bus. If the saved read
 * id no longer appears in the result, it drops the read entry and hides the drag layout. An empty
 * or null result clears that entry, hides the layout and announces a null tag.
 */
package h.a.b.n.discover.presenter;

import com.base.chat.widget.drag.DragLayout;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.TabDisCoverListReq;
import com.oblaria.httpclient.model.response.TabDisCoverListResp;

import app.chat.main.event.MainDiscoverChangeEvent;
import app.discovery.DiscoveryPrefs;
import app.http.callback.ResultCallback;
import app.common.core.util.CollectionUtils;
import im.socket.AppHub;

import java.util.List;

public class DiscoverTabPresenterImpl extends DiscoverTabPresenter {
    @Override
    public void loadTabs(Callback<List<TabDisCoverListResp>> callback) {
        BaseReq<List<TabDisCoverListResp>> request = new TabDisCoverListReq();
        request.setTag(this);
        request.enqueue(new ResultCallback<List<TabDisCoverListResp>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                callback.onFinish();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(List<TabDisCoverListResp> result) {
                // The caller gets the raw result before the read-state handling below runs.
                callback.onSuccess(result);

                if (result != null && result.size() > 0) {
                    AppHub.getInstance().getEventBus().post(new MainDiscoverChangeEvent(
                            result.get(0).tag));

                    TabDisCoverListResp readedTab = CollectionUtils.find(result, new CollectionUtils.Predicate<TabDisCoverListResp>() {
                        @Override
                        public boolean test(TabDisCoverListResp resp) {
                            // -1 counts as no saved id, so no tab matches and the read keys are
                            // cleared.
                            return DiscoveryPrefs.getReadId() != -1 &&
                                    DiscoveryPrefs.getReadId() == resp.id;
                        }
                    });
                    // 读过的已经不在列表中时，清除已读记录
                    if (readedTab == null) {
                        DiscoveryPrefs.clearReadKeys();
                        DragLayout.setVisibility(false);
                    }
                } else {
                    DiscoveryPrefs.clearReadKeys();
                    DragLayout.setVisibility(false);
                    AppHub.getInstance().getEventBus().post(new MainDiscoverChangeEvent(null));
                }
            }
        });
    }
}
