/*
 * Fills PlayerFragment's fields with views found by id under a root view that the caller passes
 * in, and clears them again in unbind. There is no click handling, so unbind only nulls the
 * fields, and it throws if it runs a second time.
 */
package com.drametix.bbnltvchannelapp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametix.bbnltvchannelapp.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public class PlayerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private PlayerFragment target;

  /**
   * Any of the nine lookups throws if its id is missing under source or has another class, which
   * stops binding partway through.
   */
  @UiThread
  public PlayerFragment_ViewBinding(PlayerFragment target, View source) {
    this.target = target;

    // Bound as the ExoPlayer UI view class, so the view under this id must be that class or a
    // subclass.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SimpleExoPlayerView.class);
    target.demoText = Utils.findRequiredViewAsType(source, R.id.demo_text, "field 'demoText'", TextView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'speedTv'", TextView.class);
    target.progressCircular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressCircular'", ProgressBar.class);
    target.headerEt = Utils.findRequiredViewAsType(source, R.id.header_et, "field 'headerEt'", TextView.class);
    target.dialogImage = Utils.findRequiredViewAsType(source, R.id.dialogImage, "field 'dialogImage'", ImageView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mainText'", TextView.class);
    target.closeId = Utils.findRequiredViewAsType(source, R.id.close_id, "field 'closeId'", LinearLayout.class);
    target.errorStreamLayout = Utils.findRequiredViewAsType(source, R.id.error_stream_layout, "field 'errorStreamLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unlike the activity binder, this one has no listeners to remove, so clearing the fields is
    // all that remains.
    PlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.demoText = null;
    target.speedTv = null;
    target.progressCircular = null;
    target.headerEt = null;
    target.dialogImage = null;
    target.mainText = null;
    target.closeId = null;
    target.errorStreamLayout = null;
  }
}
