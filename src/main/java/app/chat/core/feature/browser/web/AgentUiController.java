package app.chat.core.feature.browser.web;

import android.app.Activity;

import com.just.agentweb.AbsAgentWebUIController;

/**
 * The browser's UI controller for the web view's prompts; it keeps the library's own.
 */
public class AgentUiController extends AbsAgentWebUIController {
    /**
     * The activity argument is neither stored nor used.
     */
    public AgentUiController(Activity activity) {
    }
}
