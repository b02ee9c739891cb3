package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.BaseResp;

import java.util.Map;

/**
 * Focus notification, command 777: chat link id -> focus flag ("1" = the chat is open).
 */
public class WxFocusNtf extends BaseResp {
    public Map<String, String> focusMap;

    public Map<String, String> getFocusMap() {
        // Null when the body has no focusMap. Values are strings, so compare with "1".
        return focusMap;
    }
}
