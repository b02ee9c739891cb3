// Stand-in for AgentWeb's WebChromeClient (the library is not served): the platform one.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
