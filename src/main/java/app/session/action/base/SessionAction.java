/*
 * Base for actions that send content into a chat: it is attached either to a message fragment or
 * directly to an activity, and lazily creates one ChatFileSender with this action as its host.
 * getActivity prefers the fragment's activity, and release drops both references and detaches the
 * sender before dropping it.
 */
package app.session.action.base;

import android.app.Activity;
import android.content.Intent;

import app.chat.filesend.ChatFileSender;
import app.chat.filesend.ChatSendHost;
import app.team.message.MessageFragment;
import app.permission.PermissionHandler;

public abstract class SessionAction extends BaseAction implements ChatSendHost{
    public transient MessageFragment session;
    public transient Activity activity;
    public transient ChatFileSender sender;
    public PermissionHandler permissionHandler;
    public SessionAction(int iconResId, int titleResId) {
        super(iconResId, titleResId);
    }

    public ChatFileSender getSender() {
        if (sender == null) {
            // Created on first use; after release the next call builds a new sender.
            sender = new ChatFileSender(this);
        }
        return sender;
    }

    /**
     * Hands the result to the permission handler, if one is set; without one, nothing happens.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionHandler != null) {
            permissionHandler.onResult(requestCode,permissions,grantResults);
        }
    }

    /**
     * Empty here; subclasses read their picker's result in overrides.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public Activity getActivity() {
        if (session != null) {
            return session.getActivity();
        }
        return activity;
    }


    public void release() {
        session = null;
        activity = null;

        if (sender != null) {
            sender.detach();
            sender = null;
        }
    }

}
