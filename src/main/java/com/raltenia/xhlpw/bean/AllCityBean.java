/*
 * Holds a province list reply whose Datas is a List of AddressBean from the area picker view,
 * instead of a nested DatasBean as in the sibling beans. The class has accessors only.
 */
package com.raltenia.xhlpw.bean;

import com.raltenia.xhlpw.views.areapickerview.AddressBean;

import java.util.List;

public class AllCityBean {

	/**
	 * Status : ok ErrMsg : null DataStatus : 1 Datas : [{"ProvId":"3413","ProvName":"台湾"},{"ProvId":"9605","ProvName":"香港"}] HuaSessionId : null
	 */

	private String					Status;
	private Object					ErrMsg;
	/**
	 * DataStatus is an int here, matching the bare 1 in the sample.
	 */
	private int						DataStatus;
	/**
	 * The entries are AddressBean objects, and the sample shows them as ProvId and ProvName pairs;
	 * the field is null until setDatas is called.
	 */
	private List<AddressBean>		Datas;
	private Object					HuaSessionId;

	public List<AddressBean> getDatas() {
		return this.Datas;
	}

	public void setDatas(List<AddressBean> Datas) {
		this.Datas = Datas;
	}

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

	public int getDataStatus() {
		return this.DataStatus;
	}

	public void setDataStatus(int DataStatus) {
		this.DataStatus = DataStatus;
	}

	public Object getHuaSessionId() {
		return this.HuaSessionId;
	}

	public void setHuaSessionId(Object HuaSessionId) {
		this.HuaSessionId = HuaSessionId;
	}
}
