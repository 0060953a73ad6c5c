/*
 * Serializable comment payload. It holds a list of label entries and one order comment, which has
 * its own label string, image list and star rating.
 */
package com.syrevel.dhbyd.activitis.base.model;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {
    private List<LabelsBean> labels;
    private OrderCommentBean orderComment;

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public OrderCommentBean getOrderComment() {
        return orderComment;
    }

    /**
     * One label entry in the outer labels list, holding a single string.
     */
    public static class LabelsBean implements Serializable {
        private String label;

        public String getLabel() {
            return label;
        }
    }

    public static class OrderCommentBean implements Serializable {
        /**
         * Unlike the outer labels list, this labels field is a single plain string.
         */
        private String labels;
        private List<String> imgs;
        /**
         * The star rating is a double, so fractional values such as 4.5 keep their decimal part.
         */
        private double star;

        public String getLabels() {
            return labels;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public double getStar() {
            return star;
        }
    }
}
