// Stand-in for SlimAdapter (not served): fluent setters applied to the views of one row, found by id.
package net.idik.lib.slimadapter.viewinjector;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * This is a concrete class in the stub. In the library, IViewInjector is an interface, and its
 * default injector implements it.
 */
public class IViewInjector {
    public interface Action<V extends View> {
        void action(V view);
    }

    private final View root;
    private final SparseArray<View> views = new SparseArray<>();

    public IViewInjector(View root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        View v = views.get(id);
        if (v == null) {
            v = root.findViewById(id);
            views.put(id, v);
        }
        return (V) v;
    }

    public <V extends View> IViewInjector with(int id, Action<V> action) {
        action.action(this.<V>findViewById(id));
        return this;
    }

    public IViewInjector tag(int id, Object tag) {
        findViewById(id).setTag(tag);
        return this;
    }

    public IViewInjector text(int id, int res) {
        ((TextView) findViewById(id)).setText(res);
        return this;
    }

    public IViewInjector text(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }

    public IViewInjector textColor(int id, int color) {
        ((TextView) findViewById(id)).setTextColor(color);
        return this;
    }

    public IViewInjector textSize(int id, int sp) {
        ((TextView) findViewById(id)).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public IViewInjector image(int id, int res) {
        ((ImageView) findViewById(id)).setImageResource(res);
        return this;
    }

    public IViewInjector image(int id, Drawable drawable) {
        ((ImageView) findViewById(id)).setImageDrawable(drawable);
        return this;
    }

    public IViewInjector image(int id, Bitmap bitmap) {
        ((ImageView) findViewById(id)).setImageBitmap(bitmap);
        return this;
    }

    public IViewInjector background(int id, int res) {
        findViewById(id).setBackgroundResource(res);
        return this;
    }

    public IViewInjector background(int id, Drawable drawable) {
        findViewById(id).setBackground(drawable);
        return this;
    }

    public IViewInjector visibility(int id, int visibility) {
        findViewById(id).setVisibility(visibility);
        return this;
    }

    public IViewInjector visible(int id) {
        return visibility(id, View.VISIBLE);
    }

    public IViewInjector invisible(int id) {
        return visibility(id, View.INVISIBLE);
    }

    public IViewInjector gone(int id) {
        return visibility(id, View.GONE);
    }

    public IViewInjector enable(int id, boolean enable) {
        findViewById(id).setEnabled(enable);
        return this;
    }

    public IViewInjector selected(int id, boolean selected) {
        findViewById(id).setSelected(selected);
        return this;
    }

    public IViewInjector checked(int id, boolean checked) {
        ((Checkable) findViewById(id)).setChecked(checked);
        return this;
    }

    public IViewInjector clicked(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
        return this;
    }

    public IViewInjector longClicked(int id, View.OnLongClickListener listener) {
        findViewById(id).setOnLongClickListener(listener);
        return this;
    }
}
