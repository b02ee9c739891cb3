// Stand-in for AgentWeb's WebViewClient (the library is not served): the platform one.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
