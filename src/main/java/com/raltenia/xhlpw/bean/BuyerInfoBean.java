/*
 * Wraps buyer contact details two levels deep: the outer bean holds status, error text, data
 * status and session id, its DatasBean holds a single PurchaserBean, and that holds the name,
 * mobile, email, contact way and a mobile SMS verification flag. Reaching a contact field means
 * going through getDatas().getPurchaser() first.
 */
package com.raltenia.xhlpw.bean;

public class BuyerInfoBean {

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    private DatasBean Datas;
    private String HuaSessionId;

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

    public String getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(String HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    public static class DatasBean {

        /**
         * Null until setPurchaser runs, so getDatas().getPurchaser().getMobile() throws
         * NullPointerException if either level was never set.
         */
        private PurchaserBean Purchaser;

        public PurchaserBean getPurchaser() {
            return Purchaser;
        }

        public void setPurchaser(PurchaserBean Purchaser) {
            this.Purchaser = Purchaser;
        }

        public static class PurchaserBean {

            private String RealName;
            private String Mobile;
            private String Email;
            /**
             * A primitive boolean, so it reads false both when set false and when never set; the
             * getter follows the is prefix, isMobileSmsCodeVerify.
             */
            private boolean MobileSmsCodeVerify;
            /**
             * Kept as free text beside Mobile and Email; nothing here links it to either of them.
             */
            private String ContactWay;

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public boolean isMobileSmsCodeVerify() {
                return MobileSmsCodeVerify;
            }

            public void setMobileSmsCodeVerify(boolean MobileSmsCodeVerify) {
                this.MobileSmsCodeVerify = MobileSmsCodeVerify;
            }

            public String getContactWay() {
                return ContactWay;
            }

            public void setContactWay(String ContactWay) {
                this.ContactWay = ContactWay;
            }
        }
    }
}
