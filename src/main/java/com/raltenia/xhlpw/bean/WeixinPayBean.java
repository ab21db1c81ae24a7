package com.raltenia.xhlpw.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

/** WeChat pay parameters parsed from the WeiXinPayInfo JSON text of the pay reply. */
public class WeixinPayBean {

    public String partnerid;
    public String prepayid;
    @JSONField(name = "package")
    public String packages;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String backurl;

    public static WeixinPayBean getBean(String json) {
        return JSON.parseObject(json, WeixinPayBean.class);
    }
}
