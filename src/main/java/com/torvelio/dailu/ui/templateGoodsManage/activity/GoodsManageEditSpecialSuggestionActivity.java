/*
 * Edits the special notes of a goods item: booking lead time, a validity period, days on which
 * guests are not received, a re-use hour value and free-text notes. initView fills the views from
 * the launching Intent's extras under the key constants, wires listeners that keep each "no
 * booking" and "no date" checkbox in step with its text, and only then builds the two bottom
 * dialogs. The dialogs keep their picks in selectorIndate and selectorNoReceptions, and their
 * confirm buttons copy those picks back into the page views. submit reads the views, not the
 * dialog state, and returns everything as an OK result under the same keys.
 */
package com.torvelio.dailu.ui.templateGoodsManage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateGoodsManage.bean.EditGoodsPageBean;
import com.torvelio.dailu.ui.templateGoodsManage.mvp.GoodsManageEditSpecialSuggestionAConTract;
import com.torvelio.dailu.ui.templateGoodsManage.mvp.GoodsManageEditSpecialSuggestionAPresenter;
import com.yang.base.adapter.CommonOnCheckChangedListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsManageEditSpecialSuggestionActivity extends BaseActivity<GoodsManageEditSpecialSuggestionAPresenter> implements GoodsManageEditSpecialSuggestionAConTract.View {

    @BindView(R.id.tv_goods_edit_special_suggestion_opening_hours)
    TextView tvGoodsEditSpecialSuggestionOpeningHours;
    @BindView(R.id.tv_goods_edit_special_suggestion_closing_time)
    TextView tvGoodsEditSpecialSuggestionClosingTime;
    @BindView(R.id.tv_goods_edit_special_suggestion_select_indate)
    TextView tvGoodsEditSpecialSuggestionSelectIndate;
    @BindView(R.id.cb_goods_edit_special_suggestion_no_booking)
    CheckBox cbGoodsEditSpecialSuggestionNoBooking;
    @BindView(R.id.et_goods_edit_special_suggestion_reservation_date)
    EditText etGoodsEditSpecialSuggestionReservationDate;
    @BindView(R.id.cb_goods_edit_special_suggestion_no_date)
    CheckBox cbGoodsEditSpecialSuggestionNoDate;
    @BindView(R.id.tv_goods_edit_special_suggestion_no_date)
    TextView tvGoodsEditSpecialSuggestionNoDate;
    @BindView(R.id.et_goods_edit_special_suggestion_again_hour)
    EditText etGoodsEditSpecialSuggestionAgainHour;
    @BindView(R.id.et_goods_edit_special_suggestion_matters_need_attention)
    EditText etGoodsEditSpecialSuggestionMattersNeedAttention;

    private BaseDialog selectIndateDialog;
    private BaseDialog noReceptionDialog;
    /**
     * Each key is used both to read the incoming extras in initView and to write the result extras
     * in submit, so a caller reads the results with the same names it sent.
     */
    public static final String BUSINESS = "business";
    public static final String RESERVE_TIME_BEAN = "reserveTimeBean";
    public static final String RESERVATION_DATE = "reservationDate";
    public static final String NO_DATE = "noDate";
    public static final String USE_EXP_DATE = "useExpDate";
    public static final String AGAIN_HOUR = "againHour";
    public static final String NOTICE = "notice";

    @Override
    public int getLayoutId() {
        return R.layout.act_goods_manage_edit_special_suggestion;
    }

    @Override
    public GoodsManageEditSpecialSuggestionAPresenter initPresenter() {
        return new GoodsManageEditSpecialSuggestionAPresenter(this);
    }

    /**
     * Adapter of the validity-period grid; submit falls back to its last item when no period was
     * ever set.
     */
    private BaseCommonAdapter<EditGoodsPageBean.ReserveTimeBean> selectIndateAdapter;
    /**
     * Adapter position of the highlighted validity period, not an id; 0 until initView or a grid
     * tap changes it.
     */
    private int selectorIndate = 0;

    private BaseCommonAdapter<String> noReceptionAdapter;
    /**
     * Adapter positions 0 to 6 of the checked day labels, seeded from the page text in initDialog
     * and cleared by the "no date" checkbox.
     */
    private List<Integer> selectorNoReceptions = new ArrayList<>();


    @Override
    public void initView() {
        setTitleBar("特别提示");
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            showToast(R.string.data_error);
        }
        List<EditGoodsPageBean.ReserveTimeBean> reserveTimeBeans = (List<EditGoodsPageBean.ReserveTimeBean>) bundle.getSerializable(RESERVE_TIME_BEAN);
        EditGoodsPageBean.BusinessBean business = (EditGoodsPageBean.BusinessBean) bundle.getSerializable(BUSINESS);
        String reservationDate = bundle.getString(RESERVATION_DATE);
        String noDate = bundle.getString(NO_DATE);
        String useExpDate = bundle.getString(USE_EXP_DATE);
        String againHour = bundle.getString(AGAIN_HOUR);
        String notice = bundle.getString(NOTICE);

        for (EditGoodsPageBean.ReserveTimeBean reserveTimeBean : reserveTimeBeans) {
            String id = reserveTimeBean.getId();
            if (id.equals(useExpDate)){
                // The highlight position comes from the id minus one, so id "3" highlights grid
                // position 2 while the label shows the matching item's name.
                selectorIndate = Integer.valueOf(id) - 1;
                // The id kept as a tag is what submit returns; when no id matches useExpDate, the
                // tag stays null.
                tvGoodsEditSpecialSuggestionSelectIndate.setTag(id);
                tvGoodsEditSpecialSuggestionSelectIndate.setText(reserveTimeBean.getName());
            }
        }
        etGoodsEditSpecialSuggestionAgainHour.setText(againHour);
        etGoodsEditSpecialSuggestionMattersNeedAttention.setText(notice);


        // A missing or "0" lead time means no booking is needed, the same "0" that submit sends
        // back for an empty field.
        if (reservationDate != null && !"0".equals(reservationDate)) {
            etGoodsEditSpecialSuggestionReservationDate.setText(reservationDate);
        }else {
            cbGoodsEditSpecialSuggestionNoBooking.setChecked(true);
        }

        // The stored day list is shown as-is; with none, the "no date" box is checked instead.
        if (noDate != null && !"".equals(noDate)) {
            tvGoodsEditSpecialSuggestionNoDate.setText(noDate);
        }else {
            cbGoodsEditSpecialSuggestionNoDate.setChecked(true);
        }

        tvGoodsEditSpecialSuggestionOpeningHours.setText(business.getStart_hours());
        tvGoodsEditSpecialSuggestionClosingTime.setText(business.getEnd_hours());

        //监听预约日期 时间，不填的话 设为无需预约
        etGoodsEditSpecialSuggestionReservationDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the "no booking" box the opposite of whether the lead-time field has text,
                // so typing unchecks it and clearing the field checks it.
                if (s.length() > 0) {
                    cbGoodsEditSpecialSuggestionNoBooking.setChecked(false);
                } else {
                    cbGoodsEditSpecialSuggestionNoBooking.setChecked(true);
                }
            }
        });

        //监听预约日期 时间，不填的话 设为无需预约
        cbGoodsEditSpecialSuggestionNoBooking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking clears the field, which fires afterTextChanged with empty text and sets
                // the box checked again; it is already checked, so no further callback follows.
                // Unchecking while the field is empty re-checks at once, so the box is only
                // cleared by typing a value.
                if (isChecked) {
                    etGoodsEditSpecialSuggestionReservationDate.setText("");
                } else {
                    String trim = etGoodsEditSpecialSuggestionReservationDate.getText().toString().trim();
                    if (trim.isEmpty()) {
                        cbGoodsEditSpecialSuggestionNoBooking.setChecked(true);
                    }
                }
            }
        });

        //监听不接待日期，不填的话 保持勾选不限日期
        cbGoodsEditSpecialSuggestionNoDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking empties both the shown days and the dialog selection so the two stay
                // equal; as with the booking box, unchecking is undone while no days are shown, so
                // only confirming days in the dialog clears it.
                if (isChecked) {
                    tvGoodsEditSpecialSuggestionNoDate.setText("");
                    selectorNoReceptions.clear();
                } else {
                    String trim = tvGoodsEditSpecialSuggestionNoDate.getText().toString().trim();
                    if (trim.isEmpty()) {
                        cbGoodsEditSpecialSuggestionNoDate.setChecked(true);
                    }
                }
            }
        });

        // Must run after the no-date text is set above, because initDialog seeds
        // selectorNoReceptions by parsing that text.
        initDialog(reserveTimeBeans);

    }

    @Override
    public void requestData() {

    }

    /**
     * Builds both bottom dialogs once; later opens reuse them, so their grids keep the last state
     * tapped.
     */
    private void initDialog(List<EditGoodsPageBean.ReserveTimeBean> reserveTimeBeans) {
        selectIndateDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_goods_edit_special_suggestion_select_indate;
            }
        };

        TextView tvDialogGoodsEditSelectIndateCancel = (TextView) selectIndateDialog.findViewById(R.id.tv_dialog_goods_edit_select_indate_cancel);
        TextView tvDialogGoodsEditSelectIndateAffirm = (TextView) selectIndateDialog.findViewById(R.id.tv_dialog_goods_edit_select_indate_affirm);
        tvDialogGoodsEditSelectIndateCancel.setOnClickListener(new MyClickListener(selectIndateDialog));
        tvDialogGoodsEditSelectIndateAffirm.setOnClickListener(new MyClickListener(selectIndateDialog));

        GridView gvDialogGoodsEditSelectIndate = (GridView) selectIndateDialog.findViewById(R.id.gv_dialog_goods_edit_select_indate);
        selectIndateAdapter = new BaseCommonAdapter<EditGoodsPageBean.ReserveTimeBean>(mContext, R.layout.adapter_item_select_indate) {
            @Override
            protected void convert(BaseViewHolder mHolder, EditGoodsPageBean.ReserveTimeBean item, int position) {
                // Redrawn for every row, so only the row at selectorIndate shows as selected.
                if (position == selectorIndate) {
                    mHolder.setSelected(R.id.tv_item_select_indate_text, true);
                } else {
                    mHolder.setSelected(R.id.tv_item_select_indate_text, false);
                }
                mHolder.setText(R.id.tv_item_select_indate_text, item.getName());
            }
        };
        selectIndateAdapter.addAllData(reserveTimeBeans);
        gvDialogGoodsEditSelectIndate.setAdapter(selectIndateAdapter);

        gvDialogGoodsEditSelectIndate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Moves the highlight only; the page label and tag change when the confirm button
                // is pressed.
                selectorIndate = position;
                selectIndateAdapter.notifyDataSetChanged();
            }
        });

        selectIndateDialog.setGravity(Gravity.BOTTOM);

        noReceptionDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_goods_edit_special_suggestion_no_reception_date;
            }
        };

        TextView tvDialogGoodsEditNoReceptionDateCancel = (TextView) noReceptionDialog.findViewById(R.id.tv_dialog_goods_edit_no_reception_date_cancel);
        TextView tvDialogGoodsEditNoReceptionDateAffirm = (TextView) noReceptionDialog.findViewById(R.id.tv_dialog_goods_edit_no_reception_date_affirm);
        tvDialogGoodsEditNoReceptionDateCancel.setOnClickListener(new MyClickListener(noReceptionDialog));
        tvDialogGoodsEditNoReceptionDateAffirm.setOnClickListener(new MyClickListener(noReceptionDialog));

        GridView gvDialogGoodsNoReceptionDateIndate = (GridView) noReceptionDialog.findViewById(R.id.gv_dialog_goods_no_reception_date_indate);
        noReceptionAdapter = new BaseCommonAdapter<String>(mContext, R.layout.adapter_item_no_reception_date) {
            @Override
            protected void convert(BaseViewHolder mHolder, String item, int position) {
                // Each box shows whether its day is in the selection, which starts from the saved
                // days and is emptied by the "no date" box.
                mHolder.setChecked(R.id.cb_item_no_reception_date_text, selectorNoReceptions.contains(position));
                mHolder.setText(R.id.cb_item_no_reception_date_text, item);
                // Each checkbox edits the shared selection, so confirming reads whatever boxes are
                // checked at that moment.
                mHolder.setOnCheckedChangeListener(R.id.cb_item_no_reception_date_text, position, new CommonOnCheckChangedListener() {
                    @Override
                    public void checkedChanged(CompoundButton compoundButton, boolean isChecked, int position) {
                        if (isChecked) {
                            selectorNoReceptions.add(position);
                        } else {
                            // The cast makes remove take a value, not an index: with [2, 5],
                            // unchecking day 5 removes the value 5 rather than trying index 5.
                            if (selectorNoReceptions.size() > 0) {
                                selectorNoReceptions.remove(((Integer) position));
                            }
                        }
                    }
                });
            }
        };

        List<String> noReception = new ArrayList<>();
        noReception.add("星期一");
        noReception.add("星期二");
        noReception.add("星期三");
        noReception.add("星期四");
        noReception.add("星期五");
        noReception.add("星期六");
        noReception.add("星期日");
        // Turns the comma-joined text built by the confirm button back into positions, e.g.
        // "星期一,星期三" gives [0, 2]; pieces that are not one of the seven labels, such as the single
        // piece of an empty text, are skipped.
        for (String day : tvGoodsEditSpecialSuggestionNoDate.getText().toString().split(",")) {
            if (noReception.contains(day)) selectorNoReceptions.add(noReception.indexOf(day));
        }
        noReceptionAdapter.addAllData(noReception);
        gvDialogGoodsNoReceptionDateIndate.setAdapter(noReceptionAdapter);

        noReceptionDialog.setGravity(Gravity.BOTTOM);


    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }


    @OnClick({R.id.ll_goods_edit_special_suggestion_no_reception_date,
            R.id.ll_goods_edit_special_suggestion_select_indate,
            R.id.but_goods_edit_special_suggestion_complete
    })
    public void onViewClick(View view) {
        // One handler serves the three bound views; the two rows only open their dialogs, and the
        // button ends the page.
        switch (view.getId()) {
            case R.id.ll_goods_edit_special_suggestion_select_indate:
                selectIndateDialog.show();
                break;

            case R.id.ll_goods_edit_special_suggestion_no_reception_date:
                noReceptionDialog.show();
                break;

            case R.id.but_goods_edit_special_suggestion_complete:
                submit();
                break;

        }
    }

    private void submit() {

        // An empty lead time is sent as "0", which initView reads back as "no booking".
        String reservationDate = etGoodsEditSpecialSuggestionReservationDate.getText().toString().trim();
        if ("".equals(reservationDate)) {
            reservationDate = "0";
        }
        // The tag holds the id chosen in initView or on dialog confirm.
        String useExpDate = (String) tvGoodsEditSpecialSuggestionSelectIndate.getTag();
        if (useExpDate == null) {
            // With no chosen id, the last grid item's id is sent.
            useExpDate = (selectIndateAdapter.getDataByPosition(selectIndateAdapter.getCount() - 1)).getId();
        }

        String noDate = tvGoodsEditSpecialSuggestionNoDate.getText().toString().trim();
        String againHour = etGoodsEditSpecialSuggestionAgainHour.getText().toString().trim();
        String notice = etGoodsEditSpecialSuggestionMattersNeedAttention.getText().toString().trim();

        Intent intent = new Intent();
        intent.putExtra(RESERVATION_DATE, reservationDate);
        intent.putExtra(USE_EXP_DATE, useExpDate);
        intent.putExtra(NO_DATE, noDate);
        intent.putExtra(AGAIN_HOUR, againHour);
        intent.putExtra(NOTICE, notice);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * One listener class serves both dialogs: it switches on the clicked view id, and the dialog
     * passed in is the one it dismisses.
     */
    class MyClickListener implements View.OnClickListener {
        private BaseDialog mDialog;

        public MyClickListener(BaseDialog dialog) {
            this.mDialog = dialog;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.tv_dialog_goods_edit_select_indate_cancel:
                    mDialog.dismiss();
                    break;
                case R.id.tv_dialog_goods_edit_select_indate_affirm:
                    // Copies the highlighted item's id into the tag and its name into the label,
                    // turning the grid pick into the value submit returns.
                    tvGoodsEditSpecialSuggestionSelectIndate.setTag(selectIndateAdapter.getAllData().get(selectorIndate).getId());
                    tvGoodsEditSpecialSuggestionSelectIndate.setText(selectIndateAdapter.getAllData().get(selectorIndate).getName());
                    mDialog.dismiss();
                    break;
                case R.id.tv_dialog_goods_edit_no_reception_date_cancel:
                    mDialog.dismiss();
                    break;

                case R.id.tv_dialog_goods_edit_no_reception_date_affirm:
                    // Sorting makes the text follow grid order no matter the tap order, e.g. taps
                    // on positions 4 then 0 yield "星期一,星期五".
                    Collections.sort(selectorNoReceptions);
                    StringBuffer buffer = new StringBuffer();
                    for (Integer position : selectorNoReceptions) {
                        switch (position) {
                            case 0:
                                buffer.append("星期一,");
                                break;

                            case 1:
                                buffer.append("星期二,");
                                break;

                            case 2:
                                buffer.append("星期三,");
                                break;

                            case 3:
                                buffer.append("星期四,");
                                break;

                            case 4:
                                buffer.append("星期五,");
                                break;

                            case 5:
                                buffer.append("星期六,");
                                break;

                            case 6:
                                buffer.append("星期日,");
                                break;
                        }
                    }
                    String noReceptionDate = "";
                    // Each label is added with a trailing comma, which is cut here; with nothing
                    // chosen, the text stays empty.
                    if (buffer.length() > 1) {
                        noReceptionDate = buffer.substring(0, buffer.length() - 1);
                    }

                    tvGoodsEditSpecialSuggestionNoDate.setText(noReceptionDate);
                    // Setting the box checked for an empty selection fires its listener, which
                    // clears the already empty text and selection.
                    if (selectorNoReceptions.size() > 0) {
                        cbGoodsEditSpecialSuggestionNoDate.setChecked(false);
                    }else {
                        cbGoodsEditSpecialSuggestionNoDate.setChecked(true);
                    }
                    mDialog.dismiss();
                    break;
            }
        }
    }
}
