/*
 * Plays one video full-screen, with a seek bar, a goods list in a bottom dialog and a share action
 * that downloads the video to the gallery. The "index" extra picks the player. A value of -1
 * borrows the static list player owned by MainVideoFragment. Any other value creates a private
 * AliListPlayer that plays the "videoUrl" extra. Each playback method branches on index the same
 * way, so bindEvent reads it before it sets up the texture, the seek bar or the pause logic.
 * Player info callbacks drive the seek bar and time labels, lifecycle callbacks and root taps
 * pause or resume, and the presenter fills the goods adapter shown in the dialog.
 */
package com.GarsaFen.vc.ui.mainfragment.video.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mainfragment.video.MainVideoFragment;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.GarsaFen.vc.views.VideoHelper;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MainVideoDetailActivity extends BaseActivity<MainVideoDetailPresenter> implements MainVideoDetailView {


    @BindView(R.id.ttPlay)
    TextureView ttPlay;
    @BindView(R.id.ivCover)
    ImageView ivCover;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.ivCart)
    ImageView ivCart;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.clRoot)
    ConstraintLayout clRoot;


    /**
     * Set from the "index" extra, which defaults to -1. The code only ever compares it with -1: -1
     * selects the shared MainVideoFragment player, and any other value selects mAliListPlayer.
     */
    private int index;

    /**
     * Screen height divided by width, set in init. It is compared with the "ratio" intent extra to
     * choose the scaling mode.
     */
    private double ratio;

    /**
     * Private player. It is created only when index is not -1, and onDestroy stops and releases
     * it.
     */
    private AliListPlayer mAliListPlayer;
    /**
     * Wraps the TextureView's current SurfaceTexture. It is replaced, and the old one released,
     * each time the texture becomes available.
     */
    private Surface mSurface;
    //  是否选中seekBar
    private boolean isSeekbarTouching;
    //  由onPause触发暂停时不显示播放图标
    private boolean isOnPause;
    //  是否出错
    private boolean isError;
    //  软件触发暂停
    private boolean mIsPause;
    //  后台暂停
    private boolean mIsOnBackground;


    /**
     * Goods dialog, built on the first cart tap and reused afterwards.
     */
    private BottomDialog dialog;
    /**
     * Created in bindEvent before the goods request is sent, and attached to the dialog's list
     * when the dialog is built.
     */
    private MainVideoDetailGoodsAdapter adapter;


    /**
     * 毫秒数转换为 00:00:00 格式字符串
     *
     * @param second 毫秒数
     * @return 时间字符串
     */
    private String formatMs(long second) {
        // Integer division drops the sub-second part. The hour field appears only when it is
        // non-zero, and is padded only below 10. Minutes and seconds are always two digits.
        // Example: 3,725,000 ms gives s=3725, last_s=5, minute=62, last_m=2 and hour=1, so
        // "01:02:05". Example: 65,000 ms gives "01:05".
        int s = (int) (second / 1000);
        int last_s = s % 60;
        int minute = s / 60;
        int last_m = minute % 60;
        int hour = minute / 60;
        StringBuilder result = new StringBuilder();
        if (hour > 9) {
            result.append(hour).append(":");
        } else if (hour > 0) {
            result.append("0").append(hour).append(":");
        }
        if (last_m > 9) {
            result.append(last_m).append(":");
        } else if (last_m > 0) {
            result.append("0").append(last_m).append(":");
        } else {
            result.append("00").append(":");
        }
        if (last_s > 9) {
            result.append(last_s);
        } else if (last_s > 0) {
            result.append("0").append(last_s);
        } else {
            result.append("00");
        }
        return result.toString();
    }


    private void initListPlayer() {
        // 创建播放器对象
        mAliListPlayer = AliPlayerFactory.createAliListPlayer(this);
        // Looping replays the single queued URL after it ends.
        mAliListPlayer.setLoop(true);

        // Fill is chosen only when the screen ratio is known and smaller than the extra. Example:
        // a 1080x1920 screen gives 1.78, so an extra of 2.0 selects fill, while 1.5 leaves the
        // scale mode unchanged.
        if (ratio != 0.0 && ratio < getIntent().getDoubleExtra("ratio", 0)) {
            mAliListPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        }

        // The config is read, changed and written back so that stopping clears the last frame.
        PlayerConfig mConfig = mAliListPlayer.getConfig();
        mConfig.mClearFrameWhenStop = true;
        mAliListPlayer.setConfig(mConfig);

        //设置准备播放回调
        mAliListPlayer.setOnPreparedListener(() -> {
            // The player's duration is copied into the MediaInfo. It is used both for the total
            // label and as the seek bar maximum, so progress values are in milliseconds.
            MediaInfo mediaInfo = mAliListPlayer.getMediaInfo();
            if (mediaInfo != null) {
                mediaInfo.setDuration((int) mAliListPlayer.getDuration());
                tvTotal.setText(formatMs(mediaInfo.getDuration()));
                seekBar.setMax(mediaInfo.getDuration());
            }
            // Starts only if neither a tap nor the lifecycle has paused playback. Otherwise the
            // prepared video waits for resumePlay.
            if (!mIsPause && !mIsOnBackground) {
                mAliListPlayer.start();
            }
        });

        // When the first frame renders, the cover and the play icon are hidden.
        mAliListPlayer.setOnRenderingStartListener(() -> {
            ivPlay.setVisibility(View.GONE);
            ivCover.setVisibility(View.GONE);
        });

        //获取播放中信息回调
        mAliListPlayer.setOnInfoListener(this::sourceVideoPlayerInfo);

        mAliListPlayer.setOnErrorListener(errorInfo -> {
            // isError keeps a root tap from resuming; such a tap goes to pausePlay instead.
            isError = true;
            ivPlay.setVisibility(View.VISIBLE);
            // The error code is matched by its enum name. Any code other than the two listed gets
            // the generic message.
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
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListPlayerView() {
        //设置SurfaceTexture回调
        ttPlay.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The surface goes to whichever player drives this screen. A new Surface wraps the
                // texture each time it becomes available, followed by a redraw, and the previous
                // Surface is released.
                Surface oldSurface = mSurface;
                mSurface = new Surface(surface);
                if (index == -1) {
                    if (MainVideoFragment.mAliListPlayer != null) {
                        MainVideoFragment.mAliListPlayer.setSurface(mSurface);
                        MainVideoFragment.mAliListPlayer.redraw();
                    }
                } else {
                    if (mAliListPlayer != null) {
                        mAliListPlayer.setSurface(mSurface);
                        mAliListPlayer.redraw();
                    }
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                // A size change only redraws into the same surface.
                if (index == -1) {
                    if (MainVideoFragment.mAliListPlayer != null) {
                        MainVideoFragment.mAliListPlayer.redraw();
                    }
                } else {
                    if (mAliListPlayer != null) {
                        mAliListPlayer.redraw();
                    }
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture. mSurface keeps
                // its old value until the texture becomes available again.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        // The shared player is only started here; no source is added to it on this path.
        if (index == -1) {
            MainVideoFragment.mAliListPlayer.start();
        } else {
            if (mAliListPlayer != null) {
                // A random uid keys the URL in the list player, and moveTo with that uid is posted
                // 100 ms later through the texture view. A missing or empty URL queues nothing, so
                // the play icon stays shown.
                String uid = UUID.randomUUID().toString();
                String videoUrl = getIntent().getStringExtra("videoUrl");
                if (videoUrl != null && !videoUrl.isEmpty()) {
                    mAliListPlayer.addUrl(videoUrl, uid);
                    ttPlay.postDelayed(() -> mAliListPlayer.moveTo(uid), 100);
                }
            }
        }

    }

    /**
     * Adopts the shared player. When the screen ratio is unknown or at least the "ratio" extra, it
     * switches to aspect-fit; otherwise it keeps its current mode. Its sound is turned on. With no
     * prepared callback on this path, the duration is read directly, and a null MediaInfo leaves
     * the total label and the maximum unset. Replacing its info listener sends position updates
     * here, and onDestroy clears that listener again.
     */
    private void initMainListPlayer() {
        if (ratio == 0.0 || ratio >= getIntent().getDoubleExtra("ratio", 0)) {
            MainVideoFragment.mAliListPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        }
        MainVideoFragment.mAliListPlayer.setMute(false);
        MediaInfo mediaInfo = MainVideoFragment.mAliListPlayer.getMediaInfo();
        if (mediaInfo != null) {
            mediaInfo.setDuration((int) MainVideoFragment.mAliListPlayer.getDuration());
            tvTotal.setText(formatMs(mediaInfo.getDuration()));
            seekBar.setMax(mediaInfo.getDuration());
        }
        //获取播放中信息回调
        MainVideoFragment.mAliListPlayer.setOnInfoListener(this::sourceVideoPlayerInfo);
    }

    private void initSeekBar() {
        // SeekBar 改变进度监听
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates the elapsed label both during drags and whenever the position callback
                // calls setProgress.
                tvTime.setText(formatMs(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While this is true, buffered-position updates leave the secondary progress
                // alone.
                isSeekbarTouching = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek happens only on release, in accurate mode, to the millisecond position
                // the bar holds.
                isSeekbarTouching = false;
                if (index == -1) {
                    MainVideoFragment.mAliListPlayer.seekTo(seekBar.getProgress(), IPlayer.SeekMode.Accurate);
                } else {
                    mAliListPlayer.seekTo(seekBar.getProgress(), IPlayer.SeekMode.Accurate);
                }
            }
        });

    }

    /**
     * mIsPause records the pause for root taps and for the prepared callback. The play icon is
     * shown only for a pause that onPause did not start. isOnPause is cleared on every call, so it
     * covers a single pause.
     */
    private void pausePlay() {
        mIsPause = true;
        if (index == -1) {
            MainVideoFragment.mAliListPlayer.pause();
        } else {
            mAliListPlayer.pause();
        }
        if (!isOnPause) {
            ivPlay.setVisibility(View.VISIBLE);
        }
        isOnPause = false;
    }

    /**
     * Clears mIsPause, restarts the selected player and hides the play icon. It does not look at
     * isError.
     */
    private void resumePlay() {
        mIsPause = false;
        if (index == -1) {
            MainVideoFragment.mAliListPlayer.start();
        } else {
            mAliListPlayer.start();
        }
        ivPlay.setVisibility(View.GONE);
    }

    private void setOnBackground(boolean isBackground) {
        // mIsOnBackground also keeps the prepared callback from starting. onPause sets it and
        // onResume clears it, so returning resumes even after a user pause.
        mIsOnBackground = isBackground;
        if (mIsOnBackground) {
            pausePlay();
        } else {
            resumePlay();
        }
    }

    /**
     * 商品列表弹窗
     */
    private void showGoodsDialog() {
        // The dialog is built once. Its content height is set to three fifths of the screen (1152
        // px on a 1920 px screen), its close button is wired and the shared adapter is attached.
        // Later calls only show it again.
        if (dialog == null) {
            dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.main_video_list_dialog, Gravity.BOTTOM);
            LinearLayout llRoot = (LinearLayout) dialog.findViewById(R.id.llRoot);
            ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenHeight() * 3 / 5;
            llRoot.setLayoutParams(layoutParams);

            dialog.findViewById(R.id.ivClose).setOnClickListener(view -> {
                dialog.dismiss();
            });
            RecyclerView rvGoods = (RecyclerView) dialog.findViewById(R.id.rvGoods);
            rvGoods.setLayoutManager(new LinearLayoutManager(this));
            rvGoods.setAdapter(adapter);
        } else {
            dialog.show();
        }
    }

    /**
     * AutoPlayStart hides the play icon. BufferedPosition moves the secondary progress.
     * CurrentPosition moves the progress and the elapsed label. Other codes are ignored. The extra
     * value is a millisecond position narrowed to int.
     */
    private void sourceVideoPlayerInfo(InfoBean infoBean) {
        if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            ivPlay.setVisibility(View.GONE);
        } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
            if (!isSeekbarTouching) {
                seekBar.setSecondaryProgress((int) (infoBean.getExtraValue()));
            }
        } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
            seekBar.setProgress((int) (infoBean.getExtraValue()));
            tvTime.setText(formatMs(infoBean.getExtraValue()));
        }
    }

    private void toDownload() {
        showLoading();

        String videoUrl = getIntent().getStringExtra("videoUrl");
        // The file name is the text after the last slash, e.g. ".../clips/a1.mp4" gives "a1.mp4".
        // Without a slash, lastIndexOf returns -1 and the whole URL is used.
        String videoName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);

        VideoHelper.downloadVideo(videoUrl, videoName, new DownloadListener2() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                // The loading indicator is dismissed for every end cause, but only COMPLETED
                // copies the file into the gallery.
                dismissLoading();
                if (cause == EndCause.COMPLETED) {
                    ToastUtils.showToast("视频下载完成，请前往相册手动分享");
                    VideoHelper.insertIntoGallery(MainVideoDetailActivity.this, task.getFile());
                } else {
                    ToastUtils.showToast("视频下载失败,请稍后重试");
                }
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The fullscreen flag is set before setContentView.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // The cast to double avoids integer division; 1080x1920 gives 1.777.
        ratio = point.y / (double) point.x;

        setContentView(R.layout.main_video_detail_activity);
    }

    @Override
    protected MainVideoDetailPresenter createPresenter() {
        return new MainVideoDetailPresenter(this);
    }


    @Override
    protected void bindEvent() {
        // Read before the init steps below, since each of them branches on it.
        index = getIntent().getIntExtra("index", -1);
        if (index == -1) {
            initMainListPlayer();
        } else {
            // Private-player path: the cover and the play icon stay visible until rendering
            // starts.
            String coverUrl = getIntent().getStringExtra("coverUrl");
            if (coverUrl != null && !coverUrl.isEmpty()) {
                ivCover.setVisibility(View.VISIBLE);
                // Both branches center-crop the cover; the fill case also disables Glide's
                // animation.
                if (ratio != 0.0 && ratio < getIntent().getDoubleExtra("ratio", 0)) {
                    DrawableRequestBuilder<String> request = Glide.with(this).load(StringUtils2.normalizeUrl(coverUrl));
                    request.dontAnimate();
                    request.centerCrop();
                    request.into(ivCover);
                } else {
                    DrawableRequestBuilder<String> request = Glide.with(this).load(StringUtils2.normalizeUrl(coverUrl));
                    request.centerCrop();
                    request.into(ivCover);
                }
            }
            ivPlay.setVisibility(View.VISIBLE);

            initListPlayer();
        }

        tvTitle.setText(getIntent().getStringExtra("title"));
        // Runs after the player is created, because it queues the URL on mAliListPlayer.
        initListPlayerView();
        initSeekBar();

        adapter = new MainVideoDetailGoodsAdapter(this);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // An empty stored token sends the user to login instead of ordering.
            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                ActivityLauncher.startActivity(LoginActivity.class);
            } else {
                // Type "0" sends a one-item commodity list as JSON with quantity "1". Any other
                // type sends the goods id as a gift package id. Both pass the goods name under
                // "isVideo".
                if (TextUtils.equals("0", adapter.getItem(position).getType())) {
                    commodityInfo commodityInfo = new commodityInfo();
                    commodityInfo.commodityID = adapter.getItem(position).getGoods_id();
                    commodityInfo.commodityQuantity = "1";
                    List<commodityInfo> infoList = new ArrayList<>();
                    infoList.add(commodityInfo);
                    ActivityLauncher.startActivity(SubmitOrderActivity.class, intent -> {
                        intent.putExtra("commodityInfo", new Gson().toJson(infoList));
                        intent.putExtra("type", 0);
                        intent.putExtra("isO2O", true);
                        intent.putExtra("isVideo", adapter.getItem(position).getGoods_name());
                    });
                } else {
                    ActivityLauncher.startActivity(SubmitOrderActivity.class, intent -> {
                        intent.putExtra("giftPackageId", adapter.getItem(position).getGoods_id());
                        intent.putExtra("type", 0);
                        intent.putExtra("isO2O", true);
                        intent.putExtra("isVideo", adapter.getItem(position).getGoods_name());
                    });
                }
                // After either order screen is launched, the dialog is closed and a click event
                // carrying the goods name is logged.
                dialog.dismiss();
                Map<String, Object> eventMap = new HashMap<>();
                eventMap.put("title", adapter.getItem(position).getGoods_name());
                LoginActivity.umEvent(this, "Video_click_to_buy", eventMap);
            }
        });
        // The goods come back through videoGoodsList.
        presenter.getVideoDetailGoods(getIntent().getStringExtra("videoId"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared player is not stopped or released here; only this screen's info listener is
        // detached from it.
        if (index == -1 && MainVideoFragment.mAliListPlayer != null) {
            MainVideoFragment.mAliListPlayer.setOnInfoListener(null);
        }
        if (mAliListPlayer != null) {
            mAliListPlayer.stop();
            mAliListPlayer.release();
            mAliListPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set before pausing, so that pausePlay skips the play icon for this lifecycle pause.
        isOnPause = true;
        setOnBackground(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setOnBackground(false);
    }

    @OnClick({R.id.clRoot, R.id.ivBack, R.id.ivShare, R.id.ivCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivCart:
                showGoodsDialog();
                break;
            case R.id.ivShare:
                // A new share dialog is built on each tap. Confirming starts the download and
                // closes the dialog.
                BottomDialog shareDialog = new BottomDialog(this, R.layout.main_video_detail_dialog, Gravity.CENTER);
                shareDialog.findViewById(R.id.tv_order_people_delete_dialog_sure).setOnClickListener(v -> {
                    toDownload();
                    shareDialog.dismiss();
                });
                shareDialog.findViewById(R.id.tv_order_people_delete_dialog_cancle).setOnClickListener(v -> {
                    shareDialog.dismiss();
                });
                break;
            case R.id.clRoot:
                // A root tap resumes only a paused video with no error. Every other case pauses,
                // including after an error.
                if (mIsPause && !isError) {
                    resumePlay();
                } else {
                    pausePlay();
                }
                break;
        }
    }

    @Override
    public void videoGoodsList(List<MainVideoDetailGoodsBean> list) {
        // Replaces the adapter's data with the list the presenter returns.
        adapter.setNewData(list);
    }
}
