/*
 * Holds one parsed invoice response in the same envelope shape as the other response beans:
 * DataStatus, Status, ErrMsg and HuaSessionId at the top, with Datas wrapping a single
 * InvoiceBean. InvoiceBean is a flat set of invoice settings: SendWay, BillHead, Type, Address,
 * Tel, ReceivePerson, TaxNumber, UserId, NeedInvoice and FpEmail. Each accessor reads or replaces
 * one field without checks, so nothing in this class enforces formats or required values.
 */
package com.raltenia.xhlpw.bean;

public class InvoicesBean {

    /**
     * Primitive int, so an absent value reads 0.
     */
    private int DataStatus;
    private DatasBean Datas;
    private String ErrMsg;
    private String HuaSessionId;
    private String Status;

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

    /**
     * Null when the payload is absent; check it before calling getInvoice().
     */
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

        private InvoiceBean Invoice;

        public InvoiceBean getInvoice() {
            return Invoice;
        }

        public void setInvoice(InvoiceBean Invoice) {
            this.Invoice = Invoice;
        }

        /**
         * Every String field stays null when its value is missing. The two int fields stay 0.
         */
        public static class InvoiceBean {

            private String SendWay;
            private String BillHead;
            /**
             * SendWay and Type are free text; the values they may hold are not restricted by this
             * class.
             */
            private String Type;
            private String Address;
            private String Tel;
            private String ReceivePerson;
            private String TaxNumber;
            /**
             * UserId and NeedInvoice are ints, so a missing value and an explicit 0 look the same
             * to callers.
             */
            private int UserId;
            private int NeedInvoice;
            private String FpEmail;

            public String getSendWay() {
                return SendWay;
            }

            public void setSendWay(String SendWay) {
                this.SendWay = SendWay;
            }

            public String getBillHead() {
                return BillHead;
            }

            public void setBillHead(String BillHead) {
                this.BillHead = BillHead;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getReceivePerson() {
                return ReceivePerson;
            }

            public void setReceivePerson(String ReceivePerson) {
                this.ReceivePerson = ReceivePerson;
            }

            public String getTaxNumber() {
                return TaxNumber;
            }

            public void setTaxNumber(String TaxNumber) {
                this.TaxNumber = TaxNumber;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public int getNeedInvoice() {
                return NeedInvoice;
            }

            public void setNeedInvoice(int NeedInvoice) {
                this.NeedInvoice = NeedInvoice;
            }

            public String getFpEmail() {
                return FpEmail;
            }

            public void setFpEmail(String FpEmail) {
                this.FpEmail = FpEmail;
            }
        }
    }
}
