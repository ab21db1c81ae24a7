/*
 * Holds a second product-detail response whose payload covers descriptive content: names and
 * titles, text sections, media lists, comments, share info, an ad slot and related
 * recommendations. It has the same five envelope fields as ProductDetailDTBean, but here the
 * envelope and every nested type implement Serializable. A parsed tree can therefore go through
 * Java serialization as long as each runtime list and element is serializable too. Accessors only
 * store and return fields, and unset fields stay null, 0 or false. The recommendation list reuses
 * ProductDetailDTBean's nested ItsDaPeiRecommendBean instead of declaring its own type, which ties
 * the two classes together.
 */
package com.raltenia.xhlpw.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailJTBean implements Serializable {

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

    /**
     * Static nested and Serializable. Most content fields are plain Strings, including IsHotItem
     * and IsNewItem, which are text rather than booleans, so any flag test needs a string
     * comparison by the caller.
     */
    public static class DatasBean implements Serializable {

        /**
         * AdSlotBean is an inner, non-static class, so a value for this field must be created
         * through an existing DatasBean instance, for example datas.new AdSlotBean().
         */
        private AdSlotBean AdSlot;
        private String ItemCode;
        private String ItemName;
        private String PageTitle;
        private String Introduction;
        private String PromotionLabels;
        private String Category;
        private String HuaBrandYear;
        private String Sale;
        private String Nowpromo;
        private String VideoUrl;
        private String HuaYu;
        private String Stuff;
        private String Packing;
        private String Dianpin;
        private String DeliveryArea;
        private String Attached;
        private String Explain;
        private String SellingPoint;
        /**
         * HasComments is a separate boolean and is not derived from Comments. Comments may be null
         * or hold an empty list whatever this flag says.
         */
        private boolean HasComments;
        private CommentsBean Comments;
        private String WayChooseUs;
        private String BrandFeatures;
        private ItemShareInfoBean ItemShareInfo;
        private String ContactUrl;
        private String ConsumerHotline;
        /**
         * CoverImages, ItemImages and RecommandLabels are declared as ArrayList rather than List,
         * and their setters take ArrayList too, so callers must pass that concrete type. ArrayList
         * itself is Serializable.
         */
        private ArrayList<String> CoverImages;
        private ArrayList<String> ItemImages;
        private String IsHotItem;
        private String IsNewItem;
        private ArrayList<String> RecommandLabels;
        /**
         * Declared as List, but the setter only accepts an ArrayList. The element type is the
         * Serializable nested class from ProductDetailDTBean, so changes to that class affect this
         * one.
         */
        private List<ProductDetailDTBean.DatasBean.ItsDaPeiRecommendBean> ItsDaPeiRecommend;

        public List<ProductDetailDTBean.DatasBean.ItsDaPeiRecommendBean> getItsDaPeiRecommend() {
            return ItsDaPeiRecommend;
        }

        /**
         * Takes ArrayList while the field and getter use List. A caller holding some other List
         * implementation has to copy it first, for example new ArrayList<>(list), before setting
         * it here.
         */
        public void setItsDaPeiRecommend(ArrayList<ProductDetailDTBean.DatasBean.ItsDaPeiRecommendBean> ItsDaPeiRecommend) {
            this.ItsDaPeiRecommend = ItsDaPeiRecommend;
        }

        public String getIsHotItem() {
            return IsHotItem;
        }

        public void setIsHotItem(String isHotItem) {
            IsHotItem = isHotItem;
        }

        public String getIsNewItem() {
            return IsNewItem;
        }

        public void setIsNewItem(String isNewItem) {
            IsNewItem = isNewItem;
        }

        public String getHuaBrandYear() {
            return HuaBrandYear;
        }

        public void setHuaBrandYear(String huaBrandYear) {
            HuaBrandYear = huaBrandYear;
        }

        public AdSlotBean getAdSlot() {
            return AdSlot;
        }

        public void setAdSlot(AdSlotBean AdSlot) {
            this.AdSlot = AdSlot;
        }

        public String getPageTitle() {
            return PageTitle;
        }

        public void setPageTitle(String PageTitle) {
            this.PageTitle = PageTitle;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public String getItemCode() {
            return ItemCode;
        }

        public void setItemCode(String itemCode) {
            this.ItemCode = itemCode;
        }

        public String getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(String introduction) {
            this.Introduction = introduction;
        }

        public String getPromotionLabels() {
            return PromotionLabels;
        }

        public void setPromotionLabels(String promotionLabels) {
            this.PromotionLabels = promotionLabels;
        }

        public String getSale() {
            return Sale;
        }

        public void setSale(String sale) {
            this.Sale = sale;
        }

        public String getNowpromo() {
            return Nowpromo;
        }

        public void setNowpromo(String nowpromo) {
            this.Nowpromo = nowpromo;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.VideoUrl = videoUrl;
        }

        public String getHuaYu() {
            return HuaYu;
        }

        public void setHuaYu(String huaYu) {
            this.HuaYu = huaYu;
        }

        public String getStuff() {
            return Stuff;
        }

        public void setStuff(String stuff) {
            this.Stuff = stuff;
        }

        public String getPacking() {
            return Packing;
        }

        public void setPacking(String packing) {
            this.Packing = packing;
        }

        public String getDianpin() {
            return Dianpin;
        }

        public void setDianpin(String dianpin) {
            this.Dianpin = dianpin;
        }

        public String getDeliveryArea() {
            return DeliveryArea;
        }

        public void setDeliveryArea(String deliveryArea) {
            this.DeliveryArea = deliveryArea;
        }

        public String getAttached() {
            return Attached;
        }

        public void setAttached(String attached) {
            this.Attached = attached;
        }

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String explain) {
            this.Explain = explain;
        }

        public String getSellingPoint() {
            return SellingPoint;
        }

        public void setSellingPoint(String sellingPoint) {
            this.SellingPoint = sellingPoint;
        }

        public boolean isHasComments() {
            return HasComments;
        }

        public void setHasComments(boolean hasComments) {
            this.HasComments = hasComments;
        }

        public CommentsBean getComments() {
            return Comments;
        }

        public void setComments(CommentsBean comments) {
            this.Comments = comments;
        }

        public String getWayChooseUs() {
            return WayChooseUs;
        }

        public void setWayChooseUs(String wayChooseUs) {
            this.WayChooseUs = wayChooseUs;
        }

        public String getBrandFeatures() {
            return BrandFeatures;
        }

        public void setBrandFeatures(String brandFeatures) {
            this.BrandFeatures = brandFeatures;
        }

        public ItemShareInfoBean getItemShareInfo() {
            return ItemShareInfo;
        }

        public void setItemShareInfo(ItemShareInfoBean itemShareInfo) {
            this.ItemShareInfo = itemShareInfo;
        }

        public String getContactUrl() {
            return ContactUrl;
        }

        public void setContactUrl(String contactUrl) {
            this.ContactUrl = contactUrl;
        }

        public String getConsumerHotline() {
            return ConsumerHotline;
        }

        public void setConsumerHotline(String consumerHotline) {
            this.ConsumerHotline = consumerHotline;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String category) {
            this.Category = category;
        }

        public ArrayList<String> getRecommandLabels() {
            return RecommandLabels;
        }

        public void setRecommandLabels(ArrayList<String> recommandLabels) {
            this.RecommandLabels = recommandLabels;
        }

        public ArrayList<String> getCoverImages() {
            return CoverImages;
        }

        public void setCoverImages(ArrayList<String> coverImages) {
            this.CoverImages = coverImages;
        }

        public ArrayList<String> getItemImages() {
            return ItemImages;
        }

        public void setItemImages(ArrayList<String> itemImages) {
            this.ItemImages = itemImages;
        }

        /**
         * Declared without static, so each instance keeps a hidden reference to its enclosing
         * DatasBean. Java serialization of an AdSlotBean therefore also writes that enclosing
         * object.
         */
        public class AdSlotBean implements Serializable {
            private String Picture;
            private String NavigateTo;

            public String getPicture() {
                return Picture;
            }

            public void setPicture(String picture) {
                this.Picture = picture;
            }

            public String getNavigateTo() {
                return NavigateTo;
            }

            public void setNavigateTo(String navigateTo) {
                this.NavigateTo = navigateTo;
            }
        }

        /**
         * CommentCount is a String, not a number, so any arithmetic on it requires the caller to
         * parse it and handle null or non-numeric text. ItemComments is declared as List, so
         * serializability depends on the runtime list that is set.
         */
        public static class CommentsBean implements Serializable {

            private String CommentCount;
            private String CommentLink;
            private List<ItemCommentsBean> ItemComments;

            public String getCommentCount() {
                return CommentCount;
            }

            public void setCommentCount(String commentCount) {
                this.CommentCount = commentCount;
            }

            public String getCommentLink() {
                return CommentLink;
            }

            public void setCommentLink(String commentLink) {
                this.CommentLink = commentLink;
            }

            public List<ItemCommentsBean> getItemComments() {
                return ItemComments;
            }

            public void setItemComments(List<ItemCommentsBean> itemComments) {
                this.ItemComments = itemComments;
            }

            /**
             * CommentGrade is the only int field and defaults to 0 when unset. CommentImgs may be
             * null, so it must be checked before iterating.
             */
            public static class ItemCommentsBean implements Serializable {

                private String CommentContent;
                private int CommentGrade;
                private String NickName;
                private String UserHeadImg;
                private List<String> CommentImgs;
                private String CommentAddress;

                public List<String> getCommentImgs() {
                    return CommentImgs;
                }

                public void setCommentImgs(List<String> commentImgs) {
                    this.CommentImgs = commentImgs;
                }

                public String getUserHeadImg() {
                    return UserHeadImg;
                }

                public void setUserHeadImg(String userHeadImg) {
                    this.UserHeadImg = userHeadImg;
                }

                public String getNickName() {
                    return NickName;
                }

                public void setNickName(String nickName) {
                    this.NickName = nickName;
                }

                public int getCommentGrade() {
                    return CommentGrade;
                }

                public void setCommentGrade(int commentGrade) {
                    this.CommentGrade = commentGrade;
                }

                public String getCommentContent() {
                    return CommentContent;
                }

                public void setCommentContent(String commentContent) {
                    this.CommentContent = commentContent;
                }

                public String getCommentAddress() {
                    return CommentAddress;
                }

                public void setCommentAddress(String commentAddress) {
                    this.CommentAddress = commentAddress;
                }
            }
        }

        /**
         * Four independent strings for sharing: title, description, URL and picture. None is
         * checked or defaulted here, so any of them may be null.
         */
        public static class ItemShareInfoBean implements Serializable {
            private String ShareTitle;
            private String ShareDesc;
            private String ShareUrl;
            private String SharePic;

            public String getShareTitle() {
                return ShareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.ShareTitle = shareTitle;
            }

            public String getShareDesc() {
                return ShareDesc;
            }

            public void setShareDesc(String shareDesc) {
                this.ShareDesc = shareDesc;
            }

            public String getShareUrl() {
                return ShareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.ShareUrl = shareUrl;
            }

            public String getSharePic() {
                return SharePic;
            }

            public void setSharePic(String sharePic) {
                this.SharePic = sharePic;
            }
        }
    }
}
