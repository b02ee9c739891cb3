/*
 * Keeps friend remark names in an in-memory map keyed by friend uid and mirrors every change to
 * RemarkFriendStore on ChatManager's queue. Writes update the map at once, then persist the change
 * and post a GroupMemberInfo event on the app bus. Reads fall back to the store while the map is
 * empty, and updateRemarks loads the map from a remark list.
 */
package app.remark;

import android.util.ArrayMap;

import com.oblaria.httpclient.model.response.RemarkFriendListResp;

import app.chat.ChatManager;
import im.socket.AppHub;
import app.model.GroupMemberInfo;
import app.store.RemarkFriendStore;
import app.common.ThreadUtils;

import java.util.List;

/**
 * Description：好友备注信息管理
 */
public class RemarkManager {

    public static ArrayMap<String, String> remarkMap = new ArrayMap<>();

    public static void removeRemark(String frienduid) {
        remarkMap.remove(frienduid);
        ChatManager.post(() -> {
            RemarkFriendStore.deleteByFrienduid(frienduid);
            // The event carries a null remark and the flag true to announce the removal.
            AppHub.getInstance().getBus().post(new GroupMemberInfo(frienduid, null, true));
        });
    }

    public static String getRemark(String frienduid) {
        ArrayMap<String, String> map = getRemarkMap();
        // An empty map is treated as not loaded yet, so the lookup goes straight to the store.
        if (map == null || map.size() == 0) {
            return RemarkFriendStore.getRemarkName(frienduid);
        } else {
            return map.get(frienduid);
        }
    }

    public static ArrayMap<String, String> getRemarkMap() {
        if (remarkMap == null) {
            ChatManager.post(() -> {
                updateRemarks(RemarkFriendStore.loadResponseList());
            });
        }
        return remarkMap;
    }

    public static void putRemark(String frienduid, String remarke) {
        remarkMap.put(frienduid, remarke);
        ChatManager.post(() -> {
            RemarkFriendStore.saveRemark(frienduid, remarke);
            // The update event is posted 200 ms after the save, on ThreadUtils' handler, with the
            // new remark and the flag false.
            ThreadUtils.getHandler().postDelayed(() -> AppHub.getInstance().getBus().post(new GroupMemberInfo(frienduid, remarke, false)), 200L);
        });
    }

    public static void updateRemarks(List<RemarkFriendListResp.List> list) {
        if (list != null && list.size() > 0) {
            // The map is replaced only for a non-empty list; a null or empty list keeps the
            // current entries.
            remarkMap.clear();
            for (RemarkFriendListResp.List it : list) {
                remarkMap.put(it.frienduid, it.remarkname);
            }
        }
    }

}
