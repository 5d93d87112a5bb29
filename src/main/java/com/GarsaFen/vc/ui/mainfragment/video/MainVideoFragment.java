/*
 * Shows a paged, pull-to-refresh list of videos and plays one muted, looping clip inline, using
 * one shared list player and one TextureView container that moves between rows. Each loaded page
 * is registered with the player under random uids keyed by adapter position. Switching clips means
 * moving the player to the chosen row's uid and moving the container into that row. When scrolling
 * settles on Wi-Fi, the row with the largest visible height starts playing, and scrolling the
 * playing row out of view stops it. Hidden, paused and resumed states all go through
 * setOnBackground, and a location-saved event queues a reload for the next time the list is shown.
 */
package com.GarsaFen.vc.ui.mainfragment.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseFragment;
import com.GarsaFen.vc.ui.mainfragment.video.VideoListAdapter.MyViewHolder;
import com.GarsaFen.vc.ui.mainfragment.video.detail.MainVideoDetailActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.views.VideoHelper;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.lorriria.lib.util.NetUtils;
import com.lorriria.lib.util.ToastUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainVideoFragment extends BaseFragment<MainVideoPresenter> implements MainVideoView {
    public static final String TAG = "MainVideoFragment";

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    private Unbinder unbinder;
    private VideoListAdapter adapter;
    private LinearLayoutManager manager;


    /**
     * 1-based page index sent to the presenter; onLoadMore increments it before the request and
     * mainVideoList rolls it back when that request fails.
     */
    private int page = 1;

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewsAndEvents() {
        // The player must exist before the texture listener and list callbacks use it, and
        // initRecyclerView creates mSparseArray and fires the first request, so this order
        // matters.
        initListPlayer();
        initListPlayerView();
        initRecyclerView();

    }


    @Override
    protected MainVideoPresenter createPresenter() {
        return new MainVideoPresenter(this);
    }


    @Override
    protected int getRootLayoutRes() {
        return R.layout.main_video_list_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills rv, refresh and llEmpty here; initViewsAndEvents uses them, so it must
        // run after this binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops and releases the native player along with the views; nulling it makes the texture
        // listener and relationUUID skip the player afterwards.
        if (mAliListPlayer != null) {
            mAliListPlayer.stop();
            mAliListPlayer.release();
            mAliListPlayer = null;
        }
    }

    public void msgNotify(String tags) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Cached because onResume and setOnBackground consult it; Wi-Fi is re-read since autoplay
        // depends on it.
        isHidden = hidden;
        isWifi = NetUtils.isWifiConnected(getContext());
        setOnBackground(isHidden);
        if (!isHidden) {
            // isRefresh comes from the locationSaveSuccess event, and the reload waits until the
            // list is visible; clearing the map makes the new page 1 register from position 0.
            if (isRefresh) {
                isRefresh = false;
                showLoading();
                page = 1;
                mSparseArray.clear();
                presenter.mainVideoList(page);

            }
        }
        if (!isHidden) {
            LoginActivity.umEvent(getContext(), "O2O_VideoList_show");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause as coming from the lifecycle, so pausePlay leaves the play button hidden
        // for this one call.
        isOnPause = true;
        setOnBackground(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        isWifi = NetUtils.isWifiConnected(getContext());
        // Replays the stored texture to the listener, so a fresh Surface is created and handed to
        // the player and the old one is released; the size arguments are unused there.
        if (mListPlayerTextureView != null && mSurfaceTexture != null) {
            mListPlayerTextureView.getSurfaceTextureListener().onSurfaceTextureAvailable(mSurfaceTexture, 0, 0);
        }
        if (!isHidden) {
            setOnBackground(false);
            if (isRefresh) {
                isRefresh = false;
                showLoading();
                page = 1;
                mSparseArray.clear();
                presenter.mainVideoList(page);
            }
        }
        LoginActivity.umEvent(getContext(), "O2O_VideoList_show");

    }

    @Override
    public void mainVideoList(List<VideoListBean> datas) {
        // Called by the presenter on both success and failure; null means the request failed.
        dismissLoading();
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (datas != null && datas.size() > 0) {
            // Registration runs before the adapter gets the rows, so keys in mSparseArray match
            // the adapter positions that startPlay looks up.
            relationUUID(datas);
        }
        if (page == 1) {
            llEmpty.setVisibility(datas == null || datas.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.setData(datas);
            rv.smoothScrollToPosition(0);
            if (isWifi) {
                // Delayed so the RecyclerView can lay out the new rows first; startPlay needs the
                // view holder at position 0 and skips attaching the container when none exists
                // yet.
                rv.postDelayed(() -> {
                    startPlay(0);
                    mCurrentPosition = 0;
                }, 100);
            }
        } else if (datas == null) {
            // Undoes the increment from onLoadMore so the next load-more asks for the same page
            // again; an empty but non-null list is appended as nothing and keeps the page.
            page--;
        } else {
            adapter.addMoreData(datas);
        }

    }

    private boolean isOnPause;
    private boolean isHidden;
    private boolean isWifi;
    /**
     * Set by the locationSaveSuccess event and consumed by whichever of onHiddenChanged or
     * onResume first sees the fragment visible.
     */
    private boolean isRefresh;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String msgEvent) {
        if (TextUtils.equals("locationSaveSuccess", msgEvent)) {
            isRefresh = true;
        }
    }


    //--------------------listplay---------------
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    /**
     * Shared by every row, so only one video plays at a time.
     */
    public static AliListPlayer mAliListPlayer;
    /**
     * Lives inside mListPlayerContainer, which is moved from row to row rather than created per
     * row.
     */
    private TextureView mListPlayerTextureView;
    private View mListPlayerContainer;
    /**
     * Adapter position of the row that holds, or last held, the player.
     */
    private int mCurrentPosition;
    /**
     * Set by pausePlay and cleared by startPlay and resumePlay; the prepared listener checks it
     * before starting.
     */
    private boolean mIsPause;
    /**
     * Mirrors the last setOnBackground call; while true, startPlay moves the view but does not
     * call moveTo.
     */
    private boolean mIsOnBackground;
    /**
     * Maps adapter position to the uid under which that row's url was added to the player; with
     * pages of 10, position 12 holds the uid of the second page's third item.
     */
    private SparseArray<String> mSparseArray;

    private void initListPlayer() {
        mAliListPlayer = AliPlayerFactory.createAliListPlayer(getContext());
        mAliListPlayer.setLoop(true);
        mAliListPlayer.setMute(true);
        mAliListPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        PlayerConfig config = mAliListPlayer.getConfig();
        config.mClearFrameWhenStop = true;
        mAliListPlayer.setConfig(config);
        // Playback starts only when neither paused nor in the background; otherwise the prepared
        // clip waits for resumePlay.
        mAliListPlayer.setOnPreparedListener(() -> {
            if (!mIsPause && !mIsOnBackground) {
                mAliListPlayer.start();
            }
        });
        // The row's cover is hidden only once the first frame renders, so it stays visible while
        // the clip loads.
        mAliListPlayer.setOnRenderingStartListener(() -> {
            if (rv != null) {
                MyViewHolder holderTemp = (MyViewHolder) rv.findViewHolderForLayoutPosition(mCurrentPosition);
                if (holderTemp != null) {
                    holderTemp.getCoverView().setVisibility(View.GONE);
                }
            }
        });
        mAliListPlayer.setOnInfoListener(infoBean -> {
        });
        // On error the row's play button is shown again, and the error code's name picks the toast
        // text.
        mAliListPlayer.setOnErrorListener(errorInfo -> {
                    MyViewHolder holderTemp = (MyViewHolder) rv.findViewHolderForLayoutPosition(mCurrentPosition);
                    if (holderTemp != null) {
                        holderTemp.getPlayView().setVisibility(View.VISIBLE);
                    }
                    switch (errorInfo.getCode().toString()) {
                        case "ERROR_DEMUXER_OPENSTREAM":
                            ToastUtils.showToast("视频没有找到，先看看别的吧");
                            break;
                        case "ERROR_GENERAL_EIO":
                            ToastUtils.showToast("视频加载失败，请稍后重试");
                            break;
                        default:
                            ToastUtils.showToast("视频加载失败，请稍后重试！");
                            break;
                    }
                }
        );
    }

    // Registers every video url with the list player under a fresh uid, keyed by its list position
    private void relationUUID(List<VideoListBean> datas) {
        // Numbering continues after earlier pages: with 10 entries already present, a second page
        // of 10 gets keys 10 to 19.
        int offset = mSparseArray.size();
        for (int i = 0; i < datas.size(); i++) {
            String s = UUID.randomUUID().toString();
            if (mAliListPlayer != null) {
                mAliListPlayer.addUrl(datas.get(i).getVideo_url(), s);
            }
            mSparseArray.put(offset + i, s);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListPlayerView() {
        mListPlayerContainer = View.inflate(getContext(), R.layout.main_video_list_layout, null);
        mListPlayerTextureView = mListPlayerContainer.findViewById(R.id.ttPlay);
        mListPlayerTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Kept so onResume can hand the same texture back to this listener.
                mSurfaceTexture = surface;
                if (mAliListPlayer != null) {
                    // The new Surface is set on the player before the old one is released, and
                    // redraw repaints the current frame onto it.
                    Surface oldSurface = mSurface;
                    mSurface = new Surface(surface);
                    mAliListPlayer.setSurface(mSurface);
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    mAliListPlayer.redraw();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if (mAliListPlayer != null) {
                    mAliListPlayer.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the texture itself; dropping the
                // reference stops onResume from reusing it.
                mSurfaceTexture = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });


    }


    private void initRecyclerView() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                showLoading();
                page++;
                presenter.mainVideoList(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showLoading();
                page = 1;
                // Cleared before the request so the refreshed page 1 is registered at positions 0
                // upward.
                mSparseArray.clear();
                presenter.mainVideoList(page);
            }
        });
        // Must exist before the first response arrives, because mainVideoList passes the data to
        // relationUUID, which writes into it.
        mSparseArray = new SparseArray<>();
        adapter = new VideoListAdapter(requireContext());
        manager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True from leaving idle until returning to it; only updated on Wi-Fi, since
            // onScrollStateChanged ignores other networks.
            private boolean scrolling;
            // Makes stopPlay run once per scroll, and tells the idle handler to restart playback
            // even when the same row wins.
            private boolean isStoped;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrolling) {
                    int first = manager.findFirstVisibleItemPosition();
                    int last = manager.findLastVisibleItemPosition();
                    // Keeps playing while the current row is still within the visible range.
                    if (mCurrentPosition >= first && mCurrentPosition <= last || isStoped) {
                        return;
                    }
                    isStoped = true;
                    stopPlay();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isWifi) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrolling = false;
                        // Picks the visible row with the greatest visible height: if row 3 shows
                        // 200 pixels and row 4 shows 900, row 4 wins; a row only equal to the best
                        // so far does not replace it.
                        int indexShow = 0;
                        int heightShow = 0;
                        int first = manager.findFirstVisibleItemPosition();
                        int last = manager.findLastVisibleItemPosition();
                        for (int i = first; i <= last; i++) {
                            MyViewHolder holderTemp = (MyViewHolder) rv.findViewHolderForLayoutPosition(i);
                            if (holderTemp != null) {
                                Rect rect = new Rect();
                                holderTemp.getRootView().getLocalVisibleRect(rect);
                                int temp = rect.bottom - rect.top;
                                if (heightShow == 0 || temp > heightShow) {
                                    indexShow = i;
                                    heightShow = temp;
                                }
                            }
                        }

                        // When switching rows, the old row's cover and play button come back
                        // before the player moves.
                        if (mCurrentPosition != indexShow) {
                            MyViewHolder holderTemp = (MyViewHolder) rv.findViewHolderForLayoutPosition(mCurrentPosition);
                            if (holderTemp != null) {
                                holderTemp.getCoverView().setVisibility(View.VISIBLE);
                                holderTemp.getPlayView().setVisibility(View.VISIBLE);
                            }
                            startPlay(indexShow);
                            mCurrentPosition = indexShow;
                        } else if (isStoped) {
                            startPlay(indexShow);
                            mCurrentPosition = indexShow;
                        }

                        isStoped = false;
                    } else {
                        scrolling = true;
                    }
                }

            }
        });
        adapter.setOnClickListener(new VideoListAdapter.OnClickListener() {
            @Override
            public void onSoundClick() {
                // Payload 1 or 2 lets the adapter rebind only the sound state on all rows;
                // adapter.isMute mirrors the player's mute state, which resumePlay reads.
                if (mAliListPlayer.isMute()) {
                    mAliListPlayer.setMute(false);
                    adapter.isMute = false;
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
                } else {
                    mAliListPlayer.setMute(true);
                    adapter.isMute = true;
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 2);
                }
            }

            @Override
            public void onVideoClick(VideoListBean data, int playingPos) {
                double ratio = data.getVideo_height() / data.getVideo_width();
                Intent intent = new Intent(getContext(), MainVideoDetailActivity.class);
                // The index extra is sent only when the tapped row is not the one playing inline,
                // or when not on Wi-Fi.
                if (mCurrentPosition != playingPos || !isWifi) {
                    intent.putExtra("index", playingPos);
                }
                intent.putExtra("videoId", data.getAct_id());
                intent.putExtra("videoUrl", data.getVideo_url());
                intent.putExtra("coverUrl", data.getImg_url());
                intent.putExtra("title", data.getVideo_title());
                intent.putExtra("ratio", ratio);
                startActivity(intent);
                Map<String, Object> map = new HashMap<>();
                map.put("title", data.getVideo_title());
                LoginActivity.umEvent(getContext(), "O2O_VideoDetail_click", map);
            }

            @Override
            public void onShareClick(String uuid) {
                BottomDialog dialog = new BottomDialog(requireContext(), R.layout.main_video_detail_dialog, Gravity.CENTER);
                dialog.findViewById(R.id.tv_order_people_delete_dialog_sure).setOnClickListener(v -> {
                    toDownload(uuid);
                    dialog.dismiss();
                });
                dialog.findViewById(R.id.tv_order_people_delete_dialog_cancle).setOnClickListener(v -> {
                    dialog.dismiss();
                });

            }
        });
        // First page request, made after all listeners are in place.
        showLoading();
        presenter.mainVideoList(page);
    }


    /**
     * true pauses; false resumes on Wi-Fi, and otherwise only brings back the cover and play
     * button so the user can tap to play.
     */
    private void setOnBackground(boolean isOnBackground) {
        mIsOnBackground = isOnBackground;
        if (isOnBackground) {
            pausePlay();
        } else if (isWifi) {
            resumePlay();
        } else {
            MyViewHolder holderTemp = (MyViewHolder) rv.findViewHolderForLayoutPosition(mCurrentPosition);
            if (holderTemp != null) {
                holderTemp.getCoverView().setVisibility(View.VISIBLE);
                holderTemp.getPlayView().setVisibility(View.VISIBLE);
            }
        }
    }

    private void startPlay(int currentPosition) {
        // Cleared first so the prepared listener will start the new clip.
        mIsPause = false;
        // Detaches the shared container from the row that held it; it goes in at index 0 of the
        // new row's container, beneath that row's other children.
        ViewParent parent = mListPlayerContainer.getParent();
        if (parent instanceof FrameLayout) {
            ((ViewGroup) parent).removeView(mListPlayerContainer);
        }
        MyViewHolder holderTemp = (MyViewHolder) rv.findViewHolderForLayoutPosition(currentPosition);
        if (holderTemp != null) {
            holderTemp.getContainerView().addView(mListPlayerContainer, 0);
            holderTemp.getPlayView().setVisibility(View.GONE);
        }
        // In the background only the view moves; moveTo is not called.
        if (!mIsOnBackground) {
            mAliListPlayer.moveTo(mSparseArray.get(currentPosition));
        }
    }

    private void stopPlay() {
        ViewParent parent = mListPlayerContainer.getParent();
        if (parent instanceof FrameLayout) {
            ((ViewGroup) parent).removeView(mListPlayerContainer);
        }
        mAliListPlayer.stop();
        // Detaches the player from the texture; a new surface is supplied again through
        // onSurfaceTextureAvailable.
        mAliListPlayer.setSurface(null);
        MyViewHolder holderTemp = (MyViewHolder) rv.findViewHolderForLayoutPosition(mCurrentPosition);
        if (holderTemp != null) {
            holderTemp.getCoverView().setVisibility(View.VISIBLE);
            holderTemp.getPlayView().setVisibility(View.VISIBLE);
        } else {
            // When the row is off screen its holder is not found, so three rows from the current
            // position are rebound instead.
            adapter.notifyItemRangeChanged(mCurrentPosition, 3);
        }
    }

    private void resumePlay() {
        mIsPause = false;
        mAliListPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        // Keeps the player muted when the list is in muted mode before playback resumes.
        if (!mAliListPlayer.isMute() && adapter.isMute) {
            mAliListPlayer.setMute(true);
        }
        mAliListPlayer.start();
        MyViewHolder holderTemp = (MyViewHolder) rv.findViewHolderForLayoutPosition(mCurrentPosition);
        if (holderTemp != null) {
            holderTemp.getCoverView().setVisibility(View.GONE);
            holderTemp.getPlayView().setVisibility(View.GONE);
        }
    }

    private void pausePlay() {
        // Repeated calls do nothing until startPlay or resumePlay clears mIsPause.
        if (!mIsPause) {
            mIsPause = true;
            mAliListPlayer.pause();
            MyViewHolder holderTemp = (MyViewHolder) rv.findViewHolderForLayoutPosition(mCurrentPosition);
            // After a lifecycle pause the play button stays hidden; isOnPause is then reset so
            // later pauses show it.
            if (holderTemp != null && !isOnPause) {
                holderTemp.getPlayView().setVisibility(View.VISIBLE);
            }
            isOnPause = false;
        }
    }

    //--------save
    private void toDownload(String url) {
        showLoading();
        // The file name is the text after the last slash, or the whole string when there is none.
        String name = url.substring(url.lastIndexOf("/") + 1);
        // Taken before the asynchronous download so the completion callback does not call
        // requireContext, which throws once the fragment is detached.
        final Context appContext = requireContext().getApplicationContext();
        VideoHelper.downloadVideo(url, name, new DownloadListener2() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                dismissLoading();
                // Only a completed download is copied into the gallery; any other end cause shows
                // the failure toast.
                if (cause == EndCause.COMPLETED) {
                    VideoHelper.insertIntoGallery(appContext, task.getFile());
                    ToastUtils.showToast("视频下载完成，请前往相册手动分享");
                } else {
                    ToastUtils.showToast("视频下载失败,请稍后重试");
                }
            }
        });
    }
}
