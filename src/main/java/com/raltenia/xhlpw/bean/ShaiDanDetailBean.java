/*
 * Holds one review post reply in three levels: the top keeps Status and DataStatus with no ErrMsg,
 * Datas wraps a single EvaluationDetailBean, and that bean keeps the post's text, author, product
 * code, like count and state, neighbour ids and picture list. Reaching a field means walking
 * getDatas() then getEvaluationDetail(), either of which is null until set. No value is computed
 * here.
 */
package com.raltenia.xhlpw.bean;

import java.util.List;

/**
 * Reply of one photo review (HuaXian/EvaluationDetailV1): the post with its pictures and like
 * state, and the ids of the previous and next posts (0 when there is none).
 */
public class ShaiDanDetailBean {

    private String Status;
    private int DataStatus;
    private DatasBean Datas;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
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

        private EvaluationDetailBean EvaluationDetail;

        public EvaluationDetailBean getEvaluationDetail() {
            return EvaluationDetail;
        }

        public void setEvaluationDetail(EvaluationDetailBean EvaluationDetail) {
            this.EvaluationDetail = EvaluationDetail;
        }

        public static class EvaluationDetailBean {

            /**
             * The post's own id as an int; like the neighbour ids it defaults to 0.
             */
            private int Id;
            private String NickName;
            private String Content;
            private String ItemCode;
            private String HuaPid;
            /**
             * A String, unlike the int ids, so it arrives as text and needs parsing before any
             * arithmetic.
             */
            private String Follows;
            /**
             * Defaults to false, so a never-set value reads as not liked.
             */
            private boolean IsFollow;
            /**
             * Int fields default to 0, so an absent key and the 0 that means no previous post
             * cannot be told apart.
             */
            private int PreVoteId;
            /**
             * Same rule as PreVoteId: 0 both when absent and when there is no next post.
             */
            private int NextVoteId;
            /**
             * Null rather than empty when never set; check it before indexing or looping.
             */
            private List<String> EvaluationPictures;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getItemCode() {
                return ItemCode;
            }

            public void setItemCode(String ItemCode) {
                this.ItemCode = ItemCode;
            }

            public String getHuaPid() {
                return HuaPid;
            }

            public void setHuaPid(String HuaPid) {
                this.HuaPid = HuaPid;
            }

            public String getFollows() {
                return Follows;
            }

            public void setFollows(String Follows) {
                this.Follows = Follows;
            }

            public boolean isIsFollow() {
                return IsFollow;
            }

            public void setIsFollow(boolean IsFollow) {
                this.IsFollow = IsFollow;
            }

            public int getPreVoteId() {
                return PreVoteId;
            }

            public void setPreVoteId(int PreVoteId) {
                this.PreVoteId = PreVoteId;
            }

            public int getNextVoteId() {
                return NextVoteId;
            }

            public void setNextVoteId(int NextVoteId) {
                this.NextVoteId = NextVoteId;
            }

            public List<String> getEvaluationPictures() {
                return EvaluationPictures;
            }

            public void setEvaluationPictures(List<String> EvaluationPictures) {
                this.EvaluationPictures = EvaluationPictures;
            }
        }
    }
}
