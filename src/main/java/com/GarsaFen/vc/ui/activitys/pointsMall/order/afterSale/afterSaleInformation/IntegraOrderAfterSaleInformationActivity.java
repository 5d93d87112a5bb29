/*
 * Shows the after-sale details screen by inflating its layout in onCreate; nothing is read from
 * the intent and no views are filled in afterwards.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.afterSaleInformation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.GarsaFen.vc.R;

/**
 * 说明：售后详情
 */
public class IntegraOrderAfterSaleInformationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integra_order_after_sale_information);

    }
}
