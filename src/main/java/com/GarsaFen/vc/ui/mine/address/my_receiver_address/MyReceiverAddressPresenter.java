/*
 * Loads receiver addresses for a goods id through the model and passes them to the view. Any
 * failure is turned into an empty list, so the view always gets some list to show.
 */
package com.GarsaFen.vc.ui.mine.address.my_receiver_address;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReceiverAddressPresenter extends MartianPersenter<IMyReceiverAddressView, MyReceiverAddressMode> {

    public MyReceiverAddressPresenter(IMyReceiverAddressView itf) {
        super(itf);
    }

    @Override
    protected MyReceiverAddressMode createModel() {
        return new MyReceiverAddressMode();
    }

    public void changeAddress(String latestgoodsid) {
        Map<String, String> params = new HashMap<>();

        // The server expects the id under the key "goodsID".
        params.put("goodsID" , latestgoodsid);
        $subScriber(model.changeAddress(params), new HttpSubscriber2<List<MyReceiverAddressEntity>>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view receives an empty list, not an error, so the screen shows no addresses.
                iView.changeAddress(new ArrayList<>());
            }

            @Override
            public void onNext(List<MyReceiverAddressEntity> returnModel) {
                super.onNext(returnModel);
                // Delivery is skipped when no view is attached.
                if (iView != null)
                    iView.changeAddress(returnModel);
            }
        });

    }

}
