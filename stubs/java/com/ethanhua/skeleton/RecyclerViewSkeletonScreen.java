// Stand-in for Skeleton (not served): while shown, the RecyclerView lists `count` copies of the placeholder layout; hide() puts the real adapter back.
package com.ethanhua.skeleton;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerViewSkeletonScreen implements SkeletonScreen {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;
    private final RecyclerView.Adapter skeletonAdapter;
    private final boolean frozen;

    private RecyclerViewSkeletonScreen(final Builder b) {
        recyclerView = b.recyclerView;
        actualAdapter = b.actualAdapter;
        frozen = b.frozen;
        skeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(b.itemLayout, parent, false);
                return new RecyclerView.ViewHolder(v) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // In this stub, if load() is never called, itemLayout stays 0 and the skeleton
                // shows no rows at all. Skeleton instead falls back to its own default item
                // layout.
                return b.itemLayout == 0 ? 0 : b.count;
            }
        };
    }

    @Override
    public void show() {
        recyclerView.setAdapter(skeletonAdapter);
        if (!recyclerView.isComputingLayout() && frozen) recyclerView.setLayoutFrozen(true);
    }

    @Override
    public void hide() {
        recyclerView.setLayoutFrozen(false);
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter actualAdapter;
        private boolean frozen = true;
        private int count = 10, itemLayout;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            actualAdapter = adapter;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        /** Shimmer animation: not drawn by this stand-in. */
        public Builder shimmer(boolean shimmer) {
            return this;
        }

        /** Shimmer angle: not drawn by this stand-in. */
        public Builder angle(int angle) {
            return this;
        }

        /** Shimmer duration: not drawn by this stand-in. */
        public Builder duration(int duration) {
            return this;
        }

        /** Shimmer colour: not drawn by this stand-in. */
        public Builder color(int colorRes) {
            return this;
        }

        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        public Builder load(int skeletonLayoutRes) {
            itemLayout = skeletonLayoutRes;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
