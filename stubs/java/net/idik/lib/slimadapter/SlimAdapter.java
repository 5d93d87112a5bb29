// Stand-in for SlimAdapter (not served): RecyclerView adapter binding items to layouts registered per data class, with an empty/loading/error state.
package net.idik.lib.slimadapter;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SlimAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int EMPTY_TYPE = -1;

    public interface OnRetryListener {
        void onRetry();
    }

    /** State views of the placeholder row; the caller's injector stores them here. */
    public View errorView, loadingView, emptyView;
    public OnRetryListener onRetryListener;
    /** Text and image of the built-in empty row shown when the data is empty. */
    public String emptyText;
    public int emptyImage;

    private final List<Class<?>> types = new ArrayList<>();
    private final List<Integer> layouts = new ArrayList<>();
    private final List<SlimInjector<Object>> injectors = new ArrayList<>();
    private List<?> data = new ArrayList<>();
    private boolean diff;

    public static SlimAdapter create() {
        return new SlimAdapter();
    }

    @SuppressWarnings("unchecked")
    public <T> SlimAdapter register(int layoutRes, SlimInjector<T> injector) {
        Class<?> type = Object.class;
        for (Type t : injector.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == SlimInjector.class) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                if (arg instanceof Class) type = (Class<?>) arg;
            }
        }
        types.add(type);
        layouts.add(layoutRes);
        injectors.add((SlimInjector<Object>) injector);
        return this;
    }

    public SlimAdapter attachTo(RecyclerView... recyclerViews) {
        for (RecyclerView rv : recyclerViews) rv.setAdapter(this);
        return this;
    }

    public SlimAdapter setEmptyText(String text) {
        emptyText = text;
        return this;
    }

    public SlimAdapter setEmptyImage(int imageRes) {
        emptyImage = imageRes;
        return this;
    }

    public SlimAdapter setOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
        return this;
    }

    public SlimAdapter enableDiff() {
        diff = true;
        return this;
    }

    public SlimAdapter updateData(List<?> data) {
        final List<?> old = this.data, now = data == null ? new ArrayList<>() : data;
        this.data = now;
        if (diff && old != now && !old.isEmpty() && !now.isEmpty()) {
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                public int getOldListSize() { return old.size(); }
                public int getNewListSize() { return now.size(); }
                public boolean areItemsTheSame(int o, int n) { return old.get(o).equals(now.get(n)); }
                public boolean areContentsTheSame(int o, int n) { return false; }
            }).dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
        return this;
    }

    public List<?> getData() {
        return data;
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    /** Shows the loading view of the placeholder row. */
    public void showLoading() {
        showState(loadingView);
    }

    /** Shows the empty view of the placeholder row. */
    public void showEmpty() {
        showState(emptyView);
    }

    /** Shows the error view of the placeholder row. */
    public void showError() {
        showState(errorView);
    }

    private void showState(View shown) {
        for (View v : new View[]{errorView, loadingView, emptyView}) {
            if (v != null) v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
        }
    }

    private boolean showsBuiltInEmpty() {
        return data.isEmpty() && (emptyText != null || emptyImage != 0);
    }

    @Override
    public int getItemCount() {
        return showsBuiltInEmpty() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsBuiltInEmpty()) return EMPTY_TYPE;
        Class<?> c = data.get(position).getClass();
        int i = types.indexOf(c);
        if (i >= 0) return i;
        for (i = 0; i < types.size(); i++) {
            if (types.get(i).isAssignableFrom(c)) return i;
        }
        throw new IllegalStateException("No view type registered for " + c.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_TYPE) {
            LinearLayout box = new LinearLayout(parent.getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView image = new ImageView(parent.getContext());
            if (emptyImage != 0) image.setImageResource(emptyImage);
            TextView text = new TextView(parent.getContext());
            text.setText(emptyText);
            box.addView(image);
            box.addView(text);
            return new RecyclerView.ViewHolder(box) {};
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            injectors.get(holder.getItemViewType()).onInject(data.get(position), ((Holder) holder).injector);
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final IViewInjector injector;

        Holder(View itemView) {
            super(itemView);
            injector = new IViewInjector(itemView);
        }
    }
}
