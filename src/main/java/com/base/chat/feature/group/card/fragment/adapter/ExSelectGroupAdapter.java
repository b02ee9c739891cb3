/*
 * Turns a list of group responses into GroupItem rows and gives them to the inherited adapter as a
 * full replacement, storing the search keyword first.
 */
package com.base.chat.feature.group.card.fragment.adapter;

import com.oblaria.httpclient.model.response.MailListResp;

import app.group.select.item.GroupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择群聊适配器
 * 提供了一些对外公开的可以操作内部数据的方法
 */
public class ExSelectGroupAdapter extends SelectGroupAdapter {

    public final List<GroupItem> groupItems = new ArrayList<>();

    /**
     * 构建展示的平铺群聊列表
     *
     * @param groups 群聊数据
     */
    public final void buildGroupItems(List<MailListResp.Group> groups) {
        // A null list is treated as empty, so the rows are cleared rather than left stale.
        if (groups == null) {
            groups = new ArrayList<>(0);
        }
        groupItems.clear();
        for (int i = 0, size = groups.size(); i < size; i++) {
            MailListResp.Group group = groups.get(i);
            GroupItem item = new GroupItem(group);
            groupItems.add(item);
        }
    }

    /**
     * 用新的群聊数据更新列表
     * 全量刷新，直接使用{@link #setNewData(List)}
     *
     * @param groups  群聊数据
     * @param keyword 关键字
     */
    public void setGroupData(List<MailListResp.Group> groups, String keyword) {
        // The keyword is stored before setNewData, so rows bound during the refresh highlight the
        // new keyword.
        setKeyword(keyword);
        buildGroupItems(groups);
        setNewData(groupItems);
    }
}
