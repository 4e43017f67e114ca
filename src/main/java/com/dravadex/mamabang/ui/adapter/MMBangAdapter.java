/*
 * Adapts topic beans for a RecyclerView from a list it owns, which setData replaces or extends.
 * Each bind renders the HTML body without its inline pictures and with trailing whitespace
 * removed. The separate picture view is shown, hidden or cleared depending on whether the topic
 * has an image URL, and a tap on it opens that URL in ShowImgActivity.
 */
package com.dravadex.mamabang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravadex.mamabang.R;
import com.dravadex.mamabang.net.bean.ToppicListBean;
import com.dravadex.mamabang.ui.activity.ShowImgActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The community's topics: author, title, the HTML body as styled text, the first picture and the
 * time. A tap on the picture opens it in ShowImgActivity.
 */
public class MMBangAdapter extends RecyclerView.Adapter<MMBangAdapter.ViewHolder> {

    private final Context context;
    /**
     * Owned here; setData copies elements in, so later changes to the caller's list are not seen.
     */
    private final List<ToppicListBean.ResultBean.ListBean> list = new ArrayList<>();

    /**
     * The body's pictures take no room in the text: the row shows the first one below it.
     */
    private final Html.ImageGetter noImage = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            // A transparent drawable with empty bounds renders each img tag as nothing.
            Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
            drawable.setBounds(0, 0, 0, 0);
            return drawable;
        }
    };

    public MMBangAdapter(Context context) {
        this.context = context;
    }

    /**
     * Type 1 replaces the rows with data, type 2 appends data to them. The caller notifies.
     */
    public void setData(List<ToppicListBean.ResultBean.ListBean> data, int type) {
        // Any type other than 1, not only 2, appends.
        if (type == 1) {
            list.clear();
        }
        // A null data list makes addAll throw.
        list.addAll(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mmbang, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ToppicListBean.ResultBean.ListBean bean = list.get(position);
        holder.tvAuthor.setText(bean.getName());
        holder.tvTitle.setText(bean.getTitle());
        // Null or empty content gives an empty body instead of being parsed.
        holder.tvContent.setText(TextUtils.isEmpty(bean.getContent())
                ? "" : trimEnd(Html.fromHtml(bean.getContent(), noImage, null)));
        holder.tvTime.setText(bean.getAddTime());

        // Final so the click listener below can capture it.
        final String img = bean.getImg();
        // Holders are recycled, so each branch resets the request, the visibility and the
        // listener; otherwise a row without a picture could show or open a previous row's picture.
        if (TextUtils.isEmpty(img)) {
            Glide.with(context).clear(holder.ivImg);
            holder.ivImg.setVisibility(View.GONE);
            holder.ivImg.setOnClickListener(null);
        } else {
            holder.ivImg.setVisibility(View.VISIBLE);
            Glide.with(context).load(img).into(holder.ivImg);
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShowImgActivity.class);
                    intent.putExtra("imgurl", img);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Html ends each paragraph with line breaks; the row drops the trailing ones.
     */
    private static CharSequence trimEnd(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int end = builder.length();
        // Steps back over whitespace. For "Hi" followed by two newlines, length 4, end goes from 4
        // to 2, and deleting 2 to 4 leaves "Hi" with its spans intact. All-whitespace text becomes
        // empty.
        while (end > 0 && Character.isWhitespace(builder.charAt(end - 1))) {
            end--;
        }
        return builder.delete(end, builder.length());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAuthor;
        TextView tvTitle;
        TextView tvContent;
        ImageView ivImg;
        TextView tvTime;

        ViewHolder(View itemView) {
            // Looks up each child once per holder, so binding does no findViewById.
            super(itemView);
            tvAuthor = (TextView) itemView.findViewById(R.id.tv_author);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
