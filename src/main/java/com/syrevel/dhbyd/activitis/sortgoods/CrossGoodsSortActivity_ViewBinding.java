/*
 * Assigns each of the activity's view fields from a root view by id, and sets them back to null on
 * unbind. The one-argument constructor uses the window's decor view as that root. Each field
 * description passed to findRequiredViewAsType is used for its error when a view is missing or of
 * the wrong type.
 */
package com.syrevel.dhbyd.activitis.sortgoods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class CrossGoodsSortActivity_ViewBinding implements Unbinder {
    private CrossGoodsSortActivity target;

    public CrossGoodsSortActivity_ViewBinding(CrossGoodsSortActivity target) {
        // The decor view holds the whole window content, so the activity's layout must be
        // installed before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public CrossGoodsSortActivity_ViewBinding(CrossGoodsSortActivity target, View source) {
        this.target = target;

        // Every field marked BindView in the activity is assigned here; cancel has no binding and
        // is left untouched.
        target.getNum = Utils.findRequiredViewAsType(source, R.id.get_num, "field 'getNum'", EditText.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'imageView'", ImageView.class);
        target.delBtn = Utils.findRequiredViewAsType(source, R.id.item_grida_bt, "field 'delBtn'", Button.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark'", EditText.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
        target.giveNum = Utils.findRequiredViewAsType(source, R.id.give_num, "field 'giveNum'", TextView.class);
        target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
        target.countingUnit = Utils.findRequiredViewAsType(source, R.id.number, "field 'countingUnit'", TextView.class);
        target.itemShop = Utils.findRequiredViewAsType(source, R.id.item_shop, "field 'itemShop'", TextView.class);
        target.gys = Utils.findRequiredViewAsType(source, R.id.item_gys, "field 'gys'", TextView.class);
        target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
        target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    }

    @Override
    public void unbind() {
        CrossGoodsSortActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views after unbinding.
        target.getNum = null;
        target.imageView = null;
        target.delBtn = null;
        target.remark = null;
        target.itemName = null;
        target.giveNum = null;
        target.itemNum = null;
        target.countingUnit = null;
        target.itemShop = null;
        target.gys = null;
        target.itemDate = null;
        target.sure = null;
    }
}
