/*
 * Parses an ad record from JSON with fastjson and answers two questions about it: whether
 * expire_date is already in the past, and which eight characters follow the last slash in the
 * image path.
 */
package com.raltenia.xhlpw.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdBean implements Serializable {

	static final long	serialVersionUID	= 6987988354673573039L;

	public boolean				show;
	public String				image;
	public String				href;
	public String				expire_date;

	public static AdBean getBean(String str) {
		AdBean bean = null;
		try {
			bean = JSON.parseObject(str, AdBean.class);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	public boolean isExpire() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		// Starts as true, so a null or unparseable expire_date makes the parse throw and the
		// method reports the ad as expired.
		boolean isExpire = true;
		try {
			date = sdf.parse(expire_date);
			isExpire = date.before(new Date());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return isExpire;
	}

	public String getImageDay() {
		if (image != null) {
			int index = image.lastIndexOf("/");
			// Requires at least eight characters after the slash. For "x/abcdefgh.png" the index
			// is 1 and the length is 14; 1 < 6, so "abcdefgh" is returned. Shorter names fall
			// through to the fixed fallback.
			if (index != -1 && index < image.length() - 8) {
				return image.substring(index + 1, index + 9);
			}
		}
		return "19700101";
	}
}
