/*
 * Holds an openid and access_token pair that getBean reads out of a JSON string.
 */
package com.raltenia.xhlpw.bean;

import com.raltenia.xhlpw.utils.StringUtils;

import org.json.JSONObject;

public class AccessTokenQQBean {
	public String	openid;
	public String	access_token;

	public static AccessTokenQQBean getBean(String str) {
		if (StringUtils.isBlank(str)) return null;
		try {
			JSONObject jsonObject = new JSONObject(str);
			AccessTokenQQBean bean = new AccessTokenQQBean();
			bean.openid = jsonObject.getString("openid");
			bean.access_token = jsonObject.getString("access_token");
			return bean;
		}
		catch (Exception e) {
			// Malformed JSON, or JSON missing either the openid or the access_token key, ends
			// here, so callers get null rather than a half-filled bean.
			return null;
		}
	}
}
