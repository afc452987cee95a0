/*
 * Runs on a worker thread started by the scroll-touch listener and calls the owner activity's
 * initRlvcsMore with the owner's ids.
 */
package com.calbedor.bj.zxs.activity;

class XinWenDetailsImgActivity$2$1
  implements Runnable
{
  final XinWenDetailsImgActivity$2 touchListener;
  
  XinWenDetailsImgActivity$2$1(XinWenDetailsImgActivity$2 touchListener)
  {
    this.touchListener = touchListener;
  }
  
  public void run()
  {
    this.touchListener.owner.initRlvcsMore(this.touchListener.owner.ids);
  }
}
