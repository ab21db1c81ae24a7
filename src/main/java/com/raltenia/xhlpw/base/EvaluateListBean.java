/*
 * Plain getter and setter holder with no logic, nested as reply envelope, then Datas, then
 * reviews, then pictures. Unset fields keep Java defaults, so Datas, the lists and the strings
 * stay null and the counts 0 until the reply sets them. The Status, ErrMsg and DataStatus envelope
 * recurs unchanged in the other reply beans.
 */
package com.raltenia.xhlpw.base;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a product's review list (ItemYX/Comment): the review count, whether this is the last
 * page, and the page of reviews with their pictures. A review is Serializable so that the picture
 * viewer can take it as an extra.
 */
public class EvaluateListBean {

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    /**
     * Null until set; all review data lives only under it.
     */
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
         * Total number of reviews, which can exceed the size of PjList since that list holds only
         * one page.
         */
        private int PjCount;
        private boolean IsEnd;
        private List<PjListBean> PjList;

        public int getPjCount() {
            return PjCount;
        }

        public void setPjCount(int PjCount) {
            this.PjCount = PjCount;
        }

        /**
         * Named isIsEnd because the boolean field is itself called IsEnd.
         */
        public boolean isIsEnd() {
            return IsEnd;
        }

        public void setIsEnd(boolean IsEnd) {
            this.IsEnd = IsEnd;
        }

        public List<PjListBean> getPjList() {
            return PjList;
        }

        public void setPjList(List<PjListBean> PjList) {
            this.PjList = PjList;
        }

        /**
         * Every field type reachable from here must stay Serializable for a review to go into an
         * intent as an extra. That is why the nested picture bean implements it too, and a new
         * field of a non-serializable type would make writing the extra fail.
         */
        public static class PjListBean implements Serializable {

            private String UserName;
            private String HeadImgUrl;
            private int Fen;
            private String Content1;
            private String ToAddress;
            private String Datetime;
            /**
             * Stays null unless set, so a review with no pictures may carry null rather than an
             * empty list.
             */
            private List<ItemReviewImagesBean> ItemReviewImages;

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getHeadImgUrl() {
                return HeadImgUrl;
            }

            public void setHeadImgUrl(String HeadImgUrl) {
                this.HeadImgUrl = HeadImgUrl;
            }

            public int getFen() {
                return Fen;
            }

            public void setFen(int Fen) {
                this.Fen = Fen;
            }

            public String getContent1() {
                return Content1;
            }

            public void setContent1(String Content1) {
                this.Content1 = Content1;
            }

            public String getToAddress() {
                return ToAddress;
            }

            public void setToAddress(String ToAddress) {
                this.ToAddress = ToAddress;
            }

            public String getDatetime() {
                return Datetime;
            }

            public void setDatetime(String Datetime) {
                this.Datetime = Datetime;
            }

            public List<ItemReviewImagesBean> getItemReviewImages() {
                return ItemReviewImages;
            }

            public void setItemReviewImages(List<ItemReviewImagesBean> ItemReviewImages) {
                this.ItemReviewImages = ItemReviewImages;
            }

            public static class ItemReviewImagesBean implements Serializable {

                private String ImgUrl;

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }
            }
        }
    }
}
