package com.syrevel.dhbyd.activitis.report.manage;

import io.reactivex.Observable;
import com.syrevel.dhbyd.base.network.BaseManager;
import com.syrevel.dhbyd.base.network.Config;
import com.syrevel.dhbyd.base.network.FxRequestUtil;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.base.network.NetworkApi;
import com.google.gson.Gson;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReportManager extends BaseManager {


	/**
	 * Sends map as encrypted reqData with an MD5 sign in the base map. If any step throws, the
	 * trace is printed, nothing is sent and the error is passed to subscriber.
	 */
	public void doLoadReportListData(Map<String,Object> map, Observer subscriber) {

		String content = new Gson().toJson(map);
		try {

			Map<String, Object> baseMap = Config.getBaseMap();
			// The sign is taken over the same plaintext that is encrypted below, so both must come
			// from this one content string.
			baseMap.put("sign", HttpUtil.getMd5(content));

			Map<String, Object> reqMap = new HashMap<>();
			reqMap.put("reqData", HttpUtil.encryptByPrivateKey(content));

			RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
			toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadReportListData( baseMap, requestBody), subscriber);
		} catch (Exception e) {
			e.printStackTrace();
			Observable.error(e).subscribe(subscriber);
		}

	}

}
