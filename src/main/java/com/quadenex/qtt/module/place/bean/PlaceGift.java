/*
 * Serializable gift offer; SureGiftPop takes its name as the title and its discount_gift_arr list
 * as the choices.
 */
package com.quadenex.qtt.module.place.bean;

import java.io.Serializable;
import java.util.List;

public class PlaceGift implements Serializable {

    public int id;
    public String name;
    public int discount_type;
    public String describe;

    public List<GiftList> discount_gift_arr;
}
