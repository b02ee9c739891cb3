/*
 * Base for actions tied to an activity and session id; its fields are transient, so they are left
 * out when the action is serialized and must be set again afterwards, and icon and title start at
 * 0.
 */
package app.session.action.base;

import android.app.Activity;
import android.content.Intent;

import app.chat.model.ChatType;

public abstract class  ActivityBoundAction extends BaseAction {
    public transient Activity activity;
    public transient String sessionId;
    public transient ChatType sessionHelper;


    protected ActivityBoundAction() {
        super(0,0);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

}
