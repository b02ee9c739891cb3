/*
 * Supplies the lists of extra input actions for a chat panel, each call building new action
 * instances.
 */
package app.chat.group.itemlist;

import app.session.action.base.BaseAction;
import app.session.action.type.CardAction;
import app.session.action.type.FileAction;
import app.session.action.type.PhotoAlbumAction;
import app.session.action.type.ShootAction;

import java.util.ArrayList;

public class ChatItemList extends ArrayList<BaseAction> {

    /**
     * Five entries in this order: album, shooting, file, and two card actions, the second one
     * built with true.
     */
    public static ArrayList<BaseAction> createDefaultItems() {
        ArrayList<BaseAction> list = new ArrayList<>();
        list.add(new PhotoAlbumAction());
        list.add(new ShootAction());
        list.add(new FileAction());
        list.add(new CardAction());
        list.add(new CardAction(true));
        return list;
    }

    /**
     * Same as the default set minus the file and card actions.
     */
    public static ArrayList<BaseAction> createBasicItems() {
        ArrayList<BaseAction> list = new ArrayList<>();
        list.add(new PhotoAlbumAction());
        list.add(new ShootAction());
        return list;
    }
}
