/*
 * Holds one parsed response in the shared envelope. Its Datas carries a Message, an ImgData string
 * and a nested DataBean with success, gt, challenge and new_captcha. Each accessor only stores or
 * returns its field, so reading the nested values means walking getDatas(), then getData(), with a
 * null check at each step.
 */
package com.raltenia.xhlpw.bean;

public class JYApi1Bean {

    private int DataStatus;
    private DatasBean Datas;
    /**
     * Typed Object, unlike the String fields of the other envelopes, so whatever value arrives is
     * kept without conversion. Callers must check its runtime type before using it.
     */
    private Object ErrMsg;
    private Object HuaSessionId;
    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public Object getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(Object ErrMsg) {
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

    public Object getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(Object HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    /**
     * Null when the input has no payload; its own Data may also be null.
     */
    public static class DatasBean {

        private DataBean Data;
        private String ImgData;
        private String Message;

        public String getImgData() {
            return ImgData;
        }

        public void setImgData(String ImgData) {
            this.ImgData = ImgData;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean Data) {
            this.Data = Data;
        }

        /**
         * Field names here are lower case and one uses an underscore, unlike the capitalised
         * fields of the outer classes.
         */
        public static class DataBean {

            /**
             * Primitive int, so a missing value reads 0.
             */
            private int success;
            private String gt;
            private String challenge;
            private boolean new_captcha;

            public int getSuccess() {
                return success;
            }

            public void setSuccess(int success) {
                this.success = success;
            }

            public String getGt() {
                return gt;
            }

            public void setGt(String gt) {
                this.gt = gt;
            }

            public String getChallenge() {
                return challenge;
            }

            public void setChallenge(String challenge) {
                this.challenge = challenge;
            }

            /**
             * The underscore stays in both accessor names, isNew_captcha and setNew_captcha.
             */
            public boolean isNew_captcha() {
                return new_captcha;
            }

            public void setNew_captcha(boolean new_captcha) {
                this.new_captcha = new_captcha;
            }
        }
    }
}
