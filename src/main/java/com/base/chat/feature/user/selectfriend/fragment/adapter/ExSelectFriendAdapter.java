/*
 * Turns a sorted friend list into one flat list of letter headers and friend rows, and links it to
 * a side index bar. setFriends rebuilds items and sectionIndex together and hands the letters to
 * the bar. bindViews makes a touched letter look up its header's position in sectionIndex at touch
 * time, so later rebuilds are followed. convert draws each row by its type, and taps on friend
 * rows reach onFriendClick while header taps are dropped. bindViews should come before setFriends,
 * or the bar gets no letters until the next rebuild.
 */
package com.base.chat.feature.user.selectfriend.fragment.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.widget.ContactsCatalogView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chatapp.client.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.MailListResp;

import app.download.StringUtils;
import app.download.TextHighlighter;
import app.selectfriend.adapter.item.ContactItem;
import app.selectfriend.adapter.item.ContactItemType;
import app.selectfriend.adapter.item.SectionHeader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The friend picker's list: friends under their index letter, the letter index on the side; a
 * tapped friend goes to onFriendClick.
 */
public class ExSelectFriendAdapter extends BaseMultiItemQuickAdapter<ContactItem, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Headers and friends in display order, cleared and refilled by each setFriends call.
     */
    public final List<ContactItem> items = new ArrayList<>();
    /** Each letter's header position in items. */
    public final Map<String, Integer> sectionIndex = new LinkedHashMap<>();
    public ContactsCatalogView catalogView;
    /**
     * The search text last passed to setFriends; convert highlights it in each shown name.
     */
    public String keyword;

    public ExSelectFriendAdapter() {
        // No data at first; rows arrive through setFriends, and each item type is paired with its
        // row layout below.
        super(null);
        addItemType(ContactItemType.SECTION.value, R.layout.tmd_create_group_item_section);
        addItemType(ContactItemType.CONTACT.value, R.layout.tmd_select_friend_item);
        setOnItemClickListener(this);
    }

    /** A touched letter scrolls its header to the top of the list. */
    public void bindViews(ContactsCatalogView catalogView, RecyclerView recyclerView) {
        this.catalogView = catalogView;
        // The lookup runs when the letter is touched, so it uses whatever setFriends last built; a
        // letter with no entry does nothing. The list must use a LinearLayoutManager for the cast
        // below.
        catalogView.setOnTouchChangedListener(section -> {
            Integer at = sectionIndex.get(section);
            if (at != null) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(at, 0);
            }
        });
    }

    /** The friends come sorted by index letter; a header starts where the letter changes. */
    public void setFriends(List<MailListResp.Friend> friends, String keyword) {
        this.keyword = keyword;
        items.clear();
        sectionIndex.clear();
        String letter = null;
        for (MailListResp.Friend friend : friends) {
            // A header goes in before the first friend and wherever chatindex differs from the
            // previous friend's. For indexes A, A, B the items are header A (0), two friends (1,
            // 2), header B (3) and a friend (4), and sectionIndex is A=0, B=3.
            if (letter == null || !letter.equals(friend.chatindex)) {
                letter = friend.chatindex;
                sectionIndex.put(letter, items.size());
                items.add(new ContactItem(new SectionHeader(letter)));
            }
            items.add(new ContactItem(friend));
        }
        // With no bar bound yet, the letters are kept only in sectionIndex.
        if (catalogView != null) {
            catalogView.setSections(sectionIndex.keySet().toArray(new String[0]));
        }
        setNewData(items);
    }

    @Override
    public void convert(BaseViewHolder helper, ContactItem item) {
        if (item.itemType == ContactItemType.SECTION) {
            helper.setText(R.id.tv_title, StringUtils.format(item.section.title));
            return;
        }
        MailListResp.Friend friend = item.friend;
        ((TmdImageView) helper.getView(R.id.hiv_avatar)).loadImage(friend.avatar);
        // The remark name wins when non-empty, otherwise the formatted nick is used; either way
        // the keyword is highlighted in it.
        CharSequence name = !TextUtils.isEmpty(friend.remarkname) ? friend.remarkname : StringUtils.format(friend.nick);
        helper.setText(R.id.tv_name, TextHighlighter.highlight(Color.parseColor("#FF4C94E8"), name, keyword));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Header rows receive taps too, so only friend rows are passed on.
        ContactItem item = getData().get(position);
        if (item.itemType == ContactItemType.CONTACT) {
            onFriendClick(item.friend);
        }
    }

    /** Empty hook for subclasses. */
    public void onFriendClick(MailListResp.Friend friend) {
    }
}
