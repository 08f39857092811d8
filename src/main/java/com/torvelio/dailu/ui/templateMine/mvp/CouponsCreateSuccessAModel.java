/*
 * Implements the empty coupon-created repository, with no methods or state.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

public class CouponsCreateSuccessAModel  implements CouponsCreateSuccessAConTract.Repository{
}
