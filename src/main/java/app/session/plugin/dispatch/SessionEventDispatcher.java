/*
 * Passes host lifecycle events and session bindings to a list of chat actions, picking the
 * handling by each action's runtime type. Every method returns at once on a null list, and actions
 * matching none of the checked types are skipped. dispatchActivityResult and
 * dispatchPermissionsResult forward results. attachActivity and bindSession write the host
 * activity, fragment and session ID into action fields, so they must run before actions that read
 * those fields are used.
 */
package app.session.plugin.dispatch;

import android.app.Activity;
import android.content.Intent;

import com.base.chat.feature.session.p2p.P2PSessionActivity;

import app.team.message.MessageFragment;
import app.team.message.TeamMessageActivity;
import app.session.action.base.ActivityBoundAction;
import app.session.action.base.BaseAction;
import app.session.action.base.ContextAction;
import app.session.action.base.P2PBaseAction;
import app.session.action.base.SessionAction;

import java.util.List;

/**
 * @des: 会话事件分发器，负责将 Fragment/Activity 事件分发给 Action
 */
public class SessionEventDispatcher {

    /**
     * 分发 onActivityResult
     */
    public static void dispatchActivityResult(int requestCode, int resultCode, Intent data, List<BaseAction> actions) {
        // A null list means no actions, so nothing is dispatched.
        if (actions == null) {
            return;
        }

        for (BaseAction action : actions) {
            // The ActivityBoundAction check comes first, and only the first matching branch runs
            // for an action.
            if (action instanceof ActivityBoundAction) {
                ((ActivityBoundAction) action).onActivityResult(requestCode, resultCode, data);
            } else if (action instanceof SessionAction) {
                ((SessionAction) action).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 分发权限请求结果
     */
    public static void dispatchPermissionsResult(int requestCode, String permissions[], int[] grantResults, List<BaseAction> actions) {
        if (actions == null) {
            return;
        }

        for (int i = 0; i < actions.size(); i++) {
            BaseAction action = actions.get(i);
            // Only SessionAction instances receive permission results; any other action kind gets
            // nothing.
            if (action instanceof SessionAction) {
                ((SessionAction) action).onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * 通知各 SessionAction 执行 release()
     */
    public static void dispatchStart(List<BaseAction> actions) {
        if (actions == null) {
            return;
        }

        for (int i = 0; i < actions.size(); i++) {
            BaseAction action = actions.get(i);
            // Calls release() on every SessionAction in list order; other action kinds are not
            // touched.
            if (action instanceof SessionAction) {
                ((SessionAction) action).release();
            }
        }
    }

    /**
     * 绑定 Activity 到 Action
     */
    public static void attachActivity(List<BaseAction> actions, Activity activity, String sessionType) {
        if (actions == null) {
            return;
        }

        for (int i = 0; i < actions.size(); i++) {
            BaseAction action = actions.get(i);
            // Only SessionAction instances get the activity; the sessionType argument is not
            // stored here.
            if (action instanceof SessionAction) {
                ((SessionAction) action).activity = activity;
            }
        }
    }

    /**
     * 绑定 Fragment 到 Action
     */
    public static void bindSession(List<BaseAction> actions, MessageFragment messageFragment, String sessionType) {
        if (actions == null) {
            return;
        }

        // The instanceof checks run in order and only the first match applies, so the branch order
        // decides which fields an action that fits several types receives.
        for (int i = 0; i < actions.size(); i++) {
            BaseAction action = actions.get(i);
            if (action instanceof SessionAction) {
                ((SessionAction) action).session = messageFragment;
            } else if (action instanceof ActivityBoundAction) {
                ActivityBoundAction activityAction = (ActivityBoundAction) action;
                // The fragment's team activity is dereferenced right away, so this branch needs
                // getTeamActivity() to return non-null or getChatType() throws.
                TeamMessageActivity activity = messageFragment.getTeamActivity();
                activityAction.activity = activity;
                activityAction.sessionHelper = activity.getChatType();
                activityAction.sessionId = sessionType;
            } else if (action instanceof P2PBaseAction) {
                P2PBaseAction p2PBaseAction = (P2PBaseAction) action;
                // The action is bound only when the host is a P2PSessionActivity; for any other
                // host it is left unbound.
                if (messageFragment.getHostActivity() instanceof P2PSessionActivity) {
                    p2PBaseAction.bindActivity((P2PSessionActivity) messageFragment.getHostActivity());
                }
            } else if (action instanceof ContextAction) {
                ContextAction contextAction = (ContextAction) action;
                // This branch stores the team activity as returned, even null, together with the
                // given session type.
                contextAction.activity = messageFragment.getTeamActivity();
                contextAction.sessionId = sessionType;
            }
        }
    }
}
