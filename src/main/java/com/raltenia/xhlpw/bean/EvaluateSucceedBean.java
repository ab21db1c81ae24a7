/*
 * Plain holder nested as envelope, Datas, Review, then picture entries, with no logic. Unset
 * fields stay null and DataStatus 0 until set.
 */
package com.raltenia.xhlpw.bean;

import java.util.List;

/**
 * Reply of a posted review (OrderInfoYX/ReviewSuccess): its text and pictures, shown read-only.
 */
public class EvaluateSucceedBean {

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
         * A single review, not a list: the reply describes just the one that was posted.
         */
        private ReviewBean Review;

        public ReviewBean getReview() {
            return Review;
        }

        public void setReview(ReviewBean Review) {
            this.Review = Review;
        }

        public static class ReviewBean {

            private String Content;
            /**
             * Null until set, so a review posted without pictures may carry null rather than an
             * empty list.
             */
            private List<ItemReviewImagesBean> ItemReviewImages;

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public List<ItemReviewImagesBean> getItemReviewImages() {
                return ItemReviewImages;
            }

            public void setItemReviewImages(List<ItemReviewImagesBean> ItemReviewImages) {
                this.ItemReviewImages = ItemReviewImages;
            }

            /**
             * A separate class from the same-named picture bean of EvaluateListBean. Unlike that
             * one, it is not Serializable, so the two cannot be swapped and this one cannot be
             * written as a Serializable extra as it stands.
             */
            public static class ItemReviewImagesBean {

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
