/*
 * Bundles an activity, a scroll listener, a view and an action list under one fixed tag; clear
 * drops every reference except the tag.
 */
package app.chat.model;

import android.view.View;

import app.session.action.base.BaseAction;
import chat.msglist.view.MsgListScrollListener;

import app.base.ui.BaseActivity2;

import java.util.ArrayList;
import java.util.List;

public class ChatItem {
	public BaseActivity2 info;
	public MsgListScrollListener callback;

	public View view;
	public List<BaseAction> items;
	public final String tag;

	public ChatItem(BaseActivity2 info, MsgListScrollListener callback, View view, List<BaseAction> items, String tag) {
		this.info = info;
		this.callback = callback;
		this.view = view;
		// A null list is swapped for an empty one, so items is non-null from construction until
		// clear sets it to null.
		this.items = items == null ? new ArrayList<>() : items;
		this.tag = tag;
	}

	public void clear() {
		info = null;
		view = null;
		callback = null;
		items = null;
	}
}
