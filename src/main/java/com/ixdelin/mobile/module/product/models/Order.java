/*
 * A serializable order record mapped to JSON by Gson, with no behaviour beyond getters, setters
 * and toString. Several fields have a different name in code than on the wire: status maps to
 * orderStatus, receiverAddress to address, the three invoice keys to the receipt fields, payType
 * to payMethod, totalPrice to total and payPrice to realPrice. Items use the top-level Item type
 * of this package. The receiver's name, street, tel and zipcode sit directly on the order, beside
 * the Address object and its id.
 */
package com.ixdelin.mobile.module.product.models;

import com.google.gson.annotations.SerializedName;
import com.ixdelin.mobile.module.common.models.Address;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("createdAt")
    private long createdAt;
    @SerializedName("updatedAt")
    private long updatedAt;
    /**
     * Filled from the status key, not from a key named orderStatus.
     */
    @SerializedName("status")
    private int orderStatus;
    @SerializedName("title")
    private String title;
    /**
     * address and receiverAddressId are mapped independently, and nothing in this class keeps them
     * in step.
     */
    @SerializedName("receiverAddress")
    private Address address;
    /**
     * The three receipt fields are filled from the invoiceType, invoiceContent and invoiceHead
     * keys.
     */
    @SerializedName("invoiceType")
    private String receiptType;
    @SerializedName("invoiceContent")
    private String receiptContent;
    @SerializedName("invoiceHead")
    private String receiptHeading;
    @SerializedName("payType")
    private int payMethod;
    /**
     * total comes from totalPrice and realPrice from payPrice. Both are long, while freightFee is
     * an int and integralActualFee a float, so a sum with freightFee is computed as long and a sum
     * with integralActualFee as float.
     */
    @SerializedName("totalPrice")
    private long total;
    @SerializedName("items")
    private List<Item> items;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("receiverAddressId")
    private int receiverAddressId;
    @SerializedName("billNum")
    private String billNum;
    @SerializedName("payPrice")
    private long realPrice;
    @SerializedName("name")
    private String name;
    @SerializedName("street")
    private String street;
    @SerializedName("tel")
    private String tel;
    @SerializedName("zipcode")
    private String zipcode;
    @SerializedName("freightFee")
    private int freightFee;
    @SerializedName("express")
    private int express;
    @SerializedName("zoneCode")
    private int zoneCode;
    /**
     * integral is a whole number; the related integralActualFee below is a float.
     */
    @SerializedName("integral")
    private int integral;
    @SerializedName("integralActualFee")
    private float integralActualFee;
    @SerializedName("balanceFee")
    private long balanceFee;

    public Address getAddress() {
        return address;
    }

    public long getBalanceFee() {
        return balanceFee;
    }

    public String getBillNum() {
        return billNum;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getExpress() {
        return express;
    }

    public int getFreightFee() {
        return freightFee;
    }

    public String getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public float getIntegralActualFee() {
        return integralActualFee;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public long getRealPrice() {
        return realPrice;
    }

    public String getReceiptContent() {
        return receiptContent;
    }

    public String getReceiptHeading() {
        return receiptHeading;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public int getReceiverAddressId() {
        return receiverAddressId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStreet() {
        return street;
    }

    public String getTel() {
        return tel;
    }

    public String getTitle() {
        return title;
    }

    public long getTotal() {
        return total;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getZipcode() {
        return zipcode;
    }

    public int getZoneCode() {
        return zoneCode;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setBalanceFee(long balanceFee) {
        this.balanceFee = balanceFee;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setExpress(int express) {
        this.express = express;
    }

    public void setFreightFee(int freightFee) {
        this.freightFee = freightFee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIntegralActualFee(float integralActualFee) {
        this.integralActualFee = integralActualFee;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public void setRealPrice(long realPrice) {
        this.realPrice = realPrice;
    }

    public void setReceiptContent(String receiptContent) {
        this.receiptContent = receiptContent;
    }

    public void setReceiptHeading(String receiptHeading) {
        this.receiptHeading = receiptHeading;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public void setReceiverAddressId(int receiverAddressId) {
        this.receiverAddressId = receiverAddressId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setZoneCode(int zoneCode) {
        this.zoneCode = zoneCode;
    }

    /**
     * Prints every field, including the receiver's name, tel, street and zipcode. Each item prints
     * through Item.toString and address through its own toString. The annotation only silences an
     * IDE inspection about the string concatenation.
     */
    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString() {
        return "Order{" +
                "id='" + id + '\'' +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", orderStatus=" + orderStatus +
                ", title='" + title + '\'' +
                ", address=" + address +
                ", receiptType='" + receiptType + '\'' +
                ", receiptContent='" + receiptContent + '\'' +
                ", receiptHeading='" + receiptHeading + '\'' +
                ", payMethod=" + payMethod +
                ", total=" + total +
                ", items=" + items +
                ", remarks='" + remarks + '\'' +
                ", receiverAddressId=" + receiverAddressId +
                ", billNum='" + billNum + '\'' +
                ", realPrice=" + realPrice +
                ", name='" + name + '\'' +
                ", street='" + street + '\'' +
                ", tel='" + tel + '\'' +
                ", zipcode='" + zipcode + '\'' +
                ", freightFee=" + freightFee +
                ", express=" + express +
                ", zoneCode=" + zoneCode +
                ", integral=" + integral +
                ", integralActualFee=" + integralActualFee +
                ", balanceFee=" + balanceFee +
                '}';
    }
}
