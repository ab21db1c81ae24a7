/*
 * Holds the logistics reply in four levels: the common Status, ErrMsg and DataStatus; Datas with
 * two urge flags and a list of parcels; each parcel with carrier, tracking number and its own list
 * of trace entries; and each entry with a time and a station text. A reader walks Datas,
 * OrderTraces, then Traces, and each of these is null until set. No value is sorted or derived
 * here, so list order is whatever was stored.
 */
package com.raltenia.xhlpw.bean;

import java.util.List;

/**
 * Reply of an order's logistics (OrderInfoYX/OrderTracesV2): per parcel its carrier, tracking
 * number and traces, whether to show the urge button, and whether an urge first asks for a remark.
 */
public class WuLiuBean {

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
         * Reads as false, like ShowUrgeButton, when never set.
         */
        private boolean PopUrgeWindow;
        /**
         * Defaults to false when never set.
         */
        private boolean ShowUrgeButton;
        /**
         * One entry per parcel; null rather than empty when never set.
         */
        private List<OrderTracesBean> OrderTraces;

        public boolean isPopUrgeWindow() {
            return PopUrgeWindow;
        }

        public void setPopUrgeWindow(boolean PopUrgeWindow) {
            this.PopUrgeWindow = PopUrgeWindow;
        }

        public boolean isShowUrgeButton() {
            return ShowUrgeButton;
        }

        public void setShowUrgeButton(boolean ShowUrgeButton) {
            this.ShowUrgeButton = ShowUrgeButton;
        }

        public List<OrderTracesBean> getOrderTraces() {
            return OrderTraces;
        }

        public void setOrderTraces(List<OrderTracesBean> OrderTraces) {
            this.OrderTraces = OrderTraces;
        }

        public static class OrderTracesBean {

            private String SentCompany;
            /**
             * A String, so leading zeros in a tracking number survive.
             */
            private String LogisticCode;
            /**
             * Null until set, independently for each parcel.
             */
            private List<TracesBean> Traces;

            public String getSentCompany() {
                return SentCompany;
            }

            public void setSentCompany(String SentCompany) {
                this.SentCompany = SentCompany;
            }

            public String getLogisticCode() {
                return LogisticCode;
            }

            public void setLogisticCode(String LogisticCode) {
                this.LogisticCode = LogisticCode;
            }

            public List<TracesBean> getTraces() {
                return Traces;
            }

            public void setTraces(List<TracesBean> Traces) {
                this.Traces = Traces;
            }

            public static class TracesBean {

                /**
                 * Kept as raw text; nothing here parses it into a date or sorts entries by it.
                 */
                private String AcceptTime;
                private String AcceptStation;

                public String getAcceptTime() {
                    return AcceptTime;
                }

                public void setAcceptTime(String AcceptTime) {
                    this.AcceptTime = AcceptTime;
                }

                public String getAcceptStation() {
                    return AcceptStation;
                }

                public void setAcceptStation(String AcceptStation) {
                    this.AcceptStation = AcceptStation;
                }
            }
        }
    }
}
