/*
 * Holds the reply to an add-to-cart request. It has the Status, ErrMsg, DataStatus and
 * HuaSessionId envelope plus a DatasBean with a NeedLogin flag, a Message, the CartCount, an
 * IsVirtualItem flag and a GoUrl. The class is plain getters and setters over these fields, laid
 * out after the sample JSON kept above Status.
 */
package com.raltenia.xhlpw.bean;

import java.io.Serializable;

public class AddShopCarBean implements Serializable {

	/**
	 * { "Status": "ok", "ErrMsg": "", "DataStatus": 1, "Datas": { "NeedLogin": false, "Message": "加入购物车成功！", "CartCount": 9, "IsVirtualItem": true }, "HuaSessionId": "<session-id>" }
	 */

	private String		Status;
	private String		ErrMsg;
	/**
	 * DataStatus is a String here, even though the sample shows it as a bare number.
	 */
	private String		DataStatus;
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

	public String getHuaSessionId() {
		return this.HuaSessionId;
	}

	public void setHuaSessionId(String HuaSessionId) {
		this.HuaSessionId = HuaSessionId;
	}

	/**
	 * GoUrl does not appear in the sample payload, so it stays null until setGoUrl assigns it.
	 */
	public static class DatasBean {

		private boolean	NeedLogin;
		private String	Message;
		/**
		 * CartCount is an int, so it reads 0 when never set; the sample value is 9.
		 */
		private int		CartCount;
		private boolean	IsVirtualItem;
		private String	GoUrl;

		public boolean isNeedLogin() {
			return this.NeedLogin;
		}

		public void setNeedLogin(boolean NeedLogin) {
			this.NeedLogin = NeedLogin;
		}

		public String getMessage() {
			return this.Message;
		}

		public void setMessage(String Message) {
			this.Message = Message;
		}

		public int getCartCount() {
			return this.CartCount;
		}

		public void setCartCount(int CartCount) {
			this.CartCount = CartCount;
		}

		public boolean isIsVirtualItem() {
			return this.IsVirtualItem;
		}

		public void setIsVirtualItem(boolean IsVirtualItem) {
			this.IsVirtualItem = IsVirtualItem;
		}

		public String getGoUrl() {
			return GoUrl;
		}

		/**
		 * The parameter is lower-case goUrl, so the bare name GoUrl still refers to the field.
		 */
		public void setGoUrl(String goUrl) {
			GoUrl = goUrl;
		}
	}
}
