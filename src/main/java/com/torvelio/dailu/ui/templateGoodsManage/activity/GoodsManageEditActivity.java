/*
 * Lets a merchant add a new goods listing or edit an existing one, with the mode and goods id
 * taken from the intent extras. The presenter loads page data through createGoodsPage or
 * editGoodsPage and answers through createGoodsPageSuc or editGoodsPageSuc, which fill the form
 * and build the bargain-amount dialog. Category, coupon and special-suggestion values come back
 * from child screens through onActivityResult and are held as fields or view tags. Submitting
 * compresses and uploads any local photos first; uploadImgsSuc then hands over to submitSave,
 * which validates the form and calls createGoods or editGoods. The bargain slider exists only once
 * a page-data callback has run, and submitSave reads its progress as the cut price.
 */
package com.torvelio.dailu.ui.templateGoodsManage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.indicatorseekbar.IndicatorSeekBar;
import com.torvelio.dailu.ui.templateGoodsManage.bean.EditGoodsPageBean;
import com.torvelio.dailu.ui.templateGoodsManage.mvp.GoodsManageEditAConTract;
import com.torvelio.dailu.ui.templateGoodsManage.mvp.GoodsManageEditAPresenter;
import com.torvelio.dailu.ui.templateMine.activity.CouponsActivity;
import com.yang.base.base.BaseActivity;
import com.yang.base.luban.Luban;
import com.yang.base.luban.OnCompressListener;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.widgets.dialog.BaseDialog;
import com.yang.base.widgets.dialog.PromptDialog;
import com.yang.base.widgets.photopicker.widgets.PhotoPickerView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class GoodsManageEditActivity extends BaseActivity<GoodsManageEditAPresenter> implements GoodsManageEditAConTract.View {

    /**
     * Mode values for the TPYE_CODE extra. ADD shows the add-title field and the confirm-add
     * button. EDIT and EDIT_ADD load an existing goods by id and show the edit-title field, but on
     * submit only EDIT calls editGoods, while EDIT_ADD calls createGoods.
     */
    public static final int ADD = 1;
    public static final int EDIT = 2;
    public static final int EDIT_ADD = 3;
    /**
     * Extra key under which the caller passes the id of the goods that EDIT and EDIT_ADD load.
     */
    public static String GOODS_ID = "goodsId";

    public static final String TPYE_CODE = "typeCode";
    /**
     * Current mode, one of ADD, EDIT or EDIT_ADD. It stays 0 when no extras arrive; then no mode
     * switch matches, so no title is set and requestData loads nothing.
     */
    private int TYPE;
    /**
     * Discard-changes prompt, built once in initView and shown when back is pressed while the
     * description panel is closed.
     */
    private PromptDialog backDialog;

    @BindView(R.id.rl_goods_manage_edit_title)
    RelativeLayout rlGoodsManageEditTitle;
    @BindView(R.id.ll_goods_manage_edit_title)
    LinearLayout llGoodsManageEditTitle;
    @BindView(R.id.et_goods_manage_add_title)
    EditText etGoodsManageAddTitle;
    @BindView(R.id.tv_goods_manage_edit_hint_title)
    TextView tvGoodsManageEditHintTitle;
    @BindView(R.id.ppv_goods_manage_edit_photo_picker)
    PhotoPickerView ppvGoodsManageEditPhotoPicker;
    @BindView(R.id.tv_goods_manage_edit_goods_class)
    TextView tvGoodsManageEditGoodsClass;
    @BindView(R.id.iv_goods_manage_edit_minus_repertory)
    ImageView ivGoodsManageEditMinusRepertory;
    @BindView(R.id.et_goods_manage_edit_repertory)
    EditText etGoodsManageEditRepertory;
    @BindView(R.id.et_goods_manage_edit_store_price)
    EditText etGoodsManageEditStorePrice;
    @BindView(R.id.tv_goods_manage_edit_now_price)
    TextView tvGoodsManageEditNowPrice;
    @BindView(R.id.et_goods_manage_edit_title)
    EditText etGoodsManageEditTitle;
    @BindView(R.id.tv_goods_manage_edit_coupons_hint)
    TextView tvGoodsManageEditCouponsHint;
    @BindView(R.id.tv_goods_manage_edit_coupons)
    TextView tvGoodsManageEditCoupons;
    @BindView(R.id.cb_goods_manage_edit_no_coupons)
    CheckBox cbGoodsManageEditNoCoupons;
    @BindView(R.id.tv_goods_manage_edit_select_bargain_amount)
    TextView tvGoodsManageEditSelectBargainAmount;
    @BindView(R.id.tv_goods_manage_edit_describe)
    TextView tvGoodsManageEditDescribe;
    @BindView(R.id.tv_goods_manage_edit_special_suggestion)
    TextView tvGoodsManageEditSpecialSuggestion;
    @BindView(R.id.but_goods_manage_edit_submit)
    Button butGoodsManageEditSubmit;


    /**
     * Bottom dialog for picking the bargain amount. setBargainAmountDialog creates it on the first
     * page-data callback, so tapping the bargain row before that does nothing.
     */
    private BaseDialog dialog;
    private InputMethodManager imm;
    /**
     * Slider inside the bargain dialog. Its progress becomes cut_price in submitSave, so
     * submitting needs the dialog to have been built by a page-data callback.
     */
    private IndicatorSeekBar isbDialogSelectBargainAmount;

    /**
     * Request codes for the child screens, dispatched in onActivityResult. Codes 88 and 99 are
     * handled there separately and passed to the photo picker.
     */
    private final int specialSuggestionCode = 1;
    private final int SELECT_COUPONS_CODE = 2;
    private final int industryClassificationCode = 100;
    /**
     * Relative server paths of the images to send. submit fills it with entries already on the
     * server and uploadImgsSuc appends newly uploaded ones. submitSave then takes the first entry
     * as the main image and joins the rest as deputy images.
     */
    private List<String> sendImgUrls;
    /**
     * Category options from the page data, passed to the classification screen as a Serializable.
     */
    private List<EditGoodsPageBean.CategoryBeanX> categoryBeanXs;
    /**
     * Reservation-time options from the page data. createGoodsPageSuc takes the last one as the
     * default validity, and the special-suggestion screen receives the whole list.
     */
    private List<EditGoodsPageBean.ReserveTimeBean> reserveTimeBeans;
    private EditGoodsPageBean.BusinessBean business;
    @BindView(R.id.tv_goods_manage_add_text_count)
    TextView tvGoodsManageAddTextCount;
    @BindView(R.id.rl_goods_manage_edit_goods_describe)
    RelativeLayout rlGoodsManageEditGoodsDescribe;
    @BindView(R.id.et_goods_manage_edit_goods_describe)
    EditText etGoodsManageEditGoodsDescribe;

    /**
     * Id of the goods to load, and in EDIT mode to update. It stays null when the caller passes
     * none, and requestData then stops with a toast.
     */
    private String goodsId;

    @Override
    public int getLayoutId() {
        return R.layout.act_goods_manage_edit;
    }

    @Override
    public GoodsManageEditAPresenter initPresenter() {
        return new GoodsManageEditAPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            TYPE = bundle.getInt(TPYE_CODE);
            goodsId = bundle.getString(GOODS_ID);
        }
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        setBackDialog();
        // Only ADD counts title characters, and it uses the separate add-title field. The edit
        // modes use the other title field, which submitSave reads for them.
        switch (TYPE) {
            case ADD:
                setTitleBar("添加商品", false);
                butGoodsManageEditSubmit.setText(R.string.affirm_add);
                rlGoodsManageEditTitle.setVisibility(View.VISIBLE);
                tvGoodsManageEditCouponsHint.setVisibility(View.VISIBLE);
                etGoodsManageAddTitle.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Shows the length against 30, e.g. "12/30" for a twelve-character title;
                        // this watcher only displays the count and enforces no limit.
                        tvGoodsManageAddTextCount.setText(editable.length() + "/30");
                    }
                });

                break;
            case EDIT:
            case EDIT_ADD:
                setTitleBar("编辑商品", false);
                butGoodsManageEditSubmit.setText(R.string.save);
                llGoodsManageEditTitle.setVisibility(View.VISIBLE);
                break;
        }
        // The highlighted part says the first picture is the main image and up to eight more are
        // secondary images, which matches the picker limit of nine set next.
        tvGoodsManageEditHintTitle.setText(Html.fromHtml("商品图片<font color='#FF5001'>（第1张为主图，最多可设置8张副图）</font>"));

        // Nine slots give one main image plus eight deputy images; submit and submitSave keep the
        // picker order, so the first slot becomes goods_image_url.
        ppvGoodsManageEditPhotoPicker.setMode("multiple_nocrop").setMaxNum(9);

        etGoodsManageEditStorePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the store price into the current-price label, e.g. typing 29.9 shows
                // ¥29.9.
                tvGoodsManageEditNowPrice.setText("¥" + editable.toString());
            }
        });


        etGoodsManageEditRepertory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps stock at two or more. An empty box or a value below two is replaced with
                // "2" and a toast is shown. Setting the text runs this watcher again, which sees
                // "2" and stops; for example, typing 1 gives 2.
                String s = editable.toString().trim();
                if (s.isEmpty()) {
                    etGoodsManageEditRepertory.setText("2");
                    showToast("库存数不能小于2件");
                } else if (Integer.valueOf(s) < 2) {
                    etGoodsManageEditRepertory.setText("2");
                    showToast("库存数不能小于2件");
                }
            }
        });

        cbGoodsManageEditNoCoupons.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking "no coupon" clears the coupon name and its id tag, so submitSave falls
                // back to coupon id "0". Unticking restores nothing.
                if (isChecked) {
                    tvGoodsManageEditCoupons.setText("");
                    tvGoodsManageEditCoupons.setTag(null);
                }
            }
        });
    }

    @Override
    public void requestData() {
        // ADD fetches a blank page template. EDIT and EDIT_ADD fetch the stored goods by id and
        // stop with a toast when the id is missing.
        switch (TYPE) {
            case ADD:
                getPresenter().createGoodsPage();
                break;
            case EDIT:
            case EDIT_ADD:
                if (goodsId == null) {
                    showToast(R.string.data_exception);
                    return;
                }
                getPresenter().editGoodsPage(goodsId);
                break;
        }
    }

    @OnClick({R.id.title_bar_back, R.id.ll_goods_manage_edit_goods_class, R.id.ll_goods_manage_edit_select_bargain_amount, R.id.iv_goods_manage_edit_minus_repertory, R.id.iv_goods_manage_edit_add_repertory, R.id.ll_goods_manage_edit_coupons, R.id.ll_goods_manage_edit_describe, R.id.ll_goods_manage_edit_special_suggestion, R.id.but_goods_manage_edit_goods_describe_complete, R.id.but_goods_manage_edit_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                // The title-bar back button behaves like onBackPressed. If the description panel
                // is open, it closes the panel without saving the text into info and restores the
                // title; unlike onBackPressed, it also hides the soft keyboard.
                if (rlGoodsManageEditGoodsDescribe.getVisibility() == View.VISIBLE) {
                    imm.hideSoftInputFromWindow(etGoodsManageEditGoodsDescribe.getWindowToken(), 0);
                    switch (TYPE) {
                        case ADD:
                            setTitleBarTitle("添加商品");
                            break;
                        case EDIT:
                        case EDIT_ADD:
                            setTitleBarTitle("编辑商品");
                            break;
                    }
                    rlGoodsManageEditGoodsDescribe.setVisibility(View.GONE);
                    rlGoodsManageEditGoodsDescribe.setAnimation(AnimationUtils.loadAnimation(mContext, (R.anim.dialog_bottom_anim_exit)));
                } else {
                    backDialog.show();
                }
                break;
            case R.id.ll_goods_manage_edit_goods_class:
                Bundle bundle = new Bundle();
                // The category list is passed as a Serializable cast. The choice comes back under
                // industryClassificationCode as a display name and a code.
                bundle.putSerializable("data", (Serializable) categoryBeanXs);
                gotoActivity(IndustryClassificationActivity.class, bundle, industryClassificationCode);
                break;
            case R.id.ll_goods_manage_edit_select_bargain_amount:
                if (dialog != null) {
                    dialog.show();
                }
                break;
            case R.id.iv_goods_manage_edit_minus_repertory:
                // The minus and plus buttons step the stock by one. Reaching 2 greys out the minus
                // icon and disables it, and plus enables it again; for example, 3 minus one gives
                // 2, and minus is then disabled.
                int reduction = Integer.valueOf(etGoodsManageEditRepertory.getText().toString().trim());
                etGoodsManageEditRepertory.setText(--reduction + "");
                if (reduction == 2) {
                    ivGoodsManageEditMinusRepertory.setImageResource(R.mipmap.icon_reduction);
                    ivGoodsManageEditMinusRepertory.setEnabled(false);
                }
                break;
            case R.id.iv_goods_manage_edit_add_repertory:
                int add = Integer.valueOf(etGoodsManageEditRepertory.getText().toString().trim());
                etGoodsManageEditRepertory.setText(++add + "");
                ivGoodsManageEditMinusRepertory.setImageResource(R.mipmap.icon_reduction_s);
                ivGoodsManageEditMinusRepertory.setEnabled(true);
                break;
            case R.id.ll_goods_manage_edit_coupons:
                bundle = new Bundle();
                bundle.putInt(CouponsActivity.OPTIONSTR, CouponsActivity.COUPONS);
                // The chosen coupon id lives in the coupon label's tag and is passed as selectId,
                // so the coupon screen receives the current choice.
                String selectId = (String) tvGoodsManageEditCoupons.getTag();
                if (selectId != null) {
                    bundle.putString("selectId", selectId);
                }
                gotoActivity(CouponsActivity.class, bundle, SELECT_COUPONS_CODE);
                break;
            case R.id.ll_goods_manage_edit_describe:
                // Opens the full-screen description panel, preloaded with the last saved info.
                // Typed text is kept only when the complete button is pressed.
                etGoodsManageEditGoodsDescribe.setText(info);
                rlGoodsManageEditGoodsDescribe.setVisibility(View.VISIBLE);
                rlGoodsManageEditGoodsDescribe.setAnimation(AnimationUtils.loadAnimation(mContext, (R.anim.dialog_bottom_anim_enter)));
                setTitleBarTitle("商品描述");

                break;
            case R.id.ll_goods_manage_edit_special_suggestion:
                // The current special-suggestion values go along so that screen starts from them.
                // The screen opens only once the business and reservation-time data have been
                // loaded.
                bundle = new Bundle();
                bundle.putString("useExpDate", useExpDate);
                bundle.putString("reservationDate", reservationDate);
                bundle.putString("noDate", noDate);
                bundle.putString("againHour", againHour);
                bundle.putString("notice", notice);
                if (business == null || reserveTimeBeans == null) {
                    showToast(R.string.data_exception);
                    return;
                }
                bundle.putSerializable("business", business);
                bundle.putSerializable("reserveTimeBean", (Serializable) reserveTimeBeans);
                gotoActivity(GoodsManageEditSpecialSuggestionActivity.class, bundle, specialSuggestionCode);
                break;
            case R.id.but_goods_manage_edit_goods_describe_complete:
                // Stores the trimmed description in info. The row shows the "edited" label only
                // for non-empty text, and an empty description clears it.
                info = etGoodsManageEditGoodsDescribe.getText().toString().trim();
                if (info.isEmpty()) {
                    tvGoodsManageEditDescribe.setText("");
                } else {
                    tvGoodsManageEditDescribe.setText(R.string.edit_ok);
                }
                rlGoodsManageEditGoodsDescribe.setVisibility(View.GONE);
                rlGoodsManageEditGoodsDescribe.setAnimation(AnimationUtils.loadAnimation(mContext, (R.anim.dialog_bottom_anim_exit)));
                // Every mode except ADD gets the edit title back.
                setTitleBarTitle(TYPE == ADD ? "添加商品" : "编辑商品");
                break;
            case R.id.but_goods_manage_edit_submit:
                submit();
                break;
        }
    }

    /**
     * "继续编辑" just closes the prompt and keeps editing. "放弃" finishes the activity, dropping all
     * unsaved input.
     */
    private void setBackDialog() {
        backDialog = new PromptDialog(mContext, "放弃刚才的编辑？");
        backDialog.setBtnText("继续编辑", "放弃");
        backDialog.setBtnTextColor(R.color.theme_color, R.color.gray);
        backDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                backDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                finish();
                backDialog.dismiss();
            }
        });
    }

    /**
     * Builds the dialog only on the first call, since later calls find it set and do nothing; the
     * slider therefore keeps the first min and max it was given. min and max are decimal strings
     * parsed with Float.valueOf.
     */
    private void setBargainAmountDialog(String min, String max) {
        if (dialog == null) {
            dialog = new BaseDialog(mContext) {
                @Override
                public int getLayoutResId() {
                    return R.layout.dialog_select_bargain_amount;
                }
            };
            final EditText etDialogSelectBargainInputBargainAmount = dialog.findViewById(R.id.et_dialog_select_bargain_input_bargain_amount);
            etDialogSelectBargainInputBargainAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // An empty box or a lone "." counts as the minimum. In-range values move the
                    // slider. Out-of-range values are clamped to the nearer bound, written back
                    // into the box and reported with a toast; for example, with a range of 1 to
                    // 10, typing 12 sets both the box and the slider to 10. Writing back re-runs
                    // this watcher, which then finds the value in range.
                    float paraFloat;
                    if (CheckUtil.isEmpty(editable.toString()) || ".".equals(editable.toString())) {
                        paraFloat = Float.valueOf(min);
                    } else {
                        paraFloat = Float.valueOf(editable.toString());
                    }

                    if (paraFloat >= Float.valueOf(min) && paraFloat <= Float.valueOf(max)) {
                        isbDialogSelectBargainAmount.setProgress(paraFloat);
                    } else if (paraFloat > Float.valueOf(max)){
                        isbDialogSelectBargainAmount.setProgress(Float.valueOf(max));
                        etDialogSelectBargainInputBargainAmount.setText(max);
                        showToast("砍价金额最多最大只能设置" + max + "哦！");
                    } else if (paraFloat < Float.valueOf(min)){
                        isbDialogSelectBargainAmount.setProgress(Float.valueOf(min));
                        etDialogSelectBargainInputBargainAmount.setText(min);
                        showToast("砍价金额最多最小只能设置" + min + "哦！");
                    }


                    // Puts the cursor at the end, because the text may have just been replaced by
                    // a bound.
                    etDialogSelectBargainInputBargainAmount.setSelection(etDialogSelectBargainInputBargainAmount.length()) ;
                }
            });
            isbDialogSelectBargainAmount = dialog.findViewById(R.id.isb_dialog_select_bargain_amount);
            isbDialogSelectBargainAmount.setMin(Float.valueOf(min));
            isbDialogSelectBargainAmount.setMax(Float.valueOf(max));
            isbDialogSelectBargainAmount.setIndicatorTextFormat("¥${PROGRESS}");
            TextView tvDialogSelectBargainAmountMin = dialog.findViewById(R.id.tv_dialog_select_bargain_amount_min);
            tvDialogSelectBargainAmountMin.setText("¥" + min);
            TextView tvDialogSelectBargainAmountMax = dialog.findViewById(R.id.tv_dialog_select_bargain_amount_max);
            tvDialogSelectBargainAmountMax.setText("¥" + max);
            // In ADD the main bargain label starts at the minimum, e.g. "1元". In the edit modes,
            // editGoodsPageSuc sets the label from the stored cut price.
            if (TYPE == ADD) {
                tvGoodsManageEditSelectBargainAmount.setText(min + "元");
            }
            dialog.findViewById(R.id.tv_dialog_select_bargain_amount_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel resets the slider to the amount on the main label, dropping its last
                    // character, the 元 suffix; "5.0元" gives 5.0. Any slider moves made in the
                    // dialog are undone.
                    String amount = tvGoodsManageEditSelectBargainAmount.getText().toString().trim();
                    isbDialogSelectBargainAmount.setProgress(Float.valueOf(amount.substring(0, amount.length() - 1)));
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.tv_dialog_select_bargain_amount_affirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String editBargainAmount = etDialogSelectBargainInputBargainAmount.getText().toString().trim();
                    if (editBargainAmount.isEmpty() || ".".equals(editBargainAmount)) {
                        // An empty input box, or a lone point, means the slider value is taken as
                        // the amount.
                        tvGoodsManageEditSelectBargainAmount.setText(isbDialogSelectBargainAmount.getProgressFloat() + "元");
                    } else {
                        // A typed amount outside the range leaves the dialog open with a toast. A
                        // valid amount is written back as a float, so "5" shows as "5.0元", and the
                        // slider is moved to match.
                        if (Float.valueOf(editBargainAmount) < Float.valueOf(min)) {
                            showToast("输入的砍价金额不能小于最小砍价金额");
                            return;
                        } else if (Float.valueOf(editBargainAmount) > Float.valueOf(max)) {
                            showToast("输入的砍价金额不能大于最大砍价金额");
                            return;
                        }
                        tvGoodsManageEditSelectBargainAmount.setText(Float.valueOf(editBargainAmount) + "元");
                        isbDialogSelectBargainAmount.setProgress(Float.valueOf(editBargainAmount));

                    }

                    dialog.dismiss();
                }
            });

            // Touches outside the dialog do not dismiss it, and it sits at the bottom of the
            // screen.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setGravity(Gravity.BOTTOM);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each child-screen branch ignores cancelled or empty results. Picker codes 88 and 99 are
        // forwarded with whatever result code came back.
        switch (requestCode) {
            case specialSuggestionCode:
                if (resultCode == RESULT_OK && data != null) {
                    // The five returned strings replace the defaults. They are sent back to the
                    // same screen on its next opening and submitted by submitSave.
                    reservationDate = data.getStringExtra("reservationDate");
                    useExpDate = data.getStringExtra("useExpDate");
                    noDate = data.getStringExtra("noDate");
                    againHour = data.getStringExtra("againHour");
                    notice = data.getStringExtra("notice");

                    tvGoodsManageEditSpecialSuggestion.setText(R.string.edit_ok);
                }
                break;
            case SELECT_COUPONS_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    String couponsId = data.getStringExtra("couponsId");
                    String couponsName = data.getStringExtra("couponsName");
                    // Both the id and the name must be non-empty. On success, the id goes into the
                    // label tag and "no coupon" is unticked; that checkbox's listener only acts on
                    // ticking, so the new choice stays.
                    if (couponsId == null || couponsName == null || couponsId.isEmpty() || couponsName.isEmpty()) {
                        showToast("选取优惠券异常，请重试");
                    } else {
                        tvGoodsManageEditCoupons.setTag(couponsId);
                        tvGoodsManageEditCoupons.setText(couponsName);
                        cbGoodsManageEditNoCoupons.setChecked(false);
                    }
                }
                break;
            default:
                break;
            case 88:
            case 99:
                // The raw request code, result code and data are handed to the picker's own
                // handler.
                ppvGoodsManageEditPhotoPicker.onActivityResult(requestCode, resultCode, data);
                break;
            case industryClassificationCode:
                if (resultCode == RESULT_OK && data != null) {
                    String industryClassification = data.getStringExtra("industryClassification");
                    String industryCode = data.getStringExtra("industryCode");
                    // The category name is shown and its code kept as the tag. submitSave reads
                    // that tag as category_id and refuses to submit while it is null.
                    tvGoodsManageEditGoodsClass.setText(industryClassification);
                    tvGoodsManageEditGoodsClass.setTag(industryCode);
                }
                break;
        }
    }

    /**
     * 详情页面点击返回键后调用
     */
    @Override
    public void onBackPressed() {
        // While the description panel is open, back closes it without copying the typed text into
        // info and restores the mode title. Otherwise the discard prompt appears, so the back key
        // never closes the screen directly.
        if (rlGoodsManageEditGoodsDescribe.getVisibility() == View.VISIBLE) {
            switch (TYPE) {
                case ADD:
                    setTitleBarTitle("添加商品");
                    break;
                case EDIT:
                    setTitleBarTitle("编辑商品");
                    break;
                case EDIT_ADD:
                    setTitleBarTitle("编辑商品");
                    break;
            }
            rlGoodsManageEditGoodsDescribe.setVisibility(View.GONE);
            rlGoodsManageEditGoodsDescribe.setAnimation(AnimationUtils.loadAnimation(mContext, (R.anim.dialog_bottom_anim_exit)));
        } else {
            backDialog.show();
        }
    }

    /**
     * These values are submitted for ADD unless the description panel or the special-suggestion
     * screen changes them; the edit modes overwrite them from the loaded goods. useExpDate starts
     * null until createGoodsPageSuc or editGoodsPageSuc sets it.
     */
    private String info = "";
    private String useExpDate = null;
    private String reservationDate = "0";
    private String noDate = "";
    /**
     * Default purchase notice, passed to the special-suggestion screen and submitted as notice
     * unless replaced.
     */
    private String notice = "1.为避免给您和商家造成不必要的麻烦，请购买前详细阅读领用规则。\n" +
            "2.购买商品成功后，您需要在有效期之内至指定门店领取抢购的商品，过期作废。\n" +
            "3.仅限本人手机使用，截图、转发无效，非正常订单商家可以拒绝兑换。\n" +
            "4.商品图片由商户提供，仅供参考；实际商品以实物为准，如有不符，请于商户当面协商解决。\n" +
            "5.仅限堂食，不提供餐前外带，餐毕未吃完可打包，打包费详情咨询商家。\n" +
            "6.请在点单前出示带鹿抢购订单，否则商家有权要求以正常价格买单。\n" +
            "7.因该产品为活动商品，一桌只可使用一份带鹿抢购商品，抢购商品不提供发票，敬请谅解。\n" +
            "8.因活动商品，消费高峰时可能需要等位。\n" +
            "9.酒水饮料等问题，请致电商家咨询，以商家反馈为准。";
    /**
     * Default for againHour, kept as a string like the other special-suggestion fields.
     */
    private String againHour = "15";

    /**
     * 提交商品信息到服务器
     */
    private void submit() {
        // Splits the picker entries. Entries starting with "http" are already on the server and
        // have the fixed host prefix cut off to leave their relative path; all other entries are
        // local files to upload. For example, [remote A, local B, remote C] gives sendImgUrls
        // [pathA, pathC] and localPaths [B], and after upload [pathA, pathC, uploadedB], with
        // pathA as the main image.
        sendImgUrls = new ArrayList<>();
        ArrayList<String> mGirdLists = ppvGoodsManageEditPhotoPicker.getGirdLists();
        final ArrayList<String> localPaths = new ArrayList<>();
        for (int i = 0; i < mGirdLists.size(); i++) {
            String s = mGirdLists.get(i);
            String head = new StringBuilder(s).substring(0, 4);
            if ("http".equals(head)) {
                sendImgUrls.add(s.substring("http://api.shop.example".length(), s.length()));
            } else {
                localPaths.add(s);
            }
        }

        if (localPaths.size() > 0) {
            final List<String> photoList = new ArrayList<>();
            final List<String> key = new ArrayList<>();
            for (int i = 0; i < localPaths.size(); i++) {
                // Tags each local path with img0, img1 and so on, so each compressed result can be
                // looked up in order.
                key.add("img" + i);
            }
            Luban.with(mContext)
                    .load(localPaths, key)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            showToast("开始压缩图片");
                        }

                        @Override
                        public void onSuccess(Map<String, String> mImageMap) {
                            showToast("压缩完成");
                            // Iterating over the keys in order keeps the uploaded files in the
                            // same order as the local entries in localPaths, since img0, img1 and
                            // so on were assigned in that order.
                            for (int i = 0; i < key.size(); i++) {
                                photoList.add(mImageMap.get(key.get(i)));
                            }
                            Map<String, RequestBody> map = new HashMap<>();
                            for (int i = 0; i < photoList.size(); i++) {
                                String s = photoList.get(i);
                                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), new File(s));
                                // For i = 0 the key is file0";filename="0.png, so the field name
                                // carries a quoted filename along with it. Each compressed file is
                                // sent as an image/png part.
                                map.put("file" + i + "\";filename=\"" + i + ".png", requestBody);
                                // The type field is put again on each pass with the same value, so
                                // the map holds it once.
                                map.put("type", RequestBody.create(MediaType.parse("text/plain"), "business_goods_images"));
                            }
                            // The presenter answers through uploadImgsSuc, which appends the new
                            // paths and continues into submitSave.
                            getPresenter().uploadImgs(map);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast("图片压缩失败");
                        }
                    }).launch();
        } else {
            // With no local photos there is nothing to upload, so validation and saving run at
            // once with the remote paths only.
            submitSave();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void createGoodsSuc() {
        showToast("添加商品成功");
        // A successful create posts both the list-refresh event and a count event before closing.
        EventBus.getDefault().post("updateGoodsManageList");
        EventBus.getDefault().post("updateNum");
        finish();
    }

    @Override
    public void editGoodsSuc() {
        showToast("修改商品成功");
        // Edits and new items post an event so the goods list can refresh.
        EventBus.getDefault().post("updateGoodsManageList");
        finish();
    }

    @Override
    public void createGoodsPageSuc(EditGoodsPageBean goodsPage) {
        // Stock starts at the server's minimum. The bargain dialog is built with the server range
        // and its slider starts at the minimum, and the last reservation-time option becomes the
        // default validity.
        etGoodsManageEditRepertory.setText(goodsPage.getMin_day_stock());
        setBargainAmountDialog(goodsPage.getCut_price_range().getMin(), goodsPage.getCut_price_range().getMax());
        isbDialogSelectBargainAmount.setProgress(Float.valueOf(goodsPage.getCut_price_range().getMin()));
        categoryBeanXs = goodsPage.getCategory();
        reserveTimeBeans = goodsPage.getReserve_time();
        business = goodsPage.getBusiness();
        useExpDate = reserveTimeBeans.get(reserveTimeBeans.size() - 1).getId();// 默认选择最后的有效期范围
    }

    @Override
    public void editGoodsPageSuc(EditGoodsPageBean bean) {

        // Rebuilds full picker URLs by putting the fixed host in front of each stored relative
        // path: the main image first, then the deputy images, skipping empty paths. submit strips
        // the same prefix again, so the main image stays first unless the user reorders or
        // replaces pictures.
        ArrayList<String> fullUris = new ArrayList<>();
        if (!"".equals(bean.getBusiness_goods().getGoods_image_url())) {
            fullUris.add("http://api.shop.example" + bean.getBusiness_goods().getGoods_image_url().trim());
        }
        List<EditGoodsPageBean.BusinessGoodsBean.BusinessGoodsImagesBean> imagesBeans = bean.getBusiness_goods().getBusiness_goods_images();
        for (EditGoodsPageBean.BusinessGoodsBean.BusinessGoodsImagesBean imagesBean : imagesBeans) {
            if (!"".equals(imagesBean.getImage_url())) {
                fullUris.add("http://api.shop.example" + imagesBean.getImage_url().trim());
            }
        }
        ppvGoodsManageEditPhotoPicker.setImageFromUri(fullUris);

        etGoodsManageEditRepertory.setText(bean.getBusiness_goods().getDay_stock());
        setBargainAmountDialog(bean.getCut_price_range().getMin(), bean.getCut_price_range().getMax());
        // The slider starts at the stored cut price rather than at the range minimum.
        if (isbDialogSelectBargainAmount != null) {
            isbDialogSelectBargainAmount.setProgress(Float.valueOf(bean.getBusiness_goods().getCut_price()));
        }
        categoryBeanXs = bean.getCategory();
        reserveTimeBeans = bean.getReserve_time();
        business = bean.getBusiness();

        etGoodsManageEditTitle.setText(bean.getBusiness_goods().getGoods_name());
        tvGoodsManageEditGoodsClass.setTag(bean.getBusiness_goods().getCategory_id());
        tvGoodsManageEditGoodsClass.setText(bean.getBusiness_goods().getCategory_name());
        etGoodsManageEditStorePrice.setText(bean.getBusiness_goods().getStore_price());
        // The label gets the price as a float, so "5" shows as "5.0元", the form that the dialog's
        // cancel and affirm buttons read and write.
        tvGoodsManageEditSelectBargainAmount.setText(Float.valueOf(bean.getBusiness_goods().getCut_price()) + "元");

        info = bean.getBusiness_goods().getInfo();
        if (!"".equals(info)) {
            tvGoodsManageEditDescribe.setText("已编辑");
            etGoodsManageEditGoodsDescribe.setText(info);
        }

        // A coupon id of "0" means no coupon, the same value submitSave sends when no tag is set.
        // Otherwise the id tag and coupon name are restored and "no coupon" is unticked.
        if (!"0".equals(bean.getBusiness_goods().getCoupon_id())) {
            tvGoodsManageEditCoupons.setTag(bean.getBusiness_goods().getCoupon_id());
            tvGoodsManageEditCoupons.setText(bean.getBusiness_goods().getRelation_coupon_name());
            cbGoodsManageEditNoCoupons.setChecked(false);
        }

        useExpDate = bean.getBusiness_goods().getUse_exp_date();
        reservationDate = bean.getBusiness_goods().getReservation_date();
        noDate = bean.getBusiness_goods().getNo_date();
        // Null noDate and againHour become empty strings; useExpDate and notice are taken as they
        // come.
        if (noDate == null) {
            noDate = "";
        }
        notice = bean.getBusiness_goods().getNotice();
        againHour = bean.getBusiness_goods().getAgain_hour();
        if (againHour == null) {
            againHour = "";
        }

        // The special-suggestion row is marked edited only when a validity range is stored.
        if (!useExpDate.isEmpty())
            tvGoodsManageEditSpecialSuggestion.setText("已编辑");
    }

    @Override
    public void uploadImgsSuc(List<String> imgUrls) {
        // Uploaded paths go after the remote ones collected in submit, in the order the presenter
        // returns them.
        sendImgUrls.addAll(imgUrls);
        // 从服务器获取到具体的图片路径
        submitSave();
    }

    private void submitSave() {
        // The checks run in order: category, main image, store price, validity. Each failure shows
        // a toast and stops.
        String category_id = (String) tvGoodsManageEditGoodsClass.getTag();
        if (category_id == null) {
            showToast("请选择商品分类");
            return;
        }
        if (sendImgUrls.isEmpty()) {
            showToast("请选择商品主图");
            return;
        }
        String goods_image_url = sendImgUrls.get(0);
        // The main image is removed before its empty check, so from here on sendImgUrls holds only
        // deputy images.
        sendImgUrls.remove(0);
        if (goods_image_url.isEmpty()) {
            showToast("请选择商品主图");
            return;
        }
        String store_price = etGoodsManageEditStorePrice.getText().toString().trim();
        if (store_price.isEmpty()) {
            showToast("请输入门店售价");
            return;
        }
        // The market price is sent equal to the store price.
        String market_price = store_price;
        // The cut price is the slider's float as text, e.g. "5.0".
        String cut_price = isbDialogSelectBargainAmount.getProgressFloat() + "";
        String day_stock = etGoodsManageEditRepertory.getText().toString().trim();
        String coupon_id = (String) tvGoodsManageEditCoupons.getTag();
        if (coupon_id == null) {
            coupon_id = "0";
        }
        String deputy_img;

        if (useExpDate.isEmpty()) {
            showToast("请选择有效期(特别提示-选择有效期)");
            return;
        }
        switch (TYPE) {
            case ADD:
                String goods_name = etGoodsManageAddTitle.getText().toString().trim();
                if (goods_name.isEmpty()) {
                    showToast("请输入商品标题");
                    return;
                } else {
                    // Joins the deputy paths by dropping the brackets from the list's toString;
                    // [a, b] becomes "a, b", and an empty list gives an empty string.
                    StringBuilder builder = new StringBuilder(sendImgUrls.toString());
                    deputy_img = builder.substring(1, builder.length() - 1);
                    getPresenter().createGoods(category_id, goods_name, goods_image_url,
                            store_price, market_price, coupon_id, cut_price, day_stock,
                            info, useExpDate, reservationDate, noDate, notice, deputy_img,
                            againHour);
                }
                break;
            case EDIT:
                goods_name = etGoodsManageEditTitle.getText().toString().trim();
                if (goods_name.isEmpty()) {
                    showToast("请输入商品标题");
                    return;
                } else {
                    StringBuilder builder = new StringBuilder(sendImgUrls.toString());
                    deputy_img = builder.substring(1, builder.length() - 1);
                    getPresenter().editGoods(goodsId, category_id, goods_name, goods_image_url,
                            store_price, market_price, coupon_id, cut_price, day_stock,
                            info, useExpDate, reservationDate, noDate, notice, deputy_img,
                            againHour);
                }
                break;
            case EDIT_ADD:
                goods_name = etGoodsManageEditTitle.getText().toString().trim();
                if (goods_name.isEmpty()) {
                    showToast("请输入商品标题");
                    return;
                } else {
                    StringBuilder builder = new StringBuilder(sendImgUrls.toString());
                    deputy_img = builder.substring(1, builder.length() - 1);
                    // EDIT_ADD goes through createGoods without goodsId, so it saves a new goods
                    // prefilled from the loaded one instead of updating it.
                    getPresenter().createGoods(category_id, goods_name, goods_image_url,
                            store_price, market_price, coupon_id, cut_price, day_stock,
                            info, useExpDate, reservationDate, noDate, notice, deputy_img,
                            againHour);
                }
                break;
        }

    }

}
