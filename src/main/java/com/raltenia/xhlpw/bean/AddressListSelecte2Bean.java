/*
 * Holds a reply whose payload mixes a Message, a NavigateTo value, an OrderInfoItemNum count, a
 * Price text, an AddressOpNotice and a List of CurrentCartBean entries. Each entry has an
 * ItemCode, an ItemPic, a Class1 value and an ItemName. In the envelope, DataStatus is an int and
 * HuaSessionId an Object. No level implements Serializable, and there is no logic beyond the
 * accessors.
 */
package com.raltenia.xhlpw.bean;

import java.util.List;

public class AddressListSelecte2Bean {

	private String		Status;
	private String		ErrMsg;
	private int			DataStatus;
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

	public Object getHuaSessionId() {
		return this.HuaSessionId;
	}

	public void setHuaSessionId(Object HuaSessionId) {
		this.HuaSessionId = HuaSessionId;
	}

	public static class DatasBean {

		/**
		 * Price is a String here, while ItemListBean in AddressSendListBean holds Price as an int.
		 */
		private String						Message;
		private String						NavigateTo;
		/**
		 * OrderInfoItemNum is an int, so it reads 0 when never set.
		 */
		private int							OrderInfoItemNum;
		/**
		 * This is null until setCurrentCart is called, and the list passed in is stored as the
		 * same reference.
		 */
		private List<CurrentCartBean>		CurrentCart;
		private String						Price;
		private String						AddressOpNotice;

		public String getPrice() {
			return this.Price;
		}

		/**
		 * These two setters take lower-case parameters and assign through this, unlike the
		 * capitalised parameters used elsewhere in the class.
		 */
		public void setPrice(String price) {
			this.Price = price;
		}

		public String getAddressOpNotice() {
			return this.AddressOpNotice;
		}

		public void setAddressOpNotice(String addressOpNotice) {
			this.AddressOpNotice = addressOpNotice;
		}

		public String getMessage() {
			return this.Message;
		}

		public void setMessage(String Message) {
			this.Message = Message;
		}

		public String getNavigateTo() {
			return this.NavigateTo;
		}

		public void setNavigateTo(String NavigateTo) {
			this.NavigateTo = NavigateTo;
		}

		public int getOrderInfoItemNum() {
			return this.OrderInfoItemNum;
		}

		public void setOrderInfoItemNum(int OrderInfoItemNum) {
			this.OrderInfoItemNum = OrderInfoItemNum;
		}

		public List<CurrentCartBean> getCurrentCart() {
			return this.CurrentCart;
		}

		public void setCurrentCart(List<CurrentCartBean> CurrentCart) {
			this.CurrentCart = CurrentCart;
		}

		/**
		 * ItemCode is declared first but its accessors come last; field order has no effect on the
		 * accessors.
		 */
		public static class CurrentCartBean {

			private String	ItemCode;
			private String	ItemPic;
			private String	Class1;
			private String	ItemName;

			public String getItemPic() {
				return this.ItemPic;
			}

			public void setItemPic(String ItemPic) {
				this.ItemPic = ItemPic;
			}

			public String getClass1() {
				return this.Class1;
			}

			public void setClass1(String Class1) {
				this.Class1 = Class1;
			}

			public String getItemName() {
				return this.ItemName;
			}

			public void setItemName(String ItemName) {
				this.ItemName = ItemName;
			}

			public String getItemCode() {
				return this.ItemCode;
			}

			public void setItemCode(String ItemCode) {
				this.ItemCode = ItemCode;
			}
		}
	}
}
