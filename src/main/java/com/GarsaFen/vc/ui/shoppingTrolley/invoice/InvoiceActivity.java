/*
 * Lists saved invoice titles through AddInvoiceActPresenter and lets the user pick one, edit one
 * or add one. bindEvent reads the current invoiceID, builds a SlimAdapter whose rows highlight the
 * entry with that ID, and asks the presenter for the list. The presenter's getInvoiceList callback
 * then fills the adapter. Adding and editing both open AddInvoiceActivity with request code 1, and
 * a successful result from it is passed straight back to this screen's caller.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.invoice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import java.util.ArrayList;

/**
 * Pick one of the saved invoice titles (the "invoiceID" extra is the current one), edit one, or
 * add a new one. Returns "invoiceID" and "title".
 */
public class InvoiceActivity extends BaseActivity<AddInvoiceActPresenter> implements IAddInvoiceActView {

    /**
     * Created in bindEvent before the list request is made, so getInvoiceList always has an
     * adapter to update.
     */
    private SlimAdapter adapter;
    /**
     * ID of the title the caller has already chosen; when it is null, only a row whose ID is also
     * null would match.
     */
    private String invoiceID;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invoice);
    }

    @Override
    protected void bindEvent() {
        invoiceID = getIntent().getStringExtra("invoiceID");
        ((TextView) findViewById(R.id.tv_title)).setText("发票抬头");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_add).setOnClickListener(v -> startActivityForResult(new Intent(this, AddInvoiceActivity.class), 1));
        adapter = SlimAdapter.create().register(R.layout.item_invoice, new SlimInjector<InvoiceListEntity>() {
            @Override
            public void onInject(InvoiceListEntity data, IViewInjector injector) {
                // Example: with invoiceID "12", only the row whose ID is "12" gets red text and
                // the xuanze icon; every other row gets dark text and xuanze2.
                boolean selected = TextUtils.equals(invoiceID, data.getInvoiceID());
                // The second text shows the type alone, or the type, two spaces and the taxpayer
                // id when dutyParagraph is not empty.
                injector.text(R.id.tv_invoice_title, data.getTitle())
                        .text(R.id.tv_invoice_type, TextUtils.isEmpty(data.getDutyParagraph()) ? data.getType() : data.getType() + "  " + data.getDutyParagraph())
                        .textColor(R.id.tv_invoice_title, selected ? Color.parseColor("#F73A28") : Color.parseColor("#252527"))
                        .image(R.id.img_select, selected ? R.mipmap.xuanze : R.mipmap.xuanze2)
                        .clicked(R.id.tv_edit, v -> startActivityForResult(new Intent(InvoiceActivity.this, AddInvoiceActivity.class)
                                .putExtra("InvoiceListEntity", data), 1))
                        .clicked(R.id.ll_item, v -> {
                            // Picking a row returns its ID and title to the caller and closes this
                            // screen.
                            setResult(RESULT_OK, new Intent().putExtra("invoiceID", data.getInvoiceID()).putExtra("title", data.getTitle()));
                            finish();
                        });
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter.getInvoiceList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An added or edited title is the chosen one.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected AddInvoiceActPresenter createPresenter() {
        return new AddInvoiceActPresenter(this);
    }

    /**
     * Left empty; this screen issues only the list request.
     */
    @Override
    public void addInvoice(AddEntity addEntity) {
    }

    @Override
    public void deleteInvoice(String invoiceID) {
    }

    @Override
    public void getInvoiceList(ArrayList<InvoiceListEntity> list) {
        adapter.updateData(list);
    }
}
