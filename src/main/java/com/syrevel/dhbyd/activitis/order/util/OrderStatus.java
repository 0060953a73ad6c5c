/*
 * Defines order statuses, each constant overriding getId with a numeric code and getName with its
 * display text. ALL has id -1 and the name 全部, which begins with the prefix OrderFilter treats as
 * switching a filter off. Ids are not unique: ORDERED and ORDER_ED both return 1, and DRAFTED and
 * APPROVED both return 7 with the same name, so a lookup by id or by name can match two constants.
 * Declaration order does not follow the ids, so ordinal() cannot stand in for getId.
 */
package com.syrevel.dhbyd.activitis.order.util;

//订单状态定义
public enum OrderStatus {

    /**
     * Id 4 sits between RECEIVED (3) and REJECTED (6); no constant uses 5.
     */
    CANCEL() {//已取消
        @Override
        public int getId() {
            return 4;
        }

        @Override
        public String getName() {
            return "已取消";
        }
    },

    /**
     * Id 0 is the lowest real status code; only ALL goes below it.
     */
    DRAFT() {//待审核
        @Override
        public int getId() {
            return 0;
        }

        @Override
        public String getName() {
            return "待审核";
        }
    },
    DRAFTED() {//审核通过
        @Override
        public int getId() {
            return 7;
        }

        @Override
        public String getName() {
            return "审核通过";
        }
    },
    ORDERED() {//已下单
        @Override
        public int getId() {
            return 1;
        }

        @Override
        public String getName() {
            return "已下单";
        }
    },
    /**
     * Same id 1 and name as ORDERED, so code that switches on the constant rather than the id must
     * handle both.
     */
    ORDER_ED() {//已下单
        @Override
        public int getId() {
            return 1;
        }

        @Override
        public String getName() {
            return "已下单";
        }
    },

    BEFORETRANSPORT() {//待运输
        @Override
        public int getId() {
            return 8;
        }

        @Override
        public String getName() {
            return "待运输";
        }
    },

    WAREHOUSERECEIVED() {//到达集散中心
        @Override
        public int getId() {
            return 9;
        }

        @Override
        public String getName() {
            return "到达集散中心";
        }
    },
    WAREHOUSESENDED() {//集散中心配送中
        @Override
        public int getId() {
            return 10;
        }

        @Override
        public String getName() {
            return "集散中心配送中";
        }
    },
    TOBEPAY() {//待支付
        @Override
        public int getId() {
            return 11;
        }

        @Override
        public String getName() {
            return "待支付";
        }
    },

    SENDED() {//配送中
        @Override
        public int getId() {
            return 2;
        }

        @Override
        public String getName() {
            return "配送中";
        }
    },
    /**
     * Id 12 follows TOBEPAY (11) numerically even though it is declared after SENDED (2).
     */
    SENDEDED() {//待点货
        @Override
        public int getId() {
            return 12;
        }

        @Override
        public String getName() {
            return "待点货";
        }
    },
    RECEIVED() {//已收货
        @Override
        public int getId() {
            return 3;
        }

        @Override
        public String getName() {
            return "已收货";
        }
    },
    DELAYED() {//配送延期
        @Override
        public int getId() {
            return 13;
        }

        @Override
        public String getName() {
            return "配送延期";
        }
    },

    REJECTED() {//被驳回
        @Override
        public int getId() {
            return 6;
        }

        @Override
        public String getName() {
            return "被驳回";
        }
    },
    /**
     * Repeats DRAFTED's id 7 and name 审核通过, so either constant can match a code of 7.
     */
    APPROVED() {//审核通过
        @Override
        public int getId() {
            return 7;
        }

        @Override
        public String getName() {
            return "审核通过";
        }
    },


    /**
     * Its id of -1 lies outside the range of real codes, which run from 0 to 13.
     */
    ALL() {//全部
        @Override
        public int getId() {
            return -1;
        }

        @Override
        public String getName() {
            return "全部";
        }
    };

    /**
     * Every constant supplies its own body, so a new constant must implement both abstract methods
     * or the enum will not compile.
     */
    public abstract int getId();

    public abstract String getName();
}
