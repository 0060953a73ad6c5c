/*
 * Shows a list of image address strings as photos as wide as the display, each keeping its aspect
 * ratio. setList swaps the list, and binding a row starts a Glide bitmap load. The load's callback
 * sizes the row's ImageView to the display width and the matching height. Each holder's
 * constructor stores the window manager on the adapter, so it is set before any load for that
 * holder completes.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syrevel.dhbyd.R;

import java.util.ArrayList;
import java.util.List;

public class OrderCommentPhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity mAc;
    /**
     * Set by every BindViewHolder constructor and read only inside the Glide callback.
     */
    WindowManager wm;
    List<String> mList = new ArrayList<>();

    public void setList(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public OrderCommentPhotosAdapter(Activity ac) {
        mAc = ac;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_order_comment_photos, parent, false);
        return new BindViewHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BindViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_comment_image)
        ImageView photoImgIV;
        /**
         * The target of this holder's latest load, kept so the next bind can cancel it.
         */
        SimpleTarget<Bitmap> mTarget;

        public BindViewHolder(@NonNull View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            wm = mAc.getWindowManager();
        }

        public void setData(int position) {
            try {
                // Cancels the previous load before starting a new one, so a recycled holder cannot
                // receive the former row's image and size itself for it. The view stays empty
                // until the new image arrives.
                if (mTarget != null) {
                    Glide.with(mAc).clear(mTarget);
                    photoImgIV.setImageDrawable(null);
                }
                mTarget = Glide.with(mAc)
                        .asBitmap()
                        .load(mList.get(position))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                int intrinsicWidth = resource.getWidth();
                                int intrinsicHeight = resource.getHeight();
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT);
                                layoutParams.width = wm.getDefaultDisplay().getWidth();
                                // Height follows the bitmap's aspect ratio in double arithmetic;
                                // for example, a display 1080 wide and a 600 × 400 bitmap give
                                // 1080 × 400 / 600 = 720.
                                layoutParams.height = (int) (Double.valueOf(layoutParams.width) * intrinsicHeight / intrinsicWidth);
                                photoImgIV.setLayoutParams(layoutParams);
                                photoImgIV.setImageBitmap(resource);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
