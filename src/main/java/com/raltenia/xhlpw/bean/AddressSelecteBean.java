/*
 * Holds a city lookup reply: the envelope with Object ErrMsg and HuaSessionId and a String
 * DataStatus around a DatasBean. The DatasBean holds a CityName, an AreaCode and a List of area
 * names. Both classes implement Serializable and hold only accessors, laid out after the sample
 * kept above Status.
 */
package com.raltenia.xhlpw.bean;

import java.io.Serializable;
import java.util.List;

public class AddressSelecteBean implements Serializable {

	/**
	 * { "Status": "ok", "ErrMsg": null, "DataStatus": "1", "Datas": { "CityName": "杭州市", "AreaCode": "3371001", "ProvCityArea": [ "上城区", "江干区", "拱墅区", "西湖区", "下城区", "余杭区", "萧山区" ] }, "HuaSessionId": null }
	 */
	private String		Status;
	private Object		ErrMsg;
	/**
	 * A String, matching the quoted "1" in the sample.
	 */
	private String		DataStatus;
	private DatasBean	Datas;
	private Object		HuaSessionId;

	public String getStatus() {
		return this.Status;
	}

	public void setStatus(String Status) {
		this.Status = Status;
	}

	public Object getErrMsg() {
		return this.ErrMsg;
	}

	public void setErrMsg(Object ErrMsg) {
		this.ErrMsg = ErrMsg;
	}

	public String getDataStatus() {
		return this.DataStatus;
	}

	public void setDataStatus(String DataStatus) {
		this.DataStatus = DataStatus;
	}

	public DatasBean getDatas() {
		return this.Datas;
	}

	public void setDatas(DatasBean Datas) {
		this.Datas = Datas;
	}

	public Object getHuaSessionId() {
		return this.HuaSessionId;
	}

	public void setHuaSessionId(Object HuaSessionId) {
		this.HuaSessionId = HuaSessionId;
	}

	/**
	 * Serializable like the outer class; its ProvCityArea list serializes only if the List
	 * instance assigned to it is itself serializable.
	 */
	public static class DatasBean implements Serializable {

		private String			CityName;
		/**
		 * CityName : 杭州市 AreaCode : 3371001 ProvCityArea : ["上城区","江干区","拱墅区","西湖区","下城区","余杭区","萧山区"]
		 */

		private String			AreaCode;
		/**
		 * The setter keeps the given list itself, so later edits to that list show through
		 * getProvCityArea.
		 */
		private List<String>	ProvCityArea;

		public String getCityName() {
			return this.CityName;
		}

		public void setCityName(String CityName) {
			this.CityName = CityName;
		}

		public String getAreaCode() {
			return this.AreaCode;
		}

		/**
		 * AreaCode is held as a String, so the code comes back exactly as sent, such as the
		 * sample's "3371001".
		 */
		public void setAreaCode(String AreaCode) {
			this.AreaCode = AreaCode;
		}

		public List<String> getProvCityArea() {
			return this.ProvCityArea;
		}

		public void setProvCityArea(List<String> ProvCityArea) {
			this.ProvCityArea = ProvCityArea;
		}
	}
}
