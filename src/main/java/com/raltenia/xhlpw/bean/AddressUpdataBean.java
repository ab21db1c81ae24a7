/*
 * Holds an address update reply: the envelope with a String DataStatus and an Object HuaSessionId
 * around a DatasBean that carries only a Message.
 */
package com.raltenia.xhlpw.bean;

import java.io.Serializable;

public class AddressUpdataBean implements Serializable {

	/**
	 * { "Status": "ok", "ErrMsg": "更新信息成功!", "DataStatus": "1", "Datas": { "Message": "更新信息成功!" }, "HuaSessionId": null }
	 */

	private String		Status;
	/**
	 * In the sample, ErrMsg and Datas.Message hold the same text.
	 */
	private String		ErrMsg;
	private String		DataStatus;
	private DatasBean	Datas;
	private Object		HuaSessionId;

	public String getStatus() {
		return this.Status;
	}

	public void setStatus(String Status) {
		this.Status = Status;
	}

	public String getErrMsg() {
		return this.ErrMsg;
	}

	public void setErrMsg(String ErrMsg) {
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

	public static class DatasBean {

		/**
		 * This is the only payload field, and it stays null until setMessage assigns it.
		 */
		private String	Message;

		public String getMessage() {
			return this.Message;
		}

		public void setMessage(String Message) {
			this.Message = Message;
		}
	}
}
