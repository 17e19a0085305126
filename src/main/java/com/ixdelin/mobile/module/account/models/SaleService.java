/*
 * Collects a service application: the applicant's name and phone, the order, item and product it
 * concerns, how many units, the receiver's address, the service and refund kinds, a description
 * and a list of picture strings. Every field has a getter and setter, and the class is
 * Serializable. No field carries @SerializedName, so any name-based JSON mapping uses the Java
 * field names, and renaming a field changes the format.
 */
package com.ixdelin.mobile.module.account.models;

import java.io.Serializable;
import java.util.List;

public class SaleService implements Serializable{

    private String applyName;
    private String applyPhone;
    /**
     * applyProgress, applyProof, refundType, serviceType and testReport are raw ints whose allowed
     * values are not defined in this class.
     */
    private int applyProgress;
    private int applyProof;
    private String billNum;
    /**
     * memberId, orderId and productId are ints here, while Order's id is a String. The two types
     * do not convert implicitly, so moving a value between them needs explicit parsing or
     * formatting.
     */
    private int memberId;
    private int orderId;
    private int productId;
    private String receiverName;
    private String receiverStreet;
    private String receiverTel;
    /**
     * The receiver zone code is a String here, unlike the int zoneCode of Order. Moving a value
     * needs Integer.parseInt in one direction and String.valueOf in the other.
     */
    private String receiverZoneCode;
    private int refundType;
    private String serviceDescribe;
    private int serviceType;
    private int testReport;

    /**
     * itemId and productNum are declared apart from the other fields but behave the same. Where a
     * field is declared has no effect on serialization or on toString, which lists the fields by
     * hand.
     */
    private int itemId;

    private int productNum;

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    /**
     * setApplyPicture stores the list reference itself, so later changes to the caller's list show
     * up here. For Java serialization, the concrete list must be serializable; its String elements
     * already are.
     */
    private List<String> applyPicture;

    public String getApplyName() {
        return applyName;
    }

    public String getApplyPhone() {
        return applyPhone;
    }

    public List<String> getApplyPicture() {
        return applyPicture;
    }

    public int getApplyProgress() {
        return applyProgress;
    }

    public int getApplyProof() {
        return applyProof;
    }

    public String getBillNum() {
        return billNum;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getProductId() {
        return productId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverStreet() {
        return receiverStreet;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public String getReceiverZoneCode() {
        return receiverZoneCode;
    }

    public int getRefundType() {
        return refundType;
    }

    public String getServiceDescribe() {
        return serviceDescribe;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getTestReport() {
        return testReport;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setApplyPhone(String applyPhone) {
        this.applyPhone = applyPhone;
    }

    public void setApplyPicture(List<String> applyPicture) {
        this.applyPicture = applyPicture;
    }

    public void setApplyProgress(int applyProgress) {
        this.applyProgress = applyProgress;
    }

    public void setApplyProof(int applyProof) {
        this.applyProof = applyProof;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverStreet(String receiverStreet) {
        this.receiverStreet = receiverStreet;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public void setReceiverZoneCode(String receiverZoneCode) {
        this.receiverZoneCode = receiverZoneCode;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public void setServiceDescribe(String serviceDescribe) {
        this.serviceDescribe = serviceDescribe;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setTestReport(int testReport) {
        this.testReport = testReport;
    }

    /**
     * Lists all nineteen fields by hand, including productNum and itemId, which are declared
     * later. A new field appears in this output only if it is added here explicitly.
     */
    @Override
    public String toString() {
        return "SaleService{" +
                "applyName='" + applyName + '\'' +
                ", applyPhone='" + applyPhone + '\'' +
                ", applyPicture=" + applyPicture +
                ", applyProgress=" + applyProgress +
                ", applyProof=" + applyProof +
                ", billNum='" + billNum + '\'' +
                ", memberId=" + memberId +
                ", orderId=" + orderId +
                ", productId=" + productId +
                ", receiverName='" + receiverName + '\'' +
                ", receiverStreet='" + receiverStreet + '\'' +
                ", receiverTel='" + receiverTel + '\'' +
                ", receiverZoneCode='" + receiverZoneCode + '\'' +
                ", refundType=" + refundType +
                ", serviceDescribe='" + serviceDescribe + '\'' +
                ", serviceType=" + serviceType +
                ", testReport=" + testReport +
                ", productNum=" + productNum +
                ", itemId=" + itemId +
                '}';
    }
}
