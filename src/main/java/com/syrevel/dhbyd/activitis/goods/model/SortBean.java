/*
 * Serializable category tree. A top-level node holds ChildrenBean children, and each child holds a
 * list of the same type, so the nesting depth is not limited by the type.
 */
package com.syrevel.dhbyd.activitis.goods.model;

import java.io.Serializable;
import java.util.List;

public class SortBean implements Serializable {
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

    /**
     * Recursive node type: its children field is typed as a list of ChildrenBean itself, so
     * walking a full branch needs recursion or an explicit stack.
     */
    public static class ChildrenBean implements Serializable {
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
    }
}
