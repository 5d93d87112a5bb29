/*
 * Lists the member cards for a phone number passed in the launch intent and binds the card the
 * user taps. init reads the number and sets the layout, and ButterKnife binds the views in
 * onCreate. bindEvent builds the adapter and requests the list, so it needs both requestMoblie and
 * rvList to be set first. getMemberCardListView fills the rows, a row tap asks the presenter to
 * bind that card, and respMemberCardBindView confirms the bind and closes the screen.
 */
package com.GarsaFen.vc.ui.mine.setting.membercard;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBar;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBarConfig;
import com.lorriria.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

@NavigationBarConfig(titleText = "选择会员卡", showBack = true, backgroundColor =
        R.color.clo_ffffff, titleColor = R.color.clo_252527)
public class ChooseMemberCardListActivity extends BaseActivity<MemberCardPresenter>
        implements IMemberCardView {


    @BindView(R.id.navigationbar)
    NavigationBar navigationbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Intent extra key for the phone number whose cards are listed.
     */
    public static final String PARAM_MEBLIE = "moblie";

    /**
     * Set once in init, then sent by bindEvent as the list request parameter.
     */
    private String requestMoblie;

    SlimAdapter simpleAdapter;

    @Override
    protected void bindEvent() {
        // Two injectors share one item layout: one for MemberCardEntity and one for String.
        // getMemberCardListView only ever supplies entity rows.
        simpleAdapter = SlimAdapter.create()
                .register(R.layout.item_member_card_list, new SlimInjector<MemberCardEntity>() {
                    @Override
                    public void onInject(MemberCardEntity data, IViewInjector injector) {
                        injector.text(R.id.tv_card, data.cardNo);
                        injector.text(R.id.tv_date, data.regiestDate);

                        // The card is stored as the row's tag, and the click handler reads the
                        // card number back from it.
                        injector.tag(R.id.ll_layout, data);
                        injector.clicked(R.id.ll_layout,new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MemberCardEntity memberCardEntity = (MemberCardEntity) v.getTag();
                                // Sends the card number and the card id; the presenter puts the
                                // card number under the "moblie" key and the id under "cardid".
                                presenter.requestMemberCardBindPresnter(memberCardEntity.cardNo,data.id);
                            }
                        });
                    }
                }).register(R.layout.item_member_card_list, new SlimInjector<String>() {
                    @Override
                    public void onInject(String type, IViewInjector injector) {
                        injector.clicked(R.id.ll_layout,new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                    }
                });



        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(simpleAdapter);


        // The request starts once the adapter is attached, and results arrive later in
        // getMemberCardListView.
        presenter.requestMemberCardListPresnter(requestMoblie);


    }

    @Override
    public void getMemberCardListView(List<MemberCardEntity> memberCardEntities) {

        // Copied into a List<Object> because the adapter holds mixed row types. A null response
        // gives an empty list, which clears the rows instead of throwing.
        List<Object> objectList = new ArrayList<>();

        if (memberCardEntities != null) objectList.addAll(memberCardEntities);

        simpleAdapter.updateData(objectList);

    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // If the intent carries no extras, getExtras() returns null and this line throws a
        // NullPointerException, so launchers must supply PARAM_MEBLIE.
        requestMoblie = getIntent().getExtras().getString(PARAM_MEBLIE);
        setContentView(R.layout.activity_defualt_navi_list);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; navigationbar and rvList stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected MemberCardPresenter createPresenter() {
        return new MemberCardPresenter(this);
    }

    @Override
    public void respMemberCardBindView() {

        ToastUtils.showToast("绑定成功");
        // Closes the chooser once the server confirms the bind.
        finish();
    }
}
