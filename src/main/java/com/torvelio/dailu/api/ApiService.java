/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation from these
 * annotations: each method's relative path is resolved against BASE_URL, and each returns an
 * RxJava Observable of BaseBean wrapping the typed payload. POST methods marked @FormUrlEncoded
 * send their Map through @FieldMap as form fields, GET methods put single values in @Query or a
 * whole Map in @QueryMap, and uploadImgs sends RequestBody parts through @PartMap under
 * @Multipart. Retrofit rejects @FieldMap without @FormUrlEncoded and @PartMap without @Multipart,
 * so those annotation pairs must change together. Several endpoints type their payload as a raw
 * List.
 */
package com.torvelio.dailu.api;

import com.torvelio.dailu.ui.templateGoodsManage.bean.EditGoodsPageBean;
import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsManageEditABean;
import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsNumBean;
import com.torvelio.dailu.ui.templateHome.bean.DataMonthDataABean;
import com.torvelio.dailu.ui.templateHome.bean.DataTotalDataABean;
import com.torvelio.dailu.ui.templateHome.bean.DataVerticalHorizontalABean;
import com.torvelio.dailu.ui.templateHome.bean.DirectionalMessagesABean;
import com.torvelio.dailu.ui.templateHome.bean.HomeBean;
import com.torvelio.dailu.ui.templateHome.bean.MessageTemplateBean;
import com.torvelio.dailu.ui.templateHome.bean.NumAndAmount;
import com.torvelio.dailu.ui.templateHome.bean.OrderGoodsDetailBean;
import com.torvelio.dailu.ui.templateHome.bean.PayResultBean;
import com.torvelio.dailu.ui.templateHome.bean.RunTutorialABean;
import com.torvelio.dailu.ui.templateMain.bean.LoginBean;
import com.torvelio.dailu.ui.templateMain.bean.VersionBean;
import com.torvelio.dailu.ui.templateMine.bean.AboutBean;
import com.torvelio.dailu.ui.templateMine.bean.BusinessDetailsBean;
import com.torvelio.dailu.ui.templateMine.bean.BusinessInformationABean;
import com.torvelio.dailu.ui.templateMine.bean.CouponsCreateABean;
import com.torvelio.dailu.ui.templateMine.bean.CouponsFBean;
import com.torvelio.dailu.ui.templateMine.bean.ExpenseBean;
import com.torvelio.dailu.ui.templateMine.bean.IssueInvoiceApplyBean;
import com.torvelio.dailu.ui.templateMine.bean.IssueInvoiceLogsBean;
import com.torvelio.dailu.ui.templateMine.bean.IssueInvoiceLogsDetailBean;
import com.torvelio.dailu.ui.templateMine.bean.TerraceMessageBean;
import com.torvelio.dailu.ui.templateMine.mvp.SecurityCodeBean;
import com.torvelio.dailu.ui.templatePlaza.bean.PlazaListDetailsABean;
import com.torvelio.dailu.ui.templatePlaza.bean.PlazaListFBean;
import com.yang.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 默认的接口服务
 */
public interface ApiService {
    /**
     * 域名
     */
    String BASE_URL = "https://api.shop-backend.example/";
    /**
     * IMG_URL is the same host without the trailing slash. Retrofit requires a base URL ending in
     * '/', and every path here has no leading slash, so Business/Auth/login resolves to the host
     * followed by /Business/Auth/login. A leading slash would instead replace any path segment of
     * the base. Changing the host means changing both constants.
     */
    String IMG_URL = "https://api.shop-backend.example";

    //登录
    @FormUrlEncoded
    @POST("Business/Auth/login")
    Observable<BaseBean<LoginBean>> login(@FieldMap Map<String, String> params);

    //版本更新
    @GET("Business/Auth/getVersionInfo")
    Observable<BaseBean<VersionBean>> versionUpdating();

    //忘记密码/重新设置密码
    @FormUrlEncoded
    @POST("Business/Auth/updatePassword")
    Observable<BaseBean<List>> forgetPassword(@FieldMap Map<String, String> params);

    //获取验证码
    @GET("Business/Sms/store")
    Observable<BaseBean<SecurityCodeBean>> getSMS(@QueryMap Map<String, String> params);

    //----------------------------------商家首页------------------------------------------------------
    //首页
    @GET("Business/Statistics/index")
    Observable<BaseBean<HomeBean>> getHomeData();

