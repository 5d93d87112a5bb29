/*
 * Callbacks that deliver the mine screen's results, one entity per call: screen data, user info,
 * check-in status, authentication, the isOpen flags and coupon certification, which has separate
 * callbacks for checking and for proceeding.
 */
package com.GarsaFen.vc.ui.mainfragment.mine;

import com.GarsaFen.vc.ui.activitys.checkIn.home.CheckInSuccessBean;
import com.lorriria.lib.mvp.IView2;

public interface IMineView extends IView2 {
	void getShowMine(ResMineEntity resMineEntity);
	void getUserInfo(ResUserInfoEntity resUserInfoEntity);

	void getCheckStatus(CheckInSuccessBean checkInSuccessBean);

	void isAuthentication(IsAuthenticationEntity isAuthenticationEntity);


    void isOpen(IsOpenEntity isOpen);



	void isCouponCertification(isCertificationBean isCertification);
	void toCouponCertification(isCertificationBean isCertification);
}
