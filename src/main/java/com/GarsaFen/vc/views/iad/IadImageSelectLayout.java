/*
 * Shows a list of picture paths in a four-column RecyclerView. Its adapter is an inner class that
 * reads the outer images list and editable flag directly. The setters replace the list and then
 * notify the adapter. The delete mark changes the list itself before telling the listener.
 * setImages and setImagesEditable set editable before replacing the data, so the refresh that
 * follows already shows or hides the add cell and the delete marks to match.
 */
package com.GarsaFen.vc.views.iad;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.GarsaFen.vc.common.util.StringUtils2;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures (up to 5), four to a row. While editable each picture has a delete mark
 * and a "+" cell follows them until the grid is full; the listener is told of both taps.
 */
public class IadImageSelectLayout extends RecyclerView {
    /**
     * Limits only the add cell, which disappears once the list holds this many paths; setImageData
     * itself stores any number of paths.
     */
    private static final int MAX_IMAGES = 5;
    private final List<String> images = new ArrayList<>();
    private boolean editable = true;
    private ImageSelectListener listener;

    public interface ImageSelectListener {
        void selectImage();

        void delImage(int position);
    }

    public IadImageSelectLayout(Context context) {
        this(context, null);
    }

    public IadImageSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four columns; because of the square cells made in onMeasure, each row is as tall as a
        // column is wide.
        setLayoutManager(new GridLayoutManager(context, 4));
        setNestedScrollingEnabled(false);
        setAdapter(new ImageAdapter());
    }

    public void setLayoutListener(ImageSelectListener listener) {
        this.listener = listener;
    }

    /** The list the grid shows; callers add paths to it, then hand it back to setImageData. */
    public List<String> getImageSelectAdapterImageData() {
        return images;
    }

    public void setImageData(List<String> data) {
        // Copied before clearing because data may be this very list, as returned by
        // getImageSelectAdapterImageData; clearing first would empty it, and addAll would then add
        // nothing.
        List<String> copy = data == null ? new ArrayList<>() : new ArrayList<>(data);
        images.clear();
        images.addAll(copy);
        getAdapter().notifyDataSetChanged();
    }

    public void setImages(List<String> data) {
        setImagesEditable(data, true);
    }

    public void setImagesEditable(List<String> data, boolean editable) {
        this.editable = editable;
        setImageData(data);
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private class ImageAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            // Counts the pictures plus one add cell while the grid is editable and below the
            // limit: 3 editable paths give 4 items, 5 give 5, and a read-only grid gives only its
            // paths.
            return images.size() + (editable && images.size() < MAX_IMAGES ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is a picture; type 1 is the add cell, the only position at or past the list
            // size.
            return position < images.size() ? 0 : 1;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Passing the width spec as the height spec makes each cell exactly as tall as
                    // it is wide.
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(dp(4), dp(4), dp(4), dp(4));
            cell.setLayoutParams(lp);
            if (viewType == 0) {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Child order matters, since onBindViewHolder takes the image as child 0 and the
                // delete mark as child 1.
                TextView delete = label(parent.getContext(), "×", 14);
                delete.setBackgroundColor(Color.parseColor("#99000000"));
                delete.setTextColor(Color.WHITE);
                cell.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
            } else {
                cell.setBackgroundColor(Color.parseColor("#F2F2F2"));
                TextView add = label(parent.getContext(), "+", 28);
                add.setTextColor(Color.parseColor("#999999"));
                cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The add cell's tap is wired here, at creation, because binding skips this type.
                cell.setOnClickListener(v -> {
                    if (listener != null) listener.selectImage();
                });
            }
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (getItemViewType(position) != 0) return;
            FrameLayout cell = (FrameLayout) holder.itemView;
            Glide.with(getContext()).load(StringUtils2.normalizeUrl(images.get(position))).into((ImageView) cell.getChildAt(0));
            View delete = cell.getChildAt(1);
            delete.setVisibility(editable ? VISIBLE : GONE);
            // Set again on every bind. The position is read at tap time because removals shift the
            // items after it.
            delete.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                // getAdapterPosition returns -1 while the holder has no position, for example
                // during a pending update, so such taps are ignored.
                if (index < 0 || index >= images.size()) return;
                images.remove(index);
                notifyDataSetChanged();
                // The listener is given the index only after the path has already been removed
                // from the list.
                if (listener != null) listener.delImage(index);
            });
        }

        private TextView label(Context context, String text, int sp) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setGravity(Gravity.CENTER);
            return tv;
        }
    }
}
