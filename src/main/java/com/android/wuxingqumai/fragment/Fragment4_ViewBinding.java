/*
 * Connects a Fragment4 to its layout in one pass. The constructor finds each view by id in source,
 * writes 17 of them into the fragment's fields, and gives 32 views a debounced click listener that
 * hands the tapped view to the fragment's single onClick. References to those 32 views are kept
 * here so unbind can later detach the listeners, null the fragment's fields and clear its own
 * target. The constructor only succeeds once every id is present, and unbind may run once; a
 * second call throws.
 */
package com.android.wuxingqumai.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.wuxingqumai.R;

/**
 * T may be Fragment4 or a subclass; every field written through target must be visible from this
 * package, since the binding assigns them directly.
 */
public class Fragment4_ViewBinding<T extends Fragment4> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and so marks the binding as
   * spent.
   */
  protected T target;

  /**
   * Each of the 32 View fields holds one click target, kept so unbind can remove its listener; for
   * most of them the fragment has no field of its own.
   */
  private View userAvatarView;

  private View mineExitView;

  private View setSettingView;

  private View mineFansView;

  private View mineCollectView;

  private View mineCouponView;

  private View mineRankView;

  private View mineGroupView;

  private View mineServiceCentreView;

  private View llCoinView;

  private View llFreeCoinView;

  private View llFreeSorceView;

  private View mineSignInView;

  private View rechargeView;

  private View messageView;

  private View userLlView;

  private View mineAuctionAllView;

  private View mineShareBillView;

  private View mineShoppingAddressView;

  private View mineMerVoucherView;

  private View mineInvitationView;

  private View mineVerifyView;

  private View mineAllView;

  private View mineAuctioningNowView;

  private View mineAuctioningMineView;

  private View mineWaitingAuctonView;

  private View mineObligationView;

  private View mineDirectbuyOrderView;

  private View mineNewerGuideView;

  private View mineAboutView;

  private View mineQuestionView;

  private View clickResetnetworkRefreshView;

  /**
   * source is what the Finder searches for the ids, for a fragment usually its root view. A
   * required id that is missing or has the wrong widget type throws at that point, leaving the
   * fields assigned before it set and the rest null.
   */
  public Fragment4_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each click target, holding the found view just long enough to cast it, store it
    // and attach its listener.
    View view;
    // findRequiredViewAsType looks the id up and casts in one step; the quoted text is used only
    // to name the field in the exception message if that fails.
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // Views that are both a field and a click target are fetched as plain Views first, kept in
    // userAvatarView and friends for unbind and given the listener, while castView checks the type
    // before the typed field is filled.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onClick'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    userAvatarView = view;
    // The debouncing listener ignores clicks on every debounced view until a re-enable step posted
    // after the current click has run, so a quick double tap reaches onClick once. Each listener
    // captures target, which is why unbind must detach them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so the fragment's one onClick serves all
        // 32 targets and must tell them apart by that view, for example by its id.
        target.onClick(p0);
      }
    });
    // mineExit is typed as Button; a layout giving mine_exit another widget class fails the cast
    // here.
    view = finder.findRequiredView(source, R.id.mine_exit, "field 'mineExit' and method 'onClick'");
    target.mineExit = finder.castView(view, R.id.mine_exit, "field 'mineExit'", Button.class);
    mineExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to noData are display-only fields with no listener and no View field in this
    // binding, so unbind only has to null them on the fragment.
    target.myscore = finder.findRequiredViewAsType(source, R.id.myscore, "field 'myscore'", TextView.class);
    target.money_auction = finder.findRequiredViewAsType(source, R.id.money_auction, "field 'money_auction'", TextView.class);
    target.money_sending = finder.findRequiredViewAsType(source, R.id.money_sending, "field 'money_sending'", TextView.class);
    target.numAll = finder.findRequiredViewAsType(source, R.id.num_all, "field 'numAll'", TextView.class);
    target.num_Auctioning_now = finder.findRequiredViewAsType(source, R.id.num_auctioning_now, "field 'num_Auctioning_now'", TextView.class);
    target.num_Auctioning_mine = finder.findRequiredViewAsType(source, R.id.num_auctioning_mine, "field 'num_Auctioning_mine'", TextView.class);
    target.numWaiting_aucton = finder.findRequiredViewAsType(source, R.id.num_waiting_aucton, "field 'numWaiting_aucton'", TextView.class);
    target.numMine_obligation = finder.findRequiredViewAsType(source, R.id.num_mine_obligation, "field 'numMine_obligation'", TextView.class);
    target.num_msg = finder.findRequiredViewAsType(source, R.id.num_msg, "field 'num_msg'", TextView.class);
    // click_resetnetwork and click_resetnetwork_refresh are separate ids; this LinearLayout is
    // only stored, while taps are taken by the click_resetnetwork_refresh view bound last.
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    // set_setting is the third and last view that is both a fragment field and a click target.
    view = finder.findRequiredView(source, R.id.set_setting, "field 'set_setting' and method 'onClick'");
    target.set_setting = finder.castView(view, R.id.set_setting, "field 'set_setting'", ImageView.class);
    setSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From mine_fans on, each id gets a listener only, and the found view lives solely in this
    // binding's field. Removing such an id from every layout removes its R constant and breaks the
    // build, while removing it only from this fragment's layout makes the lookup throw here at
    // runtime.
    view = finder.findRequiredView(source, R.id.mine_fans, "method 'onClick'");
    mineFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_collect, "method 'onClick'");
    mineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_coupon, "method 'onClick'");
    mineCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_rank, "method 'onClick'");
    mineRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_group, "method 'onClick'");
    mineGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_service_centre, "method 'onClick'");
    mineServiceCentreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Because the debounce state is shared by all these listeners, tapping ll_coin and then
    // ll_free_coin within the same moment runs onClick only for the first.
    view = finder.findRequiredView(source, R.id.ll_coin, "method 'onClick'");
    llCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_free_coin, "method 'onClick'");
    llFreeCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_free_sorce, "method 'onClick'");
    llFreeSorceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_sign_in, "method 'onClick'");
    mineSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // user_ll and user_avatar both lead to onClick; if the avatar sits inside user_ll, a tap on it
    // is consumed by the avatar's own listener and does not also reach user_ll.
    view = finder.findRequiredView(source, R.id.user_ll, "method 'onClick'");
    userLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mine_auction_all and the mine_auctioning ids below all call the same onClick, so what each
    // tap does is decided there, not in this binding.
    view = finder.findRequiredView(source, R.id.mine_auction_all, "method 'onClick'");
    mineAuctionAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_share_bill, "method 'onClick'");
    mineShareBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_shopping_address, "method 'onClick'");
    mineShoppingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_mer_voucher, "method 'onClick'");
    mineMerVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_invitation, "method 'onClick'");
    mineInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_verify, "method 'onClick'");
    mineVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_all, "method 'onClick'");
    mineAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_auctioning_now, "method 'onClick'");
    mineAuctioningNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_auctioning_mine, "method 'onClick'");
    mineAuctioningMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_waiting_aucton, "method 'onClick'");
    mineWaitingAuctonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_obligation, "method 'onClick'");
    mineObligationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_directbuy_order, "method 'onClick'");
    mineDirectbuyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_newer_guide, "method 'onClick'");
    mineNewerGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_about, "method 'onClick'");
    mineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_question, "method 'onClick'");
    mineQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last; if this id is missing, the exception comes only after every other listener is
    // already attached.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this runs, the fragment's view fields are null again and the views keep no listener from
   * this binding.
   */
  @Override
  public void unbind() {
    // Copied into a local so the fields can be cleared through it while this.target itself is
    // nulled only at the very end.
    T target = this.target;
    // Reached on a second unbind, because the last line sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields stops it from holding the views after they are torn down, and
    // makes any later use of them fail with a NullPointerException instead of touching stale
    // views.
    target.userName = null;
    target.userAvatar = null;
    target.mineExit = null;
    target.myscore = null;
    target.money_auction = null;
    target.money_sending = null;
    target.numAll = null;
    target.num_Auctioning_now = null;
    target.num_Auctioning_mine = null;
    target.numWaiting_aucton = null;
    target.numMine_obligation = null;
    target.num_msg = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.set_setting = null;

    // Each listener captured target; removing it breaks the link from the view back to the
    // fragment and stops a tap queued after unbind from calling onClick on fields just cleared.
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    mineExitView.setOnClickListener(null);
    mineExitView = null;
    setSettingView.setOnClickListener(null);
    setSettingView = null;
    mineFansView.setOnClickListener(null);
    mineFansView = null;
    mineCollectView.setOnClickListener(null);
    mineCollectView = null;
    mineCouponView.setOnClickListener(null);
    mineCouponView = null;
    mineRankView.setOnClickListener(null);
    mineRankView = null;
    mineGroupView.setOnClickListener(null);
    mineGroupView = null;
    mineServiceCentreView.setOnClickListener(null);
    mineServiceCentreView = null;
    llCoinView.setOnClickListener(null);
    llCoinView = null;
    llFreeCoinView.setOnClickListener(null);
    llFreeCoinView = null;
    llFreeSorceView.setOnClickListener(null);
    llFreeSorceView = null;
    mineSignInView.setOnClickListener(null);
    mineSignInView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    userLlView.setOnClickListener(null);
    userLlView = null;
    mineAuctionAllView.setOnClickListener(null);
    mineAuctionAllView = null;
    mineShareBillView.setOnClickListener(null);
    mineShareBillView = null;
    mineShoppingAddressView.setOnClickListener(null);
    mineShoppingAddressView = null;
    mineMerVoucherView.setOnClickListener(null);
    mineMerVoucherView = null;
    mineInvitationView.setOnClickListener(null);
    mineInvitationView = null;
    mineVerifyView.setOnClickListener(null);
    mineVerifyView = null;
    mineAllView.setOnClickListener(null);
    mineAllView = null;
    mineAuctioningNowView.setOnClickListener(null);
    mineAuctioningNowView = null;
    mineAuctioningMineView.setOnClickListener(null);
    mineAuctioningMineView = null;
    mineWaitingAuctonView.setOnClickListener(null);
    mineWaitingAuctonView = null;
    mineObligationView.setOnClickListener(null);
    mineObligationView = null;
    mineDirectbuyOrderView.setOnClickListener(null);
    mineDirectbuyOrderView = null;
    mineNewerGuideView.setOnClickListener(null);
    mineNewerGuideView = null;
    mineAboutView.setOnClickListener(null);
    mineAboutView = null;
    mineQuestionView.setOnClickListener(null);
    mineQuestionView = null;
    // These pairs must match the constructor's click targets one for one; a target added there but
    // not here keeps its listener and the fragment reference inside it.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    // Cleared last, after all the work that needs it, which arms the check at the top against a
    // second call.
    this.target = null;
  }
}
