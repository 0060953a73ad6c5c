/*
 * Lists home messages as plain strings in text rows. setList swaps in the caller's list and
 * redraws every row. getItemCount and the holder's setData read that list by position, and setData
 * writes only the description view, so the status view keeps whatever the layout gives it.
 */
package com.syrevel.dhbyd.activitis.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty; a null list from setList gives zero rows.
     */
    List<String> list = new ArrayList<>();
    Activity mAc;

    public HomeMessageAdapter(Activity ac) {
        mAc = ac;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the message layout, whose two text views the binding class looks up.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_home_message, parent, false);
        return new HomeMenuHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_message_status_tv)
        TextView messageStatus_IV;
        @BindView(R.id.item_message_desc_tv)
        TextView messageDesc_TV;

        public HomeMenuHolder(@NonNull View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            WindowManager wm = ac.getWindowManager();
        }

        public void setData(int position) {
            messageDesc_TV.setText(list.get(position));
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent();
                // The cast holds only while the list object is Serializable, as ArrayList is; a
                // list class that is not Serializable makes this line throw ClassCastException.
                intent.putExtra("photos", (Serializable) list);
                intent.putExtra("title", "欢乐时刻");
                intent.putExtra("index", position);
            });
        }
    }
}