    //消息记录（弹窗）
    @GET("Business/Message/Index")
    Observable<BaseBean<List<TerraceMessageBean>>> getTerraceMessageList(@Query("page") String page,
                                                                         @Query("pagesize") String pageSize);

    //商品编辑页面
    @GET("Business/BusinessGoods/create")
    Observable<BaseBean<EditGoodsPageBean>> createGoodsPage();
    @GET("Business/BusinessGoods/edit")
    Observable<BaseBean<EditGoodsPageBean>> editGoodsPage(@Query("business_goods_id")String business_goods_id);

    //创建商品
    @FormUrlEncoded
    @POST("Business/BusinessGoods/store")
    Observable<BaseBean<List>> createGoods(@FieldMap Map<String, String> params);
    //编辑商品
    @FormUrlEncoded
    @POST("Business/BusinessGoods/update")
    Observable<BaseBean<List>> editGoods(@FieldMap Map<String, String> params);

    //删除商品
    @GET("Business/BusinessGoods/destory")
    Observable<BaseBean<List>> deleteGoods(@Query("goods_id") String goods_id);

    //数据统计
    //总数据
    @GET("Business/Statistics/totalData")
    Observable<BaseBean<DataTotalDataABean>> totalData();

    //按月数据
    @GET("Business/Statistics/getMonthlyData")
    Observable<BaseBean<List<DataMonthDataABean>>> getMonthlyData(@Query("year") String year);

    //按时间段数据
    @GET("Business/Statistics/show")
    Observable<BaseBean<DataVerticalHorizontalABean>> dataStatistics(@QueryMap Map<String, String> params);

    //核销订单
    @GET("Business/BusinessGoodsOrder/useDetail")
    Observable<BaseBean<OrderGoodsDetailBean>> orderGoodsDetail(@Query("order_sn") String order_sn);
    /**
     * Uses the same order_sn query key as orderGoodsDetail and adds type, the goods type. Query
     * parameters are appended in declaration order, so order A1 with type 2 gives
     * Business/BusinessGoodsOrder/use?order_sn=A1&type=2. The payload is a raw List, so no typed
     * fields are mapped from it.
     */
    @GET("Business/BusinessGoodsOrder/use")
    Observable<BaseBean<List>> orderGoodsVerification(@Query("order_sn") String order_sn, @Query("type") String type);//type 是商品类型

    //支付
    @FormUrlEncoded
    @POST("Business/BusinessSendCouponOrder/store")
    Observable<BaseBean<PayResultBean>> pay(@FieldMap Map<String, String> params);

    //开发票(未开票记录)
    @GET("Business/BusinessExpensesRecord/waitInvoice")
    Observable<BaseBean<List<IssueInvoiceApplyBean>>> getWaitInvoiceData();

    //开发票
    @FormUrlEncoded
    @POST("Business/BusinessInvoice/store")
    Observable<BaseBean<List>> applyInvoice(@FieldMap Map<String, String> params);

    //礼券数量、金额计算
    @FormUrlEncoded
    @POST("Business/BusinessCoupon/calculateUsersNumAndAmount")
    Observable<BaseBean<NumAndAmount>> couponNumAndAmount(@FieldMap Map<String, String> params);

    //短信费用计算
    @FormUrlEncoded
    @POST("Business/BusinessSms/calculateUsersNumAndAmount")
    Observable<BaseBean<NumAndAmount>> smsNumAndAmount(@FieldMap Map<String, String> params);

    //----------------------------------平台介绍------------------------------------------------------
    //-----------------------run(模块)教程
    @GET("Business/RecommendedOperation/index")
    Observable<BaseBean<List<RunTutorialABean>>> recommendedOperation();
    //-----------------------定向营销
    @GET("Business/BusinessCoupon/directionalMarketing")
    Observable<BaseBean<DirectionalMessagesABean>> getDirectionalMarketing();
    //-----------------------短信模板
    @GET("Business/BusinessSms/index")
    Observable<BaseBean<List<MessageTemplateBean>>> getMessageTemplate();

