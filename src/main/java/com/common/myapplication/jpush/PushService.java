/*
 * Declares the app's JPush service by subclassing JCommonService unchanged.
 */
package com.common.myapplication.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
