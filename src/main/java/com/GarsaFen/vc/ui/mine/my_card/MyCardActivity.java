/*
 * Screen that lists the user's member cards. bindEvent sets the title, registers a SlimAdapter row
 * injector, attaches it to the RecyclerView and asks the presenter to load. The presenter answers
 * through MyCardView, which flags the last entry and pushes the list into the adapter. Tapping a
 * row opens ScoreListActivity with that card's number, company name and company id as extras.
 */
package com.GarsaFen.vc.ui.mine.my_card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mine.score.ScoreListActivity;
import com.lorriria.lib.util.ActivityLauncher;

import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class MyCardActivity extends BaseActivity<MyCardPresenter> implements IMyCardView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private SlimAdapter adapter;

    @Override
    protected void bindEvent() {
        tvTitle.setText("我的会员卡");
        // Fills each row from its entity. The element with id view is shown only when isShow is
        // true, and MyCardView sets that only on the final entry.
        adapter = SlimAdapter.create().register(R.layout.item_my_card, new SlimInjector<MyCardEntity>() {
            @Override
            public void onInject(final MyCardEntity data, IViewInjector injector) {
                injector.text(R.id.tv_company,data.getCompany_name());
                injector.text(R.id.tv_card,data.getMember_card());
                // Date and shop name are joined by two spaces. Because this is string
                // concatenation, a null value appears as the text null.
                injector.text(R.id.tv_date,data.getRegiestDate()+"  "+data.getShopName());

                if (data.isShow()){
                    injector.visible(R.id.view);
                }else {
                    injector.gone(R.id.view);
                }

                // The entity parameter is final, so each row's listener captures its own card when
                // it builds the intent.
                injector.clicked(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityLauncher.startActivity(ScoreListActivity.class, new ActivityLauncher.IntentCallback() {
                            @Override
                            public void with(Intent intent) {
                                intent.putExtra("member_card",data.getMember_card());
                                intent.putExtra("name_card",data.getCompany_name());
                                intent.putExtra("companyId",data.getCompany_id());
                            }
                        });
                    }
                });
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        // The request starts only after the adapter is attached, so the callback can update the
        // list immediately.
        presenter.MyCardPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_card);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected MyCardPresenter createPresenter() {
        return new MyCardPresenter(this);
    }

    @Override
    public void MyCardView(List<MyCardEntity> list) {
        // Marks only the last card. For example, with three cards, index 2 gets isShow true and
        // only the bottom row shows its view element. A null or empty list is passed on unchanged.
        if (list != null && list.size()>0){
            list.get(list.size()-1).setShow(true);
        }
        adapter.updateData(list);
    }
}
