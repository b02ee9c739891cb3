// Stand-in for AgentWeb's default client (the library is not served): only its option enum.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }
}