    //----------------------------------福利广场活动列表------------------------------------------------------
    //活动列表
    @GET("Business/DeerSquare/index")
    Observable<BaseBean<List<PlazaListFBean.DataBean>>> getPlazaList(@QueryMap Map<String, String> params);
    //活动详情
    @GET("Business/DeerSquare/show")
    Observable<BaseBean<PlazaListDetailsABean>> getPlazaDetail(@Query("id") String id);
    //创建活动
    @FormUrlEncoded
    @POST("Business/DeerSquare/store")
    Observable<BaseBean<List<String>>> createActivities(@FieldMap Map<String, String> params);
    //暂停活动
    @FormUrlEncoded
    @POST("Business/DeerSquare/stop")
    Observable<BaseBean<List<String>>> suspendActivities(@FieldMap Map<String, String> params);

    //----------------------------------我的钱包------------------------------------------------------
    //消费记录
    @GET("Business/BusinessExpensesRecord/index")
    Observable<BaseBean<List<ExpenseBean>>> getExpenseLogs(@QueryMap Map<String, String> params);

    //----------------------------------关于平台------------------------------------------------------
    //平台信息
    @GET("Business/Platform/platformInfo")
    Observable<BaseBean<AboutBean>> platformInfo();


    //----------------------------------商家信息------------------------------------------------------
    //商家信息详情
    @GET("Business/Business/show")
    Observable<BaseBean<BusinessDetailsBean>> businessDetails();
    //商家信息编辑页面
    @GET("Business/Business/edit")
    Observable<BaseBean<BusinessInformationABean>> editBusinessPage();
    //商家信息编辑
    @FormUrlEncoded
    @POST("Business/Business/update")
    Observable<BaseBean<List>> updateBusinessInfo(@FieldMap Map<String, String> params);

    //修改手机号
    @FormUrlEncoded
    @POST("Business/Business/changeMobile")
    Observable<BaseBean<List>> changeMobile(@FieldMap Map<String, String> params);


    //修改密码
    @FormUrlEncoded
    @POST("Business/Password/update")
    Observable<BaseBean<List>> updateLoginPwd(@FieldMap Map<String, String> params);


    //----------------------------------开票记录------------------------------------------------------
    //开票记录
    @GET("Business/BusinessInvoice/index")
    Observable<BaseBean<List<IssueInvoiceLogsBean>>> getIssueInvoiceLogs();
    //开票记录详情
    @GET("Business/BusinessInvoice/show")
    Observable<BaseBean<IssueInvoiceLogsDetailBean>> getIssueInvoiceLogsDetail(@Query("id") String id);
    //重发电子发票
    @GET("Business/BusinessInvoice/resend")
    Observable<BaseBean<List>> resendInvoice(@Query("expenses_record_id") String expenses_record_id, @Query("email") String email);


    //----------------------------------礼券管理------------------------------------------------------
    //礼券列表
    @GET("Business/BusinessCoupon/index")
    Observable<BaseBean<List<CouponsFBean.DataBean>>> getCouponList(@QueryMap Map<String, String> params);
    //创建礼券
    @FormUrlEncoded
    @POST("Business/BusinessCoupon/store")
    Observable<BaseBean<CouponsCreateABean.DataBean>> createCoupons(@FieldMap Map<String, String> params);
    //编辑礼券数据
    @GET("Business/BusinessCoupon/edit")
    Observable<BaseBean<CouponsCreateABean.DataBean>> editCouponData(@QueryMap Map<String, String> params);
    //编辑礼券
    @FormUrlEncoded
    @POST("Business/BusinessCoupon/update")
    Observable<BaseBean<List>> updateCoupons(@FieldMap Map<String, String> params);
    //删除礼券
    @GET("Business/BusinessCoupon/destroy")
    Observable<BaseBean<List>> destroyCouponForId(@Query("coupon_id") String couponId);

    //----------商品/图片
    //商品列表
    @GET("Business/BusinessGoods/index")
    Observable<BaseBean<List<GoodsManageEditABean>>> goodsList(@QueryMap Map<String, String> params);
    //图片上传
    @Multipart
    @POST("Business/Business/uploadImage")
    Observable<BaseBean<List<String>>> uploadImgs(@PartMap Map<String, RequestBody> params);

    //商品上下架
    @FormUrlEncoded
    @POST("Business/BusinessGoods/reserveShelf")
    Observable<BaseBean<List>> reserveShelf(@FieldMap Map<String, String> params);

    //商品管理列表总数据
    @GET("Business/BusinessGoods/getNumAndNumber")
    Observable<BaseBean<GoodsNumBean>> getNumAndNumber();

}
