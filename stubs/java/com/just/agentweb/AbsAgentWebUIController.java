// Stand-in for AgentWeb's UI controller base (the library is not served): the dialogs it would
// show are not drawn.
package com.just.agentweb;

public abstract class AbsAgentWebUIController {
}
