/*
 * Holds a reply whose payload is a CityArea string, an IsEnd flag and a List of ItemListBean
 * products. Each product has Name, Introduction, Image, ItemCode, int Price and LinePrice, a
 * String Sales and a List of NowPromo strings. The envelope keeps DataStatus and HuaSessionId as
 * Strings. No level implements Serializable, and there is nothing beyond accessors.
 */
package com.raltenia.xhlpw.bean;

import java.util.List;

public class AddressSendListBean {

	private String		Status;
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

	public static class DatasBean {

		private String				CityArea;
		/**
		 * Reads false when never set; its getter is named isIsEnd.
		 */
		private boolean				IsEnd;
		/**
		 * This is null until setItemList is called, and the list passed in is stored as the same
		 * reference.
		 */
		private List<ItemListBean>	ItemList;

		public String getCityArea() {
			return this.CityArea;
		}

		public void setCityArea(String CityArea) {
			this.CityArea = CityArea;
		}

		public boolean isIsEnd() {
			return this.IsEnd;
		}

		public void setIsEnd(boolean IsEnd) {
			this.IsEnd = IsEnd;
		}

		public List<ItemListBean> getItemList() {
			return this.ItemList;
		}

		public void setItemList(List<ItemListBean> ItemList) {
			this.ItemList = ItemList;
		}

		public static class ItemListBean {

			private String			Name;
			private String			Introduction;
			private String			Image;
			/**
			 * Price and LinePrice are ints, so they cannot hold fractional amounts, and both read
			 * 0 until set.
			 */
			private int				Price;
			private int				LinePrice;
			/**
			 * Sales is a String while the prices are ints, so it is returned as given with no
			 * numeric parsing.
			 */
			private String			Sales;
			private String			ItemCode;
			/**
			 * This is null until set; the setter stores the caller's list rather than a copy.
			 */
			private List<String>	NowPromo;

			public String getName() {
				return this.Name;
			}

			public void setName(String Name) {
				this.Name = Name;
			}

			public String getIntroduction() {
				return this.Introduction;
			}

			public void setIntroduction(String Introduction) {
				this.Introduction = Introduction;
			}

			public String getImage() {
				return this.Image;
			}

			public void setImage(String Image) {
				this.Image = Image;
			}

			public int getPrice() {
				return this.Price;
			}

			public void setPrice(int Price) {
				this.Price = Price;
			}

			public int getLinePrice() {
				return this.LinePrice;
			}

			public void setLinePrice(int LinePrice) {
				this.LinePrice = LinePrice;
			}

			public String getSales() {
				return this.Sales;
			}

			public void setSales(String Sales) {
				this.Sales = Sales;
			}

			public String getItemCode() {
				return this.ItemCode;
			}

			public void setItemCode(String ItemCode) {
				this.ItemCode = ItemCode;
			}

			public List<String> getNowPromo() {
				return this.NowPromo;
			}

			public void setNowPromo(List<String> NowPromo) {
				this.NowPromo = NowPromo;
			}
		}
	}
}
