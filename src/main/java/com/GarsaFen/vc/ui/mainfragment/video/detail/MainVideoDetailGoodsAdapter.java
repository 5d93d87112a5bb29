/*
 * Binds each goods bean into one list row. It loads the item image with Glide and ties two spacer
 * views, sTop and sBottom, to whether the row is first or last. It fills in the title and subtitle
 * and builds one styled price line: the shop price is shown large, and the market price is shown
 * small, in clo_929292 and struck through. Taps on the row root are registered as child clicks, so
 * the screen that owns the adapter handles them.
 */
package com.GarsaFen.vc.ui.mainfragment.video.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MainVideoDetailGoodsAdapter extends BaseQuickAdapter<MainVideoDetailGoodsBean, BaseViewHolder> {
    private Context context;

    MainVideoDetailGoodsAdapter(Context cx) {
        super(R.layout.main_video_list_dialog_item);
        this.context = cx;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MainVideoDetailGoodsBean item) {
        // Edge handling uses the adapter position. sTop's flag is true only when the position is
        // 0, and sBottom's flag only when the position is getItemCount() - 1. With three items,
        // those are rows 0 and 2.
        int position = helper.getAdapterPosition();

        // The URL is normalized before loading. The same zhanwei2 mipmap serves as both
        // placeholder and error image, and dontAnimate turns off Glide's load animation.
        DrawableRequestBuilder<String> requestBuilder = Glide.with(context).load(StringUtils2.normalizeUrl(item.getGoods_img()));
        requestBuilder.dontAnimate();
        requestBuilder.placeholder(R.mipmap.zhanwei2);
        requestBuilder.error(R.mipmap.zhanwei2);
        requestBuilder.into((ImageView) helper.getView(R.id.ivItem));

        BaseViewHolder holder = helper.setGone(R.id.sTop, position == 0)
                .setGone(R.id.sBottom, position == getItemCount() - 1)
                .setText(R.id.tvTitle, item.getGoods_name())
                .setText(R.id.tvSubtitle, item.getGoods_title());

        SimplifySpanBuild builder = new SimplifySpanBuild();
        builder.append("¥");
        // A one-space unit at size 4 puts a narrow gap between the currency sign and the price.
        SpecialTextUnit callSpan = new SpecialTextUnit(" ", 0, 4f);
        builder.append(callSpan);
        // Example: a shop price of 99 and a market price of 129 render as ¥, a small gap, 99 at
        // size 18 followed by two spaces, then ¥129 at size 11 with a strike-through.
        SpecialTextUnit normalSpan = new SpecialTextUnit(item.getShop_price() + "  ", 0, 18f);
        builder.append(normalSpan);
        SpecialTextUnit cacheSpan = new SpecialTextUnit("¥" + item.getMarket_price(), ContextCompat.getColor(context, R.color.clo_929292), 11f);
        cacheSpan.useTextStrikeThrough();
        builder.append(cacheSpan);

        // addOnClickListener reports taps on clRoot through the adapter's item-child click
        // listener, not its item click listener.
        holder.setText(R.id.tvPrice, builder.build())
                .addOnClickListener(R.id.clRoot);
    }
}
