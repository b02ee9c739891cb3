package app.chat.core.feature.browser.web.middleware;

import com.just.agentweb.MiddlewareWebChromeBase;

/** The browser's WebChromeClient middleware; screens override what they need. */
public abstract class WebChromeMiddleware extends MiddlewareWebChromeBase {
}
