package app.chat.core.feature.browser.web.middleware;

import com.just.agentweb.MiddlewareWebClientBase;

/** The browser's WebViewClient middleware; screens override what they need. */
public abstract class WebClientMiddleware extends MiddlewareWebClientBase {
}
