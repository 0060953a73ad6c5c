/*
 * Serializable value pairing an int id with a count string, both fixed at construction and exposed
 * read-only.
 */
package com.syrevel.dhbyd.activitis.order.event;

import android.text.TextUtils;

import java.io.Serializable;

public class DeliveriedOrderEvent implements Serializable {

    private int id;

    private String count;

    public DeliveriedOrderEvent(int id, String count) {
        this.id = id;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public String getCount() {
        // TextUtils.isEmpty is true for both null and "", so callers get "0" in either case.
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        return count;
    }
}
