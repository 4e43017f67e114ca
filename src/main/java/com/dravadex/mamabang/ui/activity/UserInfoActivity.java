/*
 * Profile screen that shows the avatar, name, address and stage of the user whose uid is cached,
 * and lets them change the avatar and the address. Each onResume fetches the profile and fills the
 * views. The avatar path goes from insertImg (storage permission check) to a gallery pick and
 * onActivityResult, then to upLoadNet; its upload reply is passed through upHandler to
 * doUpHeadNet, which saves the returned URL. The address path runs an AddressPickTask and then
 * doSaveCityNet. The dialog field is shared by these requests, and each request that starts
 * overwrites it.
 */
package com.dravadex.mamabang.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.bumptech.glide.Glide;
import com.dravadex.mamabang.MyApplication;
import com.dravadex.mamabang.R;
import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.net.NetManager;
import com.dravadex.mamabang.net.bean.BaseBean;
import com.dravadex.mamabang.net.bean.DoUserInfo;
import com.dravadex.mamabang.net.bean.UpLoadImgBean;
import com.dravadex.mamabang.net.bean.UserBean;
import com.dravadex.mamabang.ui.view.city.AddressPickTask;
import com.dravadex.mamabang.ui.view.editor.handle.Utils;
import com.dravadex.mamabang.utils.MMUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoActivity extends BaseActivity {

    CircleImageView headImg;
    TextView nameTv;
    TextView addressTv;
    TextView myStaseTv;
    TextView phoneTv;
    TextView weiXinTv;
    TextView QQTv;
    LinearLayout headLinear;
    LinearLayout nameLinear;
    LinearLayout addressLinear;
    LinearLayout myStaseLinear;
    ImageView backImg;
    TextView textView;
    LinearLayout phoneLinear;
    LinearLayout weiXinLinear;
    LinearLayout QQLinear;
    private ProgressDialog dialog;

    // 本地图片回传码
    protected static final int CHOOSE_PICTURE = 0;
    // 拍照回传码
    protected static final int TAKE_PICTURE = 1;

    // 请求权限码
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    // 写读SD卡权限
    private static String[] PERMISSIONS_STORAGE = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * Request code passed with the crop intent in startPhotoZoom.
     */
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Set to the camera output file in showChoosePicDialog and to the crop source in
     * startPhotoZoom; it is static, so every instance shares it.
     */
    protected static Uri tempUri;
    /**
     * Path of the saved round avatar. uploadPic writes it and handler reads it; onActivityResult
     * uses its own local variable of the same name and leaves this field untouched.
     */
    private String imagePath;


    /**
     * Every message posted here, whatever its what value, starts upLoadNet with the imagePath
     * field; uploadPic posts one with what 0 after saving the file.
     */
    Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            upLoadNet(imagePath);


        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a name set in UpNameActiviity shows up when the
        // user comes back.
        doGetUserInfo();

    }

    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @OnClick({R.id.headLinear, R.id.nameLinear,R.id.addressLinear, R.id.backImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLinear:
                insertImg();
                break;
            case R.id.nameLinear:
                // A name can be set only once from here: if the name is not empty, a toast shows
                // and the editor screen does not open.
                if (!TextUtils.isEmpty(nameTv.getText().toString().trim())) {
                    showToast("你已经设置过名称了");
                    return;
                }
                startActivity(new Intent(UserInfoActivity.this, UpNameActiviity.class));
                break;
            case R.id.backImg:
                finish();
                break;

            case R.id.addressLinear:
                onAddress3Picker();
                break;


        }
    }

    private void doGetUserInfo() {
        // The cached uid must be a decimal integer string, or parseInt throws before any request
        // is made.
        NetManager.doUser(Integer.parseInt(CacheToDisk.getUid())).enqueue(new Callback<DoUserInfo>() {
            @Override
            public void onResponse(Call<DoUserInfo> call, Response<DoUserInfo> response) {
                DoUserInfo doUserInfo = response.body();
                // The fields are only filled when the body reports success with code 200; an HTTP
                // error brings no body.
                if (doUserInfo != null && doUserInfo.isSuccess() && doUserInfo.getCode() == 200) {
                    UserBean userBean = doUserInfo.getResult();
                    Glide.with(UserInfoActivity.this).load(userBean.getHeadImg()).into(headImg);
                    nameTv.setText(TextUtils.isEmpty( userBean.getName()) ? "" :  userBean.getName());
                    // An empty address shows 浙江 杭州, the same province-space-city form that
                    // doSaveCityNet writes.
                    addressTv.setText(TextUtils.isEmpty( userBean.getAddress()) ? "浙江 杭州" :  userBean.getAddress());
                    // Status "1" maps to 备孕, "2" to 怀孕 and "3" to 育儿; an empty value or any other
                    // value also shows 备孕.
                    if (!TextUtils.isEmpty(userBean.getStatus())) {
                        if ("1".equals(userBean.getStatus())) {
                            myStaseTv.setText("备孕");
                        } else if ("2".equals(userBean.getStatus())) {
                            myStaseTv.setText("怀孕");

                        } else if ("3".equals(userBean.getStatus())) {
                            myStaseTv.setText("育儿");

                        } else {
                            myStaseTv.setText("备孕");

                        }
                    } else {
                        myStaseTv.setText("备孕");

                    }
                }


            }

            // A failed request leaves the views as they were.
            @Override
            public void onFailure(Call<DoUserInfo> call, Throwable t) {

            }
        });
    }

    /**
     * Set by the picker callback just before doSaveCityNet reads them.
     */
    private String provices;
    private String citys;

    public void onAddress3Picker() {
        AddressPickTask task = new AddressPickTask(this);
        // Only a province and a city are picked; the county argument of onAddressPicked goes
        // unused.
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                showToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {

                provices = province.getAreaName();
                citys = city.getAreaName();
                doSaveCityNet();

            }
        });
        // 浙江 and 杭州 are passed as the task's arguments.
        task.execute("浙江", "杭州");
    }

    private void doSaveCityNet() {
        dialog = ProgressDialog.show(this, null, "请稍候");
        dialog.setCancelable(false);
        dialog.show();
        // The address is sent as the province, a space and the city, so 浙江 and 杭州 give "浙江 杭州";
        // the other two string arguments are empty.
        NetManager.updateUserInfo(Integer.parseInt(CacheToDisk.getUid()), provices+ " " + citys, "", "").enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // A null body only closes the dialog, and the address text stays unchanged.
                if (response.body() == null) {
                    dialog.dismiss();
                    return;
                }
                // With a non-null body, both the success toast and the server's message may show,
                // and addressTv is updated even when the success flag is false.
                if (response.body().isSuccess()) {
                    showToast("修改成功");
                }
                if (!TextUtils.isEmpty(response.body().getMessage())) {
                    showToast(response.body().getMessage());
                }
                addressTv.setText(provices+ " " + citys);
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 选择本地图片
     */
    public void insertImg() {
        // From API 23, storage access needs runtime grants. If either the read or the write
        // permission is missing, both are requested and the picker does not open on this tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteStoragePermission = UserInfoActivity.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasReadStoragePermission = UserInfoActivity.this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED || hasReadStoragePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            } else {
                pickPicture();
            }
        } else {
            // Below API 23, permissions are granted at install, so the picker opens directly.
            pickPicture();
        }

    }

    private void pickPicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PICTURE);

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data1) {
        // Only gallery results that carry data are handled, whatever the resultCode is; other
        // request codes only reach super.
        if (requestCode == CHOOSE_PICTURE && data1 != null) {
            //选择本地图片
            String imagePath = Utils.getRealPathFromUri(this, data1.getData());
            // The local path is uploaded, not the imagePath field, and upLoadNet shows its own
            // dialog.
            upLoadNet(imagePath);
        }
        super.onActivityResult(requestCode, resultCode, data1);

    }


    /**
     * 展示选择图片的对话框
     */
    protected void showChoosePicDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("设置头像");
        // Each item's index doubles as its request code: index 0 matches CHOOSE_PICTURE and index
        // 1 matches TAKE_PICTURE, so the switch below can use the constants.
        String[] items = { "选择本地照片", "拍照" };
        builder.setNegativeButton("取消", null);
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case CHOOSE_PICTURE:
                        // 选择本地照片
                        Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        openAlbumIntent.setType("image/*");
                        startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
                        break;
                    case TAKE_PICTURE:
                        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes its photo to image.jpg in the external storage root,
                        // and tempUri keeps that location.
                        tempUri = Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), "image.jpg"));
                        // 将拍照所得的相片保存到SD卡根目录
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                        startActivityForResult(openCameraIntent, TAKE_PICTURE);
                        break;
                }
            }
        });
        builder.create().show();
    }

    protected void startPhotoZoom(Uri uri) {
        // A null uri is only logged; the crop intent is still built and started.
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // return-data true asks the crop activity to put the 150 by 150 bitmap in the result
        // extras, under the "data" key that setImageToView reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    protected void setImageToView(Intent data) {
        Bundle bundle = data.getExtras();
        Log.e("imagePath", "setImageToView  " + tempUri + "Bundle " + bundle);
        // Without extras, nothing is shown or uploaded.
        if (bundle != null) {
            Bitmap head = bundle.getParcelable("data");
            // The rounded bitmap is both displayed and saved for upload, so the server gets the
            // same image the user sees.
            Bitmap roundBitmap = MMUtils.toRoundBitmap(head, tempUri);
            headImg.setImageBitmap(roundBitmap);
            uploadPic(roundBitmap);
        }

    }



    /**
     * 上传图片头像
     */
    private void uploadPic(final Bitmap bitmap) {
        // 先保存到SD卡，再上传至服务器
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The file name is the current time in milliseconds, so each save gets a new name; if
        // savePhoto returns null, no upload starts.
        imagePath = MMUtils.savePhoto(bitmap, dir,  String.valueOf(System.currentTimeMillis()));
        Log.e("imagePath", "" +  imagePath);
        if (imagePath != null) {
            // 上传头像
            handler.sendEmptyMessage(0);

        }

    }

    /**
     * Only what 1 is acted on; msg.obj holds the URL from upLoadNet, turned into a string for
     * doUpHeadNet.
     */
    Handler upHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                doUpHeadNet(String.valueOf(msg.obj));
            }
        }
    };

    private String headUrl;
    private void upLoadNet(String imagePath) {

        // The progress dialog stays up until an upload failure here, or doUpHeadNet's callback,
        // closes it.
        dialog = ProgressDialog.show(this, null, "请稍候");
        dialog.setCancelable(false);
        dialog.show();

        File file = new File(imagePath);

        // The whole file becomes a single part named "file", sent under its own file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        Call<UpLoadImgBean> call = MyApplication.getNetApi().uploadImg(body);

        call.enqueue(new Callback<UpLoadImgBean>() {
            @Override
            public void onResponse(Call<UpLoadImgBean> call, Response<UpLoadImgBean> response) {
                // On code 200 the profile update dismisses the dialog; a failed upload (another
                // code, or no body) closes it here.
                if (response.body() != null && response.body().getCode() == 200) {
                    // The result field holds the stored image's URL, which is handed on through
                    // upHandler as what 1.
                    headUrl = response.body().getResult();
                    Message message = upHandler.obtainMessage();
                    message.what = 1;
                    message.obj = headUrl;
                    upHandler.sendMessage(message);
                } else {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpLoadImgBean> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    private void doUpHeadNet(String headUrl) {
        // The URL goes as the second string argument with the other two empty, whereas
        // doSaveCityNet fills only the first.
        NetManager.updateUserInfo(Integer.parseInt(CacheToDisk.getUid()), "", headUrl, "").enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // The dialog from upLoadNet is closed first on any response, including one with no
                // body.
                dialog.dismiss();
                if (response.body() == null) {
                    return;
                }
                // headImg is not reloaded here; the next onResume fetch loads the stored image
                // from the server.
                if (response.body().isSuccess()) {
                    showToast("修改成功");
                }
                if (!TextUtils.isEmpty(response.body().getMessage())) {
                    showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }
}
