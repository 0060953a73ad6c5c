/*
 * Lets the user rate an order with a star level, server-supplied reason tags, a free-text remark
 * and uploaded photos, then submits the result. onCreate binds the views and calls initView.
 * initView reads the order id, creates the presenters and requests the tag list.
 * onLoadCommentResult turns the reply into selectable tags. Each PhotoEvent starts an upload, and
 * uploadImgResult pairs replies first-in, first-out with the queued paths to build imgList. The
 * confirm click checks that a star is chosen and joins the selected tags with the remark. It then
 * submits everything, and subCommentResult broadcasts REFRESH_LIST and closes the screen.
 */
package com.syrevel.dhbyd.activitis.order;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.base.adapter.SelectPhotoAdapter;
import com.syrevel.dhbyd.activitis.base.event.PhotoEvent;
import com.syrevel.dhbyd.activitis.base.model.CommentBean;
import com.syrevel.dhbyd.activitis.base.model.FileBean;
import com.syrevel.dhbyd.activitis.base.presenter.CommentPrecenter;
import com.syrevel.dhbyd.activitis.base.presenter.ICommentPrecenter;
import com.syrevel.dhbyd.activitis.base.presenter.IReasonPrecenter;
import com.syrevel.dhbyd.activitis.base.presenter.IUploadImgPrecenter;
import com.syrevel.dhbyd.activitis.base.presenter.UploadImgPrecenter;
import com.syrevel.dhbyd.activitis.base.ui.ICommentView;
import com.syrevel.dhbyd.activitis.base.ui.IUploadImgView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.returns.adapter.TagAdapter;
import com.syrevel.dhbyd.activitis.returns.model.ImageInfoBean;
import com.syrevel.dhbyd.activitis.returns.model.ReturnMaterialsBean;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.data.ReturnMaterialsList;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.widget.FlowTagLayout;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCommentActivity extends DZActivity  implements ICommentView, IUploadImgView {

    @BindView(R.id.order_comment_remark_et)
    EditText remarkET;
    @BindView(R.id.order_comment_photo_rcv)
    RecyclerView photoRcv;

    @BindView(R.id.order_comment_reason_tag_layout)
    FlowTagLayout tagLayout;
    @BindView(R.id.order_comment_star_group)
    RadioGroup starGroup;

    /**
     * commentPrecenter handles both loading the tag list and submitting the rating, and reports
     * back through the ICommentView callbacks below.
     */
    ICommentPrecenter commentPrecenter;
    IUploadImgPrecenter uploadImgPrecenter;
    IReasonPrecenter reasonPrecenter;

    protected LinearLayoutManager listLayoutManager;


    Context context;


    List<ReturnMaterialsBean> materialsBeans = new ArrayList<>();

    int lastVisibleItem = 0;
    int materialsCount = 0;
    /**
     * This list is replaced by the server's labels; position i must match the i-th child of
     * tagLayout, because onConfirmClick reads both with the same index.
     */
    List<CommentBean.LabelsBean> labelsBeans = new ArrayList<>();


    /**
     * 0 means no star is chosen yet, and the confirm click refuses to submit in that state.
     */
    int starNum=0;//几颗星
    String commentRemark = "";//评价
    /**
     * Holds the successfully uploaded images in the order their replies arrived; entry i is sent
     * as img(i+1).
     */
    List<ImageInfoBean> imgList = new ArrayList<>();
    SelectPhotoAdapter photoAdapter;
    /**
     * Path of the most recently picked photo.
     */
    String imgPath = "";//上传的文件路径
    /**
     * Paths of picked photos still waiting for an upload reply, oldest first, so uploadImgResult
     * can pair each reply with its photo.
     */
    List<String> pendingImgPaths = new ArrayList<>();

    /**
     * The order id comes from the "orderId" intent extra, which defaults to 0 when absent, and is
     * sent with both the load and the submit requests.
     */
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views cannot be found.
        contentView(R.layout.ac_order_comment);
        this.context = this;
        ButterKnife.bind(this);
        setTitle("订单评价");

        initView();
    }


    private void initView() {
        // The id is read before loadCommentData runs, because that request sends it.
        id = getIntent().getIntExtra("orderId",0);
        commentPrecenter = new CommentPrecenter(this);
        uploadImgPrecenter = new UploadImgPrecenter(this);
        new LinearLayoutManager(this);
        // Photos are shown in a vertical grid of four columns.
        photoRcv.setLayoutManager(new GridLayoutManager(this,4,GridLayoutManager.VERTICAL,false));
        photoAdapter = new SelectPhotoAdapter(this);
        photoRcv.setAdapter(photoAdapter);
        loadCommentData();
        // Maps the checked radio id to a star count from 1 to 5; an id outside the five leaves
        // starNum unchanged.
        starGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.order_comment_star_1:
                        starNum=1;
                        break;
                    case  R.id.order_comment_star_2:
                        starNum=2;
                        break;
                    case  R.id.order_comment_star_3:
                        starNum=3;
                        break;
                    case  R.id.order_comment_star_4:
                        starNum=4;
                        break;
                    case  R.id.order_comment_star_5:
                        starNum=5;
                        break;
                }


            }
        });
    }

    @OnClick({R.id.order_comment_btn_confirm})
    void onConfirmClick(){
        if(starNum<=0){
            GlobalUtils.shortToast("请选择满意度");
            return;
        }
        // Reset on every tap, so a second confirm does not append the tags again.
        commentRemark = "";
        if(tagLayout!=null){
            if(tagLayout.getAdapter()!=null){
                // Each selected tag's label is appended with a full-width comma, then the trimmed
                // remark follows. For example, tags A and C selected with remark " ok " give
                // "A，C，ok"; with an empty remark the string ends in "，".
                for (int i = 0; i <tagLayout.getAdapter().getCount() ; i++) {
                    if(tagLayout.getChildAt(i).isSelected()){
                        commentRemark = commentRemark+labelsBeans.get(i).getLabel()+"，";
                    }
                }
            }
        }
        commentRemark = commentRemark+remarkET.getText().toString().trim();
        subComment();
    }

    private void loadCommentData(){

        Map<String, Object> params = new HashMap<>();
        params.put("orderId", id);
        commentPrecenter.doLoadCommentData(params);

    }

    private void subComment(){

        // Builds the request as orderId, star, labels and then img1 to imgN. With two uploaded
        // photos that is img1 and img2, and with none, no img keys are sent.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", id);
        params.put("star", starNum);
        params.put("labels", commentRemark);
        for (int i=0;i<imgList.size();i++){
            params.put("img"+(i+1), imgList.get(i).getImageUrl());
        }

        commentPrecenter.subCommentData(params);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoEvent event) {
        // Runs on the main thread, so pendingImgPaths and imgPath are only touched from one
        // thread. The path is queued before the upload starts, so the matching reply finds it.
        if (event != null) {
            imgPath = event.getImgPath();
            pendingImgPaths.add(imgPath);
            File file = new File(event.getImgPath());

            //创建参数
            Map<String, Object> params = new HashMap<>();
            //上传照片
            uploadImgPrecenter.doUploadImg(params, file);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared ReturnMaterialsList singleton when this screen is destroyed.
        ReturnMaterialsList.getInstance().clear();
    }

    @Override
    public void uploadImgResult(ResultBean bean) {
        // Replies arriving after the screen starts finishing are ignored, and their queued path is
        // left in place.
        if (isFinishing()) {
            return;
        }
        // Pairing is first-in, first-out, which assumes replies come back in upload order. For
        // example, photos A then B pair with the first and second replies. If the queue is empty,
        // the last picked path is used.
        String path = pendingImgPaths.isEmpty() ? imgPath : pendingImgPaths.remove(0);
        try {
            // The reply is serialised back to JSON, decrypted, and parsed as a FileBean. Any
            // exception is only printed, so that photo is not added.
            String data = HttpUtil.decryptByPublicKey(new Gson().toJson(bean));
            FileBean fileBean = new Gson().fromJson(data, FileBean.class);
            if(null != fileBean){
                ImageInfoBean infoBean =new ImageInfoBean();
                infoBean.setImageUrl(fileBean.getUrl());
                infoBean.setBitmapStr(path);

                imgList.add(infoBean);
                // The whole list is handed to the adapter after each successful upload.
                photoAdapter.setList(imgList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadImgFailed() {
        // A failed upload drops the oldest queued path, so later replies stay paired with the
        // right photos.
        if (!pendingImgPaths.isEmpty()) {
            pendingImgPaths.remove(0);
        }
    }

    @Override
    public void onLoadCommentResult(ResultBean bean) {
        if (isFinishing()) {
            return;
        }
        try {
            // The label list is decrypted the same way. Tags are only shown when the server
            // returns at least one label, and parse errors leave the tag area empty.
            String data = HttpUtil.decryptByPublicKey(new Gson().toJson(bean));
            CommentBean commentBean = new Gson().fromJson(data, CommentBean.class);
            if(null != commentBean && null != commentBean.getLabels()){
                labelsBeans = commentBean.getLabels();
                List list = new ArrayList<>();
                for (int i=0;i<commentBean.getLabels().size();i++){
                    list.add(commentBean.getLabels().get(i).getLabel());
                }
                if(list.size()>0){
                    TagAdapter tagAdapter = new TagAdapter(this);
                    tagLayout.setTagCheckedMode(2);
                    tagLayout.setAdapter(tagAdapter);
                    tagAdapter.onlyAddAll(list);
                    tagLayout.clearAllOption();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void subCommentResult(ResultBean resultBean) {
        //返回业务结果
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        GlobalUtils.shortToast("操作成功");
        finish();
    }



}
