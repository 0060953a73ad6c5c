/*
 * Holds stock data: a list of material types, each with an id, a name and nested child types that
 * have their own id and name, plus a list of stock materials. The class has only getters and
 * assigns no field itself, so each list is null until something outside the class fills it.
 */
package com.syrevel.dhbyd.activitis.stock.model;

import java.util.List;

public class StockBean {
    private List<MaterialTypesBean> materialTypes;
    private List<StockMaterialsBean> materials;

    public List<MaterialTypesBean> getMaterialTypes() {
        return materialTypes;
    }

    public List<StockMaterialsBean> getMaterials() {
        return materials;
    }

    public static class MaterialTypesBean {
        private int id;
        private String name;
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
