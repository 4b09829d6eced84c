/*
 * Gift option with a count and a select flag that SureGiftPop sets to 1.
 */
package com.quadenex.qtt.module.place.bean;

import java.io.Serializable;

public class GiftList implements Serializable {

    public String name;
    public int id;
    public int num;
    public int select;
}
