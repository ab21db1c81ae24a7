/*
 * Holds the pay reply as plain mutable holders: the outer object carries Status, ErrMsg and Datas,
 * and Datas carries one payment string per way of paying. No method computes anything; each getter
 * returns the value last stored by its setter, or null if none was.
 */
package com.raltenia.xhlpw.bean;

/**
 * Reply of paying an order (OrderInfoYX/OrderPay): the parameters for the chosen way, Alipay order
 * text, WeChat pay JSON or a PayPal link. It has no DataStatus.
 */
public class PayChoiceBean {

    private String Status;
    private String ErrMsg;
    private DatasBean Datas;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

    public static class DatasBean {

        private String AliPayInfo;
        /**
         * JSON text rather than an object; WeixinPayBean.getBean in this package parses it into
         * the fields a WeChat pay call needs.
         */
        private String WeiXinPayInfo;
        private String PayPalInfo;

        public String getAliPayInfo() {
            return AliPayInfo;
        }

        public void setAliPayInfo(String AliPayInfo) {
            this.AliPayInfo = AliPayInfo;
        }

        public String getWeiXinPayInfo() {
            return WeiXinPayInfo;
        }

        public void setWeiXinPayInfo(String WeiXinPayInfo) {
            this.WeiXinPayInfo = WeiXinPayInfo;
        }

        public String getPayPalInfo() {
            return PayPalInfo;
        }

        public void setPayPalInfo(String PayPalInfo) {
            this.PayPalInfo = PayPalInfo;
        }
    }
}
