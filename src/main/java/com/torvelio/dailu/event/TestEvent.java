package com.torvelio.dailu.event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestEvent {

  /**
   * The post runs before register, so this instance does not receive that event.
   */
  private void test(){
    //事件发送
    EventBus.getDefault().post(new TestEvent());
    //事件注册
    EventBus.getDefault().register(this);
    //事件解注册
    EventBus.getDefault().unregister(this);

  }
  //   post：发送
  //   postSticky：发送粘性
  //   register：注册
  //   unregister：解注册
  //   isRegistered：是否注册
  //   removeStickyEvent：根据事件类型移除粘性事件
  //   removeAllStickyEvents ：移除所有事件


  /**
   * 接收事件
   * 函数名可任意，参数为消息所属类型
   * ThreadMode:MAIN表示在主线程中执行, 即onTestEvent()函数中可做UI操作,
   *            POSTING表示消息产生在哪个线程，接受即在哪个线程，需要在onTestEvent()函数耗时操作的话，使用POSTING
   *            BACKGROUND,  表示如果消息在UI线程中产生 ,则接受在一个后台线程中,反之,在产生消息的线程,执行onTestEvent()函数耗时操作的话，使用BACKGROUND.
   *            ASYNC 表示不管消息在哪个线程中产生,onTestEvent()函数总是在新的后台线程被调用
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTestEvent(TestEvent event) {

  }
}
