/*
 * Opens a WeChat mini program through the WeChat OpenSDK: each call creates an IWXAPI for the app
 * id, fills a WXLaunchMiniProgram.Req with the program id, page path and variant, and sends it.
 */
package com.calbedor.bj.zxs.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MiniProgramUtils {

	/**
	 * 打开默认小程序，暂时已无用
	 */
	@Deprecated
	public static void openDefaultMiniProgram(Context context) {
		IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
		WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
		req.userName = "YOUR_MINI_PROGRAM_USERNAME"; // 填小程序原始id
		req.path = "pages/index/index?cfrom=newsportal_app";  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
		req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
		msgApi.sendReq(req);
	}

	/**
	 * 打开小程序
	 */
	public static void openMiniProgram(Context context, String id, String pathUrl, String typeValue) {
		IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
		WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
		req.userName = id; // 填小程序原始id
		req.path = pathUrl;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
		// typeValue must be a decimal integer; null or non-numeric text makes parseInt throw
		// NumberFormatException before anything is sent. 0 and 1 pass through and any other number
		// becomes 2, e.g. "5" or "-1" both send 2.
		int miniprogramType = Integer.parseInt(typeValue);
		switch (miniprogramType) {
			case 0:
				miniprogramType = 0;
				break;
			case 1:
				miniprogramType = 1;
				break;
			default:
				miniprogramType = 2;
		}
		req.miniprogramType = miniprogramType;//可选打开 开发版，体验版和正式版
		msgApi.sendReq(req);
	}

}
