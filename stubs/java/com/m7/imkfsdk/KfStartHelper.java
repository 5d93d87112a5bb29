// Stand-in for the 7moor customer-service chat SDK (not served / can't run here): keeps the card to send,
// but the chat can't be reached, so starting it only shows a short notice.
package com.m7.imkfsdk;

import android.app.Activity;
import android.widget.Toast;

import com.moor.imkf.model.entity.CardInfo;
import com.moor.imkf.model.entity.NewCardInfo;

public class KfStartHelper {
    private final Activity activity;
    private CardInfo card;
    private NewCardInfo newCardInfo;

    public KfStartHelper(Activity activity) { this.activity = activity; }

    public void setCard(CardInfo card) { this.card = card; }

    public void setNewCardInfo(NewCardInfo newCardInfo) { this.newCardInfo = newCardInfo; }

    public void initSdkChat(String accessId, String userName, String userId, int sourceId) {
        Toast.makeText(activity, "客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
