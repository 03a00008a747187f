/*
 * Records on the activity that the pop mark was dismissed by setting its popMarkDismissed flag.
 */
package com.bp.activity;

import com.bp.widget.PopMark;

class PopMarkListener implements PopMark.Listener {
    final ActMainActivity activity;

    PopMarkListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popMarkDismissed = true;
    }
}
