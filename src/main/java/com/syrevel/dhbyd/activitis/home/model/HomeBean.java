/*
 * Home screen payload: banner images, purchase-order and delivery-order counters, menu buttons and
 * a message. The nested beans are read-only and are filled only by deserialization.
 */
package com.syrevel.dhbyd.activitis.home.model;

import java.util.List;

public class HomeBean {
    private List<BarsBean> bars;
    private List<OrderPurchasesBean> orderPurchases;
    private List<OrderDeliverysBean> orderDeliverys;
    private List<MenuButtonsBean> menuButtons;
    private String message;

    public List<BarsBean> getBars() {
        return bars;
    }

    public List<OrderPurchasesBean> getOrderPurchases() {
        return orderPurchases;
    }

    public List<OrderDeliverysBean> getOrderDeliverys() {
        return orderDeliverys;
    }

    public List<MenuButtonsBean> getMenuButtons() {
        return menuButtons;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One banner entry, holding only an image address.
     */
    public static class BarsBean {
        private String img;

        public String getImg() {
            return img;
        }
    }

    /**
     * Purchase-order tile with a name, icon, status string and int count; the count is returned as
     * received.
     */
    public static class OrderPurchasesBean {
        private String name;
        private String ico;
        private String status;
        private int count;

        public String getName() {
            return name;
        }

        public String getIco() {
            return ico;
        }

        public String getStatus() {
            return status;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Delivery-order tile. It matches the purchase tile but has no status field.
     */
    public static class OrderDeliverysBean {
        private String name;
        private String ico;
        private int count;

        public String getName() {
            return name;
        }

        public String getIco() {
            return ico;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Menu button. It carries the tile fields plus a url, and all of them are returned unchanged.
     */
    public static class MenuButtonsBean {
        private String name;
        private String ico;
        private String url;
        private String status;
        private int count;

        public String getName() {
            return name;
        }

        public String getIco() {
            return ico;
        }

        public String getUrl() {
            return url;
        }

        public String getStatus() {
            return status;
        }

        public int getCount() {
            return count;
        }
    }
}
