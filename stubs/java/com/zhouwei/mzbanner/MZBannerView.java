// Stand-in for MZBannerView (not served): a ViewPager banner with page indicators that turns pages on a timer and reports page clicks.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends FrameLayout {
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicators;
    private final List<T> data = new ArrayList<>();
    private BannerPageClickListener clickListener;
    private int unSelectRes, selectRes, delayedTime = 3000;
    private boolean running, canLoop = true;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (running && canLoop && data.size() > 1) {
                // After the last page this jumps straight back to page 0, because this adapter
                // holds exactly one page per item; the library's banner instead loops through an
                // adapter with a far larger page count.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size());
                postDelayed(this, delayedTime);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        addView(indicators, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    public void setPages(List<T> pages, final MZHolderCreator creator) {
        data.clear();
        if (pages != null) data.addAll(pages);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, final int position) {
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, data.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) clickListener.onPageClick(v, position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicators.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(6, 0, 6, 12);
            indicators.addView(dot);
        }
        updateIndicators(0);
    }

    private void updateIndicators(int position) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            int res = i == position ? selectRes : unSelectRes;
            if (res != 0) ((ImageView) indicators.getChildAt(i)).setImageResource(res);
        }
    }

    public void setIndicatorRes(int unSelectRes, int selectRes) {
        this.unSelectRes = unSelectRes;
        this.selectRes = selectRes;
        updateIndicators(viewPager.getCurrentItem());
    }

    public void setIndicatorVisible(boolean visible) {
        indicators.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        clickListener = listener;
    }

    public void addPageChangeLisnter(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /** false keeps the banner on the page shown: no turning on the timer. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void start() {
        pause();
        running = true;
        postDelayed(turn, delayedTime);
    }

    public void pause() {
        running = false;
        removeCallbacks(turn);
    }
}
