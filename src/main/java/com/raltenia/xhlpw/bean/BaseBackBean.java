/*
 * Holds a status, an error message and a data payload, each as a plain String, so Datas stays raw
 * text; it implements Serializable for object streams.
 */
package com.raltenia.xhlpw.bean;

import java.io.Serializable;

public class BaseBackBean implements Serializable {
    private String ErrMsg;
    private String Status;
    private String Datas;

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getDatas() {
        return Datas;
    }

    public void setDatas(String Datas) {
        this.Datas = Datas;
    }
}
