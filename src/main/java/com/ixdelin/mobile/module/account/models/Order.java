/*
 * Models one shop order as a mutable bean that is annotated for Gson and can be written with Java
 * serialization. Several JSON keys are renamed on the way in, so wire names differ from field
 * names: status, receiverAddress, invoiceType, invoiceContent, invoiceHead, payType and totalPrice
 * become orderStatus, address, receiptType, receiptContent, receiptHeading, payMethod and total.
 * Line items are a list of Item. The address appears twice, as an Address object and as flat name,
 * street, tel and zipcode fields, and nothing here keeps the two in step.
 */
package com.ixdelin.mobile.module.account.models;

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
     * Holds the raw int from key status; this class gives its values no meaning.
     */
    @SerializedName("status")
    private int orderStatus;
    @SerializedName("title")
    private String title;
    /**
     * Java serialization of an Order also writes this object, so the Address class must be
     * serializable for a non-null address to be written.
     */
    @SerializedName("receiverAddress")
    private Address address;
    @SerializedName("invoiceType")
    private String receiptType;
    @SerializedName("invoiceContent")
    private String receiptContent;
    @SerializedName("invoiceHead")
    private String receiptHeading;
    /**
     * Holds the raw int from key payType; there is no mapping to named methods here.
     */
    @SerializedName("payType")
    private int payMethod;
    /**
     * total, realPrice, freightFee and integralActualFee hold amounts in different types (long,
     * long, int, float). Arithmetic that mixes them promotes to the widest type, so a sum that
     * includes integralActualFee becomes a float and can lose precision on large values.
     */
    @SerializedName("totalPrice")
    private long total;
    @SerializedName("integralActualFee")
    private float integralActualFee;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("billNum")
    private String billNum;
    /**
     * Stored and returned by reference, since setItems does not copy, so later changes to the
     * caller's list show up here. The concrete list must be serializable for Java serialization of
     * the order to succeed.
     */
    @SerializedName("items")
    private List<Item> items;
    @SerializedName("realPrice")
    private long realPrice;
    /**
     * name, street, tel and zipcode come from top-level JSON keys, separate from the
     * receiverAddress object held in address.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("street")
    private String street;
    @SerializedName("tel")
    private String tel;
    @SerializedName("zipcode")
    private String zipcode;
    private String expressCompanyCode;
    private String expressNum;
    @SerializedName("freightFee")
    private int freightFee;
    @SerializedName("express")
    private int express;
    /**
     * zoneCode is an int here, while SaleService keeps its receiver zone code as a String, so
     * copying between the two needs a conversion.
     */
    @SerializedName("zoneCode")
    private int zoneCode;

    public Address getAddress() {
        return address;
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

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public int getFreightFee() {
        return freightFee;
    }

    public String getId() {
        return id;
    }

    public float getIntegralActualFee() {
        return integralActualFee;
    }

    public void setIntegralActualFee(float integralActualFee) {
        this.integralActualFee = integralActualFee;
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

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setExpress(int express) {
        this.express = express;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public void setFreightFee(int freightFee) {
        this.freightFee = freightFee;
    }

    public void setId(String id) {
        this.id = id;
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
     * Prints every field, and uses the own toString of address and of each item, so the output
     * grows with the number of items.
     */
    @Override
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
                ", billNum='" + billNum + '\'' +
                ", realPrice=" + realPrice +
                ", name='" + name + '\'' +
                ", street='" + street + '\'' +
                ", tel='" + tel + '\'' +
                ", zipcode='" + zipcode + '\'' +
                ", expressCompanyCode='" + expressCompanyCode + '\'' +
                ", expressNum='" + expressNum + '\'' +
                ", freightFee=" + freightFee +
                ", express=" + express +
                ", zoneCode=" + zoneCode +
                ", integralActualFee=" + integralActualFee +
                '}';
    }
}
