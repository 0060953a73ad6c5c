/*
 * Builds the inventory menu: a vertical list of six fixed entries, three forms followed by their
 * three list screens, handed to StockMenuAdapter. onCreateView inflates the layout, binds views,
 * captures the host activity and then fills the list, so the recycler view and activity are set
 * before initView uses them.
 */
package com.syrevel.dhbyd.activitis.inventory;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.inventory.adapter.StockMenuAdapter;
import com.syrevel.dhbyd.base.LazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存菜单
 */

public class StockFragment extends LazyFragment {

    @BindView(R.id.fm_inventory_menu_rcv)
    RecyclerView inventoryMenu_RCV;

    Activity mAc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_inventory, container, false);
        ButterKnife.bind(this, view);
        // Captured before initView, which passes it to both the layout manager and the adapter.
        mAc = getActivity();
        initView();
        return view;
    }

    private void initView() {
        // Insertion order is the display order, and the adapter receives the list unchanged.
        List<String> menuList = new ArrayList<>();
        menuList.add("入库单");
        menuList.add("领料单");
        menuList.add("领料退回单");
        menuList.add("入库单列表");
        menuList.add("领料单列表");
        menuList.add("领料退回单列表");
        inventoryMenu_RCV.setLayoutManager(new LinearLayoutManager(mAc));
        StockMenuAdapter adapter = new StockMenuAdapter(mAc);
        inventoryMenu_RCV.setAdapter(adapter);
        adapter.setList(menuList);
    }

}
