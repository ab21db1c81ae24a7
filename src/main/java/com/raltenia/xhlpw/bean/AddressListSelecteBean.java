/*
 * Holds a reply whose payload is only a Message and an AddressOpNotice. The envelope keeps
 * DataStatus as an int and HuaSessionId as a String.
 */
package com.raltenia.xhlpw.bean;

/**
 * { "Status": "ok", "ErrMsg": "", "DataStatus": 1, "Datas": { "Message": "新增地址成功", "AddressOpNotice": "" }, "HuaSessionId": "<session-id>" }
 */
public class AddressListSelecteBean {

	/**
	 * Status : ok ErrMsg : DataStatus : 1 Datas : {"Message":"新增地址成功","AddressOpNotice":""} HuaSessionId : <session-id>
	 */

	private String		Status;
	private String		ErrMsg;
	/**
	 * DataStatus is an int here, so the sample's bare 1 fits it directly.
	 */
	private int			DataStatus;
	private DatasBean	Datas;
	private String		HuaSessionId;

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

	public int getDataStatus() {
		return this.DataStatus;
	}

	public void setDataStatus(int DataStatus) {
		this.DataStatus = DataStatus;
	}

	public DatasBean getDatas() {
		return this.Datas;
	}

	public void setDatas(DatasBean Datas) {
		this.Datas = Datas;
	}

	public String getHuaSessionId() {
		return this.HuaSessionId;
	}

	public void setHuaSessionId(String HuaSessionId) {
		this.HuaSessionId = HuaSessionId;
	}

	/**
	 * The payload holds just these two Strings, with no address data.
	 */
	public static class DatasBean {

		/**
		 * Message : 新增地址成功 AddressOpNotice :
		 */

		private String	Message;
		/**
		 * Stores whatever was set, so an empty string and null stay distinct; the sample carries
		 * an empty notice.
		 */
		private String	AddressOpNotice;

		public String getMessage() {
			return this.Message;
		}

		public void setMessage(String Message) {
			this.Message = Message;
		}

		public String getAddressOpNotice() {
			return this.AddressOpNotice;
		}

		public void setAddressOpNotice(String AddressOpNotice) {
			this.AddressOpNotice = AddressOpNotice;
		}
	}
}
