/*
 * Shows a grid of chosen photos followed by an add cell, and handles taps for picking, previewing
 * and deleting. The adapter owns one list that every holder reads and edits. setList swaps that
 * list and redraws the grid. In setData, the slot at index mList.size() becomes the add cell, and
 * every other slot shows its stored image with a delete button. Taps first ask for the camera
 * permission. Once it is granted, the add cell opens a single-image picker whose result is posted
 * on the default EventBus as a PhotoEvent, and a photo cell opens a dialog with a larger view.
 */
package com.syrevel.dhbyd.activitis.base.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.base.event.PhotoEvent;
import com.syrevel.dhbyd.activitis.returns.model.ImageInfoBean;
import com.syrevel.dhbyd.utils.FxImageLoader;
import com.syrevel.dhbyd.utils.LogUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.SettingService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 选择照片适配器
 */
public class SelectPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by all holders. After setList it is the caller's own list object, so deletions here
     * also change that list.
     */
    List<ImageInfoBean> mList = new ArrayList<>();
    LayoutInflater inflater;
    Activity mAc;

    /**
     * The activity is used for inflating layouts, loading images, asking for permissions and
     * showing dialogs.
     */
    public SelectPhotoAdapter(Activity activity) {
        this.mAc = activity;
    }

    /**
     * A null list makes getItemCount report zero cells.
     */
    public void setList(List<ImageInfoBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_select_photos, parent, false);
        return new BindViewHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BindViewHolder) holder).setData(position);

    }

    /**
     * Example: with 3 photos there are 4 cells and index 3 is the add cell. With 4 photos there
     * are 4 cells and no add cell.
     */
    @Override
    public int getItemCount() {
        // One extra cell for the "add photo" button while there are at most 3 photos
        return mList != null ? mList.size() > 3 ? mList.size() : mList.size() + 1 : 0;
    }


    class BindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_grida_image)
        ImageView photoImgIV;
        float count;
        @BindView(R.id.item_grida_bt)
        Button delBtn;

        public BindViewHolder(View itemView, Activity activity) {
            super(itemView);
            // Fills photoImgIV and delBtn through the generated binding. It must run before
            // setData uses them.
            ButterKnife.bind(this, itemView);
            activity.getWindowManager();
        }

        /**
         * position equals mList.size() only for the add cell, which exists only while the list
         * holds three or fewer photos.
         */
        public void setData(int position) {
            if (position == mList.size()) {
                photoImgIV.setImageBitmap(BitmapFactory.decodeResource(mAc.getResources(), R.drawable.ic_add_photos));
                delBtn.setVisibility(View.GONE);
                if (position == 5) {
                    photoImgIV.setVisibility(View.GONE);
                }
            } else {
                // Uses the stored bitmap string when it is present, and falls back to the image
                // URL when it is null or empty.
                if (!TextUtils.isEmpty(mList.get(position).getBitmapStr()))
                    FxImageLoader.displayImage(mAc, mList.get(position).getBitmapStr(), photoImgIV);
                else {
                    FxImageLoader.displayImage(mAc, mList.get(position).getImageUrl(), photoImgIV);
                }
                // A recycled holder may last have been the add cell with the button hidden, so
                // visibility is set again on every bind.
                delBtn.setVisibility(View.VISIBLE);
            }
            // Listeners are attached again on each bind and capture this bind's position. Every
            // change calls notifyDataSetChanged, which rebinds all cells, so the captured indexes
            // stay current.
            delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Later photos shift down by one. Example: deleting index 1 of 4 photos leaves
                    // 3, and the refresh brings back the add cell at index 3.
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Photo cells always pass this check. The add cell passes only while fewer
                    // than four photos are stored.
                    if (mList.size() < 4 || position != mList.size()) {
                        // The camera permission is requested before both picking a new image and
                        // previewing an existing one.
                        AndPermission.with(mAc)
                                .permission("android.permission.CAMERA")
                                .onDenied(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        // The settings dialog appears only when the denial is
                                        // permanent. An ordinary denial leads to nothing more.
                                        if (AndPermission.hasAlwaysDeniedPermission(mAc, permissions)) {
                                            final SettingService settingService = AndPermission.permissionSetting(mAc);

                                            // The positive button opens the app's permission
                                            // settings through settingService, and the negative
                                            // button cancels that request.
                                            new AlertDialog.Builder(mAc)
                                                    .setTitle("权限设置")
                                                    .setMessage("请开启相机权限，拒绝后无法使用手机相机！")
                                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // 如果用户同意去设置：
                                                            settingService.execute();
                                                        }
                                                    })
                                                    .setNegativeButton("任性拒绝", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // 如果用户不同意去设置：
                                                            settingService.cancel();
                                                        }
                                                    })
                                                    .create()
                                                    .show();
                                        }
                                    }
                                })
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        // After permission is granted, the same position test
                                        // decides between picking a new image and previewing this
                                        // one.
                                        if (position == mList.size()) {
                                            // The final true argument and the radio mode pick a
                                            // single image. mList is not changed here, and the
                                            // chosen path leaves only through the posted
                                            // PhotoEvent.
                                            RxGalleryFinalApi
                                                    .openRadioSelectImage(mAc, new RxBusResultDisposable<ImageRadioResultEvent>() {
                                                        @Override
                                                        protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                                            // The event carries the large thumbnail path, while
                                                            // the log line records the original path.
                                                            EventBus.getDefault().post(new PhotoEvent(imageRadioResultEvent.getResult().getThumbnailBigPath()));
                                                            LogUtil.i("单选图片的回调", imageRadioResultEvent.getResult().getOriginalPath());
                                                        }
                                                    }, true);
                                        } else {
                                            // No parent is given because the dialog hosts this
                                            // view.
                                            View dialogView = (mAc).getLayoutInflater().inflate(R.layout.dialog_show_img, null);
                                            CenterAlterDialog imgDilag = new CenterAlterDialog(mAc, "", dialogView);
                                            imgDilag.setOutSideTouch(true);
                                            ImageView showImgIV = (ImageView) dialogView.findViewById(R.id.showmgIV);
                                            // Uses the same bitmap-string-then-URL choice as the
                                            // grid cell, so the preview matches the thumbnail.
                                            if (!TextUtils.isEmpty(mList.get(position).getBitmapStr()))
                                                FxImageLoader.displayImage(mAc, mList.get(position).getBitmapStr(), showImgIV);
                                            else {
                                                FxImageLoader.displayImage(mAc, mList.get(position).getImageUrl(), showImgIV);
                                            }
                                            imgDilag.show();
                                            // Tapping the enlarged image closes the dialog.
                                            showImgIV.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    imgDilag.dismiss();
                                                }
                                            });
                                        }

                                    }
                                })
                                .start();

                    }

                }
            });
        }
    }

}
