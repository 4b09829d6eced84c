/*
 * Models a flash-sale event as sent by the server, with goods nested in type groups, each holding
 * a result with a goods list. Server fields are private and filled by Gson. The transient fields
 * hold only device-side state such as computed status, chosen count and grab state, and Gson
 * neither reads nor writes them. Callers reach goods through getTypeList, then getResult, then
 * getGoodsList, and any level can be null when the JSON lacks it.
 */
package com.quadenex.qtt.bean.common;

import java.util.List;

/**
 * 秒杀活动: 服务器当前时间 now (毫秒), 开始/结束时间 (yyyy-MM-dd HH:mm:ss), 按类型分组的商品
 */
public class SeckillItem {
    private long now;
    private String startTime;
    private String endTime;
    private List<TypeItem> typeList;
    // 本地状态: 0 已结束, 1 进行中, 2 即将开始; -1 未设置
    private transient int localStatus = -1;

    public long getNow() {
        return now;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<TypeItem> getTypeList() {
        return typeList;
    }

    public int getLocalStatus() {
        return localStatus;
    }

    public void setLocalStatus(int localStatus) {
        this.localStatus = localStatus;
    }

    /**
     * One group of goods; the goods list sits one level down, inside result.
     */
    public static class TypeItem {
        private int type;
        private Result result;

        public int getType() {
            return type;
        }

        public Result getResult() {
            return result;
        }
    }

    public static class Result {
        private List<Goods> goodsList;

        public List<Goods> getGoodsList() {
            return goodsList;
        }
    }

    /**
     * One sale item. Its transient fields start at 0, meaning count 0, activity upcoming and grab
     * possible, until local code sets them.
     */
    public static class Goods {
        private long goodsId;
        private int flashSaleInfoId;
        private String name;
        private String picture;
        private String specification;
        private String manufacturerName;
        private String expirationDate;
        /**
         * Prices are doubles, while minimum, maximum and quantity are whole numbers.
         */
        private double price;
        private double originalPrice;
        private int quantity;
        private int minimum;
        private int maximum;
        private int packages;
        // 1 有资质可抢, 2 仅限终端, 3 资质失效, 4 限购, 5 无资质
        private int legalityStatus;
        /**
         * Public and without a getter, unlike the other server fields.
         */
        public int isShowPrice;
        // 本地: 抢购数量, 活动状态 (0 即将开始 1 进行中 2 已结束), 抢购状态 (0 可抢 1 已抢 2 请求中), 点击时间
        private transient int mynum;
        private transient int goingStatus;
        private transient int cartBasketStatus;
        private transient long clickTime;

        public long getGoodsId() {
            return goodsId;
        }

        public int getFlashSaleInfoId() {
            return flashSaleInfoId;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getSpecification() {
            return specification;
        }

        public String getManufacturerName() {
            return manufacturerName;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public double getPrice() {
            return price;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public int getQuantity() {
            return quantity;
        }

        /**
         * The only server field with a setter, so stock is the one server value local code can
         * overwrite.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getMinimum() {
            return minimum;
        }

        public int getMaximum() {
            return maximum;
        }

        public int getPackages() {
            return packages;
        }

        public int getLegalityStatus() {
            return legalityStatus;
        }

        public int getMynum() {
            return mynum;
        }

        public void setMynum(int mynum) {
            this.mynum = mynum;
        }

        public int getGoingStatus() {
            return goingStatus;
        }

        public void setGoingStatus(int goingStatus) {
            this.goingStatus = goingStatus;
        }

        public int getCartBasketStatus() {
            return cartBasketStatus;
        }

        public void setCartBasketStatus(int cartBasketStatus) {
            this.cartBasketStatus = cartBasketStatus;
        }

        public long getClickTime() {
            return clickTime;
        }

        public void setClickTime(long clickTime) {
            this.clickTime = clickTime;
        }
    }
}
