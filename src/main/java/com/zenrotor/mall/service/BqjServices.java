/*
 * Empty subclass that registers the JPush common service under this app's package.
 */
package com.zenrotor.mall.service;

import cn.jpush.android.service.JCommonService;

public class BqjServices extends JCommonService {
}
