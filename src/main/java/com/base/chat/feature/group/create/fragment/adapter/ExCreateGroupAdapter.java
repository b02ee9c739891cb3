/*
 * Builds the flat list for the contact picker from friends grouped by their chatindex letter. A
 * SectionTitle header is inserted whenever the letter changes, and each header's position is
 * recorded in sectionIndex. setFriends runs the build, passes the section keys to the catalog view
 * and replaces the adapter data. bindCatalog wires catalog touches to scrollToSectionIndex, which
 * looks up those positions. Depending on isTop, the current user is either dropped or moved to the
 * top under a "#" header.
 */
package com.base.chat.feature.group.create.fragment.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.widget.ContactsCatalogView;
import com.oblaria.httpclient.model.response.MailListResp;

import app.chat.context.UserIdProvider;
import app.group.create.item.ContactListItem;
import app.group.create.item.SectionTitle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择群联系人列表适配器
 * 提供了一些对外公开的可以操作内部数据的方法
 */
public class ExCreateGroupAdapter extends CreateGroupAdapter {
    /**
     * Maps each section letter to the adapter position of its header, in the order the letters
     * were first inserted.
     */
    public LinkedHashMap<String, Integer> sectionIndex = new LinkedHashMap<>();
    public List<ContactListItem> items = new ArrayList<>();
    public ContactsCatalogView catalogView;

    /**
     * Set to the input size in setFriends, then reduced by one when the user's own entry is
     * skipped.
     */
    public int friendCount = 0;

    /**
     * 绑定 列表滚动位置
     *
     * @param catalogView  分区索引视图
     * @param recyclerView 联系人列表
     */
    public void bindCatalog(ContactsCatalogView catalogView, RecyclerView recyclerView) {
        this.catalogView = catalogView;
        catalogView.setOnTouchChangedListener(
                new ContactsCatalogView.OnTouchChangedListener() {
                    @Override
                    public void onTouchChanged(String letter) {
                        scrollToSectionIndex(letter, recyclerView);
                    }
                }
        );
    }

    /**
     * 构建展示的平铺好友列表
     *
     * @param friends 好友数据
     * @param isTop   是否显示自己并置顶
     */
    public final void buildItems(List<MailListResp.Friend> friends, boolean isTop) {
        if (friends == null) {
            friends = new ArrayList<>(0);
        }
        sectionIndex.clear();
        items.clear();
        String formatChatindex = null;
        String uid = String.valueOf(UserIdProvider.getUserId());
        for (int i = 0, size = friends.size(); i < size; i++) {
            MailListResp.Friend friend = friends.get(i);

            if (uid != null && uid.equals(String.valueOf(friend.uid))) {
                if (!isTop) {//不需要显示自己
                    friendCount--;
                    continue;
                } else {//需要显示自己
                    // Forcing "#" makes the user's row open its own section, which is placed at
                    // the top below.
                    friend.chatindex = "#";
                }

            }

            // A header is created only when the letter differs from the previous friend's, so the
            // input is expected in letter order. A letter that appears again later gets a second
            // header, and its index entry is overwritten.
            if (formatChatindex == null || !formatChatindex.equals(friend.chatindex)) {
                // 新的分类节点
                formatChatindex = friend.chatindex;
                ContactListItem item2 = new ContactListItem(new SectionTitle(formatChatindex));
                if (uid != null && uid.equals(String.valueOf(friend.uid))) {
                    // The header goes to position 0 and the user row to position 1 below. Entries
                    // recorded before then are shifted down to match.
                    shiftSectionIndex(0);
                    items.add(0, item2);
                } else {
                    items.add(item2);
                }
                // Trace with friends [a1 in A, self, b1 in B] and isTop true: a1 gives [hA, a1]
                // with A=0. Self shifts A to 1, inserts h# at 0 with #=0, then shifts A to 2 and
                // inserts self at 1, giving [h#, self, hA, a1]. b1 then appends hB at position 4,
                // since "#" differs from "B".
                sectionIndex.put(formatChatindex, items.indexOf(item2));
            }
            if (uid != null && uid.equals(String.valueOf(friend.uid))) {
                shiftSectionIndex(1);
                items.add(1, new ContactListItem(friend));
            } else {
                items.add(new ContactListItem(friend));
            }
        }
    }

    /**
     * Adds one to every stored position at or above from, matching an insert at that index.
     * setValue during iteration does not change the map's structure.
     */
    private void shiftSectionIndex(int from) {
        for (Map.Entry<String, Integer> entry : sectionIndex.entrySet()) {
            if (entry.getValue() >= from) {
                entry.setValue(entry.getValue() + 1);
            }
        }
    }

    /**
     * 根据分区快速滑动列表
     *
     * @param section 分区
     */
    public final void scrollToSectionIndex(String section, RecyclerView recyclerView) {
        Integer integer = sectionIndex.get(section);
        if (integer == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager is scrolled; offset 0 places the header at the top edge.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(integer, 0);
        }
    }

    /**
     * 用新的好友数据更新列表
     * 全量刷新，直接使用{@link #setNewData(List)}
     *
     * @param friends 好友数据
     * @param keyword 关键字
     * @param isTop   是否显示自己并置顶
     */
    public void setFriends(List<MailListResp.Friend> friends, String keyword, boolean isTop) {
        friendCount = friends.size();
        setKeyword(keyword);
        buildItems(friends, isTop);
        if (catalogView != null) {
            // The catalog receives letters in the order they were first recorded, so with isTop
            // "#" follows any letter seen before the user's entry.
            catalogView.setSections(sectionIndex.keySet().toArray(new String[0]));
        }
        setNewData(items);
    }
}
