package com.calbedor.bj.zxs.receiver;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义极光推送服务
 *
 */
public class JPushService extends JCommonService {

}
