/*
 * Joins a FontStyleSelectView and a FontSizeSelectView, both handed the same body by setEditText,
 * and adds an image flow. btn_img_onClick starts a content picker from the enclosing Activity;
 * that Activity must pass its results to onActivityResult, which reads the picture's bytes,
 * uploads them as a multipart form, and on success inserts an ImageSpan whose source is the URL
 * the server returns. insertImage needs the body, so setEditText must come first or the uploaded
 * picture is not inserted.
 */
package com.dravadex.mamabang.ui.view.editor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dravadex.mamabang.MyApplication;
import com.dravadex.mamabang.R;
import com.dravadex.mamabang.net.bean.UpLoadImgBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import butterknife.ButterKnife;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The editor panel under the body of a topic: the style buttons, the size buttons and the image
 * button. A picked picture is uploaded and put into the body as an image whose source is the
 * stored picture's URL. The activity hands its results to onActivityResult.
 */
public class FontStylePanel extends LinearLayout {

    public static final int REQUEST_PICK_IMG = 0x2e1;

    Button btn_img;

    private FontStyleSelectView fontStyleSelectView;
    private FontSizeSelectView fontSizeSelectView;
    private EditText editText;

    public FontStylePanel(Context context) {
        this(context, null);
    }

    public FontStylePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_font_style_panel, this);
        ButterKnife.bind(this);
        // The two select views live in the inflated layout, so they can only be found after
        // inflate.
        fontStyleSelectView = (FontStyleSelectView) findViewById(R.id.font_style_select);
        fontSizeSelectView = (FontSizeSelectView) findViewById(R.id.font_size_select);
    }

    /**
     * The body that the panel edits.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
        fontStyleSelectView.setEditText(editText);
        fontSizeSelectView.setEditText(editText);
    }

    public void btn_img_onClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // A view can sit in a wrapped context; with no Activity found in that chain the tap does
        // nothing.
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_PICK_IMG);
        }
    }

    /**
     * Takes the picked picture of REQUEST_PICK_IMG; other results are left alone.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMG || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return;
        }
        // Only the URI is kept; its bytes are read at once.
        uploadImg(data.getData());
    }

    private void uploadImg(Uri uri) {
        // Final so the upload callback can decode the same bytes for the picture shown in the
        // body.
        final byte[] bytes;
        try {
            bytes = read(uri);
        } catch (IOException e) {
            Toast.makeText(getContext(), "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The part name falls back to a fixed file name; the media type comes from the content
        // resolver, then from the name's extension, then the generic image type.
        String name = uri.getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "img.jpg";
        }
        String type = getContext().getContentResolver().getType(uri);
        if (TextUtils.isEmpty(type)) {
            type = URLConnection.guessContentTypeFromName(name);
        }
        RequestBody requestFile = RequestBody.create(
                MediaType.parse(TextUtils.isEmpty(type) ? "image/*" : type), bytes);
        // The server receives the picture in a form field named "file".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", name, requestFile);

        MyApplication.getNetApi().uploadImg(body).enqueue(new Callback<UpLoadImgBean>() {
            @Override
            public void onResponse(Call<UpLoadImgBean> call, Response<UpLoadImgBean> response) {
                // An upload only counts when there is a body, its code is 200 and its result (the
                // picture's URL) is not empty.
                if (response.body() == null || response.body().getCode() != 200
                        || TextUtils.isEmpty(response.body().getResult())) {
                    Toast.makeText(getContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // decodeByteArray gives null for bytes it can't decode, and insertImage then uses
                // a placeholder.
                insertImage(response.body().getResult(),
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }

            @Override
            public void onFailure(Call<UpLoadImgBean> call, Throwable t) {
                Toast.makeText(getContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private byte[] read(Uri uri) throws IOException {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Puts the picture at the cursor of the body (in place of a selection), as wide as the body.
     */
    private void insertImage(String url, Bitmap bitmap) {
        if (editText == null) {
            return;
        }
        Drawable drawable;
        int width;
        int height;
        // Without a usable bitmap a light gray 200x200 square stands in.
        if (bitmap != null && bitmap.getWidth() > 0) {
            drawable = new BitmapDrawable(getResources(), bitmap);
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        } else {
            drawable = new ColorDrawable(Color.LTGRAY);
            width = height = 200;
        }
        // Scales to the body's content width, keeping the ratio: a 1000x500 picture in an 800-wide
        // body becomes 800x400 (500*800/1000, integer division). Smaller pictures are enlarged
        // too; before the body is laid out its width is 0 and the natural size is kept.
        int maxWidth = editText.getWidth() - editText.getPaddingLeft() - editText.getPaddingRight();
        if (maxWidth > 0 && width != maxWidth) {
            height = height * maxWidth / width;
            width = maxWidth;
        }
        drawable.setBounds(0, 0, width, height);

        // The object replacement character is the one char that carries the ImageSpan.
        SpannableString image = new SpannableString("\uFFFC");
        image.setSpan(new ImageSpan(drawable, url), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = editText.getText();
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        // With no cursor (-1) the picture is appended at the end of the body.
        if (start < 0) {
            start = end = text.length();
        }
        text.replace(start, end, image);
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity, and returns null when the chain
     * ends at a context that isn't one.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
