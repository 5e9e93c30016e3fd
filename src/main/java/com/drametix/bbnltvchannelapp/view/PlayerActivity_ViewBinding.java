/*
 * Connects PlayerActivity's fields to views found by id and sends clicks from four of those views
 * to the activity's onViewClicked method. The constructor looks up each view beneath a root view
 * and stores it in the matching target field. For each clickable view it also keeps its own
 * reference, so the listener can be removed later. unbind reverses all of this: it nulls every
 * field, detaches the four listeners and drops the target, and it can run only once per binding.
 * Between construction and unbind the activity can use its view fields; after unbind they are
 * null.
 */
package com.drametix.bbnltvchannelapp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametix.bbnltvchannelapp.R;

public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private PlayerActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to this view; the three fields
   * below serve the same purpose for their own views.
   */
  private View userName1ClickView;

  private View noViewers1ClickView;

  private View okayEtClickView;

  private View userName2ClickView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window rather
   * than a single subtree.
   */
  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws if its id is missing under source or the view is not of the requested
   * class, and the quoted string names the field in that error. Lookups run in order, so the first
   * missing view stops binding after the earlier fields have already been set.
   */
  @UiThread
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while the view is cast into its
    // field, stored for unbind and given a listener.
    View view;
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'contentContainer'", FrameLayout.class);
    target.noViewers = Utils.findRequiredViewAsType(source, R.id.no_viewers, "field 'noViewers'", TextView.class);
    target.expiryDate = Utils.findRequiredViewAsType(source, R.id.expiry_date, "field 'expiryDate'", TextView.class);
    target.volumeControl = Utils.findRequiredViewAsType(source, R.id.volume_control, "field 'volumeControl'", LinearLayout.class);
    target.infoField = Utils.findRequiredViewAsType(source, R.id.info_field, "field 'infoField'", LinearLayout.class);
    target.chnlName = Utils.findRequiredViewAsType(source, R.id.chnl_name, "field 'chnlName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.chnlNo = Utils.findRequiredViewAsType(source, R.id.chnl_no, "field 'chnlNo'", TextView.class);
    target.userdetailly = Utils.findRequiredViewAsType(source, R.id.userdetailly, "field 'userdetailly'", RelativeLayout.class);
    target.videRes = Utils.findRequiredViewAsType(source, R.id.vide_res, "field 'videRes'", TextView.class);
    target.tvRecyclerView = Utils.findRequiredViewAsType(source, R.id.tv_recycler_view, "field 'tvRecyclerView'", RecyclerView.class);
    // Fetched as a plain View with no cast, so any view class is accepted under this id.
    target.div1 = Utils.findRequiredView(source, R.id.div_1, "field 'div1'");
    target.epgTitle1 = Utils.findRequiredViewAsType(source, R.id.epg_title1, "field 'epgTitle1'", TextView.class);
    target.epgTitle2 = Utils.findRequiredViewAsType(source, R.id.epg_title2, "field 'epgTitle2'", TextView.class);
    target.epgTitle3 = Utils.findRequiredViewAsType(source, R.id.epg_title3, "field 'epgTitle3'", TextView.class);
    target.epgDiscription1 = Utils.findRequiredViewAsType(source, R.id.epg_discription1, "field 'epgDiscription1'", TextView.class);
    target.epgDiscription2 = Utils.findRequiredViewAsType(source, R.id.epg_discription2, "field 'epgDiscription2'", TextView.class);
    target.epgDiscription3 = Utils.findRequiredViewAsType(source, R.id.epg_discription3, "field 'epgDiscription3'", TextView.class);
    target.epgStarttime1 = Utils.findRequiredViewAsType(source, R.id.epg_starttime1, "field 'epgStarttime1'", TextView.class);
    target.epgEndtime1 = Utils.findRequiredViewAsType(source, R.id.epg_endtime1, "field 'epgEndtime1'", TextView.class);
    target.epgLefttime = Utils.findRequiredViewAsType(source, R.id.epg_lefttime, "field 'epgLefttime'", TextView.class);
    target.epgStarttime2 = Utils.findRequiredViewAsType(source, R.id.epg_starttime2, "field 'epgStarttime2'", TextView.class);
    target.epgEndtime2 = Utils.findRequiredViewAsType(source, R.id.epg_endtime2, "field 'epgEndtime2'", TextView.class);
    target.epgStarttime3 = Utils.findRequiredViewAsType(source, R.id.epg_starttime3, "field 'epgStarttime3'", TextView.class);
    target.epgEndtime3 = Utils.findRequiredViewAsType(source, R.id.epg_endtime3, "field 'epgEndtime3'", TextView.class);
    target.epgHead = Utils.findRequiredViewAsType(source, R.id.epg_head, "field 'epgHead'", TextView.class);
    target.epgFrom = Utils.findRequiredViewAsType(source, R.id.epg_from, "field 'epgFrom'", TextView.class);
    target.epgTo = Utils.findRequiredViewAsType(source, R.id.epg_to, "field 'epgTo'", TextView.class);
    target.epgLeft = Utils.findRequiredViewAsType(source, R.id.epg_left, "field 'epgLeft'", TextView.class);
    target.costaintLy = Utils.findRequiredViewAsType(source, R.id.costaint_ly, "field 'costaintLy'", ConstraintLayout.class);
    target.errorStreamLayout = Utils.findRequiredViewAsType(source, R.id.error_stream_layout, "field 'errorStreamLayout'", LinearLayout.class);
    target.epgLy = Utils.findRequiredViewAsType(source, R.id.epg_ly, "field 'epgLy'", LinearLayout.class);
    // The description names both the field and onViewClicked because the view is needed for both;
    // the same pattern repeats for the next three clickable views.
    view = Utils.findRequiredView(source, R.id.user_name1, "field 'userName1' and method 'onViewClicked'");
    target.userName1 = Utils.castView(view, R.id.user_name1, "field 'userName1'", ImageView.class);
    userName1ClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, so a quick double tap calls onViewClicked once. This anonymous listener
    // captures target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so one method handles all four views and can tell them apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_viewers1, "field 'noViewers1' and method 'onViewClicked'");
    target.noViewers1 = Utils.castView(view, R.id.no_viewers1, "field 'noViewers1'", ImageView.class);
    noViewers1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.okay_et, "field 'okayEt' and method 'onViewClicked'");
    target.okayEt = Utils.castView(view, R.id.okay_et, "field 'okayEt'", LinearLayout.class);
    okayEtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name2, "field 'userName2' and method 'onViewClicked'");
    target.userName2 = Utils.castView(view, R.id.user_name2, "field 'userName2'", ImageView.class);
    userName2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noViewers2 and userdetailly1 are bound as fields only; no listener is set on them.
    target.noViewers2 = Utils.findRequiredViewAsType(source, R.id.no_viewers2, "field 'noViewers2'", ImageView.class);
    target.userdetailly1 = Utils.findRequiredViewAsType(source, R.id.userdetailly1, "field 'userdetailly1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the method clear this.target before nulling the fields, so a
    // repeated call fails at the null check instead of touching the activity again.
    PlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views of a layout that is being torn
    // down; activity code that reads these fields after unbind gets null.
    target.contentContainer = null;
    target.noViewers = null;
    target.expiryDate = null;
    target.volumeControl = null;
    target.infoField = null;
    target.chnlName = null;
    target.userName = null;
    target.chnlNo = null;
    target.userdetailly = null;
    target.videRes = null;
    target.tvRecyclerView = null;
    target.div1 = null;
    target.epgTitle1 = null;
    target.epgTitle2 = null;
    target.epgTitle3 = null;
    target.epgDiscription1 = null;
    target.epgDiscription2 = null;
    target.epgDiscription3 = null;
    target.epgStarttime1 = null;
    target.epgEndtime1 = null;
    target.epgLefttime = null;
    target.epgStarttime2 = null;
    target.epgEndtime2 = null;
    target.epgStarttime3 = null;
    target.epgEndtime3 = null;
    target.epgHead = null;
    target.epgFrom = null;
    target.epgTo = null;
    target.epgLeft = null;
    target.costaintLy = null;
    target.errorStreamLayout = null;
    target.epgLy = null;
    target.userName1 = null;
    target.noViewers1 = null;
    target.okayEt = null;
    target.userName2 = null;
    target.noViewers2 = null;
    target.userdetailly1 = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener, and then the stored view is dropped. No null checks are needed, because
    // the constructor either sets all four views or throws before a binder exists.
    userName1ClickView.setOnClickListener(null);
    userName1ClickView = null;
    noViewers1ClickView.setOnClickListener(null);
    noViewers1ClickView = null;
    okayEtClickView.setOnClickListener(null);
    okayEtClickView = null;
    userName2ClickView.setOnClickListener(null);
    userName2ClickView = null;
  }
}
