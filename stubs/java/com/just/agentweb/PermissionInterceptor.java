// Stand-in for AgentWeb's permission interceptor (the library is not served).
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
