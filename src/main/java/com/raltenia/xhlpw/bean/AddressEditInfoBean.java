/*
 * Holds the reply that carries one saved consignee address: an envelope of Status, ErrMsg,
 * DataStatus and HuaSessionId around a DatasBean that wraps a single AddressInfoBean. In the
 * address, AddId, AddCode and Userid are ints, ToTel, Valid4Pp and Remark are typed Object, and
 * the rest are Strings. Every level is plain getters and setters with no validation, so values
 * pass through exactly as set.
 */
package com.raltenia.xhlpw.bean;

import java.io.Serializable;

public class AddressEditInfoBean implements Serializable {

	private String		Status;
	/**
	 * ErrMsg and HuaSessionId are Object rather than String, so a caller must check the runtime
	 * type before treating either one as text.
	 */
	private Object		ErrMsg;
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
	 * It is a static nested class, so it can be created without an instance of the outer bean.
	 */
	public static class DatasBean {

		/**
		 * This payload holds exactly one address, unlike the List in AddressListBean's DatasBean.
		 */
		private AddressInfoBean	AddressInfo;

		public AddressInfoBean getAddressInfo() {
			return this.AddressInfo;
		}

		public void setAddressInfo(AddressInfoBean AddressInfo) {
			this.AddressInfo = AddressInfo;
		}

		/**
		 * Its fields and types match ConsigneeAddressBean in AddressListBean, but this class does
		 * not implement Serializable.
		 */
		public static class AddressInfoBean {

			/**
			 * The int fields read 0 until set, so this class alone cannot tell an AddId of 0 from
			 * one that was never assigned.
			 */
			private int		AddId;
			private String	MemberEmail;
			private String	MemberId;
			private int		AddCode;
			private String	ToName;
			private String	ToState;
			private String	ToCity;
			/**
			 * ToTel, Valid4Pp and Remark are Object, so their getters return whatever was set,
			 * with no conversion to String.
			 */
			private Object	ToTel;
			private String	ToMobile;
			private String	ToAddress;
			private Object	Valid4Pp;
			private Object	Remark;
			private int		Userid;
			private String	ToArea;
			/**
			 * ToAreaCode is a String, so a code with leading zeros keeps them exactly as given.
			 */
			private String	ToAreaCode;

			public int getAddId() {
				return this.AddId;
			}

			public void setAddId(int AddId) {
				this.AddId = AddId;
			}

			public String getMemberEmail() {
				return this.MemberEmail;
			}

			public void setMemberEmail(String MemberEmail) {
				this.MemberEmail = MemberEmail;
			}

			public String getMemberId() {
				return this.MemberId;
			}

			public void setMemberId(String MemberId) {
				this.MemberId = MemberId;
			}

			public int getAddCode() {
				return this.AddCode;
			}

			public void setAddCode(int AddCode) {
				this.AddCode = AddCode;
			}

			public String getToName() {
				return this.ToName;
			}

			public void setToName(String ToName) {
				this.ToName = ToName;
			}

			public String getToState() {
				return this.ToState;
			}

			public void setToState(String ToState) {
				this.ToState = ToState;
			}

			public String getToCity() {
				return this.ToCity;
			}

			public void setToCity(String ToCity) {
				this.ToCity = ToCity;
			}

			public Object getToTel() {
				return this.ToTel;
			}

			public void setToTel(Object ToTel) {
				this.ToTel = ToTel;
			}

			public String getToMobile() {
				return this.ToMobile;
			}

			public void setToMobile(String ToMobile) {
				this.ToMobile = ToMobile;
			}

			public String getToAddress() {
				return this.ToAddress;
			}

			public void setToAddress(String ToAddress) {
				this.ToAddress = ToAddress;
			}

			public Object getValid4Pp() {
				return this.Valid4Pp;
			}

			public void setValid4Pp(Object Valid4Pp) {
				this.Valid4Pp = Valid4Pp;
			}

			public Object getRemark() {
				return this.Remark;
			}

			public void setRemark(Object Remark) {
				this.Remark = Remark;
			}

			public int getUserid() {
				return this.Userid;
			}

			public void setUserid(int Userid) {
				this.Userid = Userid;
			}

			public String getToArea() {
				return this.ToArea;
			}

			public void setToArea(String ToArea) {
				this.ToArea = ToArea;
			}

			public String getToAreaCode() {
				return this.ToAreaCode;
			}

			public void setToAreaCode(String ToAreaCode) {
				this.ToAreaCode = ToAreaCode;
			}
		}
	}
}
