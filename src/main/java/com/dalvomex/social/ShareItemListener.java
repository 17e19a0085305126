/*
 * Handles a tap in the share bottom sheet by choosing a share provider from the item's position.
 * It shares shareItem through that provider, with listener receiving the outcome, and then
 * dismisses the sheet. Positions 0, 1 and 2 map to Weibo, QQ and QZone, and every other position,
 * negative ones included, falls to WeChat. The position is read twice: once to pick the provider
 * and again to decide whether the WeChat share carries the timeline extra.
 */
package com.dalvomex.social;

import android.support.v4.app.FragmentActivity;

import com.dalvomex.social.thirdparty.param.ShareItem;
import com.dalvomex.social.thirdparty.platform.Platform;
import com.dalvomex.social.thirdparty.platform.Platform.Type;
import com.dalvomex.social.thirdparty.share.QQShareProvider;
import com.dalvomex.social.thirdparty.share.QZoneShareProvider;
import com.dalvomex.social.thirdparty.share.ShareProvider;
import com.dalvomex.social.thirdparty.share.WechatShareProvider;
import com.dalvomex.social.thirdparty.share.WeiboShareProvider;
import com.dalvomex.social.ui.BottomSheetAdapter.OnItemListener;
import com.dalvomex.social.ui.BottomSheetItem;
import com.dalvomex.social.ui.ShareSheetDialogFragment;

final class ShareItemListener implements OnItemListener {


  final FragmentActivity       activity;
  final ShareItem              shareItem;
  final EventListener        listener;
  final ShareSheetDialogFragment dialogFragment;

  ShareItemListener(FragmentActivity activity, ShareItem shareItem, EventListener listener,
                    ShareSheetDialogFragment dialogFragment) {
    this.activity = activity;
    this.shareItem = shareItem;
    this.listener = listener;
    this.dialogFragment = dialogFragment;
  }

  @Override
  public void onItemClick(int position, BottomSheetItem item) {
    ShareProvider shareProvider;
    switch (position) {
      case 0: {
        Platform network = MLHermes.getPlatform(Type.WEIBO);
        shareProvider = new WeiboShareProvider(activity, network);
        break;
      }
      case 1: {
        Platform network = MLHermes.getPlatform(Type.QQ);
        shareProvider = new QQShareProvider(activity, network);
        break;
      }
      case 2: {
        Platform network = MLHermes.getPlatform(Type.QQ);
        shareProvider = new QZoneShareProvider(activity, network);
        break;
      }
      default: {
        Platform network = MLHermes.getPlatform(Type.WECHAT);
        shareProvider = new WechatShareProvider(activity, network);
        break;
      }
    }
    // Only position 4 sets EXTRA_TIMELINE to true, and it puts the extra on shareItem.copy()
    // rather than on shareItem itself. Position 3 or 5 shares to WeChat with the item as given.
    if (position == 4) {
      shareProvider.shareItem(shareItem.copy().putExtra(ShareItem.EXTRA_TIMELINE, true), listener);
    } else {
      shareProvider.shareItem(shareItem, listener);
    }
    dialogFragment.dismiss();
  }
}
