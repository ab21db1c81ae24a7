/*
 * Immutable carrier of six strings describing one cart change, set once through the constructor
 * and only read afterwards.
 */
package com.raltenia.xhlpw.bean;

/**
 * A cart change to send as OperationCart: the values of postChangeShopcar, in its order.
 */
public class ShopCarEvent {

    private String itemCode;
    private String operationStatus;
    private String quantity;
    private String promotionId;
    private String newItemCode;
    private String selectOrNo;

    /**
     * All six parameters are Strings in the same order as the fields, so swapped arguments compile
     * without error; quantity is text too and must be parsed before arithmetic.
     */
    public ShopCarEvent(String itemCode, String operationStatus, String quantity, String promotionId, String newItemCode, String selectOrNo) {
        this.itemCode = itemCode;
        this.operationStatus = operationStatus;
        this.quantity = quantity;
        this.promotionId = promotionId;
        this.newItemCode = newItemCode;
        this.selectOrNo = selectOrNo;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getNewItemCode() {
        return newItemCode;
    }

    public String getSelectOrNo() {
        return selectOrNo;
    }
}
