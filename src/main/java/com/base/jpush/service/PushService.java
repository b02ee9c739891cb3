/*
 * Subclasses JPush's JCommonService without adding or overriding any member.
 */
package com.base.jpush.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
    /**
     * JPush 自定义的 Service。
     */
}
