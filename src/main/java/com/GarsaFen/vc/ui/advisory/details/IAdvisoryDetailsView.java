/*
 * Receives advisory details from the presenter, including an empty entity after a failed request.
 */
package com.GarsaFen.vc.ui.advisory.details;

import com.lorriria.lib.mvp.IView2;

public interface IAdvisoryDetailsView extends IView2 {
    void getAdvisoryDetailsView(AdvisoryIDetailsEntity advisoryListEntities);
}
