/*
 * Lets the user share an order. It shows the order's image, title and price from intent extras and
 * collects a star rating, text and up to four photos. Each photo goes through TakePhoto's pick and
 * compression, then takeSuccess, then upPic, and the path the server returns is appended to
 * mList1. griddata1 mirrors mList1 as image tiles with ids "1".."n" followed by an add tile with
 * id "n+1", or holds a lone placeholder with id "0" when there are no photos. onBind and the click
 * handler both depend on that numbering. Publishing posts the text, rating and mList1 as JSON.
 */
package com.android.wuxingqumai.activity.mine;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.MainTabData;
import com.android.wuxingqumai.model.data;
import com.android.wuxingqumai.model.dataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.utils.update.StorageUtils;
import com.android.wuxingqumai.view.dialog.MainMsg;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class OrderToShare extends TakePhotoActivity {


    /**
     * Holds this activity so the anonymous callbacks below can use it as the Context for toasts,
     * dialogs and the window decor view.
     */
    private OrderToShare mcontext;

    @BindView(R.id.ll_orderdetail_goods_img)
    ImageView ll_orderdetail_goods_img;
    @BindView(R.id.ll_orderdetail_goods_title)
    TextView ll_orderdetail_goods_title;
    @BindView(R.id.ll_orderdetail_goods_price)
    TextView ll_orderdetail_goods_price;
    @BindView(R.id.item_item_detail_comment_star)
    RatingBar item_item_detail_comment_star;
    @BindView(R.id.order_grid_sort)
    NestFullListView order_grid_sort;
    @BindView(R.id.ll_content_edit)
    EditText ll_content_edit;


    private Gson gson = new Gson();
    /**
     * Tiles shown by order_grid_sort; each tile's id encodes its position, so every change to
     * mList1 must rebuild or renumber this list.
     */
    private ArrayList<MainTabData> griddata1 = new ArrayList<>();
    /**
     * Local compressed file waiting to be uploaded; takeSuccess clears it first, so it never holds
     * more than one path.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Server paths returned by successful uploads, kept in display order; release refuses to
     * publish while this list is empty.
     */
    private ArrayList<String> mList1 = new ArrayList<>();
    private TakePhoto takePhoto;

    /**
     * 用户id
     */
    private int mid;
    String order_thumbs;
    String order_title;
    String order_price;
    private String need_id;


    /**
     * Chooser dialog whose camera and gallery callbacks are wired in init; confirming a deletion
     * uses a separate dialog instead.
     */
    private MainMsg mdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_ordertoshare);
        ButterKnife.bind(this);
        mcontext = this;
        // The stored login id must be numeric because it is parsed with Integer.parseInt; when the
        // check fails, mid keeps its default of 0.
        if (!LoginState.getInstance().getid(mcontext).equals("") && LoginState.getInstance().getid(mcontext) != null) {//判断是否登陆
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
        }
        init();
    }

    private void init() {
        // takePhoto must be set before any pick, because configCompress and both chooser callbacks
        // call it.
        takePhoto = getTakePhoto();
        mdialog = new MainMsg(mcontext);

        item_item_detail_comment_star.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingBar.setRating(rating);//设置xingxin显示为多少个星星
            }
        });
        // Both callbacks call configCompress before starting the pick so that compression is
        // already on; the camera path also uses the returned Uri as the capture target.
        mdialog.setOnSetCameraClickListener(new MainMsg.OnTaktPhotoClickListener() {
            @Override
            public void onClickCamera() {
                Uri imageUri = configCompress();
                takePhoto.onPickFromCapture(imageUri);
                mdialog.close();
            }

            @Override
            public void onClickGallery() {
                configCompress();
                // mList is cleared before each add, so it holds at most one path; one image is
                // picked at a time because takeSuccess uses only the first.
                takePhoto.onPickMultiple(1);
                mdialog.close();
            }
        });

        // The grid starts with the placeholder tile, whose id "0" marks the state with no photos.
        griddata1.add(new MainTabData("添加图片", "0", ""));
        order_grid_sort.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_order_pic_add, griddata1) {
            @Override
            public void onBind(int pos, final MainTabData s, NestFullViewHolder viewHolder) {
                // The id selects the tile kind: "0" is the empty placeholder, mList1.size()+1 is
                // the add tile that shows its "n/4" name, and any other id is an image loaded from
                // src. For example, with 2 uploads, ids 1 and 2 are images and 3 is the add tile.
                if (s.getId().equals("0")) {

                    viewHolder.setVisible(R.id.present_ll, true);
                    viewHolder.setVisible(R.id.select_ll, false);
                } else if (s.getId().equals("" + (mList1.size() + 1))) {
                    //最后一个
                    viewHolder.setVisible(R.id.present_ll, true);
                    viewHolder.setVisible(R.id.select_ll, false);

                    viewHolder.setText(R.id.order_picnumber, s.getName());


                } else {
                    MyLog.e("iii3", "" + s.getId());
                    viewHolder.setVisible(R.id.present_ll, false);
                    viewHolder.setVisible(R.id.select_ll, true);
                    ObjectUtils.photo2(mcontext, s.getSrc(), (ImageView) viewHolder.getView(R.id.iv_adapter_grid_pic));

                }
            }

        });
        order_grid_sort.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, final int i) {


                // The placeholder and the add tile both open the chooser. An add tile with id "5"
                // means four photos are already uploaded, so the chooser is skipped; this is the
                // only thing that caps photos at four.
                if (griddata1.get(i).getId().equals("0")) {
                    mdialog.show(mcontext.getWindow().getDecorView(), 1, null);
                } else if (griddata1.get(i).getId().equals("" + (mList1.size() + 1))) {
                    if (!griddata1.get(i).getId().equals("5")) {
                        mdialog.show(mcontext.getWindow().getDecorView(), 1, null);
                    }
                } else {
                    // This local dialog hides the field of the same name, so the confirm listener
                    // is attached to a new dialog and not to the chooser.
                    final MainMsg mdialog = new MainMsg(mcontext);
                    mdialog.show(mcontext.getWindow().getDecorView(), 0, "是否删除该照片？");
                    mdialog.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                        @Override
                        public void onSure() {
                            // Index i is valid in both lists because image tiles come first and
                            // follow mList1's order.
                            mList1.remove(i);
                            griddata1.remove(i);
                            // Renumbers from i onward. Example: with 3 photos the ids are 1,2,3
                            // and the add tile is 4 with "3/4". Deleting i=1 leaves 1,3,4, which
                            // become 1,2,3, and the last tile is renamed "2/4", so the add tile's
                            // id again equals mList1.size()+1.
                            for (int j1 = i; j1 < griddata1.size(); j1++) {
                                griddata1.get(j1).setId("" + (j1 + 1));
                                if (j1 == griddata1.size() - 1) {
                                    griddata1.get(j1).setName(mList1.size() + "/4");
                                }

                            }
                            // Removing the only photo leaves an add tile named "0/4", so the grid
                            // falls back to the placeholder instead.
                            if (mList1.size() == 0) {
                                griddata1.clear();
                                griddata1.add(new MainTabData("添加图片", "0", ""));
                            }
                            order_grid_sort.updateUI();
                            ObjectUtils.toast(mcontext, "删除成功");
                            mdialog.close();
                        }
                    });
                }

            }
        });

        // need_id from the intent is required later by Claim; the other three extras only fill the
        // order header.
        need_id = getIntent().getStringExtra("need_id");
        order_thumbs = getIntent().getStringExtra("order_thumbs");
        order_title = getIntent().getStringExtra("order_title");
        order_price = getIntent().getStringExtra("order_price");
        ObjectUtils.photo2(mcontext, order_thumbs, ll_orderdetail_goods_img);
        ll_orderdetail_goods_title.setText(order_title);
        ll_orderdetail_goods_price.setText(order_price);


    }

    /**
     * 相片压缩配置
     */
    private Uri configCompress() {

        // Each call makes a new file name from the current milliseconds, and missing parent
        // directories are created so the capture can write there.
        File file = new File(StorageUtils.getCacheDirectory(this), getString(R.string.app_path)
                + System.currentTimeMillis() + ".png");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        // Limits compressed output to 100*1024 = 102400 bytes and 1000 pixels.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(1000)
                .create();
        takePhoto.onEnableCompress(config, true);
        return imageUri;
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }


    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first image's compressed path is used; clearing mList first means upPic always
        // sends the latest pick.
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
        mList.clear();
        mList.add(images.get(0).getCompressPath());
        upPic();

    }

    /**
     * 上传晒单图片
     */
    private void upPic() {
        // Uploads only when a path is waiting and the network is up; the file is sent under the
        // name "upFile" with the header from getHeader.
        if (mList.size() > 0) {
            if (ObjectUtils.isNetworkConnected(mcontext)) {
                String url = "http://www.shop-api.example/api/member/upload";
                HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
                File file = new File(mList.get(0));
                HttpUtils.postfile(url, header, "upFile", file, upPicCallback);
            } else {
                ObjectUtils.toast(mcontext, "网络未连接");
            }
        }
    }

    //上传图片回调
    dataCallback upPicCallback = new dataCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.toast(mcontext, "上传失败");
        }

        @Override
        public void onResponse(data response, int id) {
            // The server message is always shown. On code 0 with non-null data, the returned path
            // is appended and the grid is rebuilt from scratch: with 2 paths it becomes ("",1,p0),
            // ("",2,p1), ("2/4",3,"").
            ObjectUtils.toast(mcontext, response.getMsg());
            if (response.getCode() == 0 && response.getData() != null) {
                mList1.add(response.getData());
                if (mList1.size() > 0) {
                    griddata1.clear();
                    for (int i = 0; i < mList1.size(); i++) {
                        griddata1.add(new MainTabData("", "" + (i + 1), mList1.get(i)));
                    }
                    griddata1.add(new MainTabData(mList1.size() + "/4", "" + (mList1.size() + 1), ""));
                    order_grid_sort.updateUI();
                } else {
                    griddata1.clear();
                    griddata1.add(new MainTabData("添加图片", "0", ""));
                    order_grid_sort.updateUI();

                }
            } else {
                // Code 40001 starts reLogin. On any failure the photos already uploaded are kept,
                // and the placeholder is restored only when there are none.
                if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                }
                if (mList1.size() == 0) {
                    griddata1.clear();
                    griddata1.add(new MainTabData("添加图片", "0", ""));
                    order_grid_sort.updateUI();
                }
            }
        }
    };
    //发布回调
    dataCallback upclaimCallback = new dataCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.toast(mcontext, "发布失败");
        }

        @Override
        public void onResponse(data response, int id) {
            MyLog.e("1q1", "" + response.getCode());
            ObjectUtils.toast(mcontext, response.getMsg());
            // A successful publish clears the photos, the grid and the text so a new share can
            // start.
            if (response.getCode() == 0) {
                mList1.clear();
                griddata1.clear();
                griddata1.add(new MainTabData("添加图片", "0", ""));
                order_grid_sort.updateUI();
                ll_content_edit.setText("");
                ObjectUtils.toast(mcontext, "发布成功");
            } else {
                if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                }
                // On failure the uploaded photos stay in mList1 so the user can press release
                // again without uploading them again.
                ObjectUtils.toast(mcontext, "发布失败");
                if (mList1.size() == 0) {
                    griddata1.clear();
                    griddata1.add(new MainTabData("添加图片", "0", ""));
                    order_grid_sort.updateUI();
                }
            }
        }
    };

    @OnClick({R.id.release, R.id.main_top_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.release:
                // Checks run in this order: text, then rating, then photos; only the first missing
                // item is reported.
                String content = ll_content_edit.getText().toString().trim();
                if (content != null && !content.equals("")) {
                    // The rating is truncated to an int, so 3.5 stars sends 3 and 0.5 becomes 0,
                    // which counts as no rating.
                    int rate = (int) item_item_detail_comment_star.getRating();
                    if (rate == 0) {
                        ObjectUtils.toast(mcontext, "请输入评分");
                    } else {
                        if (mList1.size() > 0) {
                            Claim(content, rate);
                        } else {
                            ObjectUtils.toast(mcontext, "请拍照上传");
                        }

                    }
                } else {
                    ObjectUtils.toast(mcontext, "请输入分享内容");
                }
                break;

        }
    }


    /**
     * 发布晒单
     *
     * @param content
     * @param rate
     */
    private void Claim(String content, int rate) {
        // Without need_id no request is sent and a failure toast is shown.
        if (mList1.size() > 0 && need_id != null) {
            if (ObjectUtils.isNetworkConnected(mcontext)) {
                // Gson turns the path list into a JSON array string such as ["p0","p1"], which is
                // sent as thumbs.
                String listmark = gson.toJson(mList1);
                String url3 = "http://www.shop-api.example/api/member/auction_comment";

                HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
                HashMap<String, String> map = new HashMap<String, String>();
                // The order id sent here is the need_id extra the screen was opened with.
                map.put("order_id", need_id);

                map.put("content", content);
                map.put("star", rate + "");
                map.put("thumbs", listmark.toString());//数据
                HttpUtils.post(url3, header, map, upclaimCallback);
            } else {
                ObjectUtils.toast(mcontext, "网络未连接");
            }
        } else {
            ObjectUtils.toast(mcontext, "发布失败");
        }
    }
}
