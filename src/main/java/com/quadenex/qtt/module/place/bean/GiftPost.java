/*
 * Holds one full_combination_id with a list of gift_id integers.
 */
package com.quadenex.qtt.module.place.bean;

import java.util.List;

public class GiftPost {

    public int full_combination_id;
    public List<Integer> gift_id;

}
