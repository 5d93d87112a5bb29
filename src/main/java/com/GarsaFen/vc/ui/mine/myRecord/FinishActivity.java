package com.GarsaFen.vc.ui.mine.myRecord;

/**
 * EventBus event: screens that receive it with isFinish() true close themselves.
 */
public class FinishActivity {
    private final boolean isFinish;

    public FinishActivity(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public boolean isFinish() {
        return isFinish;
    }
}
