package com.raltenia.xhlpw.bean;

/**
 * Reply of choosing a delivery city on product detail (ItemYX/ItemDetailSelectCityV1). Datas reuses
 * ProductDetailDTBean's ItemSelectCityBean; DataStatus is a String and there is no ErrMsg.
 */
public class ResetAddressBean {

    private String Status;
    private String DataStatus;
    private ProductDetailDTBean.DatasBean.ItemSelectCityBean Datas;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(String DataStatus) {
        this.DataStatus = DataStatus;
    }

    public ProductDetailDTBean.DatasBean.ItemSelectCityBean getDatas() {
        return Datas;
    }

    public void setDatas(ProductDetailDTBean.DatasBean.ItemSelectCityBean Datas) {
        this.Datas = Datas;
    }
}
