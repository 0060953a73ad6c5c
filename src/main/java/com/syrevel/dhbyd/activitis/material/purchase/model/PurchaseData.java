/*
 * Purchase screen payload: a tree of material types together with a list of materials.
 */
package com.syrevel.dhbyd.activitis.material.purchase.model;

import java.util.List;

public class PurchaseData {
    private List<MaterialTypesBean> materialTypes;
    private List<MaterialsBean> materials;

    public List<MaterialTypesBean> getMaterialTypes() {
        return materialTypes;
    }

    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    /**
     * Top-level material type. Its long id, name and children are read-only, but the boolean count
     * flag can be changed through setCount.
     */
    public static class MaterialTypesBean {
        private long id;
        private String name;
        /**
         * count is a boolean despite its name, and it is the only field in this tree with a
         * setter.
         */
        private boolean count;
        private List<ChildrenBean> children;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCount() {
            return count;
        }

        public void setCount(boolean count) {
            this.count = count;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Recursive node type: children holds ChildrenBean again, so the type tree can nest to any
         * depth.
         */
        public static class ChildrenBean {
            private long id;
            private String name;
            private List<ChildrenBean> children;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }
        }
    }
}
