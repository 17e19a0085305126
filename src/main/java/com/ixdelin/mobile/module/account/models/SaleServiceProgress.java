/*
 * Holds one after-sale service request as plain fields with getter/setter pairs and no other
 * logic, plus a nested ProductInfo that carries a product's cover image reference and title.
 * Values go in through the setters or through Java serialization. toString prints every field and
 * nests ProductInfo's own toString, for logging. Both classes implement Serializable, and
 * ProductInfo needs to: serializing the outer object walks its productInfo field and throws
 * NotSerializableException when that field holds a non-serializable object.
 */
package com.ixdelin.mobile.module.account.models;

import java.io.Serializable;
import java.util.List;

/**
 * Numeric fields start at 0 and object fields at null until set, so an unset int code reads the
 * same as a real 0.
 */
public class SaleServiceProgress implements Serializable {

    private String applyMessage;
    private String applyName;
    private String applyNumber;
    private String applyPhone;
    private int applyProgress;
    private int applyProof;
    private String billNum;
    /**
     * createdAt and updatedAt are stored as longs exactly as given; no unit or conversion is
     * applied here.
     */
    private long createdAt;
    private int id;
    private int memberId;
    private int orderId;
    private int productId;
    private ProductInfo productInfo;
    private String receiverName;
    private String receiverStreet;
    private String receiverTel;
    private String receiverZoneCode;
    private int refundType;
    private String serviceDescribe;
    private int serviceType;
    private int testReport;
    private long updatedAt;
    /**
     * The picture list is kept by reference. getApplyPicture returns the same list object that
     * setApplyPicture received, so edits made through either reference show up in this object.
     */
    private List<String> applyPicture;
    public String getApplyMessage() {
        return applyMessage;
    }

    public List<String> getApplyPicture() {
        return applyPicture;
    }

    public void setApplyPicture(List<String> applyPicture) {
        this.applyPicture = applyPicture;
    }

    public void setApplyMessage(String applyMessage) {
        this.applyMessage = applyMessage;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public String getApplyPhone() {
        return applyPhone;
    }

    public void setApplyPhone(String applyPhone) {
        this.applyPhone = applyPhone;
    }

    public int getApplyProgress() {
        return applyProgress;
    }

    public void setApplyProgress(int applyProgress) {
        this.applyProgress = applyProgress;
    }

    public int getApplyProof() {
        return applyProof;
    }

    public void setApplyProof(int applyProof) {
        this.applyProof = applyProof;
    }

    public String getBillNum() {
        return billNum;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Returns null until setProductInfo is called, so calling getTitle on the result throws
     * NullPointerException in that case.
     */
    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverStreet() {
        return receiverStreet;
    }

    public void setReceiverStreet(String receiverStreet) {
        this.receiverStreet = receiverStreet;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public String getReceiverZoneCode() {
        return receiverZoneCode;
    }

    public void setReceiverZoneCode(String receiverZoneCode) {
        this.receiverZoneCode = receiverZoneCode;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public String getServiceDescribe() {
        return serviceDescribe;
    }

    public void setServiceDescribe(String serviceDescribe) {
        this.serviceDescribe = serviceDescribe;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getTestReport() {
        return testReport;
    }

    public void setTestReport(int testReport) {
        this.testReport = testReport;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }


    /**
     * Prints fields in its own order, which differs from declaration order because applyMessage
     * comes after applyProof. String fields are wrapped in single quotes. A null string, list or
     * productInfo appears as the word null through string concatenation rather than throwing.
     */
    @Override
    public String toString() {
        return "SaleServiceProgress{" +
                "applyName='" + applyName + '\'' +
                ", applyNumber='" + applyNumber + '\'' +
                ", applyPhone='" + applyPhone + '\'' +
                ", applyPicture=" + applyPicture +
                ", applyProgress=" + applyProgress +
                ", applyProof=" + applyProof +
                ", applyMessage='" + applyMessage + '\'' +
                ", billNum='" + billNum + '\'' +
                ", createdAt=" + createdAt +
                ", id=" + id +
                ", memberId=" + memberId +
                ", orderId=" + orderId +
                ", productId=" + productId +
                ", productInfo=" + productInfo +
                ", receiverName='" + receiverName + '\'' +
                ", receiverStreet='" + receiverStreet + '\'' +
                ", receiverTel='" + receiverTel + '\'' +
                ", receiverZoneCode='" + receiverZoneCode + '\'' +
                ", refundType=" + refundType +
                ", serviceDescribe='" + serviceDescribe + '\'' +
                ", serviceType=" + serviceType +
                ", testReport=" + testReport +
                ", updatedAt=" + updatedAt +
                '}';
    }

    /**
     * Static nested, so it holds no reference to an enclosing SaleServiceProgress and can be
     * created and serialized on its own.
     */
    public static class ProductInfo implements Serializable {

        private String coverIcon;
        private String title;

        public String getCoverIcon() {
            return coverIcon;
        }

        public void setCoverIcon(String coverIcon) {
            this.coverIcon = coverIcon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Quotes both fields; an unset field prints as null.
         */
        @Override
        public String toString() {
            return "ProductInfo{" +
                    "coverIcon='" + coverIcon + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
