/*
 * Pager adapter that shows one zoomable image per path, loaded with Glide. When the watermark flag
 * is set, it stamps a tiled image watermark onto each bitmap before display. Each page is its own
 * inflated view: instantiateItem adds it to the container and returns it, isViewFromObject
 * compares by identity, and destroyItem removes it. notifyDataSetChanged and getItemPosition work
 * together so that a data change forces every page to be rebuilt.
 */
package com.GarsaFen.vc.ui.product.details;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.views.ZoomableImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.watermark.androidwm.WatermarkBuilder;
import com.watermark.androidwm.bean.WatermarkImage;

import java.util.ArrayList;

public class BigImgPagerPagerAdapter extends PagerAdapter {
    private ArrayList<String> paths;
    private Context context;
    /**
     * Number of upcoming getItemPosition calls that must still answer POSITION_NONE;
     * notifyDataSetChanged sets it.
     */
    private int mChildCount = 0;
    private boolean isWatermark = false;

    public BigImgPagerPagerAdapter(Context context, boolean isWatermark, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
        this.isWatermark = isWatermark;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // paths must not be null; the activity checks this before it creates the adapter.
        return paths.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // ViewPager keeps existing pages by default, and returning POSITION_NONE makes it destroy
        // and re-create them. With 3 paths, notifyDataSetChanged sets the counter to 3, so the
        // next 3 calls return POSITION_NONE and later calls fall back to the default.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final String path = paths.get(position);
        // Inflating with a null parent means the item layout's root layout params are not applied;
        // the view is attached by addView below.
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_viewpager_imageview_item, null);
        final ZoomableImageView img = (ZoomableImageView) itemView.findViewById(R.id.img);

        if (isWatermark) {
            Glide.with(context).load(StringUtils2.normalizeUrl(path)).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap arg0, GlideAnimation<? super Bitmap> arg1) {
                    try {
                        WatermarkImage watermarkImage = new WatermarkImage(context, R.drawable.pic_detail_watermark);
                        watermarkImage.setImageAlpha(255);
                        // The position is random in [0, 1) on each load, so the watermark moves
                        // every time a page is rebuilt.
                        watermarkImage.setPositionX(Math.random() * 1.0);
                        watermarkImage.setPositionY(Math.random() * 1.0);
                        watermarkImage.setRotation(-15.0);
                        watermarkImage.setSize(0.3);
                        WatermarkBuilder watermarkBuilder = WatermarkBuilder.create(context, arg0);
                        watermarkBuilder.loadWatermarkImage(watermarkImage);
                        watermarkBuilder.setTileMode(true);
                        watermarkBuilder.getWatermark().setToImageView(img);
                    } catch (Exception e) {
                        img.setImageBitmap(arg0);
                    }
                }
            });
        } else {
            Glide.with(context).load(StringUtils2.normalizeUrl(path)).into(img);
        }
        container.addView(itemView);
        return itemView;
    }

    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }
}
