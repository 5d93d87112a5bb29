/*
 * Checks PurchasePromotionsActivity for promotion 1: the goods it lists and the subtotal of the
 * user's cart within that promotion. The subtotal starts at 25.00, which is under the 30
 * threshold; tapping the cart icon on the 芬必得 row adds 18.00 and brings it to 43.00, which meets
 * it. The hint line changes from the amount still missing to the discount already earned.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.Ng;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** H-6: one promotion's goods and the subtotal of the user's cart in it, which an added product raises. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class PurchasePromotionsActivityTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * keywords is sent empty, and the promotion is picked by activeType "5" and activeId "1".
     */
    @Test
    public void promotionGoodsAndSubtotalFollowTheCart() {
        Ng.as("13800000001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PurchasePromotionsActivity.class)
                .putExtra("keywords", "").putExtra("activeType", "5").putExtra("activeId", "1");
        PurchasePromotionsActivity act = Robolectric.buildActivity(PurchasePromotionsActivity.class, i).setup().get();
        // Waits for both the subtotal and the goods list, since the assertions below read both.
        Ng.until(() -> text(act, R.id.tvSumPrice).equals("小计：¥25.00") && Ng.shown(act, R.id.rv_product).contains("芬必得"));
        // 30 minus 25.00 leaves 5.00 still to buy to earn the 5.00 discount.
        assertEquals("再买5.00元可减5.00元", text(act, R.id.tvSumHint));
        assertEquals("内购满减：满30元减5元", text(act, R.id.tvHint));
        String list = Ng.shown(act, R.id.rv_product);
        // 维生素C片 is not in this promotion, so it must not be listed.
        assertTrue(list.contains("999感冒灵颗粒") && !list.contains("维生素C片"));
        RecyclerView rv = act.findViewById(R.id.rv_product);
        for (int k = 0; k < rv.getChildCount(); k++) {
            View row = rv.getChildAt(k);
            // The row is found by its text, and only its cart icon is tapped.
            if (Ng.shown(row).contains("芬必得")) Ng.tap(row.findViewById(R.id.iv_card));
        }
        Ng.until(() -> text(act, R.id.tvSumPrice).equals("小计：¥43.00"));
        // 25.00 plus 18.00 gives 43.00, which is at least 30, so the hint switches to the discount
        // already earned.
        assertEquals("已满30.00元，立减5.00元", text(act, R.id.tvSumHint));
    }

    private static String text(PurchasePromotionsActivity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
