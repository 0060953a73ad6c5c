/*
 * Shows an existing order comment read-only. onCreate sets the layout, binds views, reads the
 * orderId extra and asks a CommentPrecenter to load the comment for that id. The presenter answers
 * through onLoadCommentResult, which decrypts the reply into a CommentBean. It then fills the
 * remark text, checks the star button matching the score and passes the image URLs to setPhotos.
 * setPhotos loads each URL with Glide and appends a width-fitted ImageView to the photo container
 * as each bitmap arrives.
 */
package com.syrevel.dhbyd.activitis.order;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.base.model.CommentBean;
import com.syrevel.dhbyd.activitis.base.presenter.CommentPrecenter;
import com.syrevel.dhbyd.activitis.base.presenter.ICommentPrecenter;
import com.syrevel.dhbyd.activitis.base.ui.ICommentView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.ReturnMaterialsList;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.linwg.org.lib.LCardView;

public class OrderCommentDetailActivity extends DZActivity implements ICommentView {
    @BindView(R.id.order_comment_remark_tv)
    TextView remarkTV;
    @BindView(R.id.order_comment_photo_container_ll)
    LinearLayout photoContainerLL;
    @BindView(R.id.order_comment_photo_card)
    LCardView photoCardView;
    @BindView(R.id.order_comment_star_1)
    RadioButton star1;
    @BindView(R.id.order_comment_star_2)
    RadioButton star2;
    @BindView(R.id.order_comment_star_3)
    RadioButton star3;
    @BindView(R.id.order_comment_star_4)
    RadioButton star4;
    @BindView(R.id.order_comment_star_5)
    RadioButton star5;
    ICommentPrecenter commentPrecenter;
    /**
     * The activity itself, kept so the Glide callbacks can build ImageViews with it.
     */
    Context context;
    /**
     * Order id from the "orderId" extra; it is 0 when the extra is missing, and that 0 is still
     * sent to the presenter.
     */
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        contentView(R.layout.ac_order_comment_detail);
        this.context = this;
        ButterKnife.bind(this);
        setTitle("订单评价");
        initView();
    }

    private void initView() {
        this.id = getIntent().getIntExtra("orderId",0);
        // The presenter gets this activity as its view and reports back through
        // onLoadCommentResult.
        this.commentPrecenter = new CommentPrecenter(this);
        loadCommentData();
    }

    private void loadCommentData(){
        Map<String,Object> objectMap = new HashMap<>();
        objectMap.put("orderId",id);
        this.commentPrecenter.doLoadCommentData(objectMap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared ReturnMaterialsList singleton whenever this screen is destroyed.
        ReturnMaterialsList.getInstance().clear();
    }

    @Override
    public void onLoadCommentResult(ResultBean result) {
        // The reply can arrive after the user has left; touching views of a finishing activity is
        // skipped.
        if (isFinishing()) {
            return;
        }
        try {
            // The reply is turned back into JSON and run through HttpUtil.decryptByPublicKey, and
            // the decrypted text is parsed as a CommentBean.
            String str = new Gson().toJson(result);
            String de = HttpUtil.decryptByPublicKey(str);
            CommentBean commentBean = new Gson().fromJson(de, CommentBean.class);
            if(commentBean != null && commentBean.getOrderComment() != null){
                this.remarkTV.setText(commentBean.getOrderComment().getLabels());
                this.setPhotos(commentBean.getOrderComment().getImgs());
                double star = commentBean.getOrderComment().getStar();
                // Each button covers a half-open range (n-1, n]: 3.5 and 4.0 both check star4. A
                // score of 0 or less, or above 5, checks none.
                if(star > 0 && star <=1 ){
                    star1.setChecked(true);
                }  else if(star > 1 && star <=2 ){
                    star2.setChecked(true);
                }  else if(star > 2 && star <=3 ){
                    star3.setChecked(true);
                }  else if(star > 3 && star <=4 ){
                    star4.setChecked(true);
                }  else if(star > 4 && star <=5 ){
                    star5.setChecked(true);
                }

            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void setPhotos(List<String>  strings){
        // The photo card is made visible only when there is at least one URL; otherwise its layout
        // visibility stays as it was.
        if(strings != null && strings.size() > 0){
            this.photoCardView.setVisibility(View.VISIBLE);
        }
        WindowManager wm = this.getWindowManager();
        for (int i = 0; strings != null && i < strings.size(); i++){
            // Loads run asynchronously, and each image is appended when its bitmap is ready. The
            // order in the container therefore follows load completion and can differ from list
            // order.
            Glide.with(this).asBitmap().load(strings.get(i)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    ImageView imageView = new ImageView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    // Target width is the screen width minus the dim82 dimension.
                    layoutParams.width = (int) (wm.getDefaultDisplay().getWidth() -getResources().getDimension(R.dimen.dim82));
                    // Height keeps the bitmap's aspect ratio. With a width of 1000 px and an
                    // 800x600 bitmap, 1000.0 * 600 / 800 gives 750. Double.valueOf makes this
                    // floating-point division.
                    layoutParams.height = (int) (Double.valueOf(layoutParams.width) * height/width);
                    layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.dim18);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageBitmap(bitmap);
                    photoContainerLL.addView(imageView);
                }
            });
        }
    }
    /**
     * Left empty: this screen never submits a comment.
     */
    @Override
    public void subCommentResult(ResultBean result) {

    }
}
