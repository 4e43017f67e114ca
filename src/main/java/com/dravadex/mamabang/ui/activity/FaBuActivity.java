package com.dravadex.mamabang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dravadex.mamabang.MyApplication;
import com.dravadex.mamabang.R;
import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.net.bean.BaseBean;
import com.dravadex.mamabang.ui.view.editor.FontStylePanel;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发布话题: a title, a body styled with the editor panel under it, and the publish action. The
 * topic goes to the server as JSON with the body as HTML; the screen closes once it is published.
 */
public class FaBuActivity extends BaseActivity {
    EditText etTitle;
    EditText etContent;
    FontStylePanel fontStylePanel;
    TextView tvFaBu;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FaBuActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fabu;
    }

    @Override
    protected void init() {
        // Bound fields are set by now, since init runs after ButterKnife.bind.
        fontStylePanel.setEditText(etContent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the panel receives the results of screens it started.
        fontStylePanel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wired to the publish action by the binding.
     */
    public void onViewClicked() {
        // Trimmed, so a title of spaces alone counts as empty and is not sent.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }
        // Trimmed only for the check. The body sent keeps its spaces and styles.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            showToast("请输入内容");
            return;
        }

        // LinkedHashMap keeps insertion order, so the JSON reads title, content, userId.
        Map<String, Object> topic = new LinkedHashMap<String, Object>();
        topic.put("title", title);
        // toHtml keeps the spans set by the panel, so the styling reaches the server.
        topic.put("content", Html.toHtml(etContent.getText()));
        // Both publish buttons open this screen only for a logged-in user, so a uid is cached.
        topic.put("userId", Integer.parseInt(CacheToDisk.getUid()));
        // Sent as one JSON body, not as form fields.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(topic));

        // Disabled until the answer, so a second tap cannot publish the topic twice.
        tvFaBu.setEnabled(false);
        MyApplication.getNetApi().uploadTopic(body).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Re-enabled on every path, so a refused or failed publish can be retried.
                tvFaBu.setEnabled(true);
                // Retrofit leaves body null for non-2xx answers too, so those land here.
                if (response.body() == null) {
                    showToast("发布失败");
                    return;
                }
                if (response.body().isSuccess()) {
                    showToast("发布成功");
                    finish();
                } else {
                    // Falls back to the generic text when the server gives no message.
                    showToast(TextUtils.isEmpty(response.body().getMessage())
                            ? "发布失败" : response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                tvFaBu.setEnabled(true);
                showToast("发布失败");
            }
        });
    }
}
