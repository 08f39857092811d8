/*
 * Connects DirectionalMessagesActivity's seven labels and its payment RadioGroup to its fields,
 * and sends clicks on five option rows and the pay button to onViewClick. The click targets are
 * kept in private fields so unbind can remove their listeners. Every lookup is required, so the
 * constructor throws if the layout lacks any of these ids, and unbind can run once.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

/**
 * Binds the SMS form's labels and payment choice, and routes its five option rows and the pay button to
 * onViewClick.
 */
public class DirectionalMessagesActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks the binding as already undone.
   */
  private DirectionalMessagesActivity target;

  /**
   * Six such fields hold the click targets; the activity gets no field for them, only the labels
   * inside.
   */
  private View llDirectionalMessagesMessageContentView;

  private View llDirectionalMessagesTradingAreaView;

  private View llDirectionalMessagesPreferenceSelectionView;

  private View llDirectionalMessagesCustomerActivityView;

  private View llDirectionalMessagesSelectCrowdView;

  private View butDirectionalMessagesImmediatePaymentView;

  @UiThread
  public DirectionalMessagesActivity_ViewBinding(DirectionalMessagesActivity target) {
    // Looks views up under the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectionalMessagesActivity_ViewBinding(final DirectionalMessagesActivity target, View source) {
    this.target = target;

    View view;
    // The labels are bound before any listener is set, so a missing id fails before a single
    // listener is attached.
    target.tvDirectionalMessagesMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_directional_messages_message_content, "field 'tvDirectionalMessagesMessageContent'", TextView.class);
    target.tvDirectionalMessagesTradingArea = Utils.findRequiredViewAsType(source, R.id.tv_directional_messages_trading_area, "field 'tvDirectionalMessagesTradingArea'", TextView.class);
    target.tvDirectionalMessagesPreferenceSelection = Utils.findRequiredViewAsType(source, R.id.tv_directional_messages_preference_selection, "field 'tvDirectionalMessagesPreferenceSelection'", TextView.class);
    target.tvDirectionalMessagesCustomerActivity = Utils.findRequiredViewAsType(source, R.id.tv_directional_messages_customer_activity, "field 'tvDirectionalMessagesCustomerActivity'", TextView.class);
    target.tvDirectionalMessagesSelectCrowd = Utils.findRequiredViewAsType(source, R.id.tv_directional_messages_select_crowd, "field 'tvDirectionalMessagesSelectCrowd'", TextView.class);
    target.tvDirectionalMessagesHint = Utils.findRequiredViewAsType(source, R.id.tv_directional_messages_hint, "field 'tvDirectionalMessagesHint'", TextView.class);
    target.tvDirectionalMessagesTotal = Utils.findRequiredViewAsType(source, R.id.tv_directional_messages_total, "field 'tvDirectionalMessagesTotal'", TextView.class);
    // The payment group is bound with no listener here.
    target.rgDirectionalMessagesOptionPayment = Utils.findRequiredViewAsType(source, R.id.rg_directional_messages_option_payment, "field 'rgDirectionalMessagesOptionPayment'", RadioGroup.class);
    // Clicks are set on the whole row rather than on its label, so onViewClick receives the row
    // view and must check the row's id, not the label's.
    view = Utils.findRequiredView(source, R.id.ll_directional_messages_message_content, "method 'onViewClick'");
    llDirectionalMessagesMessageContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_directional_messages_trading_area, "method 'onViewClick'");
    llDirectionalMessagesTradingAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_directional_messages_preference_selection, "method 'onViewClick'");
    llDirectionalMessagesPreferenceSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_directional_messages_customer_activity, "method 'onViewClick'");
    llDirectionalMessagesCustomerActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_directional_messages_select_crowd, "method 'onViewClick'");
    llDirectionalMessagesSelectCrowdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The pay button shares onViewClick with the five rows, and debouncing keeps a quick double
    // tap from making two calls.
    view = Utils.findRequiredView(source, R.id.but_directional_messages_immediate_payment, "method 'onViewClick'");
    butDirectionalMessagesImmediatePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectionalMessagesActivity target = this.target;
    // Unbinding twice throws, because target is taken and cleared at the start.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views of the layout being released.
    target.tvDirectionalMessagesMessageContent = null;
    target.tvDirectionalMessagesTradingArea = null;
    target.tvDirectionalMessagesPreferenceSelection = null;
    target.tvDirectionalMessagesCustomerActivity = null;
    target.tvDirectionalMessagesSelectCrowd = null;
    target.tvDirectionalMessagesHint = null;
    target.tvDirectionalMessagesTotal = null;
    target.rgDirectionalMessagesOptionPayment = null;

    // All six listeners are removed, so none of the views still refers to the activity through an
    // anonymous listener.
    llDirectionalMessagesMessageContentView.setOnClickListener(null);
    llDirectionalMessagesMessageContentView = null;
    llDirectionalMessagesTradingAreaView.setOnClickListener(null);
    llDirectionalMessagesTradingAreaView = null;
    llDirectionalMessagesPreferenceSelectionView.setOnClickListener(null);
    llDirectionalMessagesPreferenceSelectionView = null;
    llDirectionalMessagesCustomerActivityView.setOnClickListener(null);
    llDirectionalMessagesCustomerActivityView = null;
    llDirectionalMessagesSelectCrowdView.setOnClickListener(null);
    llDirectionalMessagesSelectCrowdView = null;
    butDirectionalMessagesImmediatePaymentView.setOnClickListener(null);
    butDirectionalMessagesImmediatePaymentView = null;
  }
}
