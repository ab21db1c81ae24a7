/*
 * Holds an account-binding reply: an envelope of Status, ErrMsg, DataStatus and HuaSessionId
 * around a DatasBean. The DatasBean carries mobile and email values with their bind descriptions
 * and statuses, boolean flags and texts named for Wx, QQ and Ali, and an IsDefaultPassword flag.
 * The class is only getters and setters with no checks. Every field starts at null or false until
 * it is set.
 */
package com.raltenia.xhlpw.bean;

public class AccountBindBean {

	private String		Status;
	private String		ErrMsg;
	/**
	 * DataStatus is an int here, while several sibling beans in this package keep it as a String.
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
	 * Eight of its fields, MobileBindStatus among them, are declared after the accessors at the
	 * end of the class, which Java allows.
	 */
	public static class DatasBean {

		private String	Mobile;
		private String	MobileBindDesc;
		private String	Email;
		private String	EmailBindDesc;
		private String	EmailBindStatus;

		public String getMobile() {
			return this.Mobile;
		}

		public void setMobile(String Mobile) {
			this.Mobile = Mobile;
		}

		public String getMobileBindDesc() {
			return this.MobileBindDesc;
		}

		public void setMobileBindDesc(String MobileBindDesc) {
			this.MobileBindDesc = MobileBindDesc;
		}

		/**
		 * Reads MobileBindStatus, which is declared at the bottom of DatasBean rather than beside
		 * Mobile and MobileBindDesc.
		 */
		public String getMobileBindStatus() {
			return this.MobileBindStatus;
		}

		public void setMobileBindStatus(String MobileBindStatus) {
			this.MobileBindStatus = MobileBindStatus;
		}

		public String getEmail() {
			return this.Email;
		}

		public void setEmail(String Email) {
			this.Email = Email;
		}

		public String getEmailBindDesc() {
			return this.EmailBindDesc;
		}

		public void setEmailBindDesc(String EmailBindDesc) {
			this.EmailBindDesc = EmailBindDesc;
		}

		public String getEmailBindStatus() {
			return this.EmailBindStatus;
		}

		public void setEmailBindStatus(String EmailBindStatus) {
			this.EmailBindStatus = EmailBindStatus;
		}

		public boolean isWxBindStatus() {
			return this.WxBindStatus;
		}

		public void setWxBindStatus(boolean WxBindStatus) {
			this.WxBindStatus = WxBindStatus;
		}

		public boolean isQQBindStatus() {
			return this.QQBindStatus;
		}

		public void setQQBindStatus(boolean QQBindStatus) {
			this.QQBindStatus = QQBindStatus;
		}

		public boolean isAliBindStatus() {
			return this.AliBindStatus;
		}

		public void setAliBindStatus(boolean AliBindStatus) {
			this.AliBindStatus = AliBindStatus;
		}

		public String getQQText() {
			return this.QQText;
		}

		public void setQQText(String QQText) {
			this.QQText = QQText;
		}

		public String getAliText() {
			return this.AliText;
		}

		public void setAliText(String AliText) {
			this.AliText = AliText;
		}

		public String getWxText() {
			return this.WxText;
		}

		public void setWxText(String WxText) {
			this.WxText = WxText;
		}

		/**
		 * The doubled Is comes from adding the boolean is prefix to the field name
		 * IsDefaultPassword.
		 */
		public boolean isIsDefaultPassword() {
			return this.IsDefaultPassword;
		}

		public void setIsDefaultPassword(boolean IsDefaultPassword) {
			this.IsDefaultPassword = IsDefaultPassword;
		}

		/**
		 * The boolean flags read false until set, so the getter returns false for a flag that was
		 * never assigned.
		 */
		private boolean	WxBindStatus;
		private boolean	QQBindStatus;
		private boolean	AliBindStatus;
		private String	QQText;
		private String	AliText;
		private String	WxText;
		private boolean	IsDefaultPassword;
		private String	MobileBindStatus;

	}
}
