/*
 * Finds MineFragment's twenty-seven views by id under a root view, casts each to the type its
 * fragment field expects and assigns it. The eleven clickable views also get debounced listeners
 * that hand the clicked view to the fragment. Only those eleven are kept here, so unbind can
 * detach them after nulling the fragment's fields. The single constructor takes the root
 * explicitly, and that root must already contain every listed id; unbind works once per instance.
 */
package com.dravadex.mamabang.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MineFragment's fields to the views of the same ids; the eleven clickable ones all call
 * onViewClicked(View), which branches on the id. unbind clears them once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what marks the binding as cleared.
   */
  private MineFragment target;
  /**
   * Each stored view mirrors one clickable field, so listeners stay reachable after the target's
   * fields are nulled.
   */
  private View viewCircleImageView;
  private View viewUserNoLoginLinear;
  private View viewUserSatseTv;
  private View viewMyDraftRL;
  private View viewMyQuestionRL;
  private View viewMallOrdersRL;
  private View viewMyTrialRL;
  private View viewSettingRL;
  private View viewSetgameurl;
  private View viewSeturl;
  private View viewEditIv;

  /**
   * Takes the root view explicitly rather than a window; every id below must be found under it, or
   * findRequiredView throws with the quoted field description.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType, which finds and casts in one step and keeps no view
    // for cleanup.
    target.bgForUserLinear = Utils.findRequiredViewAsType(source, R.id.bgForUserLinear, "field 'bgForUserLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.circleImageView, "field 'circleImageView' and method 'onViewClicked'");
    // castView throws if this id's view is not a CircleImageView.
    target.circleImageView = Utils.castView(view, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    viewCircleImageView = view;
    // The eleven listeners are separate instances but forward identically. The debouncer
    // suppresses taps on any debounced view until its posted re-enable runs, so a burst reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, the handler's only clue to which control fired.
        target.onViewClicked(p0);
      }
    });
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    // Bound as an ImageView; the layout's view for this id must be one, or the cast throws.
    target.vipTv = Utils.findRequiredViewAsType(source, R.id.vipTv, "field 'vipTv'", ImageView.class);
    target.loginSettingLinear = Utils.findRequiredViewAsType(source, R.id.loginSettingLinear, "field 'loginSettingLinear'", LinearLayout.class);
    // The count and container pairs for attention, fans, topics and collections are bound without
    // listeners.
    target.attentionNumTv = Utils.findRequiredViewAsType(source, R.id.attentionNumTv, "field 'attentionNumTv'", TextView.class);
    target.attentionLinear = Utils.findRequiredViewAsType(source, R.id.attentionLinear, "field 'attentionLinear'", LinearLayout.class);
    target.fansNumTv = Utils.findRequiredViewAsType(source, R.id.fansNumTv, "field 'fansNumTv'", TextView.class);
    target.fansLinear = Utils.findRequiredViewAsType(source, R.id.fansLinear, "field 'fansLinear'", LinearLayout.class);
    target.topicNumTv = Utils.findRequiredViewAsType(source, R.id.topicNumTv, "field 'topicNumTv'", TextView.class);
    target.topicLinear = Utils.findRequiredViewAsType(source, R.id.topicLinear, "field 'topicLinear'", LinearLayout.class);
    target.collectionNumTv = Utils.findRequiredViewAsType(source, R.id.collectionNumTv, "field 'collectionNumTv'", TextView.class);
    target.collectionLinear = Utils.findRequiredViewAsType(source, R.id.collectionLinear, "field 'collectionLinear'", LinearLayout.class);
    // UserInfoLinear and UserNoLoginLinear are separate ids; only the second is clickable.
    target.UserInfoLinear = Utils.findRequiredViewAsType(source, R.id.UserInfoLinear, "field 'UserInfoLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.UserNoLoginLinear, "field 'UserNoLoginLinear' and method 'onViewClicked'");
    target.UserNoLoginLinear = Utils.castView(view, R.id.UserNoLoginLinear, "field 'UserNoLoginLinear'", LinearLayout.class);
    viewUserNoLoginLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userSatseTv, "field 'userSatseTv' and method 'onViewClicked'");
    // userSatseTv is a TextView that takes clicks like the layout rows.
    target.userSatseTv = Utils.castView(view, R.id.userSatseTv, "field 'userSatseTv'", TextView.class);
    viewUserSatseTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next seven clickable rows are all cast to RelativeLayout, so each must be one in the
    // layout.
    view = Utils.findRequiredView(source, R.id.myDraftRL, "field 'myDraftRL' and method 'onViewClicked'");
    target.myDraftRL = Utils.castView(view, R.id.myDraftRL, "field 'myDraftRL'", RelativeLayout.class);
    viewMyDraftRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myQuestionRL, "field 'myQuestionRL' and method 'onViewClicked'");
    target.myQuestionRL = Utils.castView(view, R.id.myQuestionRL, "field 'myQuestionRL'", RelativeLayout.class);
    viewMyQuestionRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mallOrdersRL, "field 'mallOrdersRL' and method 'onViewClicked'");
    target.mallOrdersRL = Utils.castView(view, R.id.mallOrdersRL, "field 'mallOrdersRL'", RelativeLayout.class);
    viewMallOrdersRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myTrialRL, "field 'myTrialRL' and method 'onViewClicked'");
    target.myTrialRL = Utils.castView(view, R.id.myTrialRL, "field 'myTrialRL'", RelativeLayout.class);
    viewMyTrialRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingRL, "field 'settingRL' and method 'onViewClicked'");
    target.settingRL = Utils.castView(view, R.id.settingRL, "field 'settingRL'", RelativeLayout.class);
    viewSettingRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_game_url, "field 'set_game_url' and method 'onViewClicked'");
    target.set_game_url = Utils.castView(view, R.id.set_game_url, "field 'set_game_url'", RelativeLayout.class);
    // The field name drops the underscores but holds the set_game_url view.
    viewSetgameurl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_url, "field 'set_url' and method 'onViewClicked'");
    target.set_url = Utils.castView(view, R.id.set_url, "field 'set_url'", RelativeLayout.class);
    viewSeturl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editIv is the last clickable view, and its listener is the eleventh.
    view = Utils.findRequiredView(source, R.id.editIv, "field 'editIv' and method 'onViewClicked'");
    target.editIv = Utils.castView(view, R.id.editIv, "field 'editIv'", ImageView.class);
    viewEditIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final three display views are bound after all listeners, so a missing one throws only
    // after the listeners above were attached.
    target.userAddressTv = Utils.findRequiredViewAsType(source, R.id.userAddressTv, "field 'userAddressTv'", TextView.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.loginTv, "field 'loginTv'", TextView.class);
    target.regTv = Utils.findRequiredViewAsType(source, R.id.regTv, "field 'regTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local so the fields can still be cleared after this.target is nulled.
    MineFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-seven fields the constructor assigned, the clickable ones included.
    target.bgForUserLinear = null;
    target.circleImageView = null;
    target.userNameTv = null;
    target.vipTv = null;
    target.loginSettingLinear = null;
    target.attentionNumTv = null;
    target.attentionLinear = null;
    target.fansNumTv = null;
    target.fansLinear = null;
    target.topicNumTv = null;
    target.topicLinear = null;
    target.collectionNumTv = null;
    target.collectionLinear = null;
    target.UserInfoLinear = null;
    target.UserNoLoginLinear = null;
    target.userSatseTv = null;
    target.myDraftRL = null;
    target.myQuestionRL = null;
    target.mallOrdersRL = null;
    target.myTrialRL = null;
    target.settingRL = null;
    target.set_game_url = null;
    target.set_url = null;
    target.editIv = null;
    target.userAddressTv = null;
    target.loginTv = null;
    target.regTv = null;

    // Listeners come off through the stored views, since the fragment's fields are null by now;
    // each stored view is then released.
    viewCircleImageView.setOnClickListener(null);
    viewCircleImageView = null;
    viewUserNoLoginLinear.setOnClickListener(null);
    viewUserNoLoginLinear = null;
    viewUserSatseTv.setOnClickListener(null);
    viewUserSatseTv = null;
    viewMyDraftRL.setOnClickListener(null);
    viewMyDraftRL = null;
    viewMyQuestionRL.setOnClickListener(null);
    viewMyQuestionRL = null;
    viewMallOrdersRL.setOnClickListener(null);
    viewMallOrdersRL = null;
    viewMyTrialRL.setOnClickListener(null);
    viewMyTrialRL = null;
    viewSettingRL.setOnClickListener(null);
    viewSettingRL = null;
    viewSetgameurl.setOnClickListener(null);
    viewSetgameurl = null;
    viewSeturl.setOnClickListener(null);
    viewSeturl = null;
    // After this the binding holds no view and no fragment.
    viewEditIv.setOnClickListener(null);
    viewEditIv = null;
  }
}
