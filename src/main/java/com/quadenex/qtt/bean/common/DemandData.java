/*
 * Holds one request's fields, all as text and read through getters. expirationTime alone is public
 * and has no getter, so it is set and read directly.
 */
package com.quadenex.qtt.bean.common;

//提需求
public class DemandData {
    private String name;
    private String specification;
    private String manufacturer;
    private String leaveMessage;
    private String price;
    private String quantity;
    public String expirationTime;

    public String getName() {
        return name;
    }

    public String getSpecification() {
        return specification;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }
}
