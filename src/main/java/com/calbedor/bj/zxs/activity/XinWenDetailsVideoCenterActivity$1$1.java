/*
 * A worker-thread task started by the video-center scroll listener; it calls the owning activity's
 * initRlvcsMore with the owner's ids, reaching the activity through the listener.
 */
package com.calbedor.bj.zxs.activity;

class XinWenDetailsVideoCenterActivity$1$1
  implements Runnable
{
  final XinWenDetailsVideoCenterActivity$1 touchListener;
  
  XinWenDetailsVideoCenterActivity$1$1(XinWenDetailsVideoCenterActivity$1 touchListener)
  {
    this.touchListener = touchListener;
  }
  
  public void run()
  {
    this.touchListener.owner.initRlvcsMore(this.touchListener.owner.ids);
  }
}
