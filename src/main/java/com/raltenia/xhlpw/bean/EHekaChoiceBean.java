/*
 * Plain holder nested as envelope, Datas, then one card-text object and a list of style entries.
 * Unset objects, lists and strings stay null and booleans false until the reply sets them. Status,
 * ErrMsg and DataStatus repeat the envelope of the other reply beans.
 */
package com.raltenia.xhlpw.bean;

import java.util.List;

/**
 * Reply of the e-card screen (TradedYX/GetECartInfo): the card's to, message and from texts, and
 * the background styles to pick from.
 */
public class EHekaChoiceBean {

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
         * One object: the card has a single to, message and from text, not one per style.
         */
        private ECardInfoBean ECardInfo;
        /**
         * Null until set; a reply without styles leaves nothing to pick from.
         */
        private List<ECardPicBean> ECardPic;

        public ECardInfoBean getECardInfo() {
            return ECardInfo;
        }

        public void setECardInfo(ECardInfoBean ECardInfo) {
            this.ECardInfo = ECardInfo;
        }

        public List<ECardPicBean> getECardPic() {
            return ECardPic;
        }

        public void setECardPic(List<ECardPicBean> ECardPic) {
            this.ECardPic = ECardPic;
        }

        public static class ECardInfoBean {

            private String ToName;
            private String CardContent;
            private String FromName;

            public String getToName() {
                return ToName;
            }

            public void setToName(String ToName) {
                this.ToName = ToName;
            }

            public String getCardContent() {
                return CardContent;
            }

            public void setCardContent(String CardContent) {
                this.CardContent = CardContent;
            }

            public String getFromName() {
                return FromName;
            }

            public void setFromName(String FromName) {
                this.FromName = FromName;
            }
        }

        /**
         * One background style: a Thumbnail and a GifPic address, plus a colour kept as text.
         */
        public static class ECardPicBean {

            private String Thumbnail;
            private String GifPic;
            /**
             * A String, not a colour int. Turning it into a colour is up to the reader, and a
             * malformed value fails only there.
             */
            private String BackgroundColor;
            /**
             * Selection lives on each entry, so keeping a single chosen style means clearing
             * IsSelect on the others whenever one is set; nothing here does that. Read through
             * isIsSelect.
             */
            private boolean IsSelect;

            public String getThumbnail() {
                return Thumbnail;
            }

            public void setThumbnail(String Thumbnail) {
                this.Thumbnail = Thumbnail;
            }

            public String getGifPic() {
                return GifPic;
            }

            public void setGifPic(String GifPic) {
                this.GifPic = GifPic;
            }

            public String getBackgroundColor() {
                return BackgroundColor;
            }

            public void setBackgroundColor(String BackgroundColor) {
                this.BackgroundColor = BackgroundColor;
            }

            public boolean isIsSelect() {
                return IsSelect;
            }

            public void setIsSelect(boolean IsSelect) {
                this.IsSelect = IsSelect;
            }
        }
    }
}
