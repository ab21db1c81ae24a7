/*
 * Plain holder of the code-request reply, with the shared Status, ErrMsg and DataStatus envelope
 * and a Datas object holding the message and the image-code flag. It has no logic, and fields stay
 * null or false until set.
 */
package com.raltenia.xhlpw.bean;

/**
 * Reply of a request for an SMS or e-mail code: the message to show, and NeedImgCode when the
 * server wants an image code first.
 */
public class GetYZMBean {

    private String Status;
    private String ErrMsg;
    private int DataStatus;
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

    public int getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(int DataStatus) {
        this.DataStatus = DataStatus;
    }

    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

    public static class DatasBean {

        /**
         * Text to show the user; null until set.
         */
        private String Message;
        /**
         * False unless the reply sets it, so a missing flag reads as no image code needed.
         */
        private boolean NeedImgCode;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public boolean isNeedImgCode() {
            return NeedImgCode;
        }

        public void setNeedImgCode(boolean NeedImgCode) {
            this.NeedImgCode = NeedImgCode;
        }
    }
}
