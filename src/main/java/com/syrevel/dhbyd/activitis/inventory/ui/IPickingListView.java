/*
 * Callbacks for a picking list screen: one delivers the list, the other the status data.
 */
package com.syrevel.dhbyd.activitis.inventory.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IPickingListView extends IBaseView {
    void onLoadPickingListResult(ResultBean data);

    void onLoadPickingStatusResult(ResultBean data);
}
