package app.im.ui.chat.session.p2p.action;

import app.session.action.type.CallAction;
import app.session.action.type.CardAction;
import app.session.action.type.FileAction;
import app.session.action.type.PhotoAlbumAction;
import app.session.action.type.ShootAction;
import app.session.action.base.BaseAction;

import java.util.ArrayList;

/**
 * Holds the default action tabs for a one-to-one chat.
 */
public class DefaultChatTabs extends java.util.ArrayList<BaseAction> {

    public static ArrayList<BaseAction> createDefaultTabs() {
        // A new list is built on each call, so callers may change it freely. Order: album, shoot,
        // file, voice call, video call, friend card, group card.
        ArrayList<BaseAction> tabs = new ArrayList<>();
        tabs.add(new PhotoAlbumAction());
        tabs.add(new ShootAction());
        tabs.add(new FileAction());
        tabs.add(new CallAction(1));
        tabs.add(new CallAction(2));
        tabs.add(new CardAction());
        tabs.add(new CardAction(true));
        return tabs;
    }
}
