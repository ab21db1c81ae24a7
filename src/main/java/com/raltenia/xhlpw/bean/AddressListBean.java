/*
 * Holds the consignee address list reply: the envelope of Status, ErrMsg, DataStatus and
 * HuaSessionId around a DatasBean that holds a List of ConsigneeAddressBean. Each entry has the
 * same fields and types as AddressInfoBean in AddressEditInfoBean, but here the outer class and
 * both nested classes implement Serializable. There is no logic. The setter stores the list
 * reference, and the getter returns that same reference.
 */
package com.raltenia.xhlpw.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean implements Serializable {

	private String		Status;
	/**
	 * ErrMsg and HuaSessionId are Strings here, whereas AddressEditInfoBean types them as Object.
	 */
	private String		ErrMsg;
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
	 * The outer class and both nested classes implement Serializable so a whole list can be
	 * written out. Java serialization still needs every runtime value to be serializable,
	 * including the list instance and the Object-typed fields of each entry.
	 */
	public static class DatasBean implements Serializable {

		/**
		 * This is null until setConsigneeAddress is called, so code that iterates it must check
		 * for null first.
		 */
		private List<ConsigneeAddressBean>	ConsigneeAddress;

		public List<ConsigneeAddressBean> getConsigneeAddress() {
			return this.ConsigneeAddress;
		}

		/**
		 * Keeps the list passed in rather than a copy, so later edits to that list show through
		 * getConsigneeAddress.
		 */
		public void setConsigneeAddress(List<ConsigneeAddressBean> ConsigneeAddress) {
			this.ConsigneeAddress = ConsigneeAddress;
		}

		public static class ConsigneeAddressBean implements Serializable {

			/**
			 * AddId, AddCode and Userid are ints and read 0 until set.
			 */
			private int		AddId;
			private String	MemberEmail;
			private String	MemberId;
			private int		AddCode;
			private String	ToName;
			private String	ToState;
			private String	ToCity;
			/**
			 * ToTel, Valid4Pp and Remark are Object, so serializing an entry throws
			 * NotSerializableException if any of them holds a value that is not serializable.
			 */
			private Object	ToTel;
			private String	ToMobile;
			private String	ToAddress;
			private Object	Valid4Pp;
			private Object	Remark;
			private int		Userid;
			private String	ToArea;
			/**
			 * ToAreaCode is kept as a String, so it is returned exactly as set, leading zeros
			 * included.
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
