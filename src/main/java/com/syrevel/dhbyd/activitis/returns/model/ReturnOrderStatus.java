/*
 * Lists the return and material-return status tabs. Each constant overrides both abstract methods
 * to give a numeric id and a Chinese display label, and ALL carries -1 with a label meaning all.
 */
package com.syrevel.dhbyd.activitis.returns.model;

/**
 * 退货 退料状态tab
 */
public enum ReturnOrderStatus {
    /**
     * Declaration order does not follow the ids (5, 4, 3, 0, 6, 7, -1), so ordinal() and values()
     * order never match getId(), and no constant has id 1 or 2.
     */
    VERIFIED {
        @Override
        public int getId() {
            return 5;
        }

        @Override
        public String getName() {
            return "待总部审核";
        }
    },
    CANCELLED {
        @Override
        public int getId() {
            return 4;
        }

        @Override
        public String getName() {
            return "已取消";
        }
    },
    RECEIVED {
        @Override
        public int getId() {
            return 3;
        }

        @Override
        public String getName() {
            return "已收货";
        }
    },
    DRAFT {
        @Override
        public int getId() {
            return 0;
        }

        @Override
        public String getName() {
            return "待店长审核";
        }
    },
    REJECTED {
        @Override
        public int getId() {
            return 6;
        }

        @Override
        public String getName() {
            return "审核驳回";
        }
    },
    APPROVED {
        @Override
        public int getId() {
            return 7;
        }

        @Override
        public String getName() {
            return "审核通过";
        }
    },
    ALL {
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
     * To find a constant by id, compare against this value, not the ordinal.
     */
    public abstract int getId();

    public abstract String getName();
}
